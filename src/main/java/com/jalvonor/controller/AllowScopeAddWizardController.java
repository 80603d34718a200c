/*
 * Edits the allowed deviations of each object type and can send them to the instrument. The
 * constructor builds a modal dialog, fills its table from the SCOPE rows whose index is a valid
 * type, records each row's index in indexes, and blocks in setVisible until the dialog closes. The
 * save button writes each row back to the database under its recorded index. The upload button
 * packs the two value columns into bytes and sends them over the serial port in a background task.
 * Both first end any open cell edit.
 */
package com.jalvonor.controller;

import com.jalvonor.BaseTask;
import com.jalvonor.Constant;
import com.jalvonor.HtyclientView;
import com.jalvonor.model.ScopeModel;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.object.ScopeObject;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.JtableKeyEditor;
import com.jalvonor.util.JtableValueKeyEditor;
import com.jalvonor.util.SerailService;
import com.jalvonor.util.SerialUtil;
import com.jalvonor.util.TableUtil;
import com.jalvonor.view.AllowScopeAddWizardDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.lang.StringUtils;

/**
 * 允许偏差设置：显示、修改各构件类型的允许偏差（SCOPE 表），可上传到仪器。
 */
public class AllowScopeAddWizardController {

	private AllowScopeAddWizardDialog view = null;
	/** 表格各行对应的构件类型 */
	private List<Integer> indexes = new ArrayList<Integer>();

	public AllowScopeAddWizardController() {
		view = new AllowScopeAddWizardDialog(HtyclientView.getView().getFrame(), true);
		DialogUtil.setDialogCenter(view);
		init();
		// The dialog is modal, so this call returns only after it closes; init must run before it.
		view.setVisible(true);
	}

	private void init() {
		ResourceBundle bundle = HtyclientView.getView().getResourceBundle();
		JTable table = view.getjTable1();
		table.setRowHeight(25);
		TableUtil.setColumnIdentifiers(new String[] { bundle.getString("gj.type"), bundle.getString("scope.super"),
				bundle.getString("scope.sub") }, table);
		table.getColumnModel().getColumn(1).setCellEditor(new JtableKeyEditor(this));
		table.getColumnModel().getColumn(2).setCellEditor(new JtableValueKeyEditor(this));
		// Escape drops the editor without stopCellEditing or getCellEditorValue; however an edit
		// ends, the table's editor goes back to null, and the buttons disabled for it are enabled.
		table.addPropertyChangeListener("tableCellEditor", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getNewValue() == null) {
					view.getAddButton().setEnabled(true);
					view.getUploadButton().setEnabled(true);
				}
			}
		});
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		for (ScopeObject scope : ScopeModel.getModel().getAll()) {
			// Rows with an index outside GJLX_NAMES are skipped in both the table and indexes, so
			// the two keep the same length.
			if (scope.getIndex() < 0 || scope.getIndex() >= GoujianObject.GJLX_NAMES.length) {
				continue;
			}
			Vector<Object> row = new Vector<Object>();
			row.add(GoujianObject.GJLX_NAMES[scope.getIndex()]);
			row.add(scope.getSuperValue());
			row.add(scope.getSubValue());
			model.addRow(row);
			indexes.add(scope.getIndex());
		}

		view.getAddButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				save();
			}
		});
		view.getUploadButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				upload();
			}
		});
	}

	/** 表格第 row 行第 column 列的整数值 */
	private int value(int row, int column) {
		// Cells may hold numbers or edited strings, so the value goes through String.valueOf and
		// trim before parsing.
		return Integer.parseInt(String.valueOf(view.getjTable1().getModel().getValueAt(row, column)).trim());
	}

	/** 保存到 SCOPE 表 */
	private void save() {
		JTable table = view.getjTable1();
		// An open editor is stopped first so its value reaches the model; if the editor refuses to
		// stop, nothing is saved.
		if (table.isEditing() && !table.getCellEditor().stopCellEditing()) {
			return;
		}
		try {
			// One connection serves all row updates and is closed in finally, even when an update
			// fails.
			ScopeModel.getModel().openConnection();
			for (int i = 0; i < table.getRowCount(); i++) {
				ScopeModel.getModel().updateScope(indexes.get(i), value(i, 1), value(i, 2));
			}
			DialogUtil.showInformationDialog(HtyclientView.getView().getResource("common.save.success"));
		} catch (SQLException e) {
			DialogUtil.showErrorDialog(HtyclientView.getView().getResource("common.save.error"));
		} finally {
			ScopeModel.getModel().closeConnection();
		}
	}

	/** 把各类型的正、负偏差依次上传到仪器 */
	private void upload() {
		JTable table = view.getjTable1();
		if (table.isEditing() && !table.getCellEditor().stopCellEditing()) {
			return;
		}
		final List<Byte> piancha = new ArrayList<Byte>();
		for (int i = 0; i < table.getRowCount(); i++) {
			// Upper then lower deviation of each row, in row order; the byte cast keeps only the
			// low 8 bits, so 300 would be sent as 44.
			piancha.add((byte) value(i, 1));
			piancha.add((byte) value(i, 2));
		}
		BaseTask<Boolean, Void> task = new BaseTask<Boolean, Void>() {
			@Override
			protected Boolean doInBackground() {
				try {
					String port = SerailService.getInstance().detectPort();
					// With no port found a warning is shown and null returned, which succeeded
					// treats as nothing to report.
					if (StringUtils.isBlank(port)) {
						DialogUtil.showWarningDialog(HtyclientView.getView().getResource("gj.import_result_no_device"));
						return null;
					}
					SerialUtil.get().openPort(port, Constant.baudRate);
					return SerailService.getInstance().writePiancha(piancha);
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				} finally {
					SerialUtil.get().closePort();
				}
			}

			@Override
			protected void succeeded(Boolean result) {
				if (result == null) {
					return;
				}
				DialogUtil.showInformationDialog(HtyclientView.getView().getResource(result ? "common.oper.success" : "common.oper.fail"));
			}
		};
		HtyclientView.getView().getContext().getTaskService().execute(task);
	}

	public AllowScopeAddWizardDialog getView() {
		return view;
	}
}
