/*
 * Component that paints a BarChart built from a GoujianObject, filling the whole component on each
 * paint; it has no mouse handling.
 */
package unnamed;

import com.ralrevia.chart.BarChart;
import com.ralrevia.chart.ShapePainter;
import com.ralrevia.object.GoujianObject;

import java.awt.Graphics;

import javax.swing.JComponent;

public class StructureChartPanel extends JComponent {
	private ShapePainter chart = null;

	public StructureChartPanel(GoujianObject gj) {
		assert gj != null;
		chart = new BarChart(gj);
	}

	@Override
	protected void paintComponent(Graphics g) {
		chart.draw(g, this.getWidth(), this.getHeight(), 0, null);
	}

}
