/*
 * Starts the program and checks on the event thread that the main window has its resource title,
 * four or more menus, toolbar items, a status bar, a tree root with five or more children, and an
 * exit action.
 */
package com.jalvonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jalvonor.util.TreeUtil;

import java.util.concurrent.Callable;

import javax.swing.JTree;
import javax.swing.tree.TreeNode;

import org.junit.Test;

public class MainWindowTest {

	@Test
	public void startShowsMenusToolBarTreeAndStatusBar() throws Exception {
		final HtyclientView view = AppFixture.start();
		// A failed assert inside call is an Error rather than an Exception, so invokeAndWait
		// reports it wrapped in InvocationTargetException.
		AppFixture.onEdt(new Callable<Void>() {
			public Void call() {
				assertEquals(view.getResource("common.soft.title"), view.getFrame().getTitle());
				assertTrue(view.getFrame().getJMenuBar().getMenuCount() >= 4);
				assertTrue(view.getFrame().getJMenuBar().getMenu(0).getItemCount() > 0);
				assertTrue(view.getToolBar().getComponentCount() > 0);
				assertNotNull(view.getStatusBar());
				JTree tree = TreeUtil.getInstance().getTree();
				assertTrue(((TreeNode) tree.getModel().getRoot()).getChildCount() >= 5);
				assertNotNull(view.getActionMap().get("exit"));
				return null;
			}
		});
	}
}
