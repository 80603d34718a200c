/*
 * Mouse listener for SteelEditPanel. A press hit-tests the scatter chart to set selectedIndex. A
 * double click adds a point at the pointer when nothing is selected, or removes the selected item
 * after confirmation. Edits are ignored when BarItem.editable is false or jcfs is JCFS_TX.
 */
package unnamed;

import com.ralrevia.chart.BarItem;
import com.ralrevia.chart.PointMarker;
import com.ralrevia.object.GoujianObject;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.ScoreCalculator;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

final class SteelEditMouseHandler extends MouseAdapter {
	private SteelEditPanel panel;

	SteelEditMouseHandler(SteelEditPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void mousePressed(MouseEvent event) {
		int x = event.getX();
		int y = event.getY();

		x -= PointMarker.MARGIN;
		y -= (PointMarker.MARGIN + 40);

		panel.selectedIndex = panel.chart.hitTest(x, y);
	}

	@Override
	public final void mouseClicked(MouseEvent event) {
		if (!BarItem.editable || panel.structure.getJcfs() == GoujianObject.JCFS_TX) {
			return;
		}
		int x = event.getX();
		int y = event.getY();

		if (event.getClickCount() < 2) {
			return;
		}
		// 添加
		if (panel.selectedIndex < 0) {
			panel.addItemAt(x, y);
		}
		// 删除
		else {
			if (DialogUtil.showConfirmDialog("确定要删除此钢筋？") == JOptionPane.YES_OPTION) {
				// The item and its marker are removed at the same index to keep the two lists
				// aligned, and scores and the table are then recomputed.
				panel.items.remove(panel.selectedIndex);
				panel.chart.getMarkers().remove(panel.selectedIndex);
				ScoreCalculator.calculateScores(panel.structure);
				panel.refresher.refreshTable();
				panel.repaint();
			}

		}
	}
}
