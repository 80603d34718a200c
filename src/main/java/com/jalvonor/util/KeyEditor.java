/*
 * Table cell editor that accepts only non-blank text passing StringUtil.isNumeric and passes each
 * accepted edit to a GoujianAddController. Enter and table-driven stops both reach
 * stopCellEditing, where validate must pass first. On success the controller's object gets its add
 * flag cleared and applyInput is called, and only then does editing end. Unlike the AllowScope
 * editors it has no length limit and toggles no buttons. The table reads the field text through
 * DefaultCellEditor's own getCellEditorValue.
 */
package com.jalvonor.util;

import com.jalvonor.controller.GoujianAddController;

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
 *
 */
public class KeyEditor extends DefaultCellEditor {
	private GoujianAddController goujianAddController;
	JFormattedTextField ftf;
	NumberFormat integerFormat;

	public KeyEditor(GoujianAddController goujianAddController) {
		super(new JFormattedTextField());
		this.goujianAddController = goujianAddController;
		ftf = (JFormattedTextField) getComponent();
		// With a DefaultFormatter the value is simply the typed text; validate alone applies the
		// numeric rule.
		ftf.setFormatterFactory(new DefaultFormatterFactory(new DefaultFormatter()));

		ftf.setHorizontalAlignment(JTextField.LEFT);
		// PERSIST keeps unaccepted text in place on focus loss instead of committing or reverting
		// it.
		ftf.setFocusLostBehavior(JFormattedTextField.PERSIST);

		// React when the user presses Enter while the editor is
		// active. (Tab is handled as specified by
		// JFormattedTextField's focusLostBehavior property.)
		ftf.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "check");
		ftf.getActionMap().put("check", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// postActionEvent triggers DefaultCellEditor's action listener, which calls
				// stopCellEditing and therefore applyInput.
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
		JFormattedTextField c = (JFormattedTextField) super.getTableCellEditorComponent(table, value, isSelected, row,
				column);
		// Keeps the formatted field's value in step with the text that super set from value.
		c.setValue(value);
		return c;
	}

	// Stop editing only when the input is valid, then refresh the input data.
	public boolean stopCellEditing() {
		JFormattedTextField ftf = (JFormattedTextField) getComponent();
		if (validate()) {
			try {
				ftf.commitEdit();
				// setIsAdd(false) runs before applyInput, so applyInput sees the object out of add
				// mode; if commitEdit throws, both calls are skipped but editing still stops.
				goujianAddController.getGoujianObject().setIsAdd(false);
				goujianAddController.applyInput();
			} catch (java.text.ParseException exc) {
			}
			// Ends editing only after applyInput has run, so the controller has the new input
			// before the table takes the value.
			return super.stopCellEditing();
		}
		return false;
	}


	private boolean validate() {
		JFormattedTextField ftf = (JFormattedTextField) getComponent();
		String text = ftf.getText();
		// Text made only of whitespace is rejected as empty.
		if ("".equals(text.trim())) {
			Toolkit.getDefaultToolkit().beep();
			DialogUtil.showInformationDialog("值不能为空！");
			ftf.requestFocusInWindow();
			return false;
		} else if (!StringUtil.isNumeric(ftf.getText().trim())) {
			Toolkit.getDefaultToolkit().beep();
			DialogUtil.showInformationDialog("值只能为整数！");
			ftf.requestFocusInWindow();
			return false;
		}
		return true;
	}

}
