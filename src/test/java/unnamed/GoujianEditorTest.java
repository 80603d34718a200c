/*
 * Drives the rebar side of the main window the way a user would. Members are added through the add
 * wizard or built in code and added to the tree. `open` selects a member's tree node and returns
 * the editor shown for it. Each test then acts through the editor's table, dialogs and chart
 * panels. Clicks that open a modal dialog are sent with `invokeLater`, so the test thread stays
 * free to find the dialog with `AppFixture.waitDialog` and answer it. Every test starts the
 * application anew. `tearDown` clears the menus and the static current file, so a later save
 * cannot reach an earlier test's file.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jalvonor.AppFixture;
import com.jalvonor.HtyclientView;
import com.jalvonor.util.FileSaveAndOpenUtil;
import com.jalvonor.util.NetUtil;
import com.jalvonor.util.TreeUtil;
import com.ralrevia.chart.ChartComponent;
import com.ralrevia.chart.ImageSource;
import com.ralrevia.object.CequObject;
import com.ralrevia.object.GoujianObject;
import com.ralrevia.view.GongChengDialog;
import com.ralrevia.view.GoujianAddWizardDialog;
import com.ralrevia.view.GoujianEditValueDialog;
import com.ralrevia.view.GoujianPhotoComponent;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The rebar side from the main window: the add wizard and the project file, the editor (values,
 * type and diameter), the charts of each scan mode, project info and the photos tab.
 */
public class GoujianEditorTest {
	/**
	 * Main view from `AppFixture.start`; tests use it for resource strings and the frame.
	 */
	private HtyclientView view;

	@Before
	public void setUp() throws Exception {
		view = AppFixture.start();
	}

	@After
	public void tearDown() throws Exception {
		AppFixture.clearMenus();
		// Static, so it would otherwise carry the file saved in one test into the next.
		FileSaveAndOpenUtil.currentFile = null;
	}

	/** Adds members through the "addGjyGoujian" wizard (mode: scan.type key; cover hd±dev mm, spacing 100 mm, bar 16). */
	static List<GoujianObject> addByWizard(String mode, int gjs, int cqs, int hd, int dev) throws Exception {
		// Members present before the wizard runs; the new ones are those after this index.
		int before = TreeUtil.getInstance().getGjyGoujians().size();
		AppFixture.action("addGjyGoujian");
		GoujianAddWizardDialog d = (GoujianAddWizardDialog) AppFixture.waitDialog("增加构件", 5000);
		AppFixture.onEdt(() -> {
			d.getGjmc().setText("梁");
			d.getJcfs().setSelectedItem(HtyclientView.getView().getResource(mode));
			d.getGjs().setText("" + gjs);
			d.getCqs().setText("" + cqs);
			d.getHdz().setText("" + hd);
			d.getZfpc().setText("" + dev);
			// Random deviation is switched on only when dev is above 0, so dev 0 gives every item
			// exactly hd.
			d.getRndCheckbox().setSelected(dev > 0);
			d.getZj().setSelectedItem("16");
			d.getWy().setText("100");
			d.getWyzfpc().setText("0");
			d.addButton.doClick();
			return null;
		});
		AppFixture.idle();
		List<GoujianObject> all = TreeUtil.getInstance().getGjyGoujians();
		// Copied, because a subList is only a view of the tree's live list.
		return new ArrayList<GoujianObject>(all.subList(before, all.size()));
	}

