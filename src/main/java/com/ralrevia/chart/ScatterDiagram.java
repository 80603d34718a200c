/*
 * Draws a hardness scatter plot for the first row of readings, with x taken from wy and y from hd
 * relative to the largest hd. The constructor creates one PointMarker per reading at the same
 * index and finds maxHd. draw positions and fills each marker: green when isHg, red otherwise, and
 * blue and 20% larger for the index picked by the last hitTest. It also draws a legend, axis ticks
 * every 100 units, and dashed guide lines with gap labels. hitTest checks the marker positions
 * from the last draw, so draw must run first. The getters return layout values from that draw.
 */
package com.ralrevia.chart;

import com.ralrevia.object.CequObject;
import com.jalvonor.HtyclientView;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 散点图。
 */
public final class ScatterDiagram implements ShapePainter {
	/**
	 * An empty list makes draw paint only the white background.
	 */
	private List data = null;
	/**
	 * One marker per reading, at the same index as in data.
	 */
	private List markers;
	/**
	 * Set by hitTest and read by draw; -1 means nothing is selected.
	 */
	private int selectedIndex = -1;
	
	private int maxHd = 0;
	/**
	 * Computed in each draw; stays 0 until the first draw.
	 */
	private int xStep = 0; // 每100单位对应的像素宽度
	private int plotHeight = 0;
	
