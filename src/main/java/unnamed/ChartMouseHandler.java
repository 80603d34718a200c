/*
 * Mouse listener for InteractiveChartPanel that records, on each press, which chart node is under
 * the pointer, so the panel's drag handler knows what to move.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ChartMouseHandler extends MouseAdapter {
	private InteractiveChartPanel panel;
	ChartMouseHandler(InteractiveChartPanel chartPanel) {
		super();
		panel = chartPanel;
	}

	@Override
	public final void mousePressed(MouseEvent event) {
		int x = event.getX();
		int y = event.getY();
		// -1 when no node is hit, which makes later drags do nothing.
		panel.selectedIndex = panel.findNodeIndex(x, y);
		if (panel.selectedIndex >= 0) {
		}
	}

	@Override
	public final void mouseClicked(MouseEvent event) {
		if (event.getClickCount() % 2 == 0) {
		}
	}
}
