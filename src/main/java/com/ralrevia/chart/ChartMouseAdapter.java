/*
 * A press records the item under the pointer in the owner's selectedIndex. A double click, when
 * BarItem.editable is set and an item is selected, asks for confirmation, removes the entry from
 * both cequs and items, recalculates scores, refreshes the editor table and repaints.
 */
package com.ralrevia.chart;

import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.ScoreCalculator;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

// 图表鼠标事件处理（双击删除所选钢筋）
final class ChartMouseAdapter extends MouseAdapter {
	private ChartComponent owner;
	
	ChartMouseAdapter(ChartComponent owner) {
		super();
		
		this.owner = owner;
	}
	
	@Override
	public final void mousePressed(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();
		
		// Uses the same offsets as the chart's paint origin, so indexAt sees chart coordinates.
		owner.selectedIndex = owner.indexAt(x - 35, y - 35 - 40);
		
		if (owner.selectedIndex < 0) {
			if (e.getClickCount() >= 2) {
				System.out.println("mousePressed");
			}
		}
	}
	
	@Override
	public final void mouseClicked(MouseEvent e) {
		if (BarItem.editable == false)
			return;
		
		if (e.getClickCount() < 2)
			return;
		
		System.out.println(owner.selectedIndex);
		
		if (owner.selectedIndex >= 0) {
			// Only YES_OPTION from the confirm dialog deletes the entry.
			if (JOptionPane.YES_OPTION == DialogUtil.showConfirmDialog("确定要删除此钢筋？")) {
				// Both lists are cut at the same index to keep them parallel; the scores and the
				// table are then rebuilt from the shortened list.
				owner.cequs.remove(owner.selectedIndex);
				owner.items.remove(owner.selectedIndex);
				ScoreCalculator.calculateScores(owner.goujian);
				
				owner.editor.refreshTable();
				
				owner.repaint();
			}
		}
	}
}
