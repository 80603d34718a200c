/*
 * Runs the phone import dialog against a process on a socat pseudo-terminal pair, whose path is
 * written into the system config port before the tests and set back to null after them. Each run
 * of the dialog is expected to fail the module check with a message box, after which its retry
 * button becomes enabled. The third test then reaches the dialog's controller by reflection and
 * calls its private reading and encoding methods directly, on a port it opens itself. The started
 * processes are kept in processes: index 1 is written to and checked for being alive, and waitLog
 * reads its log under dir.
 */
package com.jalvonor.controller;

import static com.jalvonor.AppFixture.answer;
import static com.jalvonor.AppFixture.waitDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvonor.AppFixture;
import com.jalvonor.HtyObjectPropertyChangeListener;
import com.jalvonor.HtyclientView;
import com.jalvonor.model.GoujianModel;
import com.jalvonor.model.SystemConfigModel;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.util.SerailService;
import com.jalvonor.util.SerialUtil;
import com.jalvonor.view.GoujianImportFromPhone;

import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Import from the phone through the USB data module, against the module stand-in
 * (stubs/phone/PhoneModuleStandIn.java) on a socat pty pair named in the port setting. The module
 * check stays in force, so the run stops there; the reading after it is run from behind the check.
 */
public class PhoneImportTest {
	private static HtyclientView view;
	private static File dir;
	private static List<Process> processes;

	@BeforeClass
	public static void start() throws Exception {
		view = AppFixture.start();
		dir = Files.createTempDirectory("phone").toFile();
		// Starts the processes behind the PHONE pty in dir, fed with phone.txt, and waits for the
		// given text.
		processes = AppFixture.startOnPty(dir, "PHONE", "stubs/phone/PhoneModuleStandIn.java", "stubs/phone/phone.txt", "stand-in on");
		// The application side of the pty pair is the link ttyPHONE inside dir.
		setPort(dir + "/ttyPHONE");
	}

	@AfterClass
	public static void stop() {
		// The port setting is cleared before the processes are destroyed, so the next start does
		// not find a dead pty configured.
		setPort(null);
		processes.forEach(Process::destroy);
	}

	@Test
	public void importStopsAtTheModuleCheck() throws Exception {
		GoujianImportFromPhone dialog = openToModuleCheck();
		assertEquals(0, GoujianModel.getModel().getGoujianCount());
		// An aborted run must not leave the property change listener ignoring changes.
		assertFalse(HtyObjectPropertyChangeListener.ignoreChange);
		SwingUtilities.invokeLater(dialog.cancelButton::doClick);
		AppFixture.waitHidden(dialog, 15000);
	}

