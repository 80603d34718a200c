/*
 * Shows all reports in one table, on a page built once and refilled on every getInstance. A mouse
 * release on the table turns the selected rows into an Integer[] of report ids stored in
 * ApplicationContext, which the delete and print actions read. A double click instead selects the
 * first selected report in the tree, and a right click opens a pop-up with preview, print and
 * delete. Selection changes report to the view whether any row is selected.
 */
package com.jalvonor.controller;

import com.jalvonor.HtyclientView;
import com.jalvonor.model.BaogaoModel;
import com.jalvonor.object.BaogaoObject;
import com.jalvonor.util.ApplicationContext;
import com.jalvonor.util.TableBindProperty;
import com.jalvonor.util.TableUtil;
import com.jalvonor.util.TreeUtil;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * 报告列表页：报告表格，双击打开报告，右键预览、打印、删除
 */
public class BaogaoListController extends Controller {

	private static BaogaoListController instance = null;

	private static final List<TableBindProperty> COLUMNS = Arrays.asList(new TableBindProperty("index"),
			new TableBindProperty(null), new TableBindProperty("baogaomingcheng"),
			new TableBindProperty("objectCount"), new TableBindProperty("zongchedianshu"),
			new TableBindProperty("hegelu"), new TableBindProperty("baogaoriqi"));

	private JPanel view = null;
	private JTable table = null;

	public static BaogaoListController getInstance() {
		if (instance == null) {
			instance = new BaogaoListController();
		}
		// initData runs on every call, not only the first, so the table is rebuilt from the model
		// each time the page is fetched.
		instance.initData();
		return instance;
	}

	private BaogaoListController() {
		view = new JPanel(new BorderLayout());
		table = new JTable();
		view.add(new JScrollPane(table), BorderLayout.CENTER);
		initComponents();
	}

	@Override
	protected void initComponents() {
		ResourceBundle bundle = HtyclientView.getView().getResourceBundle();
		String[] columns = new String[] { bundle.getString("gj.tbl.index"), bundle.getString("bg.list.bgbh"),
				bundle.getString("bg.view.bgmc"), bundle.getString("bg.view.gjgs"),
				bundle.getString("bg.view.zcds"), bundle.getString("bg.view.hgl"),
				bundle.getString("bg.view.bgrq") };
		table.setRowHeight(25);
		TableUtil.setColumnIdentifiers(columns, table);
		table.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent evt) {
				int[] rows = table.getSelectedRows();
				// A release with no selected rows does nothing.
				if (rows.length == 0)
					return;
				if (evt.getClickCount() > 1) {
					// The value in column 1 is cast to the report itself; only the first selected
					// row is opened, and the stored ids are left unchanged.
					BaogaoObject baogao = (BaogaoObject) table.getValueAt(rows[0], 1);
					TreeUtil.getInstance().selectBaogaoMenu(baogao.getId());
					return;
				}
				Integer[] ids = new Integer[rows.length];
				for (int i = 0; i < rows.length; i++) {
					ids[i] = ((BaogaoObject) table.getValueAt(rows[i], 1)).getId();
				}
				// Stored before the pop-up is shown, so the chosen action acts on these ids.
				ApplicationContext.setCurrentObject(ids);
				if (SwingUtilities.isRightMouseButton(evt)) {
					JPopupMenu popup = new JPopupMenu();
					// The actions are fetched by method name from the view's action map.
					popup.add(HtyclientView.getView().getActionMap().get("printVeiw"));
					popup.add(HtyclientView.getView().getActionMap().get("print"));
					popup.add(HtyclientView.getView().getActionMap().get("deleteBaogao"));
					popup.show(evt.getComponent(), evt.getX(), evt.getY());
				}
			}
		});
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Both setters get the same flag: true when at least one row is selected.
				HtyclientView.getView().setCanDeleteBaogao(table.getSelectedRowCount() > 0);
				HtyclientView.getView().setCanPrintVeiw(table.getSelectedRowCount() > 0);
			}
		});
	}

	@Override
	public void initData() {
		TableUtil.renderTable(table, BaogaoModel.getModel().getData(), COLUMNS);
	}

	@Override
	public void setVisible(boolean visible) {
		view.setVisible(visible);
	}

	@Override
	public JComponent getComponent() {
		return view;
	}
}
