/*
 * Exercises the manual update check and the software update dialog against an update server that
 * UpdateFixture starts before each test and stops after it. A test first publishes a version
 * entry, with or without an MD5. It then either runs checkUpdate and reads the check dialog's
 * message, or opens UpdateSoftDialog directly through UpdateSoftController with an UpdateEntity
 * that points at the published installer. The assertions cover the ignore settings stored in the
 * system config, the replacement of a broken setup.exe in a temp folder named after the version,
 * and what happens when the MD5 does not match.
 */
package com.jalvonor.controller.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvonor.AppFixture;
import com.jalvonor.HtyclientView;
import com.jalvonor.UpdateFixture;
import com.jalvonor.model.SystemConfigModel;
import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.object.UpdateEntity;
import com.jalvonor.util.Md5CaculateUtil;
import com.jalvonor.util.OptionDialog;
import com.jalvonor.view.tool.UpdateSoftDialog;
import com.ralrevia.view.UpdateGjyDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The manual update check (action checkUpdate) and the update dialog against the web stand-in.
 */
public class UpdateSoftTest {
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

	/** Runs the menu action checkUpdate and waits for the check to fill its dialog. */
	private UpdateGjyDialog checkUpdate() throws Exception {
		AppFixture.action("checkUpdate");
		final UpdateGjyDialog dialog = AppFixture.waitShowing(UpdateGjyDialog.class, 10000);
		String checking = view.getResource("updateHty.check.message");
		// Polls at most 100 times, 100 ms apart (about ten seconds), while the label still shows
		// the checking message. If the check never finishes it returns anyway, and the caller's
		// assertion on the label fails.
		for (int i = 0; i < 100 && checking.equals(label(dialog)); i++) {
			Thread.sleep(100);
		}
		return dialog;
	}

	private static String label(final UpdateGjyDialog dialog) throws Exception {
		// The label is read on the event thread, where Swing sets it, so the text seen is the
		// latest one set.
		return AppFixture.onEdt(new Callable<String>() {
			public String call() {
				return dialog.messageLabel.getText();
			}
		});
	}

	/** Opens the update dialog for the published version, as the manual check's Update button does. */
	private UpdateSoftDialog updateDialog(String versionName, String fileName) throws Exception {
		// Version code 101 with the installer URL base()/update/<fileName>.exe. The controller is
		// built on the event thread, and the test then waits up to ten seconds for the dialog.
		final UpdateEntity entity = new UpdateEntity("101", versionName, UpdateFixture.base() + "update/" + fileName + ".exe");
		SwingUtilities.invokeLater(() -> new UpdateSoftController(true, entity));
		return AppFixture.waitShowing(UpdateSoftDialog.class, 10000);
	}

	private static void delete(File dir) {
		File[] files = dir.listFiles();
		// listFiles gives null when the folder was never created, and the loop guard lets that
		// case through to a plain dir.delete.
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
		dir.delete();
	}

	@Test
	public void manualCheckNewerUpdateOpensUpdateDialogNext() throws Exception {
		// Code 101 is newer than the running 1.0.0, so the check offers 1.0.1 and enables Update.
		UpdateFixture.publish("101/1.0.1/gjy-setup-1.0.1", null);
		UpdateGjyDialog check = checkUpdate();
		assertEquals(view.getResource("updateHty.canupdate", "1.0.1"), label(check));
		assertTrue(check.updateButton.isEnabled());
		UpdateFixture.click(check.updateButton);
		UpdateSoftDialog dialog = AppFixture.waitShowing(UpdateSoftDialog.class, 10000);
		assertFalse(check.isShowing());
		assertEquals(view.getResource("updateSoft.newversion", "1.0.1"), dialog.messageLabel.getText());
		assertEquals(view.getResource("updateSoft.title", "1.0.0"), dialog.getTitle());
		// Next closes the dialog without storing an ignore: the ignored code stays 0 and
		// never-update stays false.
		UpdateFixture.click(dialog.nextButton);
		assertFalse(dialog.isShowing());
		SystemConfigObject config = SystemConfigModel.getModel().getSystemConfig();
		assertEquals(0, config.getAppUpdateIgnoreVersionCode());
		assertFalse(config.getNeverUpdateSoft());
	}

