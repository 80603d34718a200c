/*
 * Builds a dialog with an empty tabbed pane in the centre and OK and Cancel below it. The pages
 * are added by other code through getTabbedPane, and the dialog does not pack itself.
 */
package com.jalvonor.view.tool;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * 定制：单位信息与系统配置两页（由 DingzhiController 加入），确定 / 取消
 */
public class DingzhiDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	private JTabbedPane tabbedPane;
	public JButton okButton;
	public JButton cancelButton;

	public DingzhiDialog(Frame parent, boolean modal) {
		super(parent, modal);
		ResourceBundle bundle = ResourceBundle.getBundle("com/jalvonor/resources/message");
		setTitle(bundle.getString("dingzhi.Action.text"));
		tabbedPane = new JTabbedPane();
		// 调用者在加入两页之前 pack，所以先定好大小
		tabbedPane.setPreferredSize(new Dimension(480, 440));
		// The buttons get no listeners here. The public fields let the caller attach the OK and
		// Cancel handling.
		okButton = new JButton(bundle.getString("common.ok"));
		cancelButton = new JButton(bundle.getString("common.cancel"));
		getContentPane().add(tabbedPane, BorderLayout.CENTER);
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
	}

	/**
	 * This returns the pane that is shown, so tabs added through it appear directly in the dialog.
	 */
	public JTabbedPane getTabbedPane() {
		return tabbedPane;
	}
}
