/*
 * Builds a panel with two radio buttons for the two ways of calculating the report's pass rate.
 * Each button is exposed through a getter so the holder can read and set the choice.
 */
package com.jalvonor.view.tool;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * 系统配置：报告的合格率按构件平均厚度或按测点厚度值计算（CalculateUtil.baogao）
 */
public class SystemConfigPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private JRadioButton byGjpjz;
	private JRadioButton byCdhdz;

	public SystemConfigPanel() {
		ResourceBundle bundle = ResourceBundle.getBundle("com/jalvonor/resources/message");
		byGjpjz = new JRadioButton(bundle.getString("dz.byGjpjz"));
		byCdhdz = new JRadioButton(bundle.getString("dz.byCdhdz"));
		// The group makes the two options exclusive, and neither is selected until the holder sets
		// one.
		ButtonGroup group = new ButtonGroup();
		group.add(byGjpjz);
		group.add(byCdhdz);
		JPanel choices = new JPanel(new GridLayout(0, 1, 5, 5));
		choices.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		choices.add(byGjpjz);
		choices.add(byCdhdz);
		setLayout(new BorderLayout());
		// Placing the choices in NORTH keeps them at their preferred height at the top instead of
		// stretching over the whole panel.
		add(choices, BorderLayout.NORTH);
	}

	public JRadioButton getByGjpjz() {
		return byGjpjz;
	}

	public JRadioButton getByCdhdz() {
		return byCdhdz;
	}
}
