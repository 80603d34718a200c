/*
 * Works on the slab members through the main window and checks GoujianModel, the navigation tree,
 * the member list page and the deleted list against each other. addMembers fills and submits the
 * add wizard. openEditor and waitEditor select a member and poll until GoujianAddController shows
 * that member, and pressMemberNodes reaches the same editor through mouse presses on the tree.
 * AppFixture.start runs before each test and the menus are cleared after it; the tests assume
 * member ids count from 1 again after each clear. Swing state is changed and read on the EDT
 * through AppFixture.onEdt, and AppFixture.idle lets queued events settle before the model is
 * read.
 */
package com.jalvonor.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvonor.AppFixture;
import com.jalvonor.HtyclientView;
import com.jalvonor.model.AutoCompleteModel;
import com.jalvonor.model.GoujianModel;
import com.jalvonor.object.CeiDianObject;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.object.TreeMenuObject;
import com.jalvonor.util.ApplicationContext;
import com.jalvonor.util.TreeUtil;
import com.jalvonor.view.GoujianAddWizardDialog;
import com.jalvonor.view.GoujianListPanel;

import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The slab members from the main window: add wizard, member editor, member list, delete / restore /
 * clear and the input history.
 */
public class GoujianMembersTest {
	private HtyclientView view;

	@Before
	public void setUp() throws Exception {
		view = AppFixture.start();
	}

	@After
	public void tearDown() throws Exception {
		AppFixture.clearMenus();
	}

	/** Waits for a showing window of the class. */
	/** Adds members through the "addGoujian" wizard: design thickness 120 mm, type 现浇板 (+10/-5). */
	public static void addMembers(int gjs, int cdgs, int hgl) throws Exception {
		// Triggers the wizard by its action name and waits up to 10 s for it to show.
		AppFixture.action("addGoujian");
		GoujianAddWizardDialog d = AppFixture.waitShowing(GoujianAddWizardDialog.class, 10000);
		// All fields are filled and add is clicked in a single EDT task: gjs is the number of
		// members, cdgs the points per member and hgl the pass rate in percent.
		AppFixture.onEdt(() -> {
			d.getGoujianmingcheng().setText("板");
			d.getGjs().setText("" + gjs);
			d.getShejihoudu().setText("120");
			d.getCheshidianshu().setText("" + cdgs);
			d.getHegelu().setText("" + hgl);
			d.addButton.doClick();
			return null;
		});
		// Lets the members and their tree nodes be created before the caller reads them.
		AppFixture.idle();
	}

	/** Clicks the member's tree node and waits for its editor. */
	private GoujianAddController openEditor(Integer id) throws Exception {
		AppFixture.onEdt(() -> {
			// Only selects the node; the editor opens later in response, so waitEditor polls for
			// it.
			TreeUtil.getInstance().selectGoujian(id);
			return null;
		});
		return waitEditor(id);
	}

	private GoujianAddController waitEditor(Integer id) throws Exception {
		// Up to 50 idle rounds; the controller may be null, or may still show another member,
		// until the selection is handled, so both the id and isShowing are checked.
		for (int i = 0; i < 50; i++) {
			AppFixture.idle();
			GoujianAddController c = GoujianAddController.get();
			if (c != null && c.getGoujianObject().getId().equals(id) && c.getView().isShowing()) {
				return c;
			}
		}
		throw new AssertionError("editor did not open");
	}

	/** The member list page as the tree shows it. */
	private GoujianListPanel listPage() throws Exception {
		return AppFixture.onEdt(() -> (GoujianListPanel) GoujianListController.getInstance().getComponent());
	}

	private List<GoujianObject> members() {
		List<GoujianObject> list = new ArrayList<GoujianObject>();
		// Copies the model's iterator into a list, so that tests can index it and compare its
		// toString.
		GoujianModel.getModel().getGoujians().forEachRemaining(list::add);
		return list;
	}

	private int treeMembers() {
		return TreeUtil.getInstance().getTreeNode_Goujian_List().getChildCount();
	}

	/** The tree path of the member node at the index. */
	private TreePath memberPath(int index) {
		// Indexes the children of the member-list node in tree order, which the sort test expects
		// to follow model order.
		return new TreePath(((DefaultMutableTreeNode) TreeUtil.getInstance().getTreeNode_Goujian_List().getChildAt(index)).getPath());
	}

