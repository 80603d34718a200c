package com.ralrevia.chart;

import java.awt.Color;
import java.awt.Graphics;

// 形状接口（基础接口）
public interface ShapePainter {
	/**
	 * draw the shape.
	 * 
	 * @param g    the Graphics for rendering the shape
	 * @param x    left coordinate of bounding box
	 * @param y    up coordinate of bounding box
	 * @param size dimension of bounding box
	 * @param fill fill color of shape
	 */
	public void draw(Graphics g, int x, int y, int size, Color fill);
}
