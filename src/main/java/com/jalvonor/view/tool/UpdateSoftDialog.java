/*
 * Builds a dialog with a message label and four buttons, all as public fields without listeners.
 * initComponents runs from the constructor, and it places the components and packs once. Closing
 * from the title bar disposes the dialog.
 */
package com.jalvonor.view.tool;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 软件更新：新版本的提示，以及 立即更新 / 下次提醒 / 忽略此版本 / 取消 按钮（由 UpdateSoftController 处理）
 */
public class UpdateSoftDialog extends JDialog {

	public JLabel messageLabel;
	public JButton updateButton;
	public JButton nextButton;
	public JButton ignoreButton;
	public JButton cancelButton;

	public UpdateSoftDialog(Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
	}

	private void initComponents() {
		ResourceBundle bundle = ResourceBundle.getBundle("com/jalvonor/resources/message");
		messageLabel = new JLabel(" ");
		updateButton = new JButton(bundle.getString("updateSoft.option.button.update"));
		nextButton = new JButton(bundle.getString("updateSoft.option.button.next"));
		ignoreButton = new JButton(bundle.getString("updateSoft.option.button.ignore"));
		cancelButton = new JButton(bundle.getString("common.cancel"));

		// With DISPOSE_ON_CLOSE, closing from the title bar releases the dialog rather than only
		// hiding it.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		messageLabel.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		getContentPane().add(messageLabel, BorderLayout.CENTER);
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(updateButton);
		buttonPanel.add(nextButton);
		buttonPanel.add(ignoreButton);
		buttonPanel.add(cancelButton);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		// pack measures the blank " " label. Setting a longer message later does not resize the
		// window unless pack is called again.
		pack();
	}
}
