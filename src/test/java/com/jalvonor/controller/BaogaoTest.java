/*
 * Exercises reports through the main window: adding one, typing its fields, choosing its members,
 * the report list page, deleting, and how tree nodes map to report objects. The tests reach the
 * program through its action map, its models, TreeUtil and the Swing components of the report
 * panel. The tree is cleared after each test.
 */
package com.jalvonor.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalvonor.AppFixture;
import com.jalvonor.Gjyclient;
import com.jalvonor.HtyclientView;
import com.jalvonor.model.BaogaoModel;
import com.jalvonor.object.BaogaoObject;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.object.TreeMenuObject;
import com.jalvonor.report.ReportFixture;
import com.jalvonor.util.TreeUtil;
import com.jalvonor.view.BaogaoAddPanel;

import java.util.Arrays;
import java.util.HashSet;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Reports from the main window: add, edit with its members, the report list, delete.
 */
public class BaogaoTest {

	private HtyclientView view;

	@Before
	public void setUp() throws Exception {
		view = AppFixture.start();
	}

	@After
	public void tearDown() throws Exception {
		AppFixture.clearMenus();
	}

	/**
	 * Runs a named action on the event thread and waits for it, unlike AppFixture.action, which
	 * returns at once; a modal dialog opened by the action would keep this call from returning
	 * until it closes.
	 */
	private void action(String name) throws Exception {
		AppFixture.onEdt(() -> {
			view.getActionMap().get(name).actionPerformed(null);
			return null;
		});
		AppFixture.idle();
	}

	@Test
	public void addEditListAndDeleteAReport() throws Exception {
		// Two members with three and two points, the five points counted below.
		GoujianObject a = ReportFixture.member(120, 121, 140);
		GoujianObject b = ReportFixture.member(118, 110);
		action("addBaogao");
		// The first report in the model gets the number M001.
		BaogaoObject baogao = BaogaoModel.getModel().getData().get(0);
		assertEquals("M001", baogao.getBaogaobianhao());
		TreeMenuObject node = TreeUtil.getInstance().getSelectedObjectOnTree();
		assertSame(baogao, node.getMenuObject());
		// BaogaoAddController.get maps a report to its controller, whose component is the report's
		// edit panel.
		BaogaoAddPanel panel = (BaogaoAddPanel) BaogaoAddController.get(baogao).getComponent();
		assertTrue(panel.isShowing());

		// typed values are kept in the report, and (Enter) in the input history
		AppFixture.onEdt(() -> {
			for (JComboBox<?> box : new JComboBox<?>[] { panel.getWeituodanwei(), panel.getGongchengmingcheng() }) {
				JTextField field = (JTextField) box.getEditor().getEditorComponent();
				field.setText(box == panel.getWeituodanwei() ? "某建设公司" : "一号楼");
				// postActionEvent fires the field's action as Enter would.
				field.postActionEvent();
			}
			// The date is set without an event; the check below expects it already in the report.
			panel.getBaogaoriqi().setText("2024-05-01");
			return null;
		});
		assertEquals("一号楼", baogao.getGongchengmingcheng());
		assertEquals("2024-05-01", baogao.getBaogaoriqi());

		// choose its members: both, 5 points of which 3 pass
		SwingUtilities.invokeLater(() -> panel.getSelectButton().doClick());
		JDialog choose = AppFixture.waitDialog(view.getResource("bg.view.xz"), 5000);
		AppFixture.onEdt(() -> {
			// Selects list rows 0 and 1, both members.
			AppFixture.find(choose.getContentPane(), JList.class).setSelectionInterval(0, 1);
			return null;
		});
		AppFixture.answer(choose, JOptionPane.OK_OPTION);
		AppFixture.idle();
		assertEquals(2, baogao.getObjectCount());
		assertEquals("2", panel.getObjectCount().getText());
		// 3 passing points of 5 give 3 / 5 = 60%.
		assertEquals("60%", panel.getHegelu().getText());
		assertEquals(2, panel.getjTable1().getRowCount());

		// the report list page, and a double click there selects the report's node
		AppFixture.onEdt(() -> {
			// Selecting the list node shows BaogaoListController's page, whose table is then found
			// by type.
			TreeUtil.getInstance().selectNode(TreeUtil.getInstance().getTreeNode_Baogao_list());
			return null;
		});
		AppFixture.idle();
		JTable list = AppFixture.find((java.awt.Container) BaogaoListController.getInstance().getComponent(), JTable.class);
		assertEquals(1, list.getRowCount());
		// Column 1 of the list holds the report number.
		assertEquals("M001", list.getValueAt(0, 1).toString());
		AppFixture.onEdt(() -> {
			TreeUtil.getInstance().selectBaogaoMenu(baogao.getId());
			return null;
		});
		assertSame(baogao, TreeUtil.getInstance().getSelectedObjectOnTree().getMenuObject());

		// Deleting the selected report must remove it from the model and its node from the list.
		action("deleteBaogao");
		assertEquals(0, BaogaoModel.getModel().getBaoGaoCount());
		assertEquals(0, TreeUtil.getInstance().getTreeNode_Baogao_list().getChildCount());

		// a new report offers that history first, its own value empty, and keeps the preset choices
		action("addBaogao");
		// These read the panel taken for the first report, and they expect it to show the new
		// report, with the history first and an empty value.
		assertEquals("某建设公司", panel.getWeituodanwei().getItemAt(0));
		assertEquals("一号楼", panel.getGongchengmingcheng().getItemAt(0));
		assertEquals("", ((JTextComponent) panel.getGongchengmingcheng().getEditor().getEditorComponent()).getText());
		// The preset 批量评定 must remain among the pingdingfangshi choices.
		assertTrue(((DefaultComboBoxModel<?>) panel.getPingdingfangshi().getModel()).getIndexOf("批量评定") >= 0);
	}

