/*
 * Shows a modal UpdateGjyDialog on a new JFrame and exits the program when the user closes it.
 */
package com.ralrevia.view;

import javax.swing.JFrame;

final class UpdateGjyOpener implements Runnable {

	public final void run() {

		UpdateGjyDialog dialog = new UpdateGjyDialog(new JFrame(), true);

		dialog.addWindowListener(new UpdateGjyCloseListener(this));
		dialog.setVisible(true);
	}
}
