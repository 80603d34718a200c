/*
 * Draws a goujian's cequ entries as a chart, with wy on the horizontal axis and hd mapped
 * downward, plus a legend, tick labels, spacing labels between neighbouring entries and a red
 * polygon built from the getXh list. The constructor builds one BarItem per cequ in the same
 * order, so index i in items and in cequs names the same entry; ChartMouseAdapter relies on this
 * when it removes from both. Mouse motion hit-tests through indexAt, stores selectedIndex and
 * repaints, so the entry under the pointer is drawn blue and wider.
 */
package com.ralrevia.chart;

import com.ralrevia.object.CequObject;
import com.ralrevia.object.GoujianObject;
import com.jalvonor.HtyclientView;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import unnamed.GoujianEditor;

// 钢筋检测结果显示图（控件）
public final class ChartComponent extends JComponent implements MouseMotionListener {
	/**
	 * Raw list of BarItem, kept parallel to cequs; indexAt and paintComponent cast each element to
	 * BarItem.
	 */
	List items;
	
	List<CequObject> cequs = null;		// 所有测距 
	
	GoujianObject goujian = null;	// 钢筋
	
	/**
	 * -1 means no entry under the pointer; mouseMoved and the adapter's mousePressed overwrite it.
	 */
	int selectedIndex = -1;			// 被选择的索引
	
	GoujianEditor editor = null;	// 编辑器
	
	/**
	 * Presses and clicks go to a ChartMouseAdapter, while motion is handled by this component
	 * itself.
	 */
	public ChartComponent(GoujianObject goujian, GoujianEditor editor) {
		super();
		
		this.goujian = goujian;
		this.editor = editor;
		
		if (goujian != null) {
			// With a null goujian, items stays null; indexAt then finds nothing.
			items = new ArrayList();
			
			cequs = goujian.getCequs();
			
			for (CequObject cequ : cequs) {	// 将每一个测距装载为图条
				items.add(new BarItem(cequ));
			}
		}
		
		addMouseListener(new ChartMouseAdapter(this));
		
		addMouseMotionListener(this);
	}
	
	/**
	 * Coordinates are in chart space, already shifted by the paint origin; the first matching item
	 * wins, so overlapping items resolve to the lowest index.
	 */
	public final int indexAt(int x, int y) {// 返回指定位置的钢筋检测结果图索引
		for (int i = 0; items != null && i < items.size(); i++) {
			if (((BarItem)items.get(i)).contains(x, y))
				return i;
		}
		
		return -1;
	}
	
	@Override
	public final Dimension getPreferredSize() {
		Dimension dimension = super.getPreferredSize();
		
		// Width grows by 19 px per entry on top of 160, e.g. 10 entries give 350; the height is
		// kept from the default.
		if (cequs != null && cequs.size() > 0)
			dimension = new Dimension(160 + 19 * cequs.size(), dimension.height);
		
		return dimension;
	}

	@Override
	protected final void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		Graphics2D g2 = (Graphics2D)g;
		
		int height = getHeight(), width = getWidth();
		
		g2.setColor(Color.WHITE);// 白色背景
		g2.fillRect(0, 0, width, height);
		
		if (this.cequs == null || this.cequs.size() == 0) // 不画了
			return;
		
		g2.setColor(Color.BLACK);
		
		int xbegin = 35, ybegin = 35;// 坐标原点偏移
		
		width = width - xbegin * 2;
		height = height - ybegin * 2;
		
		int horizontalSpan = width - 60;	// X轴宽度
		int verticalSpan = height - 30;		// Y轴高度
		
		// The last entry's wy is taken as the maximum, which holds when cequs is in ascending wy
		// order.
		int maxWy = cequs.get(cequs.size() - 1).getWy();	// 取当前最大极距
		
		List<CequObject> xhs;
		
		if ((xhs = this.goujian.getXh()) != null && xhs.size() > 0) {
			int lastXhWy = xhs.get(xhs.size() - 1).getWy();
			
			if (lastXhWy > maxWy)
				maxWy = lastXhWy;
		}
		
		if (maxWy == 0) // 为零不画了
			return;
		
