/*
 * Builds a panel, not a window, holding a report-path combo box, three print checkboxes and a
 * right-aligned OK/Cancel row. Everything is reached through getters, so the holder fills the
 * combo box, reads the selections and attaches the button actions. initComponents does all of the
 * construction.
 */
package com.jalvonor.view.tool;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 报表设置：报表格式（report 下的目录）及三个打印选项，放在 ReportSettingController 的对话框里
 */
public class ReportSettingDialog extends JPanel {

	private static final long serialVersionUID = 1L;

	private JComboBox<String> reportPath;
	private JCheckBox printBaogao2;
	private JCheckBox printJianCeJilubiao;
	private JCheckBox printYuanshijiludan;
	private JButton okButton;
	private JButton cancelButton;

	public ReportSettingDialog(Frame parent, boolean modal) {
		initComponents();
	}

	private void initComponents() {
		ResourceBundle bundle = ResourceBundle.getBundle("com/jalvonor/resources/message");
		// The combo box is created empty, and nothing here adds items.
		reportPath = new JComboBox<>();
		// The three checkboxes start unchecked.
		printBaogao2 = new JCheckBox(bundle.getString("bg.tp.baogao2"));
		printJianCeJilubiao = new JCheckBox(bundle.getString("bg.tp.jcjlb"));
		printYuanshijiludan = new JCheckBox(bundle.getString("bg.tp.ysjld"));
		okButton = new JButton(bundle.getString("common.ok"));
		cancelButton = new JButton(bundle.getString("common.cancel"));

		setLayout(new BorderLayout());
		// Zero rows means as many rows as components in one column, so there are four equal-height
		// rows here and each extra component adds a row.
		JPanel form = new JPanel(new GridLayout(0, 1, 5, 5));
		form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		// The caption in WEST keeps its width while the combo box in CENTER takes the rest of the
		// row.
		JPanel pathPanel = new JPanel(new BorderLayout(10, 0));
		pathPanel.add(new JLabel(bundle.getString("bg.tp.path")), BorderLayout.WEST);
		pathPanel.add(reportPath, BorderLayout.CENTER);
		form.add(pathPanel);
		form.add(printBaogao2);
		form.add(printJianCeJilubiao);
		form.add(printYuanshijiludan);
		add(form, BorderLayout.CENTER);
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		add(buttonPanel, BorderLayout.SOUTH);
	}

	public JComboBox<String> getReportPath() {
		return reportPath;
	}

	public JCheckBox getPrintBaogao2() {
		return printBaogao2;
	}

	public JCheckBox getPrintJianCeJilubiao() {
		return printJianCeJilubiao;
	}

	public JCheckBox getPrintYuanshijiludan() {
		return printYuanshijiludan;
	}

	public JButton getOkButton() {
		return okButton;
	}

	public JButton getCancelButton() {
		return cancelButton;
	}
}