	/** Clicks the member's tree node; its editor shows on the right. */
	static GoujianEditor open(GoujianObject g) throws Exception {
		AppFixture.onEdt(() -> {
			// Depth-first over the whole tree, matching the member by identity. The selection
			// shows its editor.
			Enumeration<?> e = ((DefaultMutableTreeNode) TreeUtil.getInstance().getTree().getModel().getRoot()).depthFirstEnumeration();
			while (e.hasMoreElements()) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
				if (node.getUserObject() == g) {
					TreeUtil.getInstance().selectNode(node);
				}
			}
			return null;
		});
		AppFixture.idle();
		// `onEdt` returns the lambda's value, so the editor is fetched on the event thread.
		GoujianEditor editor = AppFixture.onEdt(() -> GoujianEditor.open(g));
		assertTrue(editor.getView().isShowing());
		return editor;
	}

	private static void click(Component c, int x, int y, int count) throws Exception {
		// Queued rather than run and waited for: the click may open a modal dialog, and waiting
		// would block the test until that dialog closes.
		SwingUtilities.invokeLater(() -> {
			// Press and click carry the same click count. No release is sent.
			c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, count, false, MouseEvent.BUTTON1));
			c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, count, false, MouseEvent.BUTTON1));
		});
	}

	private static String cell(GoujianEditor editor, int row, int column) {
		// Columns as used here: 0 is the label such as X1-2, 1 the cover, 2 the diameter, and 4
		// the pass mark.
		return (String) editor.cequTable.getValueAt(row, column);
	}

	private static List<String> tabs(GoujianEditor editor) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < editor.panel.getTabbedPane().getTabCount(); i++) {
			titles.add(editor.panel.getTabbedPane().getTitleAt(i));
		}
		return titles;
	}

	private static int colouredPixels(BufferedImage image) {
		int n = 0;
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				// The alpha byte is masked off, so only pixels that are not black count.
				n += (image.getRGB(x, y) & 0xffffff) != 0 ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void wizardAddsMembersToTheTreeAndTheProjectFileKeepsThem() throws Exception {
		// Two grid members with five items each, then one member in another mode with cover 30±5,
		// so three members in all.
		List<GoujianObject> grid = addByWizard("scan.type.wg", 2, 5, 30, 0);
		addByWizard("scan.type.cg", 1, 4, 30, 5);
		assertEquals(3, TreeUtil.getInstance().getGjyGoujians().size());
		GoujianObject g = grid.get(0);
		assertEquals(GoujianObject.JCFS_WG, g.getJcfs());
		// Members from one wizard run are numbered in order; the second grid member gets 002.
		assertEquals("002", grid.get(1).getBianhao());
		assertEquals(5, g.getCequs().size());
		assertEquals(5, g.getYcequs().size());
		// Positions step by the spacing of 100 set in the wizard, so item 5 sits at 500.
		assertEquals(500, g.getCequs().get(4).getWy());
		// With no deviation every cover is 30, and all items pass.
		assertEquals(100.0, g.getHgl(), 0);
		assertEquals(3, EditTracker.getInstance().getUnsavedCount());

		File file = new File(Files.createTempDirectory("gjy").toFile(), "p.xlby");
		FileSaveAndOpenUtil.currentFile = file;
		AppFixture.action("save");
		AppFixture.answer(AppFixture.waitDialog(view.getResource("common.save.success"), 10000), JOptionPane.OK_OPTION);
		// The random cover of the third member is recorded, so reopening can be checked against a
		// value not known in advance.
		int cover = TreeUtil.getInstance().getGjyGoujians().get(2).getCequs().get(3).getHd();
		AppFixture.clearMenus();
		// Saving leaves no unsaved members.
		assertEquals(0, EditTracker.getInstance().getUnsavedCount());
		// Opened later on the event thread, and the test waits for idle before reading the tree.
		SwingUtilities.invokeLater(() -> FileSaveAndOpenUtil.openFile(file));
		AppFixture.idle();
		List<GoujianObject> opened = TreeUtil.getInstance().getGjyGoujians();
		assertEquals(3, opened.size());
		// The Y-direction items of a grid member must survive the file.
		assertEquals(5, opened.get(1).getYcequs().size());
		assertEquals(cover, opened.get(2).getCequs().get(3).getHd());
		open(opened.get(2));
	}

	@Test
	public void editedValuesTypeAndDiameterAreRescored() throws Exception {
		GoujianObject g = addByWizard("scan.type.cg", 1, 5, 30, 0).get(0);
		GoujianEditor editor = open(g);
		assertEquals("梁", editor.panel.getGjmc().getText());
		assertEquals(view.getResource("scan.type.cg"), editor.panel.getSmlx_().getText());
		assertEquals(5, editor.cequTable.getRowCount());
		assertEquals("5", editor.panel.getHgs().getText());
		assertEquals("5", editor.panel.getCds().getText());

		// double-click on the cover of row 4: a value below 2 is refused, 39 applied to the rows below
		Rectangle r = editor.cequTable.getCellRect(3, 1, true);
		// Row index 3 is the fourth row; column 1 holds its cover.
		click(editor.cequTable, r.x + 2, r.y + 2, 2);
		JDialog d = AppFixture.waitDialog("修改数据", 5000);
		GoujianEditValueDialog dialog = (GoujianEditValueDialog) d;
		SwingUtilities.invokeLater(() -> dialog.newValue.setSelectedItem("1"));
		// The value 1 is below the minimum of 2. The dialog that follows about an empty value
		// comes from the entry cleared after the refusal.
		AppFixture.answer(AppFixture.waitDialog("不能小于最小值：2.0", 5000), JOptionPane.OK_OPTION);
		// the cleared entry counts as an empty value, which is refused; the dialog asks again
		AppFixture.answer(AppFixture.waitDialog("值不能为空", 5000), JOptionPane.OK_OPTION);
		GoujianEditValueDialog again = (GoujianEditValueDialog) AppFixture.waitDialog("修改数据", 5000);
		// With the copy box set, the new value goes to this row and every row below it, but not to
		// rows above it.
		SwingUtilities.invokeLater(() -> {
			again.copyCheckBox.setSelected(true);
			again.newValue.setSelectedItem("39");
		});
		AppFixture.idle();
		assertEquals("30", cell(editor, 2, 1));
		assertEquals("39", cell(editor, 3, 1));
		assertEquals("39", cell(editor, 4, 1));
		// Pass count stays 5 after the edit.
		assertEquals("5", editor.panel.getHgs().getText());

		// slab (GJSCOPE 1, +8/-5): the two 39s (+9) fail
		AppFixture.onEdt(() -> {
			editor.panel.getGjlx_().setSelectedIndex(GoujianObject.GJLX_BAN);
			return null;
		});
		// Three of five pass, so the pass rate shown is 3 / 5 × 100 = 60.0.
		assertEquals("3", editor.panel.getHgs().getText());
		assertEquals("60.0", editor.panel.getHgl().getText());
		assertEquals("×", cell(editor, 4, 4));

		// bar 16 -> 25: the covers are converted through gjbhc
		AppFixture.onEdt(() -> {
			editor.panel.getZj_().setSelectedItem("25");
			return null;
		});
		// After the bar changes from 16 to 25, covers of 30 read 35 and covers of 39 read 45; the
		// pass count stays 3.
		assertEquals("35", cell(editor, 0, 1));
		assertEquals("45", cell(editor, 4, 1));
		assertEquals("25", cell(editor, 4, 2));
		assertEquals("3", editor.panel.getHgs().getText());
	}

	@Test
	public void chartsOfEachScanMode() throws Exception {
		// plan view (in a window of a usual size): double-click on empty space adds a bar, on a bar
		// deletes it after a yes
		AppFixture.onEdt(() -> {
			// Chart geometry below is computed from the panel size, so the frame gets a fixed
			// usual size first.
			view.getFrame().setSize(1280, 800);
			view.getFrame().validate();
			return null;
		});
		GoujianObject plan = addByWizard("scan.type.pm", 1, 4, 30, 0).get(0);
		GoujianEditor editor = open(plan);
		assertEquals(view.getResource("gj.diagram.pm.x"), tabs(editor).get(0));
		SteelEditPanel pm = (SteelEditPanel) editor.pmDiagram;
		AppFixture.onEdt(() -> {
			pm.paintImmediately(0, 0, pm.getWidth(), pm.getHeight());
			return null;
		});
		// Half an x step from the plot's left edge, before the first bar. 35 is the left margin
		// used throughout.
		int x0 = 35 + pm.chart.getXStep() / 2;
		// The plot area starts at y 75 (35 + 40), and the click goes two thirds of the way down
		// it.
		int y0 = 35 + 40 + pm.chart.getPlotHeight() * 2 / 3;
		click(pm, x0, y0, 2);
		AppFixture.idle();
		// The added bar lands before the first one, below 100, and the table follows with five
		// rows.
		assertEquals(5, plan.getCequs().size());
		assertTrue(plan.getCequs().get(0).getWy() < 100);
		assertEquals(5, editor.cequTable.getRowCount());
		// The pass count stays 4 after the bar is added.
		assertEquals(4, plan.getHgs());
		AppFixture.onEdt(() -> {
			pm.paintImmediately(0, 0, pm.getWidth(), pm.getHeight());
			return null;
		});
		// One pixel above the same spot now hits the new bar, so a double-click asks to delete it.
		click(pm, x0, y0 - 1, 2);
		AppFixture.answer(AppFixture.waitDialog("确定要删除此钢筋？", 5000), JOptionPane.YES_OPTION);
		AppFixture.idle();
		assertEquals(4, plan.getCequs().size());
		assertEquals(4, pm.chart.getMarkers().size());
		assertEquals(4, plan.getHgs());
		// a lone bar deleted, then a double-click on empty space adds one again
		GoujianObject one = addByWizard("scan.type.pm", 1, 1, 30, 0).get(0);
		SteelEditPanel p1 = (SteelEditPanel) open(one).pmDiagram;
		AppFixture.onEdt(() -> {
			p1.paintImmediately(0, 0, p1.getWidth(), p1.getHeight());
			return null;
		});
		// The lone bar is drawn one x step in and at the bottom of the plot, so a double-click
		// there deletes it.
		click(p1, 35 + p1.chart.getXStep(), 75 + p1.chart.getPlotHeight(), 2);
		AppFixture.answer(AppFixture.waitDialog("确定要删除此钢筋？", 5000), JOptionPane.YES_OPTION);
		AppFixture.idle();
		assertEquals(0, one.getCequs().size());
		// With no bars left, a double-click on empty space still adds one, with the wizard's
		// diameter of 16.
		click(p1, 35 + p1.chart.getXStep() / 2, 75 + p1.chart.getPlotHeight() / 2, 2);
		AppFixture.idle();
		assertEquals(1, one.getCequs().size());
		assertEquals(16, one.getCequs().get(0).getZj());

		// waveform: after the last bar (a lower one) is deleted, nothing is left at its place
		GoujianObject jx = addByWizard("scan.type.jx", 1, 4, 30, 0).get(0);
		// The last bar is lowered to 20 so it differs from the others.
		jx.getCequs().get(3).setHd(20);
		editor = open(jx);
		assertEquals(view.getResource("gj.diagram.wave"), tabs(editor).get(0));
		ChartComponent wave = (ChartComponent) ((JScrollPane) editor.panel.getTabbedPane().getComponentAt(0)).getViewport().getView();
		int[] last = AppFixture.onEdt(() -> {
			wave.paintImmediately(0, 0, wave.getWidth(), wave.getHeight());
			for (int x = 0; x < wave.getWidth(); x++) {
				// `indexAt` takes plot coordinates, so y starts at -75 to cover the part above the
				// plot. The first point that hits bar 3 is kept.
				for (int y = -75; y < wave.getHeight(); y++) {
					if (wave.indexAt(x, y) == 3) {
						return new int[] {x, y};
					}
				}
			}
			return null;
		});
		// Plot coordinates plus the 35 and 75 offsets give component pixels.
		click(wave, last[0] + 35, last[1] + 75, 2);
		AppFixture.answer(AppFixture.waitDialog("确定要删除此钢筋？", 5000), JOptionPane.YES_OPTION);
		AppFixture.idle();
		assertEquals(3, jx.getCequs().size());
		AppFixture.onEdt(() -> {
			wave.paintImmediately(0, 0, wave.getWidth(), wave.getHeight());
			return null;
		});
		// The spot where the deleted bar was drawn must hit no bar after the repaint.
		assertEquals(-1, wave.indexAt(last[0], last[1]));

		// single diagram
		editor = open(addByWizard("scan.type.gc6", 1, 4, 30, 0).get(0));
		assertEquals(view.getResource("gj.diagram.single"), tabs(editor).get(0));
		assertTrue(((JScrollPane) editor.panel.getTabbedPane().getComponentAt(0)).getViewport().getView() instanceof SingleDiagramPanel);

		// grid: X, Y, 3D and structure; the 3D picture is viewed and saved as a JPG
		editor = open(addByWizard("scan.type.wg", 1, 4, 30, 0).get(0));
		// A grid member gets four tabs, with the 3D view third.
		assertEquals(4, tabs(editor).size());
		assertEquals(view.getResource("gj.diagram.3d"), tabs(editor).get(2));
		assertTrue(editor.fsDiagram instanceof StructureChartPanel);
		assertTrue(colouredPixels(ImageSource.getInstance().getImage()) > 100);
		Component chart3d = editor.diagram3d;
		AppFixture.onEdt(() -> {
			// A double-click on the 3D view opens a frame titled "Image".
			chart3d.dispatchEvent(new MouseEvent(chart3d, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
			return null;
		});
		JFrame displayer = null;
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing() && "Image".equals(f.getTitle())) {
				displayer = (JFrame) f;
			}
		}
		assertNotNull(displayer);
		JFrame shown = displayer;
		// Queued, since the first menu item opens a modal file chooser.
		SwingUtilities.invokeLater(() -> shown.getJMenuBar().getMenu(0).getItem(0).doClick());
		JFileChooser chooser = null;
		// Polls for up to 5 s (50 × 100 ms) for a showing dialog that holds a JFileChooser.
		for (int i = 0; i < 50 && chooser == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && w instanceof JDialog && AppFixture.find((JDialog) w, JFileChooser.class) != null) {
					chooser = AppFixture.find((JDialog) w, JFileChooser.class);
				}
			}
		}
		JFileChooser fc = chooser;
		File jpg = new File(Files.createTempDirectory("gjy3d").toFile(), "grid.jpg");
		AppFixture.onEdt(() -> {
			fc.setSelectedFile(jpg);
			fc.approveSelection();
			return null;
		});
		AppFixture.idle();
		// The saved JPG is expected to be 640 pixels wide.
		assertEquals(640, ImageIO.read(jpg).getWidth());
		AppFixture.onEdt(() -> {
			shown.dispose();
			return null;
		});

		// image scan (from the detector): bars traced across the scan lines
		GoujianObject rows = new GoujianObject();
		rows.setBianhao("009");
		rows.setJcfs(GoujianObject.JCFS_TX);
		rows.setCequs(new ArrayList<CequObject>());
		rows.setYcequs(new ArrayList<CequObject>());
		// Six items in two rows of three. Positions are 100, 250 and 400, shifted by 10 on the
		// second row. The third item of each row ends it, and each Y item is a clone.
		for (int i = 0; i < 6; i++) {
			CequObject c = new CequObject();
			c.setRow(i / 3);
			c.setWy(100 + 150 * (i % 3) + 10 * (i / 3));
			c.setHd(30);
			c.setHh(i % 3 == 2);
			rows.getCequs().add(c);
			rows.getYcequs().add(c.clone());
		}
		AppFixture.onEdt(() -> {
			TreeUtil.getInstance().addGjyGoujian(rows);
			return null;
		});
		editor = open(rows);
		assertTrue(editor.fsDiagram instanceof InteractiveChartPanel);
		// The second item is labelled X1-2.
		assertEquals("X1-2", cell(editor, 1, 0));
		assertTrue(colouredPixels(ImageSource.getInstance().getImage()) > 100);
	}

	@Test
	public void draggingANodeOfTheStructureChartMovesItsBar() throws Exception {
		GoujianObject g = new GoujianObject();
		g.setBianhao("010");
		g.setJcfs(GoujianObject.JCFS_TX);
		g.setCequs(new ArrayList<CequObject>());
		g.setYcequs(new ArrayList<CequObject>());
		// Three bars at 100, 300 and 500, each with a page end set.
		for (int wy = 100; wy <= 500; wy += 200) {
			CequObject c = new CequObject();
			c.setWy(wy);
			c.setHd(30);
			c.setHh(true);
			g.getCequs().add(c);
			g.getYcequs().add(c.clone());
		}
		AppFixture.onEdt(() -> {
			TreeUtil.getInstance().addGjyGoujian(g);
			return null;
		});
		GoujianEditor editor = open(g);
		InteractiveChartPanel fs = (InteractiveChartPanel) editor.fsDiagram;
		// the bar at 300 on the first row, in component pixels: right of and below the label margins
		int[] p = AppFixture.onEdt(() -> {
			editor.panel.getTabbedPane().setSelectedComponent(fs);
			editor.panel.getTabbedPane().validate();
			fs.paintImmediately(0, 0, fs.getWidth(), fs.getHeight());
			Graphics2D g2 = (Graphics2D) fs.getGraphics();
			Rectangle2D r = g2.getFontMetrics().getStringBounds("1000", g2);
			int xr = (int) (r.getWidth() + 7), yr = (int) (r.getHeight() + 7);
			int used = Math.min(fs.getWidth() - xr - (int) r.getWidth() / 2, fs.getHeight() - yr - 10);
			return new int[] {xr + used * 300 / 1000 + 2, yr + used * 100 / 1000 + 2, xr + used * 600 / 1000};
		});
		AppFixture.onEdt(() -> {
			// Press on the bar, then drag it with button 1 held to the x for 600, with no release.
			fs.dispatchEvent(new MouseEvent(fs, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, p[0], p[1], 1, false, MouseEvent.BUTTON1));
			fs.dispatchEvent(new MouseEvent(fs, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, p[2], p[1], 0, false, MouseEvent.BUTTON1));
			return null;
		});
		// The bar must move to about 600, within 10.
		assertEquals(600, g.getCequs().get(1).getWy(), 10);
	}

	@Test
	public void projectInfoFromTheEditorButton() throws Exception {
		GoujianObject g = addByWizard("scan.type.cg", 1, 3, 30, 0).get(0);
		GoujianEditor editor = open(g);
		// Queued, since the button opens a modal dialog.
		SwingUtilities.invokeLater(() -> editor.panel.getGcxxButton().doClick());
		GongChengDialog d = (GongChengDialog) AppFixture.waitDialog("工程信息", 5000);
		AppFixture.onEdt(() -> {
			// The first text field of the dialog takes the project name, and OK stores it on the
			// member's project info.
			AppFixture.find(d.getContentPane(), JTextField.class).setText("一号楼");
			d.okButton.doClick();
			return null;
		});
		assertEquals("一号楼", g.getGcxx().getGcmc());
	}

	@Test
	public void photosTabLoadsFromTheWebStandIn() throws Exception {
		// A local web server on a free port serves the photo data folder; the static base URL is
		// pointed at it and restored in `finally`.
		int port = AppFixture.freePort();
		Process web = AppFixture.startWeb(port, "stubs/web/data");
		String old = NetUtil.URLDRAGON;
		try {
			NetUtil.URLDRAGON = "http://127.0.0.1:" + port + "/app/";
			GoujianObject g = addByWizard("scan.type.cg", 1, 3, 30, 0).get(0);
			g.setPhotoPath1("WT2015-001/11_1.jpg");
			GoujianEditor editor = open(g);
			List<String> titles = tabs(editor);
			assertEquals(view.getResource("gj.diagram.photos"), titles.get(titles.size() - 1));
			GoujianPhotoComponent photos = (GoujianPhotoComponent) editor.panel.getTabbedPane().getComponentAt(titles.size() - 1);
			// the 64x48 photo with its 20px margins; a member without photos gives just the margins
			assertEquals(new Dimension(104, 88), photos.getPreferredSize());
			assertEquals(new Dimension(20, 40), new GoujianPhotoComponent(new GoujianObject()).getPreferredSize());
		} finally {
			NetUtil.URLDRAGON = old;
			// The server process is destroyed even if an assertion fails.
			web.destroy();
		}
	}
}
