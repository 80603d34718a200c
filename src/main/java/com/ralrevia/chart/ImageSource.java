/*
 * Abstract image provider whose shared instance is set by subclasses; getInstance returns null
 * until then.
 */
package com.ralrevia.chart;

import java.awt.image.BufferedImage;

public abstract class ImageSource {
	protected static ImageSource instance;
	
	public static ImageSource getInstance() {
		return instance;
	}
	
	public abstract void reset();
	
	public abstract BufferedImage getImage();
}
