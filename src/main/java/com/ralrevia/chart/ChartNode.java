package com.ralrevia.chart;

import com.ralrevia.object.CequObject;

import java.awt.Rectangle;

/**
 * 树干工程几何图数据的（点）节点数据类。
 */
public final class ChartNode extends Rectangle {
	private CequObject object;
	private int type = 0; // 0 => Reserved, others => primary.
	private ChartNode next;
	private int scale;
	
	/**
	 * 树干工程几何图中点的构造方法。
	 * @param type 类型，0 => 预留，其它 => 主要
	 * @param cequ 对应的测点数据。
	 * @param row 树干行号。
	 * @param x 树干正视图x坐标。
	 * @param y 树干正视图y坐标。
	 * @param z 树干正视图z坐标。
	 * @param scale 坐标刻度，如 100 表示以百分制为刻度
	 */
	public ChartNode(int type, CequObject cequ, int row, int x, int y, int z, int scale) {
		// The rectangle starts at -5,-5 so a point's location sits at the centre of its 10 pixel
		// box.
		super(-5, -5, 10, 10);
		object = cequ;
		// Scale starts at 0 and must be set through setScale before setX or setY, or they divide
		// by zero.
		this.scale = 0;
		this.type = type;
	}
	
	/**
	 * 判断指定点是否在该节点的矩形范围内。
	 * @param x x坐标。
	 * @param y y坐标。
	 * @return boolean.
	 */
	@Override
	public final boolean contains(int x, int y) {
		return super.contains(x, y);
	}
	/**
	 * 设置x坐标。
	 * @param x x坐标。
	 */
	public final void setX(int x) {
		// Only type 1 nodes, which draw the value on x, write a dragged x back to the data. With
		// scale 400, x 120 gives 120*1000/400 = 300.
		if (this.type == 1) {
			int newX = x * 1000 / this.scale;
			object.setWy(newX);
		}
		this.x = x;
	}
	/**
	 * 设置y坐标。
	 * @param y y坐标。
	 */
	public final void setY(int y) {
		// Only type 0 nodes, which draw the value on y, write a dragged y back to the data.
		if (this.type == 0) {
			int newY = y * 1000 / this.scale;
			object.setWy(newY);
		}
		this.y = this.y - 5;
		this.y = y;
	}
	/**
	 * 返回该点的数据对象。
	 * @return <code>CequObject</code>的实例。
	 * @see com.ralrevia.object.CequObject
	 */
	public final CequObject getObject() {
		return object;
	}
	/**
	 * 返回下一个点节点。
	 * @return 下一个节点。
	 */
	public final ChartNode getNext() {
		return next;
	}
	/**
	 * 返回是否有下一个节点。
	 * @return boolean.
	 */
	public final boolean hasNext() {
		if (next != null) {
			return true;
		}
		return false;
	}
	/**
	 * 设置下一个节点。
	 * @param n 下一个节点。
	 */
	public final void setNext(ChartNode n) {
		next = n;
	}
	/**
	 * 设置刻度值，如 100 表示以百分制为刻度。
	 * @param scale 刻度值。
	 */
	public final void setScale(int scale) {
		this.scale = scale;
	}
}
