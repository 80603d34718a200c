/*
 * Drives the running program's project-file features through its own actions and dialogs: save and
 * reopen, an unreadable or cancelled open, merge, the save question on exit, and a file passed at
 * start to a second JVM. Model state is compared through the points fingerprint. Each modal dialog
 * is answered from the test thread while the program call that raised it runs on another thread.
 * tearDown resets the shared menus and FileSaveAndOpenUtil.currentFile, so no test sees the
 * previous project.
 */
package com.jalvonor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvonor.AppFixture;
import com.jalvonor.Gjyclient;
import com.jalvonor.HtyclientView;
import com.jalvonor.controller.GoujianMembersTest;
import com.jalvonor.model.GoujianModel;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.object.TreeMenuObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Project files: save -> open round trip, a failed or cancelled open, merge, the file given at
 * start, and the save question on exit.
 */
public class FileSaveAndOpenUtilTest {
	private HtyclientView view;
	private File dir;

	@Before
	public void setUp() throws Exception {
		view = AppFixture.start();
		dir = Files.createTempDirectory("xlby").toFile();
	}

	@After
	public void tearDown() throws Exception {
		clear();
	}

	/** Three members of 5 points, the first one deleted, saved to a file. */
	private File savedProject() throws Exception {
		GoujianMembersTest.addMembers(3, 5, 100);
		// The delete touches the model and the tree menu, so it runs on the event thread. Member 1
		// stays in the data marked deleted, which is why later checks count 3 in the data but 2 in
		// the tree.
		AppFixture.onEdt(() -> {
			GoujianModel.getModel().deleteGoujing(1);
			TreeUtil.getInstance().removeGoujianMenu(Arrays.asList(1));
			return null;
		});
		File file = new File(dir, "p.xlby");
		// With currentFile already set, the save action is expected to write p.xlby directly and
		// report success, with no file chooser.
		FileSaveAndOpenUtil.currentFile = file;
		AppFixture.action("save");
		AppFixture.answer(AppFixture.waitDialog(view.getResource("common.save.success"), 10000), JOptionPane.OK_OPTION);
		return file;
	}

	/**
	 * Builds a fingerprint of the model from each member's id, deleted flag, pass rate and point
	 * values, so equal strings mean equal data.
	 */
	private String points() {
		StringBuilder s = new StringBuilder();
		for (GoujianObject g : GoujianModel.getModel().getData()) {
			s.append(g.getId()).append(g.isDeleted()).append(g.getHegelu());
			g.getCeidianObjects().forEach(cd -> s.append(',').append(cd.getHouduzhi()));
		}
		return s.toString();
	}

	private void clear() throws Exception {
		AppFixture.clearMenus();
		FileSaveAndOpenUtil.currentFile = null;
	}

	@Test
	public void savedProjectOpensAgainAndABadFileChangesNothing() throws Exception {
		File file = savedProject();
		String saved = points();
		clear();
		// openFile is posted to the event thread because it can raise modal dialogs.
		SwingUtilities.invokeLater(() -> FileSaveAndOpenUtil.openFile(file));
		AppFixture.idle();
		assertEquals(saved, points());
		assertEquals(2, TreeUtil.getInstance().getTreeNode_Goujian_List().getChildCount());
		assertEquals(file.getName(), TreeMenuObject.TREE_MENU_WLJ.toString());

		File bad = new File(dir, "bad.xlby");
		Files.write(bad.toPath(), "not a project".getBytes());
		SwingUtilities.invokeLater(() -> FileSaveAndOpenUtil.openFile(bad));
		// Members are loaded, so the save question comes first. No skips saving and lets the read
		// fail, and afterwards currentFile and the data must still be the saved project.
		AppFixture.answer(AppFixture.waitDialog(view.getResource("common.save.tip"), 5000), JOptionPane.NO_OPTION);
		AppFixture.answer(AppFixture.waitDialog(view.getResource("common.file.read.error"), 5000), JOptionPane.OK_OPTION);
		assertEquals(file, FileSaveAndOpenUtil.currentFile);
		assertEquals(saved, points());

		// Cancel in the save question opens nothing
		File copy = new File(dir, "copy.xlby");
		Files.copy(file.toPath(), copy.toPath());
		SwingUtilities.invokeLater(() -> FileSaveAndOpenUtil.openFile(copy));
		// Cancel stops the open before the copy is read, so currentFile still points at p.xlby.
		AppFixture.answer(AppFixture.waitDialog(view.getResource("common.save.tip"), 5000), JOptionPane.CANCEL_OPTION);
		AppFixture.idle();
		assertEquals(file, FileSaveAndOpenUtil.currentFile);
	}

