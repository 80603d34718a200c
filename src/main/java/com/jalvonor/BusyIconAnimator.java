/*
 * Timer listener that steps a StatusBar's busy icon: each tick advances the shared index, wrapping
 * to zero after the last icon, and shows that icon.
 */
package com.jalvonor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BusyIconAnimator implements ActionListener {

	private StatusBar statusBar;

	BusyIconAnimator(StatusBar statusBar) {
		this.statusBar = statusBar;
	}

	public final void actionPerformed(ActionEvent e) {
		statusBar.busyIconIndex = (statusBar.busyIconIndex + 1)
				% statusBar.busyIcons.length;
		statusBar.statusAnimationLabel
				.setIcon(statusBar.busyIcons[statusBar.busyIconIndex]);
	}

}
