/*
 * Builds a dialog with a message label and a right-aligned update button, taking all texts from
 * the message resource bundle. Both components are public so the caller can change the message and
 * enable the button.
 */
package com.ralrevia.view;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The manual update check: its message and the button that starts the update.
 */
public class UpdateGjyDialog extends JDialog {
	private static final long serialVersionUID = 1L;

	public final JLabel messageLabel = new JLabel(" ");
	public final JButton updateButton = new JButton();

	public UpdateGjyDialog(JFrame parent, boolean modal) {
		super(parent, modal);
		// A missing bundle or key throws MissingResourceException here, so the dialog cannot be
		// built without them.
		ResourceBundle bundle = ResourceBundle.getBundle("com/jalvonor/resources/message");
		setTitle(bundle.getString("updateSoft.option.title"));
		messageLabel.setText(bundle.getString("updateHty.check.message"));
		updateButton.setText(bundle.getString("common.update"));
		messageLabel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		// Stays disabled until the caller enables it.
		updateButton.setEnabled(false);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(updateButton);
		getContentPane().add(messageLabel, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Uses a fixed size instead of pack(), so the window does not grow with a longer message.
		setSize(360, 140);
	}
}
