/*
 * Swing component that draws a CurveChart built from a GoujianObject's two cequ lists and lets the
 * user drag its nodes. ChartMouseHandler sets selectedIndex on each press. mouseDragged then moves
 * that node to the pointer, in coordinates relative to the chart origin, and repaints. mouseMoved
 * shows a hand cursor over any node.
 */
package unnamed;

import com.ralrevia.chart.ChartNode;
import com.ralrevia.chart.CurveChart;
import com.ralrevia.object.GoujianObject;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.List;

import javax.swing.JComponent;

public class InteractiveChartPanel extends JComponent implements MouseMotionListener {
	private CurveChart chart = null;

	public InteractiveChartPanel(GoujianObject gj) {
		assert gj != null;
		chart = new CurveChart(gj.getCequs(), gj.getYcequs());

		addMouseListener(new ChartMouseHandler(this));
		addMouseMotionListener(this);
	}

	@Override
	protected void paintComponent(Graphics g) {
		chart.draw(g, this.getWidth(), this.getHeight(), 0, null);
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		int x = e.getX() - chart.getOrigin().x;
		int y = e.getY() - chart.getOrigin().y;
		List nodes = chart.getNodes();
		if (selectedIndex >= 0) {
			((ChartNode) nodes.get(selectedIndex)).setX(x);
			((ChartNode) nodes.get(selectedIndex)).setY(y);
			repaint();
		}
	}

	@Override
	public void mouseMoved(MouseEvent event) {
		int x = event.getX();
		int y = event.getY();
		if (findNodeIndex(x, y) >= 0) {
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else {
			setCursor(Cursor.getDefaultCursor());
		}
	}

	/**
	 * Index into chart.getNodes() of the node to drag, or -1. ChartMouseHandler rewrites it on
	 * every press.
	 */
	int selectedIndex = -1;

	/**
	 * Converts panel coordinates to origin-relative ones before testing and returns the first
	 * match, so overlapping nodes resolve to the lowest index.
	 */
	public final int findNodeIndex(int x, int y) {
		List nodes = chart.getNodes();
		for (int i = 0; i < nodes.size(); i++) {
			if (((ChartNode) nodes.get(i)).contains(x - chart.getOrigin().x, y - chart.getOrigin().y))
				return i;
		}
		return -1;
	}
}
