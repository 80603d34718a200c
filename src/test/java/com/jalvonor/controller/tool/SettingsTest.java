/*
 * Drives the report-settings, customisation and server-address dialogs through the running
 * application, then checks what each stores in the preferences and what the next report generation
 * or URL build produces. Before each test the application is started and all three print flags are
 * turned on. After each test ReportFixture.reset puts back the flags, the unit info and the menus,
 * so the tests share one preference store and rely on that reset. Dialogs are opened by action
 * name and found by their window title. Every click runs on the Swing event thread, through
 * AppFixture.onEdt or invokeLater.
 */
package com.jalvonor.controller.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvonor.AppFixture;
import com.jalvonor.Gjyclient;
import com.jalvonor.HtyclientView;
import com.jalvonor.controller.ShujuwenjianshedingController;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.report.ReportFixture;
import com.jalvonor.util.DbConnectionUtil;
import com.jalvonor.util.NetUtil;
import com.jalvonor.util.SerializableUtil;
import com.jalvonor.view.ShujuwenjianshedingPanel;
import com.jalvonor.view.tool.DanweixinxiPanel;
import com.jalvonor.view.tool.DingzhiDialog;
import com.jalvonor.view.tool.ReportSettingDialog;
import com.jalvonor.view.tool.SetServerDialog;
import com.jalvonor.view.tool.SystemConfigPanel;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The tool dialogs: report settings, customisation (unit info, average method) and the server
 * address.
 */
public class SettingsTest {

	/**
	 * Set again before each test; used to look up the resource strings that serve as dialog
	 * titles.
	 */
	private HtyclientView view;

	@Before
	public void setUp() throws Exception {
		view = AppFixture.start();
		// All three flags on, so each test starts from the same set of documents whatever an
		// earlier test stored.
		ReportFixture.flags(true, true, true);
	}

	@After
	public void tearDown() throws Exception {
		// Restores the flags, deletes the unit info and clears the tree menus that the test's
		// members and reports added.
		ReportFixture.reset();
	}

	/**
	 * Runs the reportSetting action and waits up to five seconds for the window titled
	 * bg.tp.title. Its content pane is the ReportSettingDialog.
	 */
	private ReportSettingDialog openReportSettings() throws Exception {
		AppFixture.action("reportSetting");
		return (ReportSettingDialog) AppFixture.waitDialog(view.getResource("bg.tp.title"), 5000).getContentPane();
	}

