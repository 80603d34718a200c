/*
 * Builds a dialog that shows a status message above a 0–100 progress bar, with retry and cancel
 * buttons right-aligned below. None of the controls gets a listener here, so the code that opens
 * the dialog wires the buttons and drives the label and the bar through the public fields.
 */
package com.jalvonor.view;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * 从手机导入构件：提示信息、进度条，重新检测 / 取消
 */
public class GoujianImportFromPhone extends JDialog {

	private static final long serialVersionUID = 1L;

	public JLabel messageLabel;
	public JProgressBar progressBar;
	public JButton retryButton;
	public JButton cancelButton;

	public GoujianImportFromPhone(Frame parent, boolean modal) {
		super(parent, modal);
		ResourceBundle bundle = ResourceBundle.getBundle("com/jalvonor/resources/message");
		setTitle(bundle.getString("importFromPhone.Action.text"));

		// A single space gives the label a non-zero preferred height, so its row is laid out
		// before any real message is set.
		messageLabel = new JLabel(" ");
		progressBar = new JProgressBar(0, 100);
		JPanel centerPanel = new JPanel(new BorderLayout(0, 10));
		centerPanel.setBorder(BorderFactory.createEmptyBorder(15, 15, 5, 15));
		centerPanel.add(messageLabel, BorderLayout.NORTH);
		centerPanel.add(progressBar, BorderLayout.SOUTH);
		getContentPane().add(centerPanel, BorderLayout.CENTER);

		retryButton = new JButton(bundle.getString("gj.import.phone.retry"));
		cancelButton = new JButton(bundle.getString("common.cancel"));
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(retryButton);
		buttonPanel.add(cancelButton);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		// The size is fixed instead of calling pack(), so a long message later does not change the
		// window size.
		setSize(460, 160);
	}
}
