package com.ralrevia.chart;

import com.ralrevia.object.CequObject;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

/**
 * 散点图中点的标记类。
 */
public final class PointMarker {
	public static int MARGIN = 35;
	public static int MARKER_SIZE = 15;
	
	/**
	 * The ellipse's x and y are its top-left corner, not its centre.
	 */
	private Ellipse2D.Float shape = null;
	
	/**
	 * 创建一个点标记的实例。
	 * @param cequ 对应的测点数据对象。
	 * @see com.ralrevia.object.CequObject
	 */
	public PointMarker(CequObject cequ) {
		shape = new Ellipse2D.Float(0, 0, MARKER_SIZE, MARKER_SIZE);
	}
	/**
	 * 重置点标记中心点的位置。
	 * @param x x坐标。
	 * @param y y坐标.
	 */
	public final void setCenter(int x, int y) {
		// Centering uses the current size, so an enlarged marker stays centred on the point.
		shape.x = x - shape.width / 2;
		shape.y = y - shape.height / 2;
	}
	
	/**
	 * 设置点标记的直径。
	 * @param size 直径。
	 */
	public final void setSize(int size) {
		shape.width = size;
		shape.height = size;
	}
	/**
	 * 画出点标记。
	 * @param g2 2D图形图像画笔。
	 */
	public final void draw(Graphics2D g2) {
		g2.fill(shape);
	}
	/**
	 * 判断是否在点标记中心为原点椭圆范围内。
	 * @param x 目标点x坐标。
	 * @param y 目标点y坐标。
	 * @return true => 在点标记中心为原点椭圆范围内，false => 在椭圆范围外。
	 */
	public final boolean contains(int x, int y) {
		return shape.contains(x, y);
	}
}
