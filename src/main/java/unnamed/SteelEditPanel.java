/*
 * Component that draws a ScatterDiagram of CequObject items and lets the user add points with the
 * mouse. The items list and the chart's marker list stay index-aligned and ordered by wy. Every
 * change recalculates the structure's scores and refreshes the editor's table. mouseMoved keeps
 * selectedIndex and the cursor current, and SteelEditMouseHandler reads selectedIndex for deletes.
 */
package unnamed;

import com.ralrevia.chart.PointMarker;
import com.ralrevia.chart.ScatterDiagram;
import com.ralrevia.object.CequObject;
import com.ralrevia.object.GoujianObject;
import com.jalvonor.util.ScoreCalculator;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.List;

import javax.swing.JComponent;

public final class SteelEditPanel extends JComponent implements MouseMotionListener {

	int selectedIndex = -1;

	ScatterDiagram chart = null;
	List items = null;
	GoujianObject structure;
	GoujianEditor refresher;

	public SteelEditPanel(GoujianObject structure, GoujianEditor refresher, List items) {
		chart = new ScatterDiagram(items);
		this.items = items;
		this.structure = structure;
		this.refresher = refresher;
		addMouseListener(new SteelEditMouseHandler(this));
		addMouseMotionListener(this);
	}

	public final void addItemAt(int x, int y) {
		x -= PointMarker.MARGIN;
		y -= (PointMarker.MARGIN + 40);

		// A new item copies the first existing one. With no items it starts blank and takes yzj if
		// the list is the structure's ycequs list, otherwise zj.
		CequObject cequ = items.isEmpty() ? new CequObject() : ((CequObject) items.get(0)).clone();
		if (items.isEmpty()) {
			cequ.setZj(items == structure.getYcequs() ? structure.getYzj() : structure.getZj());
		}
		// y maps to hd in proportion to maxHd over plot height, and x maps to wy at 100 per xStep.
		// With maxHd 60 and plot height 300, y 150 gives hd 30; with xStep 50, x 75 gives wy 150.
		// A negative wy is raised to 0.
		int hd = (y * chart.getMaxHd()) / chart.getPlotHeight();
		int wy = (100 * x) / chart.getXStep();
		if (wy < 0) {
			wy = 0;
		}

		// The new item goes before the first item with a larger wy and is appended when none is
		// larger, so equal wy values land after existing ones.
		int newindex = items.size();
		CequObject item;
		for (int i = 0; i < items.size(); i++) {
			item = (CequObject) items.get(i);
			if (item.getWy() > wy) {
				newindex = i;
				break;
			}
		}

		cequ.setHd(hd);
        cequ.setOldhd(hd);
		cequ.setWy(wy);
		items.add(newindex, cequ);

		PointMarker marker = new PointMarker(cequ);
		chart.getMarkers().add(newindex, marker);
		ScoreCalculator.calculateScores(structure);
		refresher.refreshTable();
		repaint();
	}

	@Override
	protected final void paintComponent(Graphics g) {
		chart.draw(g, this.getWidth(), this.getHeight(), 0x0A, null);
	}

	@Override
	public final void mouseDragged(MouseEvent event) {

	}

	@Override
	public final void mouseMoved(MouseEvent event) {
		int x = event.getX();
		int y = event.getY();

		x -= PointMarker.MARGIN;
		y -= (PointMarker.MARGIN + 40);

		selectedIndex = chart.hitTest(x, y);
		if (selectedIndex >= 0) {
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else {
			setCursor(Cursor.getDefaultCursor());
		}
		repaint();
	}
}
