/*
 * Shows a modal GongChengDialog owned by a new JFrame, adding the exit-on-close listener first
 * because setVisible(true) blocks until it closes.
 */
package com.ralrevia.view;

import javax.swing.JFrame;

final class GongChengDialogOpener implements Runnable {

	public final void run(){
		GongChengDialog dialog = new GongChengDialog(new JFrame(), true);
		
		dialog.addWindowListener(new GongChengDialogCloseListener(this));
		dialog.setVisible(true);
	}
}