	/** Presses the mouse on each of the first member nodes, as clicks do, and waits for each editor. */
	private void pressMemberNodes(int count) throws Exception {
		// The parent is expanded first because getPathBounds returns null for a path that is not
		// visible; the press lands 2 px inside the node's bounds.
		JTree tree = TreeUtil.getInstance().getTree();
		for (int i = 0; i < count; i++) {
			TreePath path = memberPath(i);
			AppFixture.onEdt(() -> {
				tree.expandPath(path.getParentPath());
				Rectangle r = tree.getPathBounds(path);
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						InputEvent.BUTTON1_DOWN_MASK, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
				return null;
			});
			// The id comes from the pressed node's user object, so each press must open the editor
			// for that node's own member.
			waitEditor(((GoujianObject) ((TreeMenuObject) ((DefaultMutableTreeNode) path.getLastPathComponent())
					.getUserObject()).getMenuObject()).getId());
		}
	}

	@Test
	public void wizardAddsMembersWithTheChosenPassRate() throws Exception {
		// Ten members with 20 points each at 80%.
		addMembers(10, 20, 80);
		assertEquals(10, members().size());
		assertEquals(10, treeMembers());
		assertEquals(view.getResource("tree.component", 10), TreeMenuObject.TREE_MENU_GOUJIAN_LIST.toString());
		for (GoujianObject g : members()) {
			assertEquals(20, g.getCheshidianshu());
			int inBand = 0;
			for (CeiDianObject cd : g.getCeidianObjects()) {
				// 115 to 130 is the 120 mm design thickness with +10/-5; 80% of 20 points gives 16
				// points inside it.
				inBand += cd.getHouduzhi() >= 115 && cd.getHouduzhi() <= 130 ? 1 : 0;
			}
			assertEquals(16, inBand);
			assertEquals(16, g.getHegeCount().intValue());
			assertEquals("80.00%", g.getHegelu());
		}
		// the passing count is rounded up: 95% of 30 points is 28.5 -> 29
		addMembers(1, 30, 95);
		assertEquals(29, GoujianModel.getModel().getGoujian(11).getHegeCount().intValue());
	}

	@Test
	public void editingAPointRecalculatesTheMemberAndTheList() throws Exception {
		addMembers(2, 20, 80);
		GoujianObject g = members().get(0);
		GoujianAddController c = openEditor(g.getId());
		// Records the first node's width before the rename, to check later that the node is laid
		// out again for the longer label.
		int labelWidth = AppFixture.onEdt(() -> TreeUtil.getInstance().getTree().getPathBounds(memberPath(0)).width);
		AppFixture.onEdt(() -> {
			JTable t = c.getView().jTable1;
			int row = 0;
			// Picks the first passing point, so setting it to 100 lowers the pass count from 16 to
			// 15 of 20, which is 75.00%.
			while (!g.getCeidianObjects().get(row).getHege()) {
				row++;
			}
			// Edits through the table's cell editor, so the value takes the same path as typing;
			// column 2 then shows 100 - 120 = -20.
			t.editCellAt(row, 1);
			((JTextField) t.getEditorComponent()).setText("100");
			t.getCellEditor().stopCellEditing();
			assertEquals(100, g.getCeidianObjects().get(row).getHouduzhi());
			assertEquals("否", t.getValueAt(row, 4));
			assertEquals(-20, t.getValueAt(row, 2));
			assertEquals("15", c.getView().hegeCount.getText());
			assertEquals("75.00%", c.getView().hegelu.getText());
			// the tree label follows the name
			c.getView().mingcheng.setText("顶板");
			// postActionEvent fires the field's action as Enter would, which commits the new name.
			c.getView().mingcheng.postActionEvent();
			return null;
		});
		assertTrue(TreeUtil.getInstance().getTreeNode_Goujian_List().getFirstChild().toString().endsWith(":顶板"));
		AppFixture.idle();
		// A wider bound shows the tree resized the node for its new label.
		assertTrue(AppFixture.onEdt(() -> TreeUtil.getInstance().getTree().getPathBounds(memberPath(0)).width) > labelWidth);
		JTable t = listPage().jTable1;
		// Columns 5 and 6 of the list page show the new count and rate, so the list follows the
		// edit too.
		assertEquals(15, t.getValueAt(0, 5));
		assertEquals("75.00%", t.getValueAt(0, 6));
	}

