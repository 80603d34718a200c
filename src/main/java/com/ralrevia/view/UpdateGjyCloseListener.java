/*
 * Ends the program with exit status 0 when the user tries to close the watched window.
 */
package com.ralrevia.view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class UpdateGjyCloseListener extends WindowAdapter {

	UpdateGjyCloseListener(UpdateGjyOpener opener) {}

	public final void windowClosing(WindowEvent e) {
		System.exit(0);
	}
}
