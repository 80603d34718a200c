/*
 * Shows a modal GoujianEditValueDialog on a new JFrame, adding the exit listener before the
 * blocking setVisible(true) call.
 */
package com.ralrevia.view;

import javax.swing.JFrame;

final class GoujianEditValueOpener implements Runnable {

	public final void run() {

		GoujianEditValueDialog dialog = new GoujianEditValueDialog(new JFrame(), true);

		dialog.addWindowListener(new GoujianEditValueCloseListener(this));
		dialog.setVisible(true);
	}
}
