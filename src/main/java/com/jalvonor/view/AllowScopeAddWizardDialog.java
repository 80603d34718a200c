/*
 * A dialog made of a table in a scroll pane and two buttons, with its title and labels taken from
 * the message bundle. It attaches no listeners and no table model, so the caller fills the table
 * through getjTable1 and handles the buttons through their getters. Closing the dialog disposes
 * it.
 */
package com.jalvonor.view;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * 允许偏差设置：每种构件类型一行（类型、正偏差、负偏差），下方为保存和上传到仪器按钮。
 */
public class AllowScopeAddWizardDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	private JTable jTable1 = new JTable() {
		private static final long serialVersionUID = 1L;

		@Override
		public boolean isCellEditable(int row, int column) {
			// Column 0, the type, is fixed; every later column can be edited.
			return column > 0;
		}
	};
	private JButton addButton = new JButton();
	private JButton uploadButton = new JButton();

	public AllowScopeAddWizardDialog(Frame parent, boolean modal) {
		super(parent, modal);
		// getString throws MissingResourceException if any of these keys is absent from the
		// bundle.
		ResourceBundle r = ResourceBundle.getBundle("com/jalvonor/resources/message");
		setTitle(r.getString("allowScope.Action.text"));
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		addButton.setText(r.getString("common.save"));
		uploadButton.setText(r.getString("scope.upload"));
		JScrollPane scroll = new JScrollPane(jTable1);
		scroll.setPreferredSize(new java.awt.Dimension(400, 290));
		getContentPane().add(scroll, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(addButton);
		buttons.add(uploadButton);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// pack sizes the dialog from the scroll pane's 400x290 preferred size plus the height of
		// the button row.
		pack();
	}

	public JTable getjTable1() {
		return jTable1;
	}

	public JButton getAddButton() {
		return addButton;
	}

	public JButton getUploadButton() {
		return uploadButton;
	}
}
