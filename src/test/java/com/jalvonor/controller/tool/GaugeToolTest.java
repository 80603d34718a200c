package com.jalvonor.controller.tool;

import static com.jalvonor.AppFixture.answer;
import static com.jalvonor.AppFixture.onEdt;
import static com.jalvonor.AppFixture.waitDialog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvonor.AppFixture;
import com.jalvonor.HtyclientView;
import com.jalvonor.model.ParamModel;
import com.jalvonor.object.TreeMenuObject;
import com.jalvonor.util.GaugeSim;
import com.jalvonor.util.SerialUtil;
import com.jalvonor.util.TreeUtil;
import com.jalvonor.util.encoders.CRC16;
import com.jalvonor.view.GoujianViewInHty;
import com.jalvonor.view.YqztPanel;
import com.jalvonor.view.tool.CommunicationPortSetDialog;
import com.jalvonor.view.tool.UpdateHtyDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The instrument status page, the port dialog and the firmware update against the gauge simulator,
 * and the YMODEM blocks the update sends.
 */
public class GaugeToolTest {
	private static HtyclientView view;

	@BeforeClass
	public static void start() throws Exception {
		view = AppFixture.start();
	}

	@AfterClass
	public static void stop() {
		GaugeSim.stop();
	}

	@Test
	public void statusPageShowsNumberAndCountsAndRefreshRereads() throws Exception {
		GaugeSim.start(GaugeSim.MEMBERS);
		onEdt(() -> {
			JTree tree = TreeUtil.getInstance().getTree();
			DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
			for (int i = 0; i < root.getChildCount(); i++) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) root.getChildAt(i);
				if (node.getUserObject() == TreeMenuObject.TREE_MENU_YQZT) {
					tree.setSelectionPath(new TreePath(node.getPath()));
				}
			}
			return null;
		});
		YqztPanel page = YqztController.getInstance().getView();
		waitField(page, "237");
		assertEquals("AB10000384", page.getHuitanyibianhao().getText());
		assertEquals("1024", page.getAnjiancishu().getText());

		Files.write(GaugeSim.data().toPath(), GaugeSim.state().replace("poweron=237", "poweron=238").getBytes(StandardCharsets.UTF_8));
		SwingUtilities.invokeLater(page.getReadButton()::doClick);
		waitField(page, "238");
	}

	@Test
	public void portDialogChoiceIsUsedByDetectionAndExchanges() throws Exception {
		String port = GaugeSim.start(GaugeSim.MEMBERS);
		SwingUtilities.invokeLater(() -> view.getActions().communicationPort());
		CommunicationPortSetDialog dialog = (CommunicationPortSetDialog) waitDialog(view.getResource("communicationPort.Action.text"), 10000);
		onEdt(() -> {
			assertEquals(port, dialog.portComboBox.getSelectedItem());
			dialog.baudRateComboBox.setSelectedItem("19200");
			dialog.okButton.doClick();
			return null;
		});
		assertEquals(port + ";19200", ParamModel.getModel().readParam("communication_port"));

		SwingUtilities.invokeLater(() -> view.getActions().importFromHty());
		GoujianViewInHty importer = (GoujianViewInHty) waitDialog(view.getResource("importFromHty.Action.text"), 10000);
		long end = System.currentTimeMillis() + 15000;
		while (!importer.okButton.isEnabled()) {
			assertTrue(System.currentTimeMillis() < end);
			Thread.sleep(100);
		}
		assertEquals(view.getResource("gj.import_result", 5), importer.totalGoujian.getText());
		assertEquals(port, SerialUtil.get().getPortName());
		assertEquals(19200, SerialUtil.get().getBaudRate());
		SwingUtilities.invokeLater(importer.cancelButton::doClick);
		GaugeSim.start(GaugeSim.MEMBERS);
	}

	@Test
	public void firmwareUpdateSendsThePatchFromTheUpdateSite() throws Exception {
		GaugeSim.start(GaugeSim.MEMBERS);
		byte[] patch = Files.readAllBytes(new File("stubs/gauge/site/files/update/lby/LR-H800/patch_1.2.4").toPath());
		// the update site is named with its port in the code: update.example:8080
		Process web = AppFixture.startWeb(8080, "stubs/gauge/site");
		try {
			SwingUtilities.invokeLater(() -> view.getActions().updateLby());
			UpdateHtyDialog dialog = (UpdateHtyDialog) waitDialog(view.getResource("updateLby.Action.text"), 10000);
			long end = System.currentTimeMillis() + 20000;
			while (!dialog.updateButton.isEnabled()) {
				assertTrue(dialog.messageLabel.getText(), System.currentTimeMillis() < end);
				Thread.sleep(100);
			}
			assertEquals(view.getResource("updateHty.canupdate", "1.2.4"), dialog.messageLabel.getText());
			SwingUtilities.invokeLater(dialog.updateButton::doClick);
			answer(waitDialog(view.getResource("updateHty.confirm"), 5000), JOptionPane.YES_OPTION);
			answer(waitDialog(view.getResource("updateHty.install.finished"), 60000), JOptionPane.OK_OPTION);
			assertArrayEquals(patch, Files.readAllBytes(new File(GaugeSim.data() + ".image").toPath()));
			SwingUtilities.invokeLater(dialog.cancelButton::doClick);
		} finally {
			web.destroy();
		}
	}

	@Test
	public void ymodemBlocksCarryHeaderDataPaddingAndCrc() throws Exception {
		assertEquals(0x31C3, CRC16.calc("123456789".getBytes()));
		DownLoadFile task = new DownLoadFile("", "", 0);
		ByteArrayOutputStream sent = new ByteArrayOutputStream();
		set(task, "inputStream", new ByteArrayInputStream(new byte[] { 'C', 6, 'C', 6, 6, 0x15, 6 }));
		set(task, "outputStream", sent);
		byte[] image = image(1124);
		task.send(image);
		byte[] s = sent.toByteArray();
		assertEquals(1 + 133 + 1029 + 133 + 2, s.length);
		assertEquals(0x31, s[0]);
		byte[] head = Arrays.copyOf("174yuyin.bin\u00001124".getBytes(), 128);
		block(s, 1, 0x01, 0, head);
		block(s, 134, 0x02, 1, Arrays.copyOf(image, 1024));
		byte[] last = Arrays.copyOfRange(image, 1024, 1024 + 128);
		Arrays.fill(last, 100, 128, (byte) 0x1A);
		block(s, 1163, 0x01, 2, last);
		assertEquals(4, s[s.length - 2]);
		assertEquals(4, s[s.length - 1]);
	}

	@Test
	public void nakedBlocksAreSentAgain() throws Exception {
		DownLoadFile task = new DownLoadFile("", "", 0);
		ByteArrayOutputStream sent = new ByteArrayOutputStream();
		set(task, "inputStream", new ByteArrayInputStream(new byte[] { 'C', 0x15, 6, 'C', 0x15, 6, 0x15, 6 }));
		set(task, "outputStream", sent);
		task.send(image(100));
		byte[] s = sent.toByteArray();
		assertEquals(1 + 4 * 133 + 2, s.length);
		assertArrayEquals(Arrays.copyOfRange(s, 1, 134), Arrays.copyOfRange(s, 134, 267));
		assertArrayEquals(Arrays.copyOfRange(s, 267, 400), Arrays.copyOfRange(s, 400, 533));
	}

	@Test
	public void cancelledDownloadFlashesNothing() throws Exception {
		GaugeSim.start(GaugeSim.MEMBERS);
		File image = new File(GaugeSim.data() + ".image");
		image.delete();
		int port = AppFixture.freePort();
		Process web = AppFixture.startWeb(port, "stubs/gauge/site");
		try {
			DownLoadFile task = new DownLoadFile("http://127.0.0.1:" + port + "/update/lby/LR-H800/patch_1.2.4", GaugeSim.port(), 115200);
			task.setCanceled(true);
			view.getContext().getTaskService().execute(task);
			task.get(20, TimeUnit.SECONDS);
			assertFalse(image.exists());
		} finally {
			web.destroy();
		}
	}

	/** A block at offset: header, number, its complement, data, CRC-16 big-endian. */
	private static void block(byte[] s, int at, int header, int no, byte[] data) {
		assertEquals(header, s[at]);
		assertEquals((byte) no, s[at + 1]);
		assertEquals((byte) ~no, s[at + 2]);
		assertArrayEquals(data, Arrays.copyOfRange(s, at + 3, at + 3 + data.length));
		int crc = CRC16.calc(data);
		assertEquals((byte) (crc >> 8), s[at + 3 + data.length]);
		assertEquals((byte) crc, s[at + 4 + data.length]);
	}

	private static byte[] image(int size) {
		byte[] b = new byte[size];
		for (int i = 0; i < size; i++) {
			b[i] = (byte) (i * 7 + i / 256);
		}
		return b;
	}

	private static void set(Object o, String name, Object value) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	private static void waitField(YqztPanel page, String kaijicishu) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!kaijicishu.equals(page.getKaijicishu().getText())) {
			assertTrue("status page shows " + page.getKaijicishu().getText(), System.currentTimeMillis() < end);
			Thread.sleep(100);
		}
	}
}
