package com.jalvonor;

import static org.junit.Assert.assertTrue;

import com.jalvonor.util.TreeUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Starts the program once per test JVM, as its own main does, helps tests drive it, and starts
 * the stand-ins (stubs/) it talks to.
 */
public final class AppFixture {
	/**
	 * The program's main runs at most once per JVM. Later start() calls reuse it and ignore their
	 * arguments.
	 */
	private static boolean started;

	private AppFixture() {
	}

	/** Starts the program with the arguments (first call only) and waits for its main window. */
	public static synchronized HtyclientView start(String... args) throws Exception {
		if (!started) {
			started = true;
			// main can return before the window shows, so the loop below polls up to 60 s, every
			// 100 ms.
			Gjyclient.main(args);
		}
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			HtyclientView view = HtyclientView.getView();
			if (view != null && view.getFrame().isShowing()) {
				// Lets start-up events finish before the test inspects the window.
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
		// invokeAndWait must not be called from the event thread itself.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					result.set(code.call());
				} catch (Exception e) {
					// Exceptions are rethrown on the calling thread. An Error such as a failed
					// assert escapes run() and reaches the caller wrapped in an
					// InvocationTargetException.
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
		// Several rounds with pauses, because events run in one round can queue further events.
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
						// Matches a substring of the title and message. A null text takes the
						// first showing dialog.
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
		// A null title becomes the text "null".
		StringBuilder text = new StringBuilder(String.valueOf(dialog.getTitle()));
		if (dialog.getContentPane().getComponentCount() > 0
				&& dialog.getContentPane().getComponent(0) instanceof JOptionPane) {
			// The message is added only when the first content component is an option pane.
			text.append(' ').append(((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage());
		}
		return text.toString();
	}

	/** Answers an option pane dialog with the given value (e.g. JOptionPane.YES_OPTION). */
	public static void answer(final JDialog dialog, final int value) throws Exception {
		onEdt(new Callable<Void>() {
			public Void call() {
				((JOptionPane) dialog.getContentPane().getComponent(0)).setValue(value);
				// Setting the pane's value before disposing makes the waiting show...Dialog call
				// return that option. Non-option-pane dialogs fail the cast.
				dialog.dispose();
				return null;
			}
		});
	}

	/** Runs the action as its menu item does, on the event thread, without waiting for it. */
	public static void action(String name) {
		// invokeLater keeps a modal dialog opened by the action from blocking the test thread. The
		// event is null.
		SwingUtilities.invokeLater(() -> HtyclientView.getView().getActionMap().get(name).actionPerformed(null));
	}

	/** Waits for a showing window of the type. */
	public static <T extends Window> T waitShowing(Class<T> type, long timeoutMs) throws Exception {
		long end = System.currentTimeMillis() + timeoutMs;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isShowing()) {
					return type.cast(w);
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getSimpleName() + " showing");
	}

	/** True while a window of the type shows. */
	public static boolean showing(Class<? extends Window> type) {
		for (Window w : Window.getWindows()) {
			if (type.isInstance(w) && w.isShowing()) {
				return true;
			}
		}
		return false;
	}

	/** Waits until the window is hidden, then for the event queue. */
	public static void waitHidden(Window window, long timeoutMs) throws Exception {
		long end = System.currentTimeMillis() + timeoutMs;
		while (window.isVisible()) {
			// Fails by assertion once the timeout passes with the window still visible.
			assertTrue("still open: " + window.getClass().getSimpleName(), System.currentTimeMillis() < end);
			Thread.sleep(100);
		}
		idle();
	}

	/** The first component of the type inside the container, or null. */
	public static <T> T find(Container container, Class<T> type) {
		// Depth-first, children before siblings. The container itself is not matched.
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T found = find((Container) c, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static int freePort() throws Exception {
		// Port 0 lets the system choose an unused port. The socket is closed before the number is
		// returned.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/** Starts the web stand-in (stubs/web) on the port over the data folder, once it listens. */
	public static Process startWeb(int port, String data) throws Exception {
		// Runs the .java source file directly with the current JVM's launcher.
		Process web = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"stubs/web/WebStandIn.java", String.valueOf(port), data).redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(web.getInputStream(), StandardCharsets.UTF_8));
		String line;
		// Blocks until the listening line appears. If the process ends first, readLine gives null
		// and the method returns anyway.
		while ((line = out.readLine()) != null && !line.startsWith("WebStandIn listening")) {
		}
		// Keeps draining output so the child never stalls on a full pipe.
		new Thread(() -> {
			try {
				while (out.readLine() != null) {
				}
			} catch (Exception e) {
			}
		}).start();
		return web;
	}

	/**
	 * Starts a serial stand-in (stubs/...) on a socat pseudo-terminal pair: the program's end is
	 * dir/tty&lt;name&gt;, the stand-in's dir/tty&lt;name&gt;SIM, its output dir/&lt;name&gt;.log; returns
	 * socat and the stand-in once the log holds the ready text.
	 */
	public static List<Process> startOnPty(File dir, String name, String source, String data, String ready) throws Exception {
		List<Process> processes = new ArrayList<Process>();
		String port = dir + "/tty" + name;
		processes.add(new ProcessBuilder("socat", "pty,raw,echo=0,link=" + port, "pty,raw,echo=0,link=" + port + "SIM")
				.redirectErrorStream(true).redirectOutput(new File(dir, name + "-socat.log")).start());
		long end = System.currentTimeMillis() + 20000;
		while (!log(dir, name).contains(ready)) {
			if (System.currentTimeMillis() > end || !processes.get(processes.size() - 1).isAlive()) {
				throw new IllegalStateException(source + " did not start (is socat installed?): " + log(dir, name));
			}
			if (processes.size() == 1 && new File(port + "SIM").exists()) {
				processes.add(new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), source,
						port + "SIM", data).redirectErrorStream(true).redirectOutput(new File(dir, name + ".log")).start());
			}
			Thread.sleep(100);
		}
		return processes;
	}

	/** The output of a stand-in started by startOnPty. */
	public static String log(File dir, String name) throws Exception {
		File log = new File(dir, name + ".log");
		return log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
	}
}
