/*
 * Swing table cell editor that keeps editing open until the typed text passes three checks in
 * validate, and switches the Add and Upload buttons of the controller's view off while a cell
 * holds unaccepted text. getTableCellEditorComponent loads the cell value and disables both
 * buttons for a selected cell. Enter and table-driven stops both end in stopCellEditing, which
 * runs validate. A failed check beeps, shows a dialog and keeps focus in the field. The table then
 * reads the raw field text through getCellEditorValue.
 */
package com.jalvonor.util;

import com.jalvonor.controller.AllowScopeAddWizardController;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.AbstractAction;
import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DefaultFormatterFactory;

/**
 * 表格数字输入控件
 */
public class JtableKeyEditor extends DefaultCellEditor {
	/**
	 * Supplies the view whose Add and Upload buttons each check and each accepted edit switch on
	 * or off.
	 */
	private AllowScopeAddWizardController controller;
	JFormattedTextField ftf;
	NumberFormat integerFormat;

	public JtableKeyEditor(AllowScopeAddWizardController controller) {
		super(new JFormattedTextField());
		this.controller = controller;
		ftf = (JFormattedTextField) getComponent();
		// A plain DefaultFormatter keeps the typed text as the value, so only validate decides
		// what is acceptable, not a number format.
		ftf.setFormatterFactory(new DefaultFormatterFactory(new DefaultFormatter()));

		ftf.setHorizontalAlignment(JTextField.LEFT);
		// PERSIST keeps the typed text on focus loss without committing or reverting it, so text
		// is only committed after validate passes.
		ftf.setFocusLostBehavior(JFormattedTextField.PERSIST);

		// React when the user presses Enter while the editor is
		// active. (Tab is handled as specified by
		// JFormattedTextField's focusLostBehavior property.)
		ftf.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "check");
		ftf.getActionMap().put("check", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// postActionEvent fires the field's action listeners, and DefaultCellEditor's
				// listener calls stopCellEditing, so valid text passes validate a second time
				// before the table takes it.
				if (validate()) {
					try {
						ftf.commitEdit(); // throws ParseException if invalid
											// value
						ftf.postActionEvent(); // stop editing
					} catch (ParseException exc) {
					}
				}
			}
		});
	}

	// Override to invoke setValue on the Formatted Text Field
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// Once a selected cell starts editing, the buttons stay off until validate passes or
		// getCellEditorValue turns them back on.
		if (isSelected) {
			controller.getView().getAddButton().setEnabled(false);
			controller.getView().getUploadButton().setEnabled(false);
		}
		JFormattedTextField c = (JFormattedTextField) super.getTableCellEditorComponent(table, value, isSelected, row,
				column);
		// super has already put value's text into the field; setValue also gives the formatted
		// field the same value, so a later commitEdit starts from it.
		c.setValue(value);
		return c;
	}

	// Stop editing only when the input is valid.
	public boolean stopCellEditing() {
		JFormattedTextField ftf = (JFormattedTextField) getComponent();
		if (validate()) {
			try {
				ftf.commitEdit();
				controller.getView().getAddButton().setEnabled(true);
				controller.getView().getUploadButton().setEnabled(true);
			} catch (java.text.ParseException exc) {
			}
			// Reached even when commitEdit throws, so editing ends whenever validate has passed.
			return super.stopCellEditing();
		}
		// false keeps the table in edit mode with the rejected text still in the field.
		return false;
	}

	// Return the edited text as a String.
	public Object getCellEditorValue() {
		controller.getView().getAddButton().setEnabled(true);
		controller.getView().getUploadButton().setEnabled(true);
		JFormattedTextField ftf = (JFormattedTextField) getComponent();
		// Returns the text as typed, not the formatter's committed value.
		return new String(ftf.getText());
	}

	private boolean validate() {
		JFormattedTextField ftf = (JFormattedTextField) getComponent();
		String text = ftf.getText();
		// Text made only of whitespace counts as empty.
		if ("".equals(text.trim())) {
			Toolkit.getDefaultToolkit().beep();
			DialogUtil.showInformationDialog("值不能为空！");
			ftf.requestFocusInWindow();
			controller.getView().getAddButton().setEnabled(false);
			controller.getView().getUploadButton().setEnabled(false);
			return false;
		}
		// Each passed check switches the buttons on and each failed one switches them off, so they
		// end enabled only when all three checks pass.
		controller.getView().getAddButton().setEnabled(true);
		controller.getView().getUploadButton().setEnabled(true);
		if (!StringUtil.isNumeric(ftf.getText().trim())) {
			Toolkit.getDefaultToolkit().beep();
			DialogUtil.showInformationDialog("值只能为正整数！");
			ftf.requestFocusInWindow();
			controller.getView().getAddButton().setEnabled(false);
			controller.getView().getUploadButton().setEnabled(false);
			return false;
		}
		controller.getView().getAddButton().setEnabled(true);
		controller.getView().getUploadButton().setEnabled(true);
		// Length is counted after trimming: " 42 " passes with 2 characters, while "123" fails
		// with 3.
		if (ftf.getText().trim().length()>2) {
			Toolkit.getDefaultToolkit().beep();
			DialogUtil.showInformationDialog("值只能为两位数！");
			ftf.requestFocusInWindow();
			controller.getView().getAddButton().setEnabled(false);
			controller.getView().getUploadButton().setEnabled(false);
			return false;
		}
		controller.getView().getAddButton().setEnabled(true);
		controller.getView().getUploadButton().setEnabled(true);
		return true;
	}

}