	/**
	 * 在指定的组件（如 JPanel，JLabel 等）上画树干硬度散点图。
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
		g2.setColor(Color.WHITE);
		g2.fillRect(0, 0, width, height);
		
		if (data == null || data.size() == 0) {
			return;
		}
		
		g2.setColor(Color.BLACK);
		int usedWidth = width - (PointMarker.MARGIN << 1);
		int usedHeight = height - (PointMarker.MARGIN << 1);
		// 预留说明空间
		String text = HtyclientView.getView().getResource("gj.diagram.bhg");
		Rectangle2D bounds = g2.getFontMetrics().getStringBounds(text, g2);
		int textWidth = (int) bounds.getWidth(); 
		int textHeight = (int) bounds.getHeight();
		
		// 预留图例空间
		usedWidth -= (leftBottomGap + (PointMarker.MARKER_SIZE << 1) + leftBottomGap + textWidth);
		// 预留标尺空间
		int axisHeight = usedHeight - 40;
		
		// Ends as the wy of the first reading with isHh set, or of the last reading if none has
		// it. This is the extent of the first row.
		int allWyValue = 0;
		for (Iterator it = data.iterator(); it.hasNext(); ) {
			CequObject cequ = (CequObject) it.next();
			allWyValue = cequ.getWy();
			if (cequ.isHh()) {
				break;
			}
		}
		if (allWyValue == 0) {
			return;
		}
		// 以100为单位的刻度分区所需要的分区数 
		int zoneCount = allWyValue / 100;
		if (allWyValue % 100 != 0) {
			zoneCount++;
		}
		// 每一分区的像素宽度
		xStep = usedWidth / zoneCount;
		plotHeight = (int) (usedHeight * 0.75);
		
		// 利用Graphics2D进行坐标变换，把原点从左上方移到坐标系原点
		g2.translate(PointMarker.MARGIN, PointMarker.MARGIN + 40);
		// 生成坐标轴
		g2.drawLine(0, 0, usedWidth, 0);
		g2.drawLine(0, 0, 0, axisHeight);
		// 画说明
		g2.setColor(Color.GREEN);
		g2.fillOval(usedWidth + leftBottomGap, 0 - PointMarker.MARKER_SIZE / 2, 
				PointMarker.MARKER_SIZE, PointMarker.MARKER_SIZE);
		g2.drawString(HtyclientView.getView().getResource("gj.diagram.hg"), 
				usedWidth + leftBottomGap + PointMarker.MARKER_SIZE + leftBottomGap / 2, 
				0 + textHeight / 2);
		g2.setColor(Color.RED);
		g2.fillOval(usedWidth + leftBottomGap, 0 + leftBottomGap + PointMarker.MARKER_SIZE 
				- PointMarker.MARKER_SIZE / 2, PointMarker.MARKER_SIZE, PointMarker.MARKER_SIZE);
		g2.drawString(HtyclientView.getView().getResource("gj.diagram.bhg"), 
				usedWidth + leftBottomGap + PointMarker.MARKER_SIZE + leftBottomGap / 2, 
				0 + leftBottomGap + PointMarker.MARKER_SIZE + textHeight / 2);
		g2.setColor(Color.BLACK);
		// 生成刻度线和对应数字
		if (data != null) {
			int x = 0;
			// Draws zoneCount + 1 ticks, labelled 0 to zoneCount*100.
			for (int i = 0; i <= zoneCount; i++) {									
				// 刻度线
				g2.drawLine(x, 0, x, - 5);
				// 刻度数字
				String numberText = String.valueOf(i * 100);
				bounds = g2.getFontMetrics().getStringBounds(numberText, g2);
				g2.drawString(numberText, x - (int) bounds.getWidth() / 2, - 10);
				x += xStep;
			}
		}
		g2.drawLine(0, 0, -5, 0);
		// The vertical axis is labelled only with 0 and maxHd, at plotHeight; y grows downward.
		g2.drawLine(0, plotHeight, -5, plotHeight);
		g2.drawString("0", -14, 5);
		
		g2.drawString(String.valueOf(maxHd), -22, plotHeight + 5);
		
		
		int j = 0;
		Stroke old = g2.getStroke();
		// Dashed stroke, 5 pixels on and 5 off, used for the guide lines.
		BasicStroke stroke = new BasicStroke(1.2f, BasicStroke.CAP_BUTT, 
				BasicStroke.JOIN_ROUND, 3.5f, new float[] {5, 5}, 0);
		g2.setStroke(stroke);
		g2.setStroke(stroke);
		
        CequObject prevCequ = null;
		int prevX = 0;
		// 画点和散点图
		for (int i = 0; i < data.size(); i++) {
			CequObject cequ = (CequObject) data.get(i);
			PointMarker marker = (PointMarker) markers.get(i);
			if (cequ.isHg()) {
				g2.setColor(Color.GREEN);
			} else {
				g2.setColor(Color.RED);
			}
			if (selectedIndex == i) {
				g2.setColor(Color.BLUE);
				marker.setSize((int)(PointMarker.MARKER_SIZE * 1.2));
			} else {
				marker.setSize(PointMarker.MARKER_SIZE);
			}
			
			// Example: xStep 40 and wy 350 give x = 140; with plotHeight 300 and maxHd 60, hd 30
			// gives y = 150.
			int x = xStep * cequ.getWy() / 100;
			int y = this.maxHd == 0 ? 0 : plotHeight * cequ.getHd() / this.maxHd;
			marker.setCenter(x, y);
			// 画硬度值
			String hdv = "" + (cequ.getHd());
			bounds = g2.getFontMetrics().getStringBounds(hdv, g2);
			g2.drawString(hdv, x - (int) bounds.getWidth() / 2, 
					y + PointMarker.MARKER_SIZE + leftBottomGap / 2 + 4);

			marker.draw(g2);
			
			
			g2.setColor(Color.BLACK);
			
			// 画第一个点的垂直线
			if (j == 0) {
				g2.drawLine(3, y - 7, 3, -70);
			}
			
			// The label shows the distance from the previous reading, centred between the two
			// points. The first label shows its own wy, halfway from the origin.
			int wyv = cequ.getWy();
			int labelX = x / 2;
			if (prevCequ != null) {
				wyv = wyv - prevCequ.getWy();
				// 文字位于相邻两点的中间
				labelX = prevX + (x - prevX) / 2;
			}
			text = String.valueOf(wyv);
			bounds = g2.getFontMetrics().getStringBounds(text, g2);
			int labelWidth = (int) bounds.getWidth();
			g2.setColor(Color.BLACK);
			g2.drawString(text, labelX - labelWidth / 2, -50);
			
			// Dashed guide line from just above the marker up to 70 pixels above the axis.
			g2.drawLine(x, y - 7, x, -70);
			g2.setColor(Color.BLACK);
			j++;
			prevX = x;
			prevCequ = cequ;
			// Only the first line is drawn; hitTest stops at the same point.
			if (cequ.isHh()) { // 只画第一行
				break;
			}
		}
		g2.setStroke(old);
		// Solid line spanning the first row, ending at allWyValue scaled to the axis; for example,
		// 520*1250/1300 = 500.
		g2.drawLine(3, -45, (usedWidth * allWyValue / (zoneCount * 100)), -45);
		// The dashed stroke is left set on the Graphics after draw returns.
		g2.setStroke(stroke);
	}
	/**
	 * 创建散点图的实例。
	 * @param data 测点数据对象（CequObject）的集合。
	 * @see com.ralrevia.object.CequObject 
	 */
	public ScatterDiagram(List data) {
		this.data = data;
		markers = new ArrayList();
		// data must be non-null. maxHd stays 0 if no hd is positive.
		for (Iterator it = this.data.iterator(); it.hasNext(); ) {
			CequObject cequ = (CequObject) it.next();
			PointMarker marker = new PointMarker(cequ);
			markers.add(marker);
			// 得到树木的最大硬度值
			if (cequ.getHd() > this.maxHd) {
				this.maxHd = cequ.getHd();
			}
		}
	}
	/**
	 * 测试由指定的坐标(x, y)指定的单击事件是否与散点图中的某个点相交。
	 * @param x 指定点x坐标。
	 * @param y 指定点y坐标。
	 * @return 相交的点的索引，没有相交的点时为 -1。
	 */
	public final int hitTest(int x, int y) {
		// Coordinates must be relative to the translated origin (MARGIN, MARGIN + 40) from draw.
		// The scan stops at the first marker that contains the point, or after the first isHh
		// reading, matching the range draw plots.
		selectedIndex = -1;
		for (int i = 0; i < markers.size(); i++) {
			PointMarker marker = (PointMarker) markers.get(i);
			if (marker.contains(x, y)) {
				selectedIndex = i;
				break;
			}
			if (((CequObject) data.get(i)).isHh()) { // 只画了第一行
				break;
			}
		}
		return selectedIndex;
	}
	/**
	 * 返回散点图中所有的点的集合。
	 * @return List.
	 */
	public final List getMarkers() {
		return markers;
	}
	
	public final int getXStep() {
		return xStep;
	}
	
	public final int getPlotHeight() {
		return plotHeight;
	}
	
	public final int getMaxHd() {
		return maxHd;
	}
	
}