	/** A port that answers the port probe but where no module answers the check: the code's error 521. */
	@Test
	public void noModuleAnswerEndsWith521() throws Exception {
		String port = dir + "/ttyMUTE";
		// A second pty pair: the application opens port, and the test thread reads and writes port
		// + "SIM".
		Process socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + port, "pty,raw,echo=0,link=" + port + "SIM").start();
		try {
			// socat creates the links asynchronously, so the test waits for the test-side link
			// before opening it.
			while (!new File(port + "SIM").exists()) {
				Thread.sleep(100);
			}
			// Replies 'W' to each port probe string and to nothing else, so the port passes the
			// probe but no module answers, which must end in error 521.
			Thread probe = new Thread(() -> {
				try (InputStream in = new FileInputStream(port + "SIM"); OutputStream out = new FileOutputStream(port + "SIM")) {
					StringBuilder seen = new StringBuilder();
					for (int ch; (ch = in.read()) != -1;) {
						// seen keeps growing, and the endsWith test means every probe received
						// gets its own reply.
						if (seen.append((char) ch).toString().endsWith("$CH341Ser?")) {
							out.write('W');
							out.flush();
						}
					}
				} catch (IOException e) {
				}
			});
			// A daemon thread, so that its blocking read cannot keep the JVM alive after the test.
			probe.setDaemon(true);
			probe.start();
			setPort(port);
			SwingUtilities.invokeLater(() -> view.getActions().importFromPhone());
			GoujianImportFromPhone dialog = (GoujianImportFromPhone) waitDialog(view.getResource("importFromPhone.Action.text"), 10000);
			answer(waitDialog("检测失败，错误码：521", 60000), JOptionPane.OK_OPTION);
			SwingUtilities.invokeLater(dialog.cancelButton::doClick);
			AppFixture.waitHidden(dialog, 15000);
		} finally {
			// Runs even when the test fails, so the other tests go back to the first pair.
			setPort(dir + "/ttyPHONE");
			socat.destroy();
		}
	}

	@Test
	public void linesBehindTheModuleCheckBecomeMembers() throws Exception {
		GoujianImportFromPhone dialog = openToModuleCheck();
		Object controller = controllerOf(dialog);
		// The dialog's run has already stopped at the check, so the test opens the port itself at
		// 230400 baud.
		SerialUtil.get().openPort(dir + "/ttyPHONE", 230400);
		try {
			// the phone sends only after more than a second of silence on the line
			new Thread(() -> {
				try {
					Thread.sleep(1500);
					// Writes the newline to process 1 after 1.5 s of silence, which lets
					// readGoujianshu below get its answer.
					processes.get(1).getOutputStream().write('\n');
					processes.get(1).getOutputStream().flush();
				} catch (Exception e) {
				}
			}).start();
			// The phone data holds two members.
			int count = (Integer) call(controller, "readGoujianshu");
			assertEquals(2, count);
			GoujianObject[] members = new GoujianObject[count];
			for (int i = 0; i < count; i++) {
				// Each member arrives as one JSON line and is turned into an object by the
				// controller's own json2object.
				members[i] = (GoujianObject) call(controller, "json2object", new JSONObject((String) call(controller, "readLine")));
			}
			assertEquals("2层楼板", members[0].getMingcheng());
			assertEquals("宿舍楼工程", members[0].getGongchengmingcheng());
			assertEquals(Integer.valueOf(0), members[0].getGoujianType());
			assertEquals("2015-05-06", members[0].getJiancheriqi());
			assertEquals("WT2015-001/11_1.jpg", members[0].getPhotoPath1());
			assertEquals("楼梯间墙", members[1].getMingcheng());
			assertEquals(2, members[1].getCeidianObjects().size());
			assertEquals(186, members[1].getCeidianObjects().get(1).getHouduzhi());
			assertFalse(members[1].getCeidianObjects().get(1).getHege());

			byte[] ok = "--OK--".getBytes();
			// The return value of encode is ignored, and the same array passed to it is the one
			// written.
			call(controller, "encode", ok);
			SerailService.getInstance().write(ok);
			// The process logs what it received; the test waits until the log shows the reply.
			waitLog("got --OK--");
		} finally {
			SerialUtil.get().closePort();
			SwingUtilities.invokeLater(dialog.cancelButton::doClick);
			AppFixture.waitHidden(dialog, 15000);
		}
	}

	/** Opens the import from the main window and waits for the module check to fail. */
	static GoujianImportFromPhone openToModuleCheck() throws Exception {
		SwingUtilities.invokeLater(() -> view.getActions().importFromPhone());
		GoujianImportFromPhone dialog = (GoujianImportFromPhone) waitDialog(view.getResource("importFromPhone.Action.text"), 10000);
		// Waits up to 20 s for the 522 failure, then up to 10 s for retry to be enabled, which
		// marks the end of the run.
		answer(waitDialog("检测失败，错误码：522", 20000), JOptionPane.OK_OPTION);
		long end = System.currentTimeMillis() + 10000;
		while (!dialog.retryButton.isEnabled()) {
			assertTrue("run did not end", System.currentTimeMillis() < end);
			Thread.sleep(100);
		}
		AppFixture.idle();
		return dialog;
	}

	/** The controller behind the dialog (its retry button's listener belongs to it). */
	static Object controllerOf(GoujianImportFromPhone dialog) throws Exception {
		// Takes the first listener and reads the field an inner class keeps for its enclosing
		// instance, so this works only while that listener is an inner class of the controller.
		ActionListener listener = dialog.retryButton.getActionListeners()[0];
		Field outer = listener.getClass().getDeclaredField("this$0");
		outer.setAccessible(true);
		return outer.get(listener);
	}

	static Object call(Object controller, String name, Object... args) throws Exception {
		// Matches by name and parameter count only and invokes the first match with the arguments
		// as given.
		for (Method m : GoujianImportFromPhoneController.class.getDeclaredMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == args.length) {
				m.setAccessible(true);
				return m.invoke(controller, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	static void setPort(String port) {
		SystemConfigObject config = SystemConfigModel.getModel().getSystemConfig();
		config.setPort(port);
		// The change is written back through the model, so the next import run reads the new port.
		SystemConfigModel.getModel().updateSystemConfig(config);
	}

	static void waitLog(String text) throws Exception {
		// Polls every 100 ms for up to 20 s, and fails at once if process 1 has died.
		long end = System.currentTimeMillis() + 20000;
		while (!AppFixture.log(dir, "PHONE").contains(text)) {
			assertTrue("module stand-in: no " + text, System.currentTimeMillis() < end && processes.get(1).isAlive());
			Thread.sleep(100);
		}
	}
}
