package com.jalvonor;

import com.jalvonor.model.SystemConfigModel;
import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.util.Md5CaculateUtil;
import com.jalvonor.util.NetUtil;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * The web stand-in (stubs/web) over a data folder of its own holding the update files, the program
 * pointed at it, and small helpers to drive the update dialogs.
 */
public final class UpdateFixture {
	/** The stand-in installer of the update sample (stubs/web/update-newer). */
	public static final File INSTALLER = new File("stubs/web/update-newer/files/app/update/gjy-setup-1.0.1.exe");

	private static Process standIn;
	private static File update;
	private static String base;
	private static String oldBase;

	private UpdateFixture() {
	}

	/** Starts the stand-in on a free port over a new data folder and points the program at it. */
	public static synchronized void start() throws Exception {
		// The program is started on every call. The web process below is started only once and
		// then reused.
		AppFixture.start();
		// Only the first call creates the data folder, the port and the process. Later calls keep
		// them, so published files from earlier tests stay in place.
		if (standIn == null) {
			File data = Files.createTempDirectory("updatedata").toFile();
			update = new File(data, "files/app/update");
			// publish writes into this folder, so it has to exist before the first publish.
			update.mkdirs();
			int port = AppFixture.freePort();
			standIn = AppFixture.startWeb(port, data.getPath());
			base = "http://127.0.0.1:" + port + "/app/";
			// stop() leaves the process running, and this hook ends it when the JVM exits.
			Runtime.getRuntime().addShutdownHook(new Thread(() -> standIn.destroy()));
		}
		// Saved on every call so that stop() can put the program's own server setting back.
		oldBase = NetUtil.URLDRAGON;
		pointAt(base);
	}

	/** The program back on its own server setting, the ignore setting cleared. */
	public static void stop() {
		pointAt(oldBase);
		SystemConfigObject config = SystemConfigModel.getModel().getSystemConfig();
		// Zero and false clear an ignored version and the never-update flag that a test may have
		// set through the dialogs.
		config.setAppUpdateIgnoreVersionCode(0);
		config.setNeverUpdateSoft(false);
		SystemConfigModel.getModel().updateSystemConfig(config);
	}

	/** The server setting the program reads its update files from. */
	public static void pointAt(String url) {
		NetUtil.URLDRAGON = url;
	}

	public static String base() {
		return base;
	}

	/**
	 * Publishes a version: the version text (with a line end, as edited files have), the stand-in
	 * installer as &lt;fileName&gt;.exe and its MD5 text (null: the installer's real MD5).
	 */
	public static void publish(String versionText, String md5Text) throws Exception {
		Files.write(new File(update, "version.txt").toPath(), (versionText + "\r\n").getBytes(StandardCharsets.UTF_8));
		// The third "/"-separated field names the installer. For example, "a/b/gjy-setup-1.0.1"
		// gives gjy-setup-1.0.1.exe. A text with fewer than three fields throws
		// ArrayIndexOutOfBoundsException.
		String fileName = versionText.split("/")[2];
		Files.copy(INSTALLER.toPath(), new File(update, fileName + ".exe").toPath(), StandardCopyOption.REPLACE_EXISTING);
		// A non-null md5Text is written as it is, so a test can publish a checksum that does not
		// match the installer.
		Files.write(new File(update, fileName + ".exe.md5").toPath(),
				(md5Text != null ? md5Text : Md5CaculateUtil.getMD5(INSTALLER)).getBytes(StandardCharsets.UTF_8));
	}

	/** The button with the text inside the container. */
	public static AbstractButton button(Container container, String text) {
		// Searches depth first in component order. The first match wins, and the result is null if
		// nothing matches.
		for (Component c : container.getComponents()) {
			if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
				return (AbstractButton) c;
			}
			if (c instanceof Container) {
				AbstractButton b = button((Container) c, text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	/** Clicks the button on the event thread; a modal dialog it opens is left to show. */
	public static void click(AbstractButton button) throws Exception {
		// The click is posted rather than run and awaited, so a modal dialog it opens cannot block
		// the test thread.
		SwingUtilities.invokeLater(button::doClick);
		AppFixture.idle();
	}
}