		// Rounds maxWy up to whole periods of 100, e.g. 250 gives 3 and 300 also gives 3.
		int bigPeriodCount = maxWy / 100;// 换算成大极距个数
		
		if (maxWy % 100 != 0)
			bigPeriodCount++;
		
		// Integer division, e.g. a span of 600 over 3 periods gives 200 px per period.
		int perBigPeriodLength = horizontalSpan / bigPeriodCount;	// 每一个大极距对应长度
		
		int maxHeight = (int)(height * 0.4);// 最大Y轴尺寸
		
		// The origin moves to (35, 75) and y grows downward, so bars hang below the X axis; the
		// mouse handlers subtract the same offsets.
		g2.translate(xbegin, 75);// 移动原点
		
		g2.drawLine(0, 0, horizontalSpan, 0);// X轴
		
		g2.drawLine(0, 0, 0, verticalSpan);// Y轴
		
		// 合格
		g2.setColor(Color.GREEN);
		g2.fillOval(horizontalSpan + 10, -64, 15, 15);
		g2.drawString(HtyclientView.getView().getResource("gj.diagram.hg"), horizontalSpan + 10 + 20, -52);
		// 不合格
		g2.setColor(Color.RED);
		g2.fillOval(horizontalSpan + 10, -64 + 19, 15, 15);
		g2.drawString(HtyclientView.getView().getResource("gj.diagram.bhg"), horizontalSpan + 10 + 20, -52 + 19);
		// 箍筋折断点
		g2.fillRect(horizontalSpan + 10, -25, 17, 13);
		g2.drawString(HtyclientView.getView().getResource("gj.diagram.xhz"), horizontalSpan + 10 + 20, -15);

		g2.setColor(Color.BLACK);
		
		if (cequs != null) {
			int begin = 0;
			int lastX = 0;
			
			// The width of the second-to-last tick label serves as the minimum spacing between
			// drawn labels.
			double strWidth = g2.getFontMetrics().getStringBounds(
					String.valueOf((bigPeriodCount-1) * 100), g2).getWidth();
			
			for (int i = 0; i <= bigPeriodCount; i++) { // 小标杆
				g2.drawLine(begin, 0, begin, -BarItem.tickLength);
				
				String p = String.valueOf(i * 100);
				int x = (int)g2.getFontMetrics().getStringBounds(p, g2).getWidth();
				
				x = begin - x / 2;
				
				// A label is drawn only when it starts more than strWidth + 10 px right of the
				// last drawn one, which thins labels when periods are narrow.
				if (lastX == 0 || x - lastX > strWidth + 10) {
					g2.drawString(p, x, -10);
				
					lastX = x;
				}
			
				begin += perBigPeriodLength;
			}
		}
		
		// Each hd maps to y = maxHeight * hd / maxHd, e.g. hd 20 with maxHd 40 and maxHeight 200
		// gives y 100.
		int maxHd = this.goujian.getMaxHd();
		
		g2.drawLine(0, 0, -BarItem.tickLength, 0);
		
		g2.drawLine(0, maxHeight, -BarItem.tickLength, maxHeight);
		
		g2.drawString("0", -14, BarItem.tickLength);
		g2.drawString(String.valueOf(maxHd), -22, maxHeight + BarItem.tickLength);
		
		int cequNo = 0;
		
		// The original stroke is kept so the baseline at the last entry can be drawn solid.
		Stroke oldStroke = g2.getStroke();
		
		BasicStroke vertiStroke = new BasicStroke(1.2f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND,
				3.5f, new float[] { 5.0f, 5.0f }, 0.0f);
		
		g2.setStroke(vertiStroke);
		
		g2.setStroke(vertiStroke);
		
		int x;
		CequObject prevCequ = null;
		int prevX = 0;
		
		int h;
		
