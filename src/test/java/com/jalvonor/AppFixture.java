package com.jalvonor;

import com.jalvonor.util.TreeUtil;

import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Starts the program once per test JVM, as its own main does, and helps tests drive it.
 */
public final class AppFixture {
	private static boolean started;

	private AppFixture() {
	}

	/** Starts the program (first call only) and waits for its main window. */
	public static synchronized HtyclientView start() throws Exception {
		if (!started) {
			started = true;
			Gjyclient.main(new String[0]);
		}
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			HtyclientView view = HtyclientView.getView();
			if (view != null && view.getFrame().isShowing()) {
				idle();
				return view;
			}
			Thread.sleep(100);
		}
		throw new IllegalStateException("main window did not show");
	}

	/** Runs the code on the event thread and returns its result. */
	public static <T> T onEdt(final Callable<T> code) throws Exception {
		final AtomicReference<T> result = new AtomicReference<T>();
		final AtomicReference<Exception> error = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					result.set(code.call());
				} catch (Exception e) {
					error.set(e);
				}
			}
		});
		if (error.get() != null) {
			throw error.get();
		}
		return result.get();
	}

	/** Removes every member and report from the tree, on the event thread. */
	public static void clearMenus() throws Exception {
		onEdt(() -> {
			TreeUtil.getInstance().clearAllMenus();
			return null;
		});
	}

	/** Waits until the event queue has run what was queued so far. */
	public static void idle() throws Exception {
		for (int i = 0; i < 3; i++) {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
				}
			});
			Thread.sleep(50);
		}
	}

	/**
	 * Waits for a showing dialog whose title or message contains the text (null: any dialog) and
	 * returns it; fails after the timeout.
	 */
	public static JDialog waitDialog(final String text, long timeoutMs) throws Exception {
		long end = System.currentTimeMillis() + timeoutMs;
		while (System.currentTimeMillis() < end) {
			JDialog found = onEdt(new Callable<JDialog>() {
				public JDialog call() {
					for (Window w : Window.getWindows()) {
						if (w instanceof JDialog && w.isShowing() && (text == null || dialogText((JDialog) w).contains(text))) {
							return (JDialog) w;
						}
					}
					return null;
				}
			});
			if (found != null) {
				return found;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog with: " + text);
	}

	/** The title and, for an option pane, the message of a dialog. */
	public static String dialogText(JDialog dialog) {
		StringBuilder text = new StringBuilder(String.valueOf(dialog.getTitle()));
		if (dialog.getContentPane().getComponentCount() > 0
				&& dialog.getContentPane().getComponent(0) instanceof JOptionPane) {
			text.append(' ').append(((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage());
		}
		return text.toString();
	}

	/** Answers an option pane dialog with the given value (e.g. JOptionPane.YES_OPTION). */
	public static void answer(final JDialog dialog, final int value) throws Exception {
		onEdt(new Callable<Void>() {
			public Void call() {
				((JOptionPane) dialog.getContentPane().getComponent(0)).setValue(value);
				dialog.dispose();
				return null;
			}
		});
	}
}
