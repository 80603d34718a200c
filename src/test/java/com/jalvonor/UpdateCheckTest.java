package com.jalvonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvonor.model.SystemConfigModel;
import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.util.OptionDialog;
import com.jalvonor.view.tool.UpdateSoftDialog;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The update check at start (com.jalvonor.UpdateCheckTask) against the web stand-in.
 */
public class UpdateCheckTest {
	private HtyclientView view;

	@Before
	public void setUp() throws Exception {
		view = AppFixture.start();
		UpdateFixture.start();
	}

	@After
	public void tearDown() {
		UpdateFixture.stop();
	}

	/** Runs the start-up check as the program's start does and waits for its end. */
	private void check() throws Exception {
		UpdateCheckTask task = new UpdateCheckTask(view, false);
		view.getContext().getTaskService().execute(task);
		// get blocks for at most 30 s until the background check ends, and idle then lets any
		// dialog the check queued actually show before the assertions.
		task.get(30, TimeUnit.SECONDS);
		AppFixture.idle();
	}

	@Test
	public void startWithNewerVersionYesDownloadsChecksInstallsAndExits() throws Exception {
		// Version code 101 with name 1.0.1; a null MD5 text publishes the installer's real MD5.
		UpdateFixture.publish("101/1.0.1/gjy-setup-1.0.1", null);
		// The folder name holds a space, so the child's home and temp paths contain one too.
		File tmp = Files.createTempDirectory("update run").toFile();
		List<String> cmd = new ArrayList<String>();
		cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
		// Copies this JVM's input arguments so the child runs with the same options.
		cmd.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
		// A fresh home and temp folder keep the child's settings and files inside tmp, where the
		// install mark is looked for below.
		cmd.add("-Duser.home=" + new File(tmp, "home"));
		cmd.add("-Djava.io.tmpdir=" + tmp);
		cmd.add("-cp");
		cmd.add(System.getProperty("java.class.path"));
		cmd.add(UpdateCheckTest.class.getName());
		cmd.add(UpdateFixture.base());
		ProcessBuilder pb = new ProcessBuilder(cmd).inheritIO();
		// stubs/bin goes first on PATH, so commands the program runs are found there before the
		// system's.
		pb.environment().put("PATH", new File("stubs/bin").getAbsolutePath() + File.pathSeparator + System.getenv("PATH"));
		Process program = pb.start();
		assertTrue("the program did not exit", program.waitFor(120, TimeUnit.SECONDS));
		// Exit code 0 means the program ended by itself; main's own fallback exit after 60 s uses
		// 3.
		assertEquals(0, program.exitValue());
		File mark = new File(tmp, "1.0.1/installed.txt");
		// The mark gets up to 5 s (50 × 100 ms) to appear after the exit.
		for (int i = 0; i < 50 && !mark.exists(); i++) {
			Thread.sleep(100);
		}
		assertTrue(new String(Files.readAllBytes(mark.toPath())).contains("setup.exe /silent"));
	}

	/**
	 * The program in a JVM of its own, pointed at the stand-in (args[0]) before it starts: yes to
	 * the question, update in the update dialog and in the install question; the program then
	 * exits itself.
	 */
	public static void main(String[] args) throws Exception {
		UpdateFixture.pointAt(args[0]);
		HtyclientView view = AppFixture.start();
		// The question is found by the updateHty.canupdate resource filled with 1.0.1.
		AppFixture.answer(AppFixture.waitDialog(view.getResource("updateHty.canupdate", "1.0.1"), 60000),
				JOptionPane.YES_OPTION);
		// click returns without waiting for the button, since each click opens a modal dialog.
		UpdateFixture.click(AppFixture.waitShowing(UpdateSoftDialog.class, 30000).updateButton);
		UpdateFixture.click(UpdateFixture.button(AppFixture.waitShowing(OptionDialog.class, 60000),
				view.getResource("updateSoft.option.button.update")));
		// If the program has not exited after 60 s, exit code 3 makes the parent test fail.
		Thread.sleep(60000);
		System.exit(3);
	}

	@Test
	public void sameVersionOrServerDownAsksNothing() throws Exception {
		// With code 100 published, the check must show no dialog at all.
		UpdateFixture.publish("100/1.0.0/gjy-setup-1.0.0", null);
		check();
		assertFalse(AppFixture.showing(JDialog.class));
		// Nothing is expected to listen on port 1, so this runs the unreachable-server path, which
		// must stay silent too.
		UpdateFixture.pointAt("http://127.0.0.1:1/app/");
		check();
		assertFalse(AppFixture.showing(JDialog.class));
	}

	@Test
	public void versionsCompareAsNumbers() throws Exception {
		// 99 is below 100 as a number, but "99" sorts after "100" as text, so only a numeric
		// comparison keeps this silent.
		UpdateFixture.publish("99/0.9.9/gjy-setup-0.9.9", null);
		check();
		assertFalse(AppFixture.showing(JDialog.class));
	}

	@Test
	public void ignoredVersionIsNotOfferedANewerOneIsAndNoGoesOn() throws Exception {
		// Ignores code 101 with the never-update flag set, and saves it so the check reads the
		// stored config.
		SystemConfigObject config = SystemConfigModel.getModel().getSystemConfig();
		config.setAppUpdateIgnoreVersionCode(101);
		config.setNeverUpdateSoft(true);
		SystemConfigModel.getModel().updateSystemConfig(config);
		UpdateFixture.publish("101/1.0.1/gjy-setup-1.0.1", null);
		check();
		assertFalse(AppFixture.showing(JDialog.class));
		// A code newer than the ignored one is offered again despite the flag.
		UpdateFixture.publish("102/1.0.2/gjy-setup-1.0.2", null);
		check();
		// Answering No must open no update dialog and must leave the main window showing.
		AppFixture.answer(AppFixture.waitDialog(view.getResource("updateHty.canupdate", "1.0.2"), 10000),
				JOptionPane.NO_OPTION);
		AppFixture.idle();
		assertFalse(AppFixture.showing(UpdateSoftDialog.class));
		assertTrue(view.getFrame().isShowing());
	}
}
