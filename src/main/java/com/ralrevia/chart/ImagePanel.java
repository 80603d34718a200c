/*
 * Paints the displayer's current image at the top-left over a black fill, with a preferred size
 * taken from the image when the panel is built.
 */
package com.ralrevia.chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

class ImagePanel extends JPanel {
	final ImageDisplayer displayer;
	
	@Override
	public void paint(Graphics g) {
		g.setColor(Color.black);
		g.fillRect(0, 0, getSize().width, getSize().height);
		g.drawImage(displayer.image, 0, 0, this);
	}
	
	ImagePanel(ImageDisplayer displayer) {
		super();
		
		this.displayer = displayer;
		
		// Reads the size only once, so a later change to the image's size is not reflected.
		setPreferredSize(new Dimension(displayer.image.getWidth(), displayer.image.getHeight()));
	}
}
