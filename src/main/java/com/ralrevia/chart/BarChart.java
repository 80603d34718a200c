/*
 * Draws a square bar chart of radial positions for two sets of readings: each primary reading
 * becomes a thick full-height vertical bar, and each secondary reading becomes a full-width
 * horizontal bar, both placed by wy. The constructors only store the lists and build the bar
 * stroke. draw reads the lists again on every call, paints the backgrounds, fits a square plot
 * area inside the reserved margins, draws ticks from 0 up to the largest wy, and then draws the
 * bars. The wy of the last element of each list is treated as that list's maximum.
 */
package com.ralrevia.chart;

import com.ralrevia.object.CequObject;
import com.ralrevia.object.GoujianObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.List;

import javax.swing.UIManager;

/**
 * 测点的树干径向（横轴）分布柱状图。
 */
public final class BarChart implements ShapePainter {
	/**
	 * Primary readings, one vertical bar each. If this list is null or empty, or its last wy is 0,
	 * draw stops after painting the two backgrounds.
	 */
	private List primaryData = null;
	/**
	 * Secondary readings, one horizontal bar each. May be null, in which case no horizontal bars
	 * are drawn.
	 */
	private List secondaryData = null;
	/**
	 * Butt-capped 5 pixel stroke used only for the bars. It is set after the axis and ticks are
	 * drawn, so those keep the stroke the Graphics already had.
	 */
	private BasicStroke lineStroke = null;

	/**
	 * 在组件上画树干径向分布柱状图。
	 * @param g 组件。
	 * @param width 绘图区域宽度。
	 * @param height 绘图区域高度。
	 * @param leftBottomGap 坐标系与左边和底边之间的空余。
	 * @param bgColor 背景色。
	 */
	@Override
	public final void draw(Graphics g, int width, int height, int leftBottomGap, Color bgColor) {
		Graphics2D g2 = (Graphics2D) g;
		// 绘制组件背景
		if (bgColor == null) {
			g2.setColor(UIManager.getDefaults().getColor("Label.background"));
		} else { 
			g2.setColor(bgColor);
		}
		g2.fillRect(0, 0, width, height);
		
		// The size of "1000" sets the label margins, so labels of up to four digits fit beside and
		// above the axes.
		Rectangle2D rect = g2.getFontMetrics().getStringBounds("1000", g2);
		final int xReservedWidth = (int) (leftBottomGap + rect.getWidth() + 7);
		final int yReservedHeight = (int) (leftBottomGap + rect.getHeight() + 7);
		int usedWidth = width - xReservedWidth - (int) rect.getWidth() / 2;
		int usedHeight = height - yReservedHeight - 10;
		// The larger side is cut to the smaller one so the plot area is square; for example, 400
		// by 300 available pixels become 300 by 300.
		if (usedWidth > usedHeight) {
			usedWidth = usedHeight; 
		} else if (usedHeight > usedWidth) {
			usedHeight = usedWidth;
		}
		
		// After the translate, (0,0) is the top-left corner of the plot area, and the tick labels
		// are drawn at negative coordinates inside the margins.
		g2.translate(xReservedWidth, yReservedHeight);
		// 绘制图形区域背景
		g2.setColor(Color.WHITE);
		g2.fillRect(0, 0, usedWidth, usedHeight);
		g2.setColor(Color.BLACK);
		
		int size1 = primaryData != null ? primaryData.size() : 0;
		int size2 = secondaryData != null ? secondaryData.size() : 0;
		
		// A zero maximum returns early, which also keeps every later division by wyMax from
		// dividing by zero.
		int wyMax = primaryData != null && !primaryData.isEmpty() ? 
				((CequObject) primaryData.get(primaryData.size() - 1)).getWy() : 0;
		if (wyMax == 0) {
			return;
		}
		int wyMax1 = secondaryData != null && !secondaryData.isEmpty() ? 
				((CequObject) secondaryData.get(secondaryData.size() - 1)).getWy() : 0;
		if (wyMax < wyMax1) {
			wyMax = wyMax1;
		}
		// 预留50个空间用于生成右侧文字
		int plotWidth = usedWidth - 50;
		// 生成坐标轴
		g2.drawLine(0, 0, usedWidth, 0);
		// 生成刻度
		for (int i = 0; i < 11; i++) {
			// Tick values step by wyMax / 10 using integer division. With wyMax 1234 and plotWidth
			// 250, the ticks are 0, 123 … 1230, and the last one lands at 250*1230/1234 = 249.
			int x = plotWidth * (wyMax / 10 * i) / wyMax;
			g2.drawLine(x, 0, x, -5);
			String text = String.valueOf(wyMax / 10 * i);
			Rectangle2D bounds = g2.getFontMetrics().getStringBounds(text, g2);
            double w = bounds.getWidth();
            double h = bounds.getHeight();
            // 生成刻度文字
		    g2.drawString(text, (int) (x - w / 2), -7);
		    // The same pixel value is reused as y for the tick on the left axis, so the vertical
		    // ticks follow the horizontal scale.
		    x = plotWidth * (wyMax / 10 * i) / wyMax;
		    g2.drawLine(0, x, -5, x);
		    g2.drawString(String.valueOf(wyMax / 10 * i), (int) (0 - w - 7), (int) (x + h / 2));
		}
		// 生成Y轴
		g2.drawLine(0, 0, 0, usedHeight);
		// 绘制柱状图
		g2.setStroke(this.lineStroke);
		// primaryData cannot be null here, because the early return above required it to have a
		// nonzero last wy.
		for (Iterator it = primaryData.iterator(); it.hasNext(); ) {
			CequObject cequ = (CequObject) it.next();
			int x = plotWidth * cequ.getWy() / wyMax;
			g2.drawLine(x, 0, x, usedHeight);
		}
		// With no secondary data, or a last secondary wy of 0, only the vertical bars are drawn.
		if (wyMax1 == 0) {
			return;
		}
		for (Iterator it = secondaryData.iterator(); it.hasNext(); ) {
			CequObject cequ = (CequObject) it.next();
			// The y position is scaled by plotWidth and wyMax, so horizontal bars share the same
			// scale as the vertical ones.
			int y = plotWidth * cequ.getWy() / wyMax;
			g2.drawLine(0, y, usedWidth, y);
		}
	}
	/**
	 * 创建树干径向分布柱状图的实例。
	 * @param primaryData 正式木材测点数据。
	 * @param secondaryData 预试木材测点数据。
	 */
	public BarChart(List primaryData, List secondaryData) {
		this.primaryData = primaryData;
		this.secondaryData = secondaryData;
		// 创建笔画，线宽为5像素
        this.lineStroke = new BasicStroke(5.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL);
	}
	/**
	 * 创建树干径向分布柱状图的实例。
	 * @param goujian 木材对象。
	 */
	public BarChart(GoujianObject goujian) {
		if (goujian != null) {
			this.primaryData = goujian.getCequs();
			this.secondaryData = goujian.getYcequs();
		}
		// 创建笔画，线宽为5像素
        this.lineStroke = new BasicStroke(5.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL);
	}
}
