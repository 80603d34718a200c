/*
 * Builds a dialog for choosing to import all items or a from/to range. It shows a total-count
 * label above the choices and a progress bar that starts hidden, and has five buttons in a
 * right-aligned row. Controls are final public fields created at declaration, and their texts are
 * filled from the bundle in the constructor. The dialog is packed only after those texts are set.
 * No listeners are attached here.
 */
package com.jalvonor.view;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * 从楼板厚度检测仪导入构件：全部或从–到的构件，仪器中的构件数，进度
 */
public class GoujianViewInHty extends JDialog {
	private static final long serialVersionUID = 1L;

	public final JRadioButton allGoujianRadioButton = new JRadioButton();
	public final JRadioButton someGoujianRadioButton = new JRadioButton();
	public final JLabel fromLabel = new JLabel();
	public final JTextField fromTextField = new JTextField(4);
	public final JLabel toLabel = new JLabel();
	public final JTextField toTextField = new JTextField(4);
	public final JLabel totalGoujian = new JLabel(" ");
	public final JProgressBar progressBar = new JProgressBar();
	public final JButton restoreButton = new JButton();
	public final JButton clearButton = new JButton();
	public final JButton refreshButton = new JButton();
	public final JButton okButton = new JButton();
	public final JButton cancelButton = new JButton();

	public GoujianViewInHty(Frame parent, boolean modal) {
		super(parent, modal);
		ResourceBundle bundle = ResourceBundle.getBundle("com/jalvonor/resources/message");
		setTitle(bundle.getString("importFromHty.Action.text"));
		// Closing from the title bar disposes the dialog instead of just hiding it.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		allGoujianRadioButton.setText(bundle.getString("gj.import.hty.all"));
		someGoujianRadioButton.setText(bundle.getString("gj.import.hty.some"));
		fromLabel.setText(bundle.getString("gj.import.hty.from"));
		toLabel.setText(bundle.getString("gj.import.hty.to"));
		restoreButton.setText(bundle.getString("gj.import.hty.restore"));
		clearButton.setText(bundle.getString("gj.import.hty.clear"));
		refreshButton.setText(bundle.getString("yqzt.jbxx.sx"));
		okButton.setText(bundle.getString("common.ok"));
		cancelButton.setText(bundle.getString("common.cancel"));
		// The group makes the two options exclusive. No setSelected call is made, so neither is
		// chosen when the dialog opens.
		ButtonGroup group = new ButtonGroup();
		group.add(allGoujianRadioButton);
		group.add(someGoujianRadioButton);
		// GridLayout still gives a cell to an invisible component, so the fourth row stays
		// reserved as blank space until the bar is shown.
		progressBar.setVisible(false);

		// The range option and its two four-column text fields share one left-aligned row. The
		// fields accept free text, with no number check here.
		JPanel range = new JPanel(new FlowLayout(FlowLayout.LEFT));
		range.add(someGoujianRadioButton);
		range.add(fromLabel);
		range.add(fromTextField);
		range.add(toLabel);
		range.add(toTextField);
		// The four rows, in order, are total, all option, range row and progress bar. GridLayout
		// makes every row as tall as the tallest one.
		JPanel center = new JPanel(new GridLayout(4, 1));
		center.setBorder(BorderFactory.createEmptyBorder(8, 12, 8, 12));
		center.add(totalGoujian);
		center.add(allGoujianRadioButton);
		center.add(range);
		center.add(progressBar);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(restoreButton);
		buttons.add(clearButton);
		buttons.add(refreshButton);
		buttons.add(okButton);
		buttons.add(cancelButton);
		getContentPane().add(center, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// pack must follow the setText calls, because the preferred sizes it measures depend on
		// the button and label texts.
		pack();
	}
}