	@Test
	public void reportNodesFromAFileAndFromTheEditorHaveOneForm() throws Exception {
		// Two reports: one is added to the tree as a plain object, the other through its
		// controller.
		BaogaoObject opened = new BaogaoObject();
		BaogaoObject added = new BaogaoObject();
		AppFixture.onEdt(() -> {
			BaogaoModel.getModel().addBaoGao(opened);
			BaogaoModel.getModel().addBaoGao(added);
			// as FileSaveAndOpenUtil.openFile adds them, and as a controller adds its report
			TreeUtil.getInstance().addBaogaoMenu(opened);
			TreeUtil.getInstance().addBaogaoMenu(BaogaoAddController.get(added));
			TreeUtil.getInstance().selectBaogaoMenu(opened.getId());
			return null;
		});
		AppFixture.idle();
		// For the report added as a plain object, get must return a controller bound to that same
		// report.
		assertSame(opened, BaogaoAddController.get(opened).getBaogaoObject());
		AppFixture.onEdt(() -> {
			// Removing by id must clear both nodes, whatever form they were added in.
			TreeUtil.getInstance().removeBaogaoMenu(opened.getId());
			TreeUtil.getInstance().removeBaogaoMenu(added.getId());
			return null;
		});
		assertEquals(0, TreeUtil.getInstance().getTreeNode_Baogao_list().getChildCount());

		// a report read again from the file is the same report, also as a hash key
		BaogaoObject copy = new BaogaoObject();
		copy.setId(opened.getId());
		// A copy with the same id must equal the original and share its hash code, so the set
		// keeps one element.
		assertEquals(1, new HashSet<>(Arrays.asList(opened, copy)).size());
	}

	@Test
	public void copyButtonTakesItsGroupFromAnotherReport() throws Exception {
		BaogaoObject source = new BaogaoObject();
		source.setYiqibianhao("Y-01");
		source.setJiandingriqi("2024-01-02");
		// A distinct qitashuoming value lets the last check tell a copied value from the default.
		source.setQitashuoming("GB 50204");
		AppFixture.onEdt(() -> {
			BaogaoModel.getModel().addBaoGao(source);
			TreeUtil.getInstance().addBaogaoMenu(source);
			return null;
		});
		action("addBaogao");
		// Index 1, since the source report was added first.
		BaogaoObject target = BaogaoModel.getModel().getData().get(1);
		BaogaoAddPanel panel = (BaogaoAddPanel) BaogaoAddController.get(target).getComponent();
		// The copy button opens a modal chooser, so it is clicked later.
		SwingUtilities.invokeLater(() -> panel.getCopyButton_yiqiInfo().doClick());
		// The chooser is found by 检定日期 in its title or message.
		JDialog choose = AppFixture.waitDialog("检定日期", 5000);
		AppFixture.onEdt(() -> {
			JOptionPane pane = AppFixture.find(choose.getContentPane(), JOptionPane.class);
			// The pane's last child is its button row; only the button showing the look-and-feel's
			// OK text is clicked.
			for (java.awt.Component c : ((java.awt.Container) pane.getComponent(pane.getComponentCount() - 1)).getComponents()) {
				if (UIManager.getString("OptionPane.okButtonText").equals(((JButton) c).getText())) {
					((JButton) c).doClick();
				}
			}
			return null;
		});
		AppFixture.idle();
		assertEquals("Y-01", target.getYiqibianhao());
		assertEquals("2024-01-02", target.getJiandingriqi());
		// The panel's field must be refreshed, not only the report.
		assertEquals("2024-01-02", panel.getJiandingriqi().getText());
		// 检测依据 is not in the group: the new report keeps its default
		assertEquals(Gjyclient.prefs.loadSysConfig().getQitashuoming(), target.getQitashuoming());
	}
}
