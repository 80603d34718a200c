/*
 * Static helpers that open JOptionPane dialogs over the current HtyclientView's frame, or with no
 * parent when no view exists, plus a helper that centres a window on the screen.
 */
package com.jalvonor.util;

import com.jalvonor.HtyclientView;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JOptionPane;

/**
 * Message and question dialogs over the main window.
 */
public final class DialogUtil {

	private DialogUtil() {
	}

	private static Component parent() {
		HtyclientView view = HtyclientView.getView();
		// With a null parent, JOptionPane places the dialog in the middle of the screen.
		return view == null ? null : view.getFrame();
	}

	public static void setDialogCenter(Window window) {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Uses the window's current size, so call it after pack or setSize; a 400x300 window on a
		// 1920x1080 screen goes to (760, 390).
		window.setLocation((screen.width - window.getWidth()) / 2, (screen.height - window.getHeight()) / 2);
	}

	/**
	 * @return 0 for yes, 1 for no, 2 for cancel, -1 when the dialog is closed
	 */
	public static int showConfirmDialog(String message) {
		// The dialog offers yes, no and cancel buttons.
		return JOptionPane.showConfirmDialog(parent(), message);
	}

	public static void showWarningDialog(String message) {
		JOptionPane.showMessageDialog(parent(), message, null, JOptionPane.WARNING_MESSAGE);
	}

	public static void showErrorDialog(String message) {
		JOptionPane.showMessageDialog(parent(), message, null, JOptionPane.ERROR_MESSAGE);
	}

	public static void showInformationDialog(String message) {
		JOptionPane.showMessageDialog(parent(), message, null, JOptionPane.INFORMATION_MESSAGE);
	}
}