	@Test
	public void listSortsReordersAndOpensTheEditor() throws Exception {
		// Twelve members of 5 points each, so the list shows 12 members and 60 points.
		addMembers(12, 5, 100);
		GoujianListPanel panel = listPage();
		GoujianListController list = AppFixture.onEdt(GoujianListController::getInstance);
		AppFixture.onEdt(() -> {
			assertEquals("12", panel.goujianzongshu.getText());
			assertEquals("60", panel.cdzs.getText());
			// No. descending by value (as text it would be 9, 8, ... 2, 12, 11, 10, 1)
			panel.jTable1.getRowSorter().toggleSortOrder(0);
			panel.jTable1.getRowSorter().toggleSortOrder(0);
			return null;
		});
		// The sort reorders the model itself and the tree, not only the table view.
		assertEquals("[M012, M011, M010, M009, M008, M007, M006, M005, M004, M003, M002, M001]", members().toString());
		assertEquals("M012", ((TreeMenuObject) TreeUtil.getInstance().getTreeNode_Goujian_List().getFirstLeaf().getUserObject()).getMenuObject().toString());
		// clicking from node to node after the sort
		pressMemberNodes(5);
		// drag the first shown row to the third place (TableTransferHandler: move(0, 1, 2))
		AppFixture.onEdt(() -> {
			// Runs on the EDT as a drag would; row 0 (M012) ends in the third place, behind M011
			// and M010.
			list.move(0, 1, 2);
			return null;
		});
		assertEquals("[M011, M010, M012]", members().subList(0, 3).toString());
		AppFixture.onEdt(() -> {
			panel.jTable1.setRowSelectionInterval(1, 1);
			// A release with click count 2 at (5, 30), after row 1 is selected, must open the
			// editor for that row's member, M010.
			panel.jTable1.dispatchEvent(new MouseEvent(panel.jTable1, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 30, 2, false,
					MouseEvent.BUTTON1));
			return null;
		});
		assertEquals("M010", waitEditor(members().get(1).getId()).getGoujianObject().getBianhao());
	}

	@Test
	public void deleteRestoreAndClear() throws Exception {
		addMembers(4, 5, 100);
		// The ids set as the current object tell deleteGoujian which members to delete.
		ApplicationContext.setCurrentObject(new Integer[] { 1, 2 });
		AppFixture.action("deleteGoujian");
		AppFixture.idle();
		// Four members less the two deleted leave two in the tree.
		assertEquals(2, treeMembers());
		assertEquals(view.getResource("tree.deleted.component", 2), TreeMenuObject.getTREE_MENU_GOUJIAN_DELETED_LIST().toString());

		AppFixture.onEdt(() -> {
			TreeUtil.getInstance().selectGoujianDeletedListMenu();
			return null;
		});
		AppFixture.idle();
		// Restore becomes enabled once the deleted list is selected.
		assertTrue(view.getActionMap().get("restoreGoujian").isEnabled());
		JTable t = GoujianDeletedListController.getInstance().getView().jTable1;
		AppFixture.onEdt(() -> {
			assertEquals(2, t.getRowCount());
			t.setRowSelectionInterval(0, 0);
			return null;
		});
		// Restores the selected row: three members are back in the tree and one stays deleted.
		AppFixture.action("restoreGoujian");
		AppFixture.idle();
		assertEquals(3, treeMembers());
		assertEquals(1, GoujianModel.getModel().getDeletedGoujianCount());

		AppFixture.onEdt(() -> {
			t.setRowSelectionInterval(0, 0);
			return null;
		});
		// Clear asks for confirmation; after YES the deleted list is empty while the three live
		// members remain.
		AppFixture.action("clearGoujian");
		AppFixture.answer(AppFixture.waitDialog(view.getResource("gj.clear.confirm"), 5000), JOptionPane.YES_OPTION);
		AppFixture.idle();
		assertEquals(3, GoujianModel.getModel().getData().size());
		assertEquals(0, t.getRowCount());
		assertEquals(view.getResource("tree.deleted.component", 0), TreeMenuObject.getTREE_MENU_GOUJIAN_DELETED_LIST().toString());

		// restore and clear act only on deleted members
		ApplicationContext.setCurrentObject(new Integer[] { 3 });
		// Id 3 is a live member, so neither action may change the tree or the model.
		AppFixture.action("restoreGoujian");
		AppFixture.action("clearGoujian");
		AppFixture.idle();
		assertEquals(3, treeMembers());
		assertEquals(3, GoujianModel.getModel().getData().size());
	}

	@Test
	public void typedRemarksAreRememberedAndTheNewestGoesToNewMembers() throws Exception {
		addMembers(1, 5, 100);
		GoujianAddController c = openEditor(members().get(0).getId());
		// Each remark is committed by calling the field's focus listeners directly, because no
		// real focus change happens in the test.
		for (String remark : new String[] { "初测", "复测" }) {
			AppFixture.onEdt(() -> {
				JTextField field = c.getView().comments;
				field.setText(remark);
				for (FocusListener l : field.getFocusListeners()) {
					l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
				}
				return null;
			});
		}
		assertEquals("复测", members().get(0).getComments());
		// The history is kept under "goujian" and "comments", with the two remarks last, the
		// newest at the end.
		JSONArray remarks = AutoCompleteModel.getModel().getValue("goujian").getJSONArray("comments");
		assertEquals("初测", remarks.getString(remarks.length() - 2));
		assertEquals("复测", remarks.getString(remarks.length() - 1));
		// The new member is id 2 and must get the newest remark.
		addMembers(1, 5, 100);
		assertEquals("复测", GoujianModel.getModel().getGoujian(2).getComments());
	}
}
