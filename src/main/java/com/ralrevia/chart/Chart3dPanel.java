/*
 * Shows a rendered 3D chart image centred on a black background and opens it in a separate viewer
 * on double-click; each repaint first resets the image source so the next paint renders from the
 * current data.
 */
package com.ralrevia.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * 显示3D图的组件；双击打开图片窗口，可另存为JPG。
 */
final class Chart3dPanel extends JComponent {
	private static final long serialVersionUID = 1L;

	private final ImageSource source;

	Chart3dPanel(ImageSource source) {
		this.source = source;
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() >= 2) {
					new ImageDisplayer(Chart3dPanel.this.source.getImage());
				}
			}
		});
	}

	/**
	 * 数据改变后编辑器调用 repaint，图片按新数据重新渲染。
	 */
	@Override
	public void repaint() {
		// The check covers a repaint that arrives before the constructor has assigned source.
		if (source != null) {
			source.reset();
		}
		super.repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, getWidth(), getHeight());
		BufferedImage image = source.getImage();
		// When the image is larger than the component, the offsets go negative and the image is
		// cropped equally on both sides; e.g. a 500-wide image in a 400-wide panel is drawn at x =
		// -50.
		g.drawImage(image, (getWidth() - image.getWidth()) / 2, (getHeight() - image.getHeight()) / 2, null);
	}
}
