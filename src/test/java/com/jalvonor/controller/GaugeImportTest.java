/*
 * Drives the gauge import dialog, the device clear and restore buttons and the tolerance upload
 * through the main window's actions, with GaugeSim serving the device data. Each test starts the
 * simulator with its own content and opens the dialog with open(), which waits until the device
 * count is shown. Buttons are clicked with invokeLater, off the test thread, so that the message
 * boxes they raise can be found with waitDialog and closed with answer. The view is started once
 * and shared by all tests. clean() clears the menus after each test, and the simulator is stopped
 * once at the end.
 */
package com.jalvonor.controller;

import static com.jalvonor.AppFixture.answer;
import static com.jalvonor.AppFixture.onEdt;
import static com.jalvonor.AppFixture.waitDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvonor.AppFixture;
import com.jalvonor.HtyclientView;
import com.jalvonor.model.GoujianModel;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.util.GaugeSim;
import com.jalvonor.util.TreeUtil;
import com.jalvonor.view.AllowScopeAddWizardDialog;
import com.jalvonor.view.GoujianViewInHty;

import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Import from the gauge, the device restore/clear and the tolerance upload, from the main window
 * against the gauge simulator.
 */
public class GaugeImportTest {
	/**
	 * Shared by all tests; expected message texts are built with its getResource, so the
	 * assertions follow the resource bundle rather than literal text.
	 */
	private static HtyclientView view;

	@BeforeClass
	public static void start() throws Exception {
		view = AppFixture.start();
	}

	@AfterClass
	public static void stop() {
		// Each test restarts the simulator with its own data through GaugeSim.start, so it is only
		// stopped once, here.
		GaugeSim.stop();
	}

	@After
	public void clean() throws Exception {
		// Clears the menus after every test so the next one starts without the members imported
		// here.
		AppFixture.clearMenus();
	}

	@Test
	public void importsAllMembersThenARange() throws Exception {
		// MEMBERS holds five members, as the count text built with 5 confirms.
		GaugeSim.start(GaugeSim.MEMBERS);
		GoujianViewInHty dialog = open();
		assertEquals(view.getResource("gj.import_result", 5), dialog.totalGoujian.getText());
		// invokeLater does not wait for the click, so the test thread stays free to wait for the
		// dialog to close or for a message box.
		SwingUtilities.invokeLater(dialog.okButton::doClick);
		AppFixture.waitHidden(dialog, 20000);
		List<GoujianObject> all = GoujianModel.getModel().getData();
		assertEquals(5, all.size());
		// Index 1 is the second member in device order; each field checked here comes from the
		// simulator data.
		GoujianObject second = all.get(1);
		assertEquals("Slab-2F-East-A", second.getMingcheng());
		assertEquals("AB10000384", second.getHtyBianhao());
		assertEquals("LR-H800", second.getHtyXinghao());
		assertEquals(150, second.getShejihoudu());
		assertEquals("2024-5-6", second.getJiancheriqi());
		assertEquals(160, second.getCeidianObjects().get(2).getHouduzhi());
		// The tree must list as many member nodes as the model holds, so the import also rebuilds
		// the tree.
		assertEquals(5, TreeUtil.getInstance().getTreeNode_Goujian_List().getChildCount());

		// Clears the five members first; without this the range import would add to them, and the
		// size below would be 7, not 2.
		clean();
		dialog = open();
		// The range 2 to 3 is inclusive and gives two members, so all.get(1) is the third member
		// on the device, B3, with four points.
		range(dialog, "2", "3");
		SwingUtilities.invokeLater(dialog.okButton::doClick);
		AppFixture.waitHidden(dialog, 20000);
		all = GoujianModel.getModel().getData();
		assertEquals(2, all.size());
		assertEquals("B3", all.get(1).getMingcheng());
		assertEquals(4, all.get(1).getCeidianObjects().size());
	}

	@Test
	public void emptyDeviceAndBadRangesGiveTheMessages() throws Exception {
		// With empty content the device reports zero members; OK then raises the no-data box, and
		// the dialog stays open until it is cancelled.
		GaugeSim.start("");
		GoujianViewInHty dialog = open();
		assertEquals(view.getResource("gj.import_result", 0), dialog.totalGoujian.getText());
		SwingUtilities.invokeLater(dialog.okButton::doClick);
		answer(waitDialog(view.getResource("gj.import_no_data"), 5000), JOptionPane.OK_OPTION);
		SwingUtilities.invokeLater(dialog.cancelButton::doClick);
		AppFixture.waitHidden(dialog, 20000);

		GaugeSim.start(GaugeSim.MEMBERS);
		dialog = open();
		// Each row holds a from value, a to value and the message expected for it: from above to,
		// to beyond the five members (the message is formatted with 5), a start of 0, and a start
		// that is not a number.
		String[][] ranges = { { "3", "2", view.getResource("gj.import_error_1") }, { "1", "6", view.getResource("gj.import_error_2", 5) },
				{ "0", "2", view.getResource("gj.import_error_4") }, { "a", "2", view.getResource("gj.import_error_3") } };
		// The dialog stays open after each error, so the same dialog is reused for every bad
		// range.
		for (String[] r : ranges) {
			range(dialog, r[0], r[1]);
			SwingUtilities.invokeLater(dialog.okButton::doClick);
			answer(waitDialog(r[2], 5000), JOptionPane.OK_OPTION);
		}
		SwingUtilities.invokeLater(dialog.cancelButton::doClick);
		AppFixture.waitHidden(dialog, 20000);
		// None of the rejected ranges and not the empty import may add a member.
		assertEquals(0, GoujianModel.getModel().getGoujianCount());
	}

