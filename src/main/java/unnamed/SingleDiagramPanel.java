/*
 * Draws a bar chart of a member's X points: one bar per point, scaled to the largest thickness or
 * reading, plus dots for the readings, axes, a legend and point numbers. The preferred width grows
 * with the point count.
 */
package unnamed;

import com.ralrevia.chart.PointMarker;
import com.ralrevia.object.CequObject;
import com.ralrevia.object.GoujianObject;
import com.jalvonor.HtyclientView;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.List;

import javax.swing.JComponent;

/**
 * 测点图（规程、单点方式）：每个测点一根柱，高度为保护层厚度，合格为绿色，不合格为红色；
 * 柱上的黑点是该测点的各个读数。
 */
public final class SingleDiagramPanel extends JComponent {
	private static final long serialVersionUID = 1L;
	private static final int STEP = 40;

	private GoujianObject goujian;

	public SingleDiagramPanel(GoujianObject goujian, GoujianEditor editor) {
		this.goujian = goujian;
	}

	@Override
	public final Dimension getPreferredSize() {
		// Example: with MARGIN m and 10 points, the width is 2m + 440, one 40-pixel step per point
		// plus one spare step.
		int count = goujian.getCequs() == null ? 0 : goujian.getCequs().size();
		return new Dimension(PointMarker.MARGIN * 2 + STEP * (count + 1), 300);
	}

	@Override
	protected final void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setColor(Color.WHITE);
		g2.fillRect(0, 0, getWidth(), getHeight());
		List<CequObject> cequs = goujian.getCequs();
		if (cequs == null || cequs.isEmpty()) {
			return;
		}
		// Starting at 1 keeps the divisor above zero when every thickness and reading is 0.
		int maxHd = 1;
		for (CequObject cequ : cequs) {
			maxHd = Math.max(maxHd, cequ.getHd());
			// Six reading slots are scanned, matching the loop that draws them.
			for (int i = 0; i < 6; i++) {
				maxHd = Math.max(maxHd, cequ.getValue(i));
			}
		}
		// 20 pixels above the y axis are kept for the legend.
		int height = getHeight() - PointMarker.MARGIN * 2 - 20;
		// 原点在左下角
		g2.translate(PointMarker.MARGIN, getHeight() - PointMarker.MARGIN);
		g2.setColor(Color.BLACK);
		g2.drawLine(0, 0, STEP * (cequs.size() + 1), 0);
		g2.drawLine(0, 0, 0, -height);
		g2.drawString("0", -14, 5);
		g2.drawString(String.valueOf(maxHd), -30, -height + 5);
		// 图例
		g2.setColor(Color.GREEN);
		g2.fillOval(STEP, -height - 22, 12, 12);
		g2.setColor(Color.RED);
		g2.fillOval(STEP + 80, -height - 22, 12, 12);
		g2.setColor(Color.BLACK);
		g2.drawString(HtyclientView.getView().getResource("gj.diagram.hg"), STEP + 16, -height - 11);
		g2.drawString(HtyclientView.getView().getResource("gj.diagram.bhg"), STEP + 96, -height - 11);
		for (int i = 0; i < cequs.size(); i++) {
			CequObject cequ = cequs.get(i);
			int x = STEP * (i + 1);
			// Multiplying before dividing keeps integer precision; e.g. a height of 200, thickness
			// 30 and maximum 40 give a 150-pixel bar.
			int h = height * cequ.getHd() / maxHd;
			g2.setColor(cequ.isHg() ? Color.GREEN : Color.RED);
			g2.fillRect(x - 8, -h, 16, h);
			g2.setColor(Color.BLACK);
			g2.drawString(String.valueOf(cequ.getHd()), x - 8, -h - 4);
			// Point numbers under the bars start at 1.
			g2.drawString(String.valueOf(i + 1), x - 4, 15);
			for (int j = 0; j < 6; j++) {
				// A reading of 0 is treated as absent and draws no dot.
				if (cequ.getValue(j) != 0) {
					g2.fillOval(x - 3, -height * cequ.getValue(j) / maxHd - 3, 6, 6);
				}
			}
		}
	}
}
