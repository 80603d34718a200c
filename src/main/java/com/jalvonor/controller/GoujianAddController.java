/*
 * Edits one object and its measuring points. get(object) creates a new controller and makes it the
 * current one, which get() returns. The constructor builds the panel and fills it from the object.
 * Enter, focus loss in the text fields and type changes call applyInput, which writes every field
 * and the point thicknesses back to the object, recalculates it and shows the results. The loading
 * flag stops the listeners that fire while initData fills the fields from writing back half-filled
 * input. remove saves once more and clears current if it is still this controller.
 */
package com.jalvonor.controller;

import com.jalvonor.HtyclientView;
import com.jalvonor.object.CeiDianObject;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.util.CalculateUtil;
import com.jalvonor.util.KeyEditor;
import com.jalvonor.util.TableBindProperty;
import com.jalvonor.util.TableUtil;
import com.jalvonor.util.TreeUtil;
import com.jalvonor.view.GoujianAddPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.apache.commons.lang.StringUtils;

/**
 * 构件编辑：点击树上的构件时打开，编辑构件信息和测点厚度，修改后重新计算。
 */
public class GoujianAddController extends Controller {

	/** 当前打开的构件编辑 */
	private static GoujianAddController current = null;
	/**
	 * Entries follow the table columns; column 1 holds the thickness, the only column given an
	 * editor.
	 */
	private static final List<TableBindProperty> COLUMNS = Arrays.asList(new TableBindProperty("ceidianhao"),
			new TableBindProperty("houduzhi"), new TableBindProperty("piancha"),
			new TableBindProperty("xiangduipancha"), new TableBindProperty("hege"));

	private GoujianAddPanel view = null;
	private GoujianObject goujianObject = null;
	private int indexOntheTree = -1;
	/**
	 * True only while initData fills the panel; applyInput does nothing meanwhile.
	 */
	private boolean loading = false;

	public static GoujianAddController get() {
		return current;
	}

	public static GoujianAddController get(GoujianObject goujianObject) {
		// Each call replaces the current controller; the previous one is not saved or removed
		// here.
		current = new GoujianAddController(goujianObject);
		return current;
	}

	private GoujianAddController(GoujianObject goujianObject) {
		this.goujianObject = goujianObject;
		view = new GoujianAddPanel();
		initComponents();
		initData();
	}

