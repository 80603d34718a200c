/*
 * Builds a dialog with address and port text fields in a two-column grid and OK and Cancel below,
 * exposed as public fields without listeners. It packs itself at the end of the constructor, so it
 * is ready to show once built.
 */
package com.jalvonor.view.tool;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 服务器设置：地址和端口，确定 / 取消（调用者不 pack，构造时定好大小）
 */
public class SetServerDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	public JTextField ipField;
	public JTextField portField;
	public JButton okButton;
	public JButton cancelButton;

	public SetServerDialog(Frame parent, boolean modal) {
		super(parent, modal);
		ResourceBundle bundle = ResourceBundle.getBundle("com/jalvonor/resources/message");
		setTitle(bundle.getString("setServerInfo.Action.text"));
		ipField = new JTextField(20);
		// The port is entered as free text, and no number check is made here.
		portField = new JTextField(20);
		okButton = new JButton(bundle.getString("common.ok"));
		cancelButton = new JButton(bundle.getString("common.cancel"));
		// Zero rows with two columns means each label and field pair fills one row, and another
		// pair would add a row.
		JPanel form = new JPanel(new GridLayout(0, 2, 10, 10));
		form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		form.add(new JLabel(bundle.getString("server.ip")));
		form.add(ipField);
		form.add(new JLabel(bundle.getString("server.port")));
		form.add(portField);
		getContentPane().add(form, BorderLayout.CENTER);
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		pack();
	}
}
