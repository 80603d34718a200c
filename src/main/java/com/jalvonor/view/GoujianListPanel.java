/*
 * Builds the same layout as the deleted-items panel, a scrollable table with a status row beneath
 * it, but with three value labels: totals of items and points and an import time. Each value is a
 * public, initially empty label that outside code fills in, together with the table model.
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
 * 构件列表页：构件表格，下方为构件总数、测点总数和导入时间。
 */
public class GoujianListPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public JTable jTable1;
	public JLabel goujianzongshu;
	public JLabel cdzs;
	public JLabel daorushijian;

	public GoujianListPanel() {
		ResourceBundle bundle = ResourceBundle.getBundle("com/jalvonor/resources/message");
		setLayout(new BorderLayout());
		jTable1 = new JTable();
		add(new JScrollPane(jTable1), BorderLayout.CENTER);

		goujianzongshu = new JLabel();
		cdzs = new JLabel();
		daorushijian = new JLabel();
		// The 10-pixel horizontal gap separates pairs. The order of the add calls is what puts
		// each caption right before its value label.
		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
		bottom.add(new JLabel(bundle.getString("gj.list.gjzs")));
		bottom.add(goujianzongshu);
		bottom.add(new JLabel(bundle.getString("gj.list.cdzs")));
		bottom.add(cdzs);
		bottom.add(new JLabel(bundle.getString("gj.list.drsj")));
		bottom.add(daorushijian);
		add(bottom, BorderLayout.SOUTH);
	}
}