	@Test
	public void mergeAddsOnlyTheLiveMembersToTheTree() throws Exception {
		File file = savedProject();
		File other = new File(dir, "other.xlby");
		// Merging a copy of the same project doubles the data to 6 members, deleted ones included.
		// The tree gains only the 2 live ones, 4 in all.
		Files.copy(file.toPath(), other.toPath());
		AppFixture.action("merge");
		JDialog chooser = AppFixture.waitDialog(UIManager.getString("FileChooser.openDialogTitleText"), 5000);
		AppFixture.onEdt(() -> {
			JFileChooser fc = (JFileChooser) chooser.getContentPane().getComponent(0);
			fc.setSelectedFile(other);
			fc.approveSelection();
			return null;
		});
		AppFixture.answer(AppFixture.waitDialog("\u5408\u5e76\u6784\u4ef6\u6210\u529f", 5000), JOptionPane.OK_OPTION);
		assertEquals(6, GoujianModel.getModel().getData().size());
		assertEquals(4, TreeUtil.getInstance().getTreeNode_Goujian_List().getChildCount());
	}

	@Test
	public void exitAsksToSaveWhileMembersAreLoaded() throws Exception {
		// canExit runs on its own thread because it waits on modal dialogs that this thread must
		// answer.
		ExecutorService exec = Executors.newSingleThreadExecutor();
		Callable<Boolean> canExit = () -> Gjyclient.getApp().canExit(null);
		assertTrue(exec.submit(canExit).get(5, TimeUnit.SECONDS));
		GoujianMembersTest.addMembers(1, 5, 100);
		Future<Boolean> asked = exec.submit(canExit);
		AppFixture.answer(AppFixture.waitDialog(view.getResource("common.save.tip"), 5000), JOptionPane.CANCEL_OPTION);
		assertFalse(asked.get(5, TimeUnit.SECONDS));
		// Yes, then Cancel in the file chooser: no exit, the members stay; Yes and a file name:
		// saved, then exit
		File file = new File(dir, "exit.xlby");
		// The first pass cancels the chooser, so canExit must return false. The second pass picks
		// exit.xlby and confirms the success message, so canExit must return true. In both passes
		// the one member stays.
		for (File chosen : new File[] { null, file }) {
			Future<Boolean> saved = exec.submit(canExit);
			AppFixture.answer(AppFixture.waitDialog(view.getResource("common.save.tip"), 5000), JOptionPane.YES_OPTION);
			JDialog chooser = AppFixture.waitDialog(UIManager.getString("FileChooser.saveDialogTitleText"), 5000);
			AppFixture.onEdt(() -> {
				JFileChooser fc = (JFileChooser) chooser.getContentPane().getComponent(0);
				if (chosen == null) {
					fc.cancelSelection();
				} else {
					fc.setSelectedFile(chosen);
					fc.approveSelection();
				}
				return null;
			});
			if (chosen != null) {
				AppFixture.answer(AppFixture.waitDialog(view.getResource("common.save.success"), 10000), JOptionPane.OK_OPTION);
			}
			assertEquals(chosen != null, saved.get(5, TimeUnit.SECONDS));
			assertEquals(1, GoujianModel.getModel().getGoujianCount());
		}
		assertTrue(file.length() > 1000);
		exec.shutdown();
	}

	/** The file given as the first program argument opens at start (a second program run). */
	@Test
	public void fileGivenAtStartOpens() throws Exception {
		File file = savedProject();
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Duser.home=" + System.getProperty("user.home"), "--add-exports", "java.desktop/sun.awt=ALL-UNNAMED",
				"-cp", System.getProperty("java.class.path"), Launch.class.getName(), file.getPath())
				.redirectErrorStream(true).start();
		// The whole output is read before waitFor so the child cannot stall on a full pipe, and
		// the output doubles as the assertion message.
		String out = new String(p.getInputStream().readAllBytes());
		assertTrue(p.waitFor(120, TimeUnit.SECONDS));
		assertTrue(out, out.contains("members: 2 of 3, root " + file.getName()));
	}

	/** Starts the program with a file argument and reports what it loaded. */
	public static class Launch {
		public static void main(String[] args) throws Exception {
			AppFixture.start(args);
			System.out.println(AppFixture.onEdt(() -> "members: " + GoujianModel.getModel().getGoujianCount() + " of "
					+ GoujianModel.getModel().getData().size() + ", root " + TreeMenuObject.TREE_MENU_WLJ));
			// System.exit ends the child, since the Swing threads the program started would
			// otherwise keep the JVM alive.
			System.exit(0);
		}
	}
}