	@Override
	protected void initComponents() {
		ResourceBundle bundle = HtyclientView.getView().getResourceBundle();
		String[] columns = new String[] { bundle.getString("gj.tbl.index"), bundle.getString("gj.tbl.hd"),
				bundle.getString("gj.tbl.pc"), bundle.getString("gj.tbl.xdpc"), bundle.getString("gj.tbl.hg") };
		view.jTable1.setRowHeight(25);
		TableUtil.setColumnIdentifiers(columns, view.jTable1);
		view.jTable1.getColumnModel().getColumn(1).setCellEditor(new KeyEditor(this));

		view.shejihoudu.setDocument(new IntegerDocument(9999));
		view.mingcheng.setDocument(new MaxLengthDocument(32));
		// 输入框回车或失去焦点、类型改变时保存输入
		ActionListener action = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				applyInput();
			}
		};
		FocusAdapter focus = new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				applyInput();
			}
		};
		// The same two listeners serve all nine text fields, so leaving any one of them saves the
		// whole form.
		for (JTextField field : new JTextField[] { view.bianhao, view.mingcheng, view.louhao, view.danyuanhao,
				view.louceng, view.shejihoudu, view.shengchanriqi, view.jiancheriqi, view.comments }) {
			field.addActionListener(action);
			field.addFocusListener(focus);
		}
		view.goujianType.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Only the SELECTED half of a selection change saves, so switching the type saves
				// once, not twice.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					applyInput();
				}
			}
		});
		new ValueSaveEvent("goujian").register(view);
	}

	@Override
	public void initData() {
		loading = true;
		GoujianObject g = goujianObject;
		view.bianhao.setText(g.getBianhao());
		view.mingcheng.setText(g.getMingcheng());
		// A null type leaves the combo box selection as it was.
		if (g.getGoujianType() != null) {
			view.goujianType.setSelectedIndex(g.getGoujianType());
		}
		view.louhao.setText(g.getLouhao());
		view.danyuanhao.setText(g.getDanyuanhao());
		view.louceng.setText(g.getLouceng());
		view.shejihoudu.setText(String.valueOf(g.getShejihoudu()));
		view.shengchanriqi.setText(g.getShengchanriqi());
		view.jiancheriqi.setText(g.getJiancheriqi());
		view.comments.setText(g.getComments());
		TableUtil.renderTable(view.jTable1, g.getCeidianObjects(), COLUMNS);
		showResult();
		// Reset only after the table and results are filled, so listeners fired by any of those
		// steps are ignored.
		loading = false;
	}

	/**
	 * 把界面上的输入（包括正在编辑的测点厚度）写回构件，重新计算并刷新结果。
	 */
	public void applyInput() {
		if (loading) {
			return;
		}
		GoujianObject g = goujianObject;
		g.setBianhao(view.bianhao.getText().trim());
		g.setMingcheng(view.mingcheng.getText().trim());
		g.setGoujianType(view.goujianType.getSelectedIndex());
		g.setLouhao(view.louhao.getText().trim());
		g.setDanyuanhao(view.danyuanhao.getText().trim());
		g.setLouceng(view.louceng.getText().trim());
		// A blank design thickness keeps the object's previous value.
		if (StringUtils.isNotBlank(view.shejihoudu.getText())) {
			g.setShejihoudu(Integer.parseInt(view.shejihoudu.getText().trim()));
		}
		g.setShengchanriqi(view.shengchanriqi.getText().trim());
		g.setJiancheriqi(view.jiancheriqi.getText().trim());
		g.setComments(view.comments.getText().trim());

		JTable table = view.jTable1;
		List<CeiDianObject> ceidians = g.getCeidianObjects();
		// The loop stops at the shorter of the point list and the table, and does nothing if the
		// list is null.
		for (int i = 0; ceidians != null && i < ceidians.size() && i < table.getRowCount(); i++) {
			// The row being edited is read from the editor, whose value has not reached the model
			// yet; other rows are read from column 1 of the model.
			Object value = table.isEditing() && table.getEditingRow() == i ? table.getCellEditor().getCellEditorValue()
					: table.getModel().getValueAt(i, 1);
			try {
				// A cell that is not an integer leaves that point's previous thickness unchanged.
				ceidians.get(i).setHouduzhi(Integer.parseInt(String.valueOf(value).trim()));
			} catch (NumberFormatException e) {
			}
		}
		// Recalculated only after every field and point has been written, so the results use the
		// new input.
		CalculateUtil.goujian(g);
		showResult();
		// 打开的文件中的构件没有属性监听，这里刷新树的标签
		TreeUtil.getInstance().updateUI();
	}

	/** 刷新计算结果和测点表格的偏差、合格列 */
	private void showResult() {
		GoujianObject g = goujianObject;
		view.cheshidianshu.setText(String.valueOf(g.getCheshidianshu()));
		view.hegeCount.setText(StringUtils.defaultString(g.getHegeCount() == null ? null : g.getHegeCount().toString()));
		view.pingjunhoudu.setText(StringUtils.defaultString(g.getPingjunhoudu() == null ? null : g.getPingjunhoudu().toString()));
		view.hegelu.setText(StringUtils.defaultString(g.getHegelu()));
		view.zhengpanchalu.setText(StringUtils.defaultString(g.getZhengpanchalu()));
		view.fupanchalu.setText(StringUtils.defaultString(g.getFupanchalu()));
		TableModel model = view.jTable1.getModel();
		List<CeiDianObject> ceidians = g.getCeidianObjects();
		// Only columns 2 to 4 are rewritten, so the thickness column keeps what was entered; a
		// null hege gives an empty cell, true gives 是 and false gives 否.
		for (int i = 0; ceidians != null && i < ceidians.size() && i < model.getRowCount(); i++) {
			CeiDianObject cd = ceidians.get(i);
			model.setValueAt(cd.getPiancha(), i, 2);
			model.setValueAt(StringUtils.defaultString(cd.getXiangduipancha()), i, 3);
			model.setValueAt(cd.getHege() == null ? "" : (cd.getHege() ? "是" : "否"), i, 4);
		}
	}

	/** 关闭编辑：保存界面上的输入 */
	public void remove() {
		// Saves the input before giving up the current slot.
		applyInput();
		// Clears current only if no newer controller has replaced this one.
		if (current == this) {
			current = null;
		}
	}

	public void setIndexOntheTree(int indexOntheTree) {
		this.indexOntheTree = indexOntheTree;
	}

	public GoujianObject getGoujianObject() {
		return goujianObject;
	}

	public GoujianAddPanel getView() {
		return view;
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
