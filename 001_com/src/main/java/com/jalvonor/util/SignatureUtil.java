package com.jalvonor.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.apache.commons.lang.StringUtils;

@SuppressWarnings("restriction")
public class SignatureUtil {

	private static final int width = 80;
	private static final int height = 20;

	/**
	 * Returns a stream for the contractor's signature: an existing JPG under the relative folder
	 * "签名" named after the contractor, or else a freshly rendered image of the name. Blank input
	 * gives null, and so does a file that vanishes between the exists check and the open. The
	 * caller owns and must close the returned stream.
	 */
	public static InputStream getSignature(String contractor) {
		if (StringUtils.isBlank(contractor))
			return null;
		File file = new File("签名" + "/" + contractor + ".jpg");
		if (!file.exists()) {
			return generateImage(contractor);
		} else {
			try {
				return new FileInputStream(file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Renders the text in black bold 10pt SansSerif on an 80x20 white canvas and returns it
	 * JPEG-encoded in memory. Text wider than 80 pixels is clipped. Returns null if encoding
	 * fails.
	 */
	private static InputStream generateImage(String content) {
		// 创建图片
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = (Graphics2D) image.getGraphics();
		g2.setBackground(Color.WHITE);
		g2.clearRect(0, 0, width, height);
		g2.setPaint(Color.BLACK);

		FontRenderContext frc = g2.getFontRenderContext();

		Font f = new Font("SansSerif", Font.BOLD, 10);

		Rectangle2D bounds = f.getStringBounds(content, frc);
		double w = bounds.getWidth();
		double h = bounds.getHeight();
		// getY is the negative ascent, so negating it gives the baseline offset from the top of
		// the text box.
		double y = -bounds.getY();

		// left-aligned, vertically centered
		y = (height - h) / 2 + y;
		// Baseline is the centered box top plus the ascent; e.g. h=12, ascent 9 gives (20-12)/2+9
		// = 13.
		g2.drawString(content, 0, (int) y);
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "jpg", os);
		} catch (IOException e) {
			return null;
		}
		return new ByteArrayInputStream(os.toByteArray());
	}

	/**
	 * Standalone check that draws red centered text on a 100x100 canvas and writes it to a fixed
	 * path.
	 */
	public static void main(String args[]) throws IOException {
		String content = "你好";
		// 创建图片
		File file = new File("c:/image.jpg");
		Font font = new Font("Serif", Font.BOLD, 10);
		BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = (Graphics2D) image.getGraphics();
		g2.setBackground(Color.WHITE);
		g2.clearRect(0, 0, 100, 100);
		g2.setPaint(Color.RED);

		FontRenderContext frc = g2.getFontRenderContext();

		Rectangle2D bounds = font.getStringBounds(content, frc);
		double w = bounds.getWidth();
		double h = bounds.getHeight();
		double y = -bounds.getY();

		// center the string
		double x = (100 - w) / 2;
		y = (100 - h) / 2 + y;
		g2.drawString(content, (int) x, (int) y);
		ImageIO.write(image, "jpg", file);
	}
}
