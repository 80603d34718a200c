/*
 * Action listener that empties the given status bar's message label each time it fires.
 */
package com.jalvonor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StatusBarClearListener implements ActionListener {

	private StatusBar statusBar;

	StatusBarClearListener(StatusBar statusBar) {
		this.statusBar = statusBar;
	}

	public final void actionPerformed(ActionEvent e) {
		statusBar.messageLabel.setText("");
	}

}
