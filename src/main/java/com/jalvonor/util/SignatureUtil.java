/*
 * Supplies a signature image stream for a name. It first looks for a stored JPEG named after the
 * input in a "sign" directory, then in a second directory, both resolved through
 * ReportUtil.getDir. If neither file exists, it renders the text in black, centred on an 80x20
 * white JPEG in memory. Blank input returns null, and the caller must close the returned stream.
 */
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

public class SignatureUtil {

	//标准宽
	private static final int width = 80;
	//标准高
	private static final int height = 20;

	
	public static InputStream getSignature(String input) {
		if (StringUtils.isBlank(input)) {
			return null;
		}
		try {
			File file = ReportUtil.getDir("sign" + File.separator + input + ".jpg");
			if (file != null && file.exists()) {
				return new FileInputStream(file);
			}else {
				file = ReportUtil.getDir("签名" + File.separator + input + ".jpg");
				if(file != null && file.exists()) {
					return new FileInputStream(file);
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return generateImage(input);
	}
	
	/**
	 * 生成签名图片
	 */
	private static InputStream generateImage(String input) {
		BufferedImage bimg = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = (Graphics2D) bimg.getGraphics();
		g.setBackground(Color.WHITE);
		g.clearRect(0, 0, width, height);
		g.setPaint(Color.BLACK);
		FontRenderContext context = g.getFontRenderContext();
		Font f = new Font("SansSerif" , Font.BOLD, 10); 
		Rectangle2D bounds = f.getStringBounds(input, context);
		// Centres the text box. For bounds 40 wide and 12 high with getY of -10: x = 20, top = 4,
		// and the baseline is 4 + 10 = 14. Text wider than 80 gets a negative x and is clipped.
		double x = (width - bounds.getWidth()) / 2;
		double y = (height - bounds.getHeight()) / 2;
		double ascent = -bounds.getY();
		double baseY = y + ascent;
		g.drawString(input, (int) x, (int) baseY);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(bimg, "jpg", out);
		} catch (IOException e) {
			// An encoding failure yields null rather than a partial image.
			return null;
		}
		return new ByteArrayInputStream(out.toByteArray());
        
	}
	
	/**
	 * Manual test that draws a sample string in red on a 100x100 image and writes it to a fixed
	 * path. Its local width and height hide the class constants.
	 */
	public static void main(String[] args) throws Exception {
		
		int width = 100, height = 100;
		String input = "你好";
		File fontFile = new File("c:/image.jpg");
		Font f = new Font("Serif", Font.BOLD, 10); 
		// create a image
		BufferedImage bimg = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = (Graphics2D) bimg.getGraphics();
		g.setBackground(Color.WHITE);
		g.clearRect(0, 0, width, height);
		g.setPaint(Color.RED);
		FontRenderContext context = g.getFontRenderContext();
		Rectangle2D bounds = f.getStringBounds(input, context);
		double x = (width - bounds.getWidth()) / 2;
		double y = (height - bounds.getHeight()) / 2;
		double ascent = -bounds.getY();
		double baseY = y + ascent;
		g.drawString(input, (int) x, (int) baseY);
		ImageIO.write(bimg, "jpg", fontFile);
	}
}
