/*
 * Shows deleted components in a table and lets the user restore or clear them. A single lazily
 * created instance owns the panel. initComponents sets the column headers and registers the
 * controller as mouse and selection listener. initData fills the rows from the model's deleted
 * list, and getComponent calls it each time the panel is requested, so the table is rebuilt on
 * every display. Selecting rows publishes the chosen ids through ApplicationContext and enables
 * the restore and clear actions that the right-click menu offers.
 */
package com.jalvonor.controller;

import com.jalvonor.HtyclientView;
import com.jalvonor.model.GoujianModel;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.util.ApplicationContext;
import com.jalvonor.util.TableUtil;
import com.jalvonor.view.GoujianDeletedPanel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class GoujianDeletedListController extends Controller implements
		MouseListener, ListSelectionListener
{

	private GoujianDeletedPanel view = null;
	private static GoujianDeletedListController instance = null;
	// 删除的构件名称
	private List<String> deleteNames = null;

	public static GoujianDeletedListController getInstance()
	{
		if (instance == null)
		{
			instance = new GoujianDeletedListController();
		}
		return instance;
	}
	
	private GoujianDeletedListController()
	{
		view = new GoujianDeletedPanel();
		initComponents();
		initData();
	}

	@Override
	protected void initComponents()
	{
		ResourceBundle bundle = HtyclientView.getView().getResourceBundle();
		// The header order must match the order of the values added per row in initData.
		String[] columns = new String[] {
				bundle.getString("gj.tbl.index"),
				bundle.getString("gj.gjbh"),
				bundle.getString("gj.name"),
				bundle.getString("gj.sjhd"),
				bundle.getString("gj.cdgs"),
				bundle.getString("gj.hgds"),
				bundle.getString("gj.hgl"),
				bundle.getString("gj.zpcl"),
				bundle.getString("gj.fpcl"),
				bundle.getString("gj.scrq"),
				bundle.getString("gj.jcrq") };
		
		getView().jTable1.setRowHeight(25);
		TableUtil.setColumnIdentifiers(columns, getView().jTable1);
		getView().jTable1.addMouseListener(this);
		getView().jTable1.getSelectionModel().addListSelectionListener(this);
	}
	
	@Override
	public void initData()
	{
		getView().goujianzongshu.setText(GoujianModel.getModel().getDeletedGoujianCount() + "");
		DefaultTableModel dtm = (DefaultTableModel) view.jTable1.getModel();
		// Existing rows are cleared first, so repeated calls refresh the table instead of
		// appending duplicates.
		dtm.setRowCount(0); // 清空原来的数据
		Vector v = null;
		GoujianObject go = null;
		Iterator<GoujianObject> it = GoujianModel.getModel()
				.getDeletedGoujians();
		while (it.hasNext())
		{
			v = new Vector();
			go = it.next();
			// Column 0 holds the id, which valueChanged reads back and casts to Integer.
			v.add(go.getId());
			v.add(go.getBianhao());
			v.add(go.getMingcheng());
			v.add(go.getShejihoudu());
			// A component without measurement objects shows 0 instead of failing on null.
			v.add(go.getCeidianObjects() != null ? go.getCeidianObjects().size() : 0);
			v.add(go.getHegeCount());
			v.add(go.getHegelu());
			v.add(go.getZhengpanchalu());
			v.add(go.getFupanchalu());
			v.add(go.getShengchanriqi());
			v.add(go.getJiancheriqi());
			
			dtm.addRow(v);
		}
	}

	@Override
	public void setVisible(boolean visible)
	{
		getView().setVisible(visible);
	}

	@Override
	public JComponent getComponent()
	{
		initData();
		return getView();
	}

	public void mouseClicked(MouseEvent evt)
	{
	}

	public void mousePressed(MouseEvent evt)
	{
		// Only a right press on a table with at least one selected row opens the menu.
		if (!SwingUtilities.isRightMouseButton(evt))
		{
			return;
		}
		if (view.jTable1.getSelectedRows().length == 0)
		{
			return;
		}
		/* 产生右键菜单 */
		JPopupMenu menu = new JPopupMenu();
		menu.add(HtyclientView.getView().getActionMap()
				.get("restoreGoujian"));
		menu.add(HtyclientView.getView().getActionMap()
				.get("clearGoujian"));
		menu.show(evt.getComponent(), evt.getX(), evt.getY());
	}

	/**
	 * 移除选择表格的行
	 */
	public void removeSelectedRows()
	{
		DefaultTableModel dtm = (DefaultTableModel) view.jTable1.getModel();
		int row = view.jTable1.getSelectedRow();
		// Removing a row shifts the remaining selection, so the first selected row is re-queried
		// until none remain.
		while (row != -1)
		{
			dtm.removeRow(row);
			row = view.jTable1.getSelectedRow();
		}
	}

	public void mouseReleased(MouseEvent evt)
	{
	}

	public void mouseEntered(MouseEvent evt)
	{
	}

	public void mouseExited(MouseEvent evt)
	{
	}

	public void valueChanged(ListSelectionEvent e)
	{
		int[] rows = view.jTable1.getSelectedRows();
		Integer[] ids = new Integer[rows.length];

		for (int i = 0; i < rows.length; i++)
		{
			ids[i] = (Integer) view.jTable1.getValueAt(rows[i], 0);
		}
		// Publishes the selected ids, an empty array when nothing is selected, for the restore and
		// clear actions to act on.
		ApplicationContext.setCurrentObject(ids);
		HtyclientView.getView().setCanRestoreGoujian(
				view.jTable1.getSelectedRowCount() > 0);
		HtyclientView.getView().setCanClearGoujian(
				view.jTable1.getSelectedRowCount() > 0);
	}

	public GoujianDeletedPanel getView() {
		return view;
	}

	public void setView(GoujianDeletedPanel view) {
		this.view = view;
	}

	public List<String> getDeleteNames() {
		return deleteNames;
	}

}