	@Test
	public void clearsAndRestoresTheMembersOnTheDevice() throws Exception {
		GaugeSim.start(GaugeSim.MEMBERS);
		GoujianViewInHty dialog = open();
		// After clearing, the count text must drop to 0, and the simulator state must list B5 as
		// deleted, so the last member is included in the clear.
		SwingUtilities.invokeLater(dialog.clearButton::doClick);
		answer(waitDialog(view.getResource("common.oper.success"), 5000), JOptionPane.OK_OPTION);
		waitText(dialog, view.getResource("gj.import_result", 0));
		assertTrue(GaugeSim.state().contains("deleted=B5;"));

		// The first restore brings all five back; a second restore has nothing left to restore and
		// must show the restore.nodata box.
		SwingUtilities.invokeLater(dialog.restoreButton::doClick);
		answer(waitDialog(view.getResource("common.oper.success"), 5000), JOptionPane.OK_OPTION);
		waitText(dialog, view.getResource("gj.import_result", 5));
		SwingUtilities.invokeLater(dialog.restoreButton::doClick);
		answer(waitDialog(view.getResource("restore.nodata"), 5000), JOptionPane.OK_OPTION);
		SwingUtilities.invokeLater(dialog.cancelButton::doClick);
		AppFixture.waitHidden(dialog, 20000);
	}

	@Test
	public void toleranceEditorUploadsTheBands() throws Exception {
		GaugeSim.start(GaugeSim.MEMBERS);
		SwingUtilities.invokeLater(() -> view.getActions().allowScope());
		AllowScopeAddWizardDialog dialog = (AllowScopeAddWizardDialog) waitDialog(view.getResource("allowScope.Action.text"), 10000);
		// Builds the expected upload from columns 1 and 2 of every row, as absolute values joined
		// by commas in row order; rows (10, -5) and (8, -5) would give "10,5,8,5".
		StringBuilder bands = new StringBuilder();
		JTable table = dialog.getjTable1();
		for (int i = 0; i < table.getRowCount(); i++) {
			for (int c = 1; c < 3; c++) {
				bands.append(bands.length() > 0 ? "," : "").append(Math.abs(Integer.parseInt(table.getValueAt(i, c).toString())));
			}
		}
		SwingUtilities.invokeLater(dialog.getUploadButton()::doClick);
		answer(waitDialog(view.getResource("common.oper.success"), 10000), JOptionPane.OK_OPTION);
		// The failure message is the whole simulator state, so a failing run shows what was
		// actually recorded.
		assertTrue(GaugeSim.state(), GaugeSim.state().contains("tolerance=" + bands + "\n"));
		// onEdt waits for the dispose to finish, so the next test does not find this dialog still
		// open.
		onEdt(() -> {
			dialog.dispose();
			return null;
		});
	}

	/** Opens the import dialog from the main window's action and waits until it has read the device. */
	static GoujianViewInHty open() throws Exception {
		SwingUtilities.invokeLater(() -> view.getActions().importFromHty());
		GoujianViewInHty dialog = (GoujianViewInHty) waitDialog(view.getResource("importFromHty.Action.text"), 10000);
		// Passing null accepts any non-empty count and only waits for the device read to finish.
		waitText(dialog, null);
		return dialog;
	}

	/** Waits until the device count is shown (and equals text, if given). */
	static void waitText(GoujianViewInHty dialog, String text) throws Exception {
		// Polls every 100 ms for up to 15 s until OK is enabled, the count is not blank and, if
		// text is given, the count equals it; idle then lets queued events settle.
		long end = System.currentTimeMillis() + 15000;
		while (!dialog.okButton.isEnabled() || dialog.totalGoujian.getText().trim().isEmpty()
				|| (text != null && !text.equals(dialog.totalGoujian.getText()))) {
			assertTrue("count not shown: " + dialog.totalGoujian.getText(), System.currentTimeMillis() < end);
			Thread.sleep(100);
		}
		AppFixture.idle();
	}

	static void range(GoujianViewInHty dialog, String from, String to) throws Exception {
		// Selecting the partial-range radio button and filling both fields runs on the EDT, and
		// onEdt waits for it, so the OK click that follows sees the new values.
		onEdt(() -> {
			dialog.someGoujianRadioButton.setSelected(true);
			dialog.fromTextField.setText(from);
			dialog.toTextField.setText(to);
			return null;
		});
	}
}
