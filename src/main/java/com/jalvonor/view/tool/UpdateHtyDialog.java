/*
 * Builds a dialog with a bordered message label and Refresh, Update and Cancel buttons. The
 * controls are final public fields with no listeners, so the opener sets the message and handles
 * the buttons.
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
 * 楼板厚度检测仪升级：检测结果信息，刷新、升级、取消
 */
public class UpdateHtyDialog extends JDialog {
	private static final long serialVersionUID = 1L;

	/**
	 * A single space gives the label a height before any real message is set.
	 */
	public final JLabel messageLabel = new JLabel(" ");
	public final JButton refreshButton = new JButton();
	public final JButton updateButton = new JButton();
	public final JButton cancelButton = new JButton();

	public UpdateHtyDialog(Frame parent, boolean modal) {
		super(parent, modal);
		ResourceBundle bundle = ResourceBundle.getBundle("com/jalvonor/resources/message");
		setTitle(bundle.getString("updateLby.Action.text"));
		refreshButton.setText(bundle.getString("yqzt.jbxx.sx"));
		updateButton.setText(bundle.getString("common.update"));
		cancelButton.setText(bundle.getString("common.cancel"));
		messageLabel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(refreshButton);
		buttons.add(updateButton);
		buttons.add(cancelButton);
		getContentPane().add(messageLabel, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// The size is fixed at 400×150 rather than packed. A JLabel does not wrap plain text, so a
		// long message is cut off with an ellipsis.
		setSize(400, 150);
	}
}
