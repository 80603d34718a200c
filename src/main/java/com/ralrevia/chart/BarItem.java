package com.ralrevia.chart;

import com.ralrevia.object.CequObject;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * 钢筋检测结果图中一根钢筋的标记。
 */
public final class BarItem {
	/** 坐标轴刻度线长度 */
	public static int tickLength = 5;
	/** 标记的默认宽度 */
	public static int defaultWidth = 15;
	/** 是否允许在图上双击增加、删除钢筋 */
	public static boolean editable = true;

	/**
	 * The rectangle's x and y are its top-left corner, not its centre.
	 */
	private Rectangle shape = new Rectangle(0, 0, defaultWidth, defaultWidth);

	/**
	 * 创建一个钢筋标记。
	 * @param cequ 对应的测点数据对象。
	 */
	public BarItem(CequObject cequ) {
	}

	/**
	 * Width and height are always set together, so the mark stays square.
	 */
	public final void setWidth(int width) {
		shape.width = width;
		shape.height = width;
	}

	/**
	 * x and y set the top-left corner, so centring on a point means subtracting half the width.
	 */
	public final void setPosition(int x, int y) {
		shape.x = x;
		shape.y = y;
	}

	public final void draw(Graphics2D g2) {
		g2.fill(shape);
	}

	public final boolean contains(int x, int y) {
		return shape.contains(x, y);
	}
}
