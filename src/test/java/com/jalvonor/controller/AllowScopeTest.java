/*
 * Tests the tolerance bands dialog opened by the allowScope action and the ScopeModel behind it.
 * An edited row must be saved only under its own index, a band for an index without a table row
 * must be written and read back, and cancelling an edit must keep the save and upload buttons
 * enabled. The two tests that write to SCOPE put the stored values back afterwards.
 */
package com.jalvonor.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvonor.AppFixture;
import com.jalvonor.HtyclientView;
import com.jalvonor.model.ScopeModel;
import com.jalvonor.util.DbConnectionUtil;
import com.jalvonor.view.AllowScopeAddWizardDialog;

import java.awt.event.ActionEvent;
import java.sql.Connection;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The tolerance bands dialog (action "allowScope") shows the SCOPE bands and saves an edited one
 * to its own member type.
 */
public class AllowScopeTest {

	@Test
	public void editedBandIsSavedForItsOwnType() throws Exception {
		HtyclientView view = AppFixture.start();
		AppFixture.action("allowScope");
		AllowScopeAddWizardDialog d = AppFixture.waitShowing(AllowScopeAddWizardDialog.class, 10000);
		AppFixture.onEdt(() -> {
			JTable t = d.getjTable1();
			// Ten bands are shown; before the edit, row 1 is 现浇墙 with 10 and -5.
			assertEquals(10, t.getRowCount());
			assertEquals("现浇墙", t.getValueAt(1, 0));
			assertEquals(10, t.getValueAt(1, 1));
			assertEquals(-5, t.getValueAt(1, 2));
			// Starting an edit, typing into the editor and stopping it commits 12 to the model, as
			// a user's typing would.
			t.editCellAt(1, 1);
			((JTextField) t.getEditorComponent()).setText("12");
			t.getCellEditor().stopCellEditing();
			return null;
		});
		// The click runs later so that this thread is free to wait for the save-success message.
		SwingUtilities.invokeLater(() -> d.getAddButton().doClick());
		AppFixture.answer(AppFixture.waitDialog(view.getResource("common.save.success"), 5000), JOptionPane.OK_OPTION);
		// Only index 1 takes 12; its neighbours 0 and 2 keep 10.
		assertEquals(12, ScopeModel.getModel().readScope(1).getSuperValue());
		assertEquals(10, ScopeModel.getModel().readScope(0).getSuperValue());
		assertEquals(10, ScopeModel.getModel().readScope(2).getSuperValue());
		AppFixture.onEdt(() -> {
			d.dispose();
			return null;
		});
		// Puts row 1 back to 10 and -5 so later tests see the original band; updateScope is
		// wrapped in open and close connection calls.
		ScopeModel.getModel().openConnection();
		ScopeModel.getModel().updateScope(1, 10, -5);
		ScopeModel.getModel().closeConnection();
	}

	@Test
	public void bandOfATypeWithoutARowIsSavedUnderItsIndex() throws Exception {
		AppFixture.start();
		ScopeModel.getModel().openConnection();
		// Index 11 lies past the ten rows the table shows.
		ScopeModel.getModel().updateScope(11, 7, -4);
		ScopeModel.getModel().closeConnection();
		try {
			assertEquals(7, ScopeModel.getModel().readScope(11).getSuperValue());
		} finally {
			Connection conn = DbConnectionUtil.getConnection();
			// Removes every row above ID 10, including the one written above, even when the
			// assertion failed.
			conn.createStatement().executeUpdate("delete from SCOPE where ID > 10");
			DbConnectionUtil.closeConnection(conn);
		}
	}

	@Test
	public void escapeOnASelectedCellEnablesSaveAndUploadAgain() throws Exception {
		AppFixture.start();
		AppFixture.action("allowScope");
		AllowScopeAddWizardDialog d = AppFixture.waitShowing(AllowScopeAddWizardDialog.class, 10000);
		boolean enabled = AppFixture.onEdt(() -> {
			JTable t = d.getjTable1();
			boolean both = true;
			// For columns 1 and 2 it selects row 1, starts an edit and fires the table's cancel
			// action as Escape does; both buttons must be enabled after each pass.
			for (int column = 1; column <= 2; column++) {
				t.changeSelection(1, column, false, false);
				t.editCellAt(1, column);
				t.getActionMap().get("cancel").actionPerformed(new ActionEvent(t, ActionEvent.ACTION_PERFORMED, "cancel"));
				both &= d.getAddButton().isEnabled() && d.getUploadButton().isEnabled();
			}
			// Disposed inside the same event-thread call, after the buttons were read.
			d.dispose();
			return both;
		});
		assertTrue(enabled);
	}
}
