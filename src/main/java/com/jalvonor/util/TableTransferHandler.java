/*
 * Moves JTable rows by drag and drop. A drag exports the selected row indices as newline-separated
 * text. A drop reads back the first index and the count and asks the TableRowMove given to the
 * constructor to move that block. The JList helpers keep the exported indices, the insert point
 * and the insert count in fields, which cleanup resets after removing the source entries.
 */
package com.jalvonor.util;

import com.jalvonor.controller.TableRowMove;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.TransferHandler;

public class TableTransferHandler extends TransferHandler {
	private int[] indices = null;
	private int addIndex = -1;
	private int addCount = 0;
	private TableRowMove move;

	public TableTransferHandler(TableRowMove move) {
		this.move = move;
	}

	/**
	 * Accepts any string transfer; importData then rejects anything that is not a drop.
	 */
	@Override
	public boolean canImport(TransferHandler.TransferSupport info) {
		if (!info.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			return false;
		}
		return true;
	}

	@Override
	protected Transferable createTransferable(JComponent c) {
		return new StringSelection(exportString(c));
	}

	@Override
	public int getSourceActions(JComponent c) {
		return TransferHandler.COPY_OR_MOVE | TransferHandler.MOVE;
	}

	@Override
	public boolean importData(TransferHandler.TransferSupport info) {
		if (!info.isDrop()) {
			return false;
		}
		JTable target = (JTable) info.getComponent();
		JTable.DropLocation dl = (JTable.DropLocation) info.getDropLocation();
		int index = dl.getRow();
		boolean insert = dl.isInsertRow();

		Transferable t = info.getTransferable();
		String data;
		int idx = 0;
		int length = 0;
		try {
			data = (String) t.getTransferData(DataFlavor.stringFlavor);
			String[] ss = data.split("\n");
			length = ss.length;
			idx = Integer.parseInt(ss[0]);
		} catch (Exception e) {
			return false;
		}
		// Only the first index and the count are used, so the block is taken as contiguous from
		// the first selected row. A drop on or just after the first row, or anywhere inside or
		// directly after the block, is ignored. A drop below the block moves the target up by the
		// block length: first 2, count 2 and a drop at 6 call move(2, 2, 4). A drop onto a row
		// rather than between rows changes nothing but still returns true.
		if (insert) {
			if (idx == index || idx == index - 1) {
				System.out.println("ig");
				return false;
			}
			if (idx < index) {
				if (index >= idx && index <= idx + length) {
					System.out.println("ig2");
					return false;
				}
				index = index - 1 - length + 1;
			}
			move.move(idx, length, index);

		}
		return true;
	}

	@Override
	protected void exportDone(JComponent c, Transferable data, int action) {
	}

	/**
	 * Also records the selection in indices for cleanup.
	 */
	protected String exportString(JComponent c) {
		JTable table = (JTable) c;
		indices = table.getSelectedRows();
		int[] rows = table.getSelectedRows();
		StringBuffer buff = new StringBuffer();
		for (int i = 0; i < rows.length; i++) {
			Object val = rows[i];
			buff.append(val == null ? "" : val.toString());
			if (i != rows.length - 1) {
				buff.append("\n");
			}
		}
		return String.valueOf(buff);
	}

	protected void importString(JComponent c, String str) {
		JList target = (JList) c;
		DefaultListModel listModel = (DefaultListModel) target.getModel();
		int index = target.getSelectedIndex();
		// A drop inside or just above the exported range is ignored and clears indices. Otherwise
		// the values go after the selected item, or at the end when none is selected, and the
		// insert point and count are kept for cleanup.
		if (indices != null && index >= indices[0] - 1
				&& index <= indices[indices.length - 1]) {
			indices = null;
			return;
		}
		int max = listModel.getSize();
		if (index < 0) {
			index = max;
		} else {
			index++;
			if (index > max) {
				index = max;
			}
		}
		addIndex = index;
		String[] values = str.split("\n");
		addCount = values.length;
		for (int i = 0; i < values.length; i++) {
			listModel.add(index++, values[i]);
		}
	}

	/**
	 * Removes the exported entries from the end backwards so that earlier indices stay valid.
	 * Before that, any entry lying after the insert point is shifted by the number of inserted
	 * values.
	 */
	protected void cleanup(JComponent c, boolean remove) {
		if (remove && indices != null) {
			DefaultListModel source = (DefaultListModel) ((JList) c).getModel();
			if (addCount > 0) {
				for (int i = 0; i < indices.length; i++) {
					if (indices[i] > addIndex) {
						indices[i] += addCount;
					}
				}
			}
			for (int i = indices.length - 1; i >= 0; i--) {
				source.remove(indices[i]);
			}
		}
		indices = null;
		addCount = 0;
		addIndex = -1;
	}


}
