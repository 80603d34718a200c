package com.ralrevia.chart;

import java.awt.Color;
import java.awt.Graphics;

// 形状接口（基础接口）
public interface ShapePainter {
	/**
	 * draw the shape.
	 * 
	 * @param g             the Graphics for rendering the shape
	 * @param width         width of the drawing area
	 * @param height        height of the drawing area
	 * @param leftBottomGap space left between the axes and the left and bottom edges
	 * @param bgColor       background color
	 */
	public void draw(Graphics g, int width, int height, int leftBottomGap, Color bgColor);
}