	@Test
	public void manualCheckSameVersionSaysLatest() throws Exception {
		// The published code 100 equals the running version, so the check reports no update and
		// Update stays disabled.
		UpdateFixture.publish("100/1.0.0/gjy-setup-1.0.0", null);
		final UpdateGjyDialog check = checkUpdate();
		assertEquals(view.getResource("updateHty.noneedupdate"), label(check));
		assertFalse(check.updateButton.isEnabled());
		AppFixture.onEdt(new Callable<Void>() {
			public Void call() {
				check.dispose();
				return null;
			}
		});
	}

	@Test
	public void ignoreStoresTheVersion() throws Exception {
		UpdateFixture.publish("101/1.0.1/gjy-setup-1.0.1", null);
		UpdateSoftDialog dialog = updateDialog("1.0.1", "gjy-setup-1.0.1");
		// Ignore stores the entity's code, 101, and sets never-update.
		UpdateFixture.click(dialog.ignoreButton);
		assertFalse(dialog.isShowing());
		SystemConfigObject config = SystemConfigModel.getModel().getSystemConfig();
		assertEquals(101, config.getAppUpdateIgnoreVersionCode());
		assertTrue(config.getNeverUpdateSoft());
	}

	@Test
	public void updateReplacesABadDownloadChecksMd5AndAsksToInstall() throws Exception {
		// A new name on each run gives a fresh temp folder and a fresh server path, so nothing
		// from an earlier run is reused.
		String name = "1.0.1-t" + System.nanoTime();
		UpdateFixture.publish("101/" + name + "/gjy-setup-" + name, Md5CaculateUtil.getMD5(UpdateFixture.INSTALLER).toUpperCase());
		File dir = new File(System.getProperty("java.io.tmpdir"), name);
		dir.mkdirs();
		File setup = new File(dir, "setup.exe");
		// A file whose content differs from the installer sits where the download goes. After the
		// install prompt it must hold exactly the installer's bytes, whose MD5 was published in
		// upper case.
		Files.write(setup.toPath(), "broken".getBytes());
		try {
			UpdateFixture.click(updateDialog(name, "gjy-setup-" + name).updateButton);
			JDialog option = AppFixture.waitShowing(OptionDialog.class, 30000);
			assertArrayEquals(Files.readAllBytes(UpdateFixture.INSTALLER.toPath()), Files.readAllBytes(setup.toPath()));
			// Next on the install prompt closes it without running the installer, so no
			// installed.txt is written.
			UpdateFixture.click(UpdateFixture.button(option, view.getResource("updateSoft.option.button.next")));
			assertFalse(option.isShowing());
			assertFalse(new File(dir, "installed.txt").exists());
		} finally {
			delete(dir);
		}
	}

	@Test
	public void downloadWithWrongMd5SaysSoAndDoesNotInstall() throws Exception {
		String name = "1.0.1-t" + System.nanoTime();
		// This MD5 cannot match the installer, so the update must show the md5.error message
		// instead of the install prompt.
		UpdateFixture.publish("101/" + name + "/gjy-setup-" + name, "0123456789abcdef0123456789abcdef");
		File dir = new File(System.getProperty("java.io.tmpdir"), name);
		try {
			UpdateFixture.click(updateDialog(name, "gjy-setup-" + name).updateButton);
			AppFixture.answer(AppFixture.waitDialog(view.getResource("updateSoft.md5.error"), 30000), 0);
			assertFalse(AppFixture.showing(OptionDialog.class));
			// No setup.exe is left in the version folder after the mismatch.
			assertFalse(new File(dir, "setup.exe").exists());
		} finally {
			delete(dir);
		}
	}
}
