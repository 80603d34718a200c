/*
 * Builds a panel with a scrollable table filling the centre and, along the bottom, a caption
 * followed by an empty count label. Both are public fields, so the code that owns the panel sets
 * the table model and the count text after construction.
 */
package com.jalvonor.view;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * 已删除构件页：构件表格，下方为已删除构件总数。
 */
public class GoujianDeletedPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public JTable jTable1;
	public JLabel goujianzongshu;

	public GoujianDeletedPanel() {
		// The bundle is looked up on every construction, and a missing key throws.
		ResourceBundle bundle = ResourceBundle.getBundle("com/jalvonor/resources/message");
		setLayout(new BorderLayout());
		jTable1 = new JTable();
		add(new JScrollPane(jTable1), BorderLayout.CENTER);

		goujianzongshu = new JLabel();
		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
		bottom.add(new JLabel(bundle.getString("gj.list.gjzs")));
		bottom.add(goujianzongshu);
		add(bottom, BorderLayout.SOUTH);
	}
}
