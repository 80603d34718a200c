/*
 * Ends the whole program with exit status 0 when the user tries to close the window it listens to.
 */
package com.ralrevia.view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class GongChengDialogCloseListener extends WindowAdapter {

	GongChengDialogCloseListener(GongChengDialogOpener opener) {}

	public final void windowClosing(WindowEvent e) {

		System.exit(0);
	}
}