		for (int i = 0; i < cequs.size(); i++) {
			CequObject cequ = cequs.get(i);
			BarItem item = (BarItem)items.get(i);
			
			if (cequ.isHg())
				g2.setColor(Color.GREEN);
			else
				g2.setColor(Color.RED);
		
			if (this.selectedIndex == i) {
				g2.setColor(Color.BLUE);
				
				item.setWidth((int)(BarItem.defaultWidth * 1.2));
			} else
				item.setWidth(BarItem.defaultWidth);
			
			// Multiplies before dividing, e.g. wy 150 with span 600 and 3 periods gives 600 * 150
			// / 300 = 300.
			x = horizontalSpan * cequ.getWy() / (bigPeriodCount * 100);
			
			String hdText = String.valueOf(cequ.getHd());
			g2.drawString(hdText, (int)(x - g2.getFontMetrics().getStringBounds(hdText, g2).getWidth() / 2),
					maxHeight * cequ.getHd() / maxHd + 20);
			
			item.setPosition(x - 7, maxHeight * cequ.getHd() / maxHd - 7);
			
			item.draw(g2);
			
			g2.setColor(Color.BLACK);
			
			if (cequNo == 0) {
				g2.drawLine(3, maxHeight * cequ.getHd() / maxHd - 7, 3, -70);
			}
			
			// After the last entry, a solid line at y -35 runs to maxWy's x position, and then the
			// dashed stroke is restored.
			if (cequNo == cequs.size() - 1) {
				g2.setStroke(oldStroke);
				
				g2.drawLine(3, -35, horizontalSpan * maxWy / (bigPeriodCount * 100), -35);
				
				g2.setStroke(vertiStroke);
			}
			
			// The spacing label shows the wy difference from the previous entry, centred between
			// the two, e.g. wy 100 then 150 shows 50 midway; the first entry uses its own wy,
			// centred between 0 and x.
			h = cequ.getWy();
			
			int labelX = x / 2;	// 间距标注位于相邻两点之间
			
			if (prevCequ != null) {
				h -= prevCequ.getWy();
				
				labelX = prevX + (x - prevX) / 2;
			}
			
			String p = String.valueOf(h);
			// 该区域宽度
			double strWidth = g2.getFontMetrics().getStringBounds(p, g2).getWidth();
		
			g2.setColor(Color.BLACK);
			
			g2.drawString(p, (int)(labelX - (strWidth / 2)), -50);
			
			g2.drawLine(x, maxHeight * cequ.getHd() / maxHd - 7, x, -70);
			
			g2.setColor(Color.BLACK);
			
			cequNo++;
			
			prevCequ = cequ;
			
			prevX = x;
		}
		
		if (this.goujian.getXh() == null || this.goujian.getXh().size() == 0)
			return;
		
		// Holds n xh points plus three more: the start at (0, verticalSpan), a drop under the last
		// xh point, and the return to the start.
		int[] xs = new int[this.goujian.getXh().size() + 3];
		int[] ys = new int[this.goujian.getXh().size() + 3];
		
		int ii = 0;
		
		xs[ii] = 0;
		ys[ii++] = verticalSpan;
		
		for(CequObject cequ : (List<CequObject>) this.goujian.getXh()) {
			x = horizontalSpan * cequ.getWy() / (bigPeriodCount * 100);
			
			// Unlike the bars, hd is subtracted from verticalSpan without scaling.
			h = verticalSpan - cequ.getHd();
			
			xs[ii] = x;
			ys[ii++] = h;
		}
		
		// Index ys.length - 3 is the last xh point, so the outline drops straight down from it.
		xs[ii] = xs[ys.length - 3];
		ys[ii++] = verticalSpan;
		
		xs[ii] = 0;
		ys[ii] = verticalSpan;
		
		g2.setStroke(new BasicStroke(10.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

		g2.setColor(Color.RED);
        g2.fillPolygon(xs, ys, xs.length);
	}

	@Override
	public final void mouseMoved(MouseEvent e) {
		// Subtracts 35 and 35 + 40 to match the paint origin of (35, 75).
		int index = indexAt(e.getX() - 35, e.getY() - 35 - 40);
		
		this.selectedIndex = index;
		
		if (index >= 0) {
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else {
			setCursor(Cursor.getDefaultCursor());
		}
		
		repaint();
	}

	@Override
	public final void mouseDragged(MouseEvent e) {

	}
}
