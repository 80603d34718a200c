/*
 * Groups readings into per-row chains of linked ChartNode objects and draws each chain as a
 * polyline on a square grid scaled from 0 to 1000. The constructor builds the chains once. draw
 * lays out the axes, then plots primary chains with wy along x and the row level along y, and
 * secondary chains with those two swapped. While drawing, draw writes each node's pixel box and
 * pixel scale back into the node and records the plot origin. This lets callers use getNodes and
 * getOrigin to hit-test and drag nodes against the last drawn layout, so draw must run before
 * those positions mean anything.
 */
package com.ralrevia.chart;

import com.ralrevia.object.CequObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.UIManager;

/**
 * 工程几何图。
 */
public final class CurveChart implements ShapePainter {
	private List primaryData = null;
	private List secondaryData = null;
	/**
	 * Every node from both chains, in build order. getNodes returns this same list, not a copy.
	 */
	private List allNodes = null;
	/**
	 * Head node of each row's chain, where the list index is the row index.
	 */
	private List primaryChains = null;
	private List secondaryChains = null;
	/**
	 * Component position of the plot origin from the last draw. The same Point is updated in place
	 * and handed out by getOrigin.
	 */
	private Point origin = new Point();
	
	/**
	 * Fixed level on the 0..1000 scale for each row, chosen by getRow; for example, row 2 maps to
	 * 500. A row of 5 or more causes an ArrayIndexOutOfBoundsException.
	 */
	private static int[] rowLevels = {100, 300, 500, 700, 900};
	/**
	 * 在指定的组件上画出工程几何图。
	 * @param g 组件。
	 * @param width 绘图区域宽度。
	 * @param height 绘图区域高度。
	 * @param leftBottomGap 坐标系与左边和底边之间的空余。
	 * @param bgColor 背景色。
	 */
	@Override
	public final void draw(Graphics g, int width, int height, int leftBottomGap, Color bgColor) {
		Graphics2D g2 = (Graphics2D) g;
		Rectangle2D rect = g2.getFontMetrics().getStringBounds("1000", g2);
		final int xReservedWidth = (int) (leftBottomGap + rect.getWidth() + 7);
		final int yReservedHeight = (int) (leftBottomGap + rect.getHeight() + 7);
		// 绘制组件背景
		if (bgColor == null) {
			g2.setColor(UIManager.getDefaults().getColor("Label.background"));
		} else { 
			g2.setColor(bgColor);
		}
		g2.fillRect(0, 0, width, height);
		
		g2.setColor(Color.BLACK);
		int usedWidth = width - xReservedWidth - (int) rect.getWidth() / 2;
		int usedHeight = height - yReservedHeight - 10;
		// 取宽和高中较小值
		if (usedWidth > usedHeight) {
			usedWidth = usedHeight; 
		} else if (usedHeight > usedWidth) {
			usedHeight = usedWidth;
		}
		g2.translate(xReservedWidth, yReservedHeight);
		// Stores the translation offset so mouse coordinates can later be converted into plot
		// coordinates.
		origin.setLocation(xReservedWidth, yReservedHeight);
		// 绘制图形区域背景
		g2.setColor(Color.WHITE);
		g2.fillRect(0, 0, usedWidth, usedHeight);
		g2.setColor(Color.BLACK);
		// 生成几何图坐标系
		g2.drawLine(0, 0, usedWidth, 0);
		g2.drawLine(0, 0, 0, usedHeight);
		// 生成刻度
		int offset = 0;
		for (int i = 0; i < 11; i++) {
			// 坐标轴上的位置
			int xPos = usedWidth * (i * 100) / 1000; 
			g2.drawLine(xPos, 0, xPos, -5);
			// 文字
			String text = String.valueOf(i * 100);
			rect = g2.getFontMetrics().getStringBounds(text, g2);
			double w = rect.getWidth();
			double h = rect.getHeight();
			// A top label is skipped unless it lies more than its width plus 10 pixels past the
			// last drawn one. This means "0" is never drawn on top, because 0 - 0 is not greater
			// than the width. Left labels are always drawn.
			if (xPos - offset > w + 10) { // 避免文字重叠
				g2.drawString(text, (int) (xPos - w / 2), -7);
				offset = xPos;
			}
			int yPos = usedHeight * (i * 100) / 1000;
			g2.drawLine(0, yPos, -5, yPos);
			g2.drawString(text, (int) (0 - w - 7), (int) (yPos + h / 2));
		}
		// 画工程几何图
		g2.setStroke(new BasicStroke(1.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		// 开启抗锯齿
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		for (Iterator it = primaryChains.iterator(); it.hasNext(); ) {
			ChartNode node = (ChartNode) it.next();
			List xPoints = new ArrayList();
			List yPoints = new ArrayList();
			for (ChartNode n = node; n != null; n = n.getNext()) {
				// Example: with usedWidth 300, wy 400 and row 1, the point is x = 120 and y =
				// 300*300/1000 = 90.
				int x = usedWidth * n.getObject().getWy() / 1000;
				int y = usedWidth * rowLevels[n.getObject().getRow()] / 1000;
				xPoints.add(Integer.valueOf(x));
				yPoints.add(Integer.valueOf(y));
				// Position and scale are written back to each node so hit testing and dragging can
				// map pixels back to the 0..1000 scale; the 10 pixel box is centred on the point.
				n.x = x - 5;
				n.y = y - 5;
				n.setScale(usedWidth);
			}
			int[] xpoints = new int[xPoints.size()];
			int[] ypoints = new int[xPoints.size()];
			for (int i = 0; i < xPoints.size(); i++) {
				xpoints[i] = ((Integer) xPoints.get(i)).intValue();
				ypoints[i] = ((Integer) yPoints.get(i)).intValue();
			}
			g2.drawPolyline(xpoints, ypoints, xpoints.length);
		}
		// Secondary chains are transposed: the row level goes along x and wy goes along y.
		for (Iterator it = secondaryChains.iterator(); it.hasNext(); ) {
			ChartNode node = (ChartNode) it.next();
			List xPoints = new ArrayList();
			List yPoints = new ArrayList();
			for (ChartNode n = node; n != null; n = n.getNext()) {
				// A node of type 0 maps a dragged y back to wy, which matches this transposed
				// layout.
				int x = usedWidth * rowLevels[n.getObject().getRow()] / 1000;
				int y = usedWidth * n.getObject().getWy() / 1000;
				xPoints.add(Integer.valueOf(x));
				yPoints.add(Integer.valueOf(y));
				n.x = x - 5;
				n.y = y - 5;
				n.setScale(usedWidth);
			}
			int[] xpoints = new int[xPoints.size()];
			int[] ypoints = new int[xPoints.size()];
			for (int i = 0; i < xPoints.size(); i++) {
				xpoints[i] = ((Integer) xPoints.get(i)).intValue();
				ypoints[i] = ((Integer) yPoints.get(i)).intValue();
			}
			g2.drawPolyline(xpoints, ypoints, xpoints.length);
		}
	}
	/**
	 * 创建工程几何图的实例。
	 * @param primaryData 正式木材测点数据。
	 * @param secondaryData 预试木材测点数据。
	 */
	public CurveChart(List primaryData, List secondaryData) {
        this.primaryData = primaryData;
        this.secondaryData = secondaryData;
        // Chains are built immediately, so primaryData must be non-null; secondaryData may be
        // null.
        buildChains();
    }
	// 构建工程几何图中点的数据连线
	private void buildChains() {
		primaryChains = new ArrayList();
		allNodes = new ArrayList();
		// 按照所在行号确定链中的元素(节点)，如果当前测点是本行的最后一个数据, 
		// 则下一测点应该属于下一行
		int row = 0;
		for (Iterator it = primaryData.iterator(); it.hasNext(); ) {
			ChartNode node = null;
			CequObject cequ = (CequObject) it.next();			
			// Because row only grows by one at a time, a missing chain is always the next index,
			// so add places it at position row; otherwise the node is appended at the chain's
			// tail.
			if(primaryChains.size() < row + 1) {
				// Type 1 makes a later setX write the dragged position back to wy; draw supplies
				// the real pixel scale through setScale.
				node = new ChartNode(1, cequ, row, 0, 0, 0, 1000);
				primaryChains.add(node);
			} else {
				ChartNode n = (ChartNode)primaryChains.get(row);
				while (n.hasNext()) {
					n = n.getNext();
				}
				node = new ChartNode(1, cequ, row, 0, 0, 0, 1000);
				n.setNext(node);
			}
			allNodes.add(node);
			if (cequ.isHh()) {
				row = 0; // 从第一行开始
			} else {
				row++;
			}
		}
		
		secondaryChains = new ArrayList();
		// row is not reset here, so the first secondary reading goes into whatever row the primary
		// loop left off at.
		if (secondaryData != null) {			
			for (Iterator it = secondaryData.iterator(); it.hasNext(); ) {
				ChartNode node = null;
				CequObject cequ = (CequObject) it.next();			
				if(secondaryChains.size() < row + 1) {
					node = new ChartNode(0, cequ, row, 0, 0, 0, 1000);
					secondaryChains.add(node);
				} else {
					ChartNode n = (ChartNode)secondaryChains.get(row);
					while (n.hasNext()) {
						n = n.getNext();
					}
					node = new ChartNode(0, cequ, row, 0, 0, 0, 1000);
					n.setNext(node);
				}
				allNodes.add(node);
				if (cequ.isHh()) {
					row = 0; // 从第一行开始
				} else {
					row++;
				}
			}
		}
	}
	/**
	 * 返回工程几何图中所有节点的集合。
	 * @return 工程几何图中所有节点的集合。
	 */
	public final List getNodes() {
		// Node positions are only valid after draw has run.
		return allNodes;
	}
	/**
	 * 返回坐标系原点在组件上的位置（上次绘图时）。
	 * @return 原点。
	 */
	public final Point getOrigin() {
		return origin;
	}
}