	@Test
	public void reportSettingsChangeTheNextPreview() throws Exception {
		GoujianObject a = ReportFixture.member(120, 121);
		ReportFixture.report(a);
		// With all flags on, one member gives four documents: 报告, 报告2, 检测记录表 and the member's
		// 构件记录表.
		assertEquals(4, ReportFixture.generate(0).size());
		// a cancelled change is not kept
		ReportSettingDialog cancelled = openReportSettings();
		// Toggling 原始记录单 and then pressing Cancel must leave the stored flag true, as setUp left
		// it.
		AppFixture.onEdt(() -> {
			cancelled.getPrintYuanshijiludan().doClick();
			cancelled.getCancelButton().doClick();
			return null;
		});
		assertTrue(Gjyclient.prefs.loadSysConfig().getPrintYuanshijiludan());

		ReportSettingDialog settings = openReportSettings();
		assertEquals("默认报表格式", settings.getReportPath().getSelectedItem());
		assertTrue(settings.getPrintBaogao2().isSelected());
		// Turning 报告2 and 检测记录表 off and pressing OK closes the dialog and stores both as false;
		// 原始记录单 keeps its true value.
		AppFixture.onEdt(() -> {
			settings.getPrintBaogao2().doClick();
			settings.getPrintJianCeJilubiao().doClick();
			settings.getOkButton().doClick();
			return null;
		});
		assertFalse(settings.isShowing());
		SystemConfigObject config = Gjyclient.prefs.loadSysConfig();
		assertFalse(config.getPrintBaogao2());
		assertFalse(config.getPrintJianCeJilubiao());
		assertTrue(config.getPrintYuanshijiludan());
		List<JasperPrint> prints = ReportFixture.generate(0);
		// Only the report and the member's record sheet remain, and the record sheet comes second.
		assertEquals(2, prints.size());
		assertEquals("构件记录表", prints.get(1).getName());

		// a style in the data folder's report/ is offered and used
		File style = new File(HtyclientView.getStorage().getDirectory(), "report/MyStyle");
		// A copy of the default style under report/ in the storage directory is offered by the
		// dialog. REPLACE_EXISTING lets a folder left by an interrupted run be overwritten instead
		// of failing the copy.
		style.mkdirs();
		for (File f : new File("report/默认报表格式").listFiles()) {
			Files.copy(f.toPath(), new File(style, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		try {
			ReportSettingDialog other = openReportSettings();
			AppFixture.onEdt(() -> {
				other.getReportPath().setSelectedItem("MyStyle");
				other.getOkButton().doClick();
				return null;
			});
			assertEquals("MyStyle", Gjyclient.prefs.loadSysConfig().getReportPath());
			// The copied style holds the same templates with the same two flags still off, so the
			// count stays two.
			assertEquals(2, ReportFixture.generate(0).size());
		} finally {
			// Files go first because File.delete removes only an empty folder. The default style
			// is then stored back through the config loaded above, so later tests find 默认报表格式.
			for (File f : style.listFiles()) {
				f.delete();
			}
			style.delete();
			config.setReportPath("默认报表格式");
			Gjyclient.prefs.store(config);
		}
	}

	@Test
	public void customisationSavesTheUnitAndTheAverageMethod() throws Exception {
		// The unit name and the by-member-average option sit on two panels of one dialog, and its
		// single OK button saves both.
		AppFixture.action("dingzhi");
		DingzhiDialog dialog = (DingzhiDialog) AppFixture.waitDialog(view.getResource("dingzhi.Action.text"), 5000);
		AppFixture.onEdt(() -> {
			AppFixture.find(dialog.getContentPane(), DanweixinxiPanel.class).getJianceidanwei().setText("测试检测中心");
			AppFixture.find(dialog.getContentPane(), SystemConfigPanel.class).getByGjpjz().doClick();
			dialog.okButton.doClick();
			return null;
		});
		assertEquals("测试检测中心", Gjyclient.prefs.loadDwxx().getJianceidanwei());
		assertTrue(Gjyclient.prefs.loadSysConfig().getByGjpjz());

		// the unit page and the report show it
		ShujuwenjianshedingPanel unitPage = AppFixture.onEdt(
				() -> (ShujuwenjianshedingPanel) ShujuwenjianshedingController.getInstance().getComponent());
		// The unit page reads the stored unit info, so it shows the name without a restart.
		assertEquals("测试检测中心", unitPage.getJianceidanwei().getText());
		ReportFixture.report(ReportFixture.member(120));
		// ReportFixture.text puts a | after every text element, so the first page of the report
		// must open with the unit name as its first element.
		String page = ReportFixture.text(ReportFixture.generate(0).get(0).getPages().get(0));
		assertTrue(page, page.startsWith("测试检测中心|"));

		// The average method is stored in the system config, which reset does not restore, so it
		// is set back to by-points here.
		ReportFixture.byMemberAverage(false);
	}

	@Test
	public void serverAddressIsStored() throws Exception {
		AppFixture.action("setServerInfo");
		SetServerDialog dialog = (SetServerDialog) AppFixture.waitDialog(view.getResource("setServerInfo.Action.text"), 5000);
		AppFixture.onEdt(() -> {
			dialog.ipField.setText("127.0.0.1");
			// 80a is not a number, so OK must show the 端口不正确 message and leave the dialog open.
			dialog.portField.setText("80a");
			return null;
		});
		// invokeLater rather than onEdt, because the message box is modal: the click would not
		// return until the box is answered, and onEdt would wait for it.
		SwingUtilities.invokeLater(() -> dialog.okButton.doClick());
		AppFixture.answer(AppFixture.waitDialog("端口不正确", 5000), JOptionPane.OK_OPTION);
		assertTrue(dialog.isVisible());
		AppFixture.onEdt(() -> {
			dialog.portField.setText("8080");
			dialog.okButton.doClick();
			return null;
		});
		assertFalse(dialog.isVisible());
		assertEquals("http://127.0.0.1:8080/app/update/", NetUtil.buildUrl("update/"));

		// what the next start reads: the PARAM row in the database
		Connection connection = DbConnectionUtil.getConnection();
		try {
			// The system config is kept as one PARAM row under the key systemconfig, serialised to
			// a string. Reading it back proves the address and port were written to the database
			// and not only held in memory.
			PreparedStatement stmt = connection.prepareStatement("select value from PARAM where key = ?");
			stmt.setString(1, "systemconfig");
			ResultSet rs = stmt.executeQuery();
			assertTrue(rs.next());
			SystemConfigObject saved = (SystemConfigObject) SerializableUtil.string2object(rs.getString(1));
			assertEquals("127.0.0.1", saved.getServerIP());
			assertEquals(8080, saved.getServerPort());
		} finally {
			// Closed in finally, so a failed assertion does not leave the connection open.
			DbConnectionUtil.closeConnection(connection);
		}
	}
}
