package com.jalvonor.controller;

import static com.jalvonor.AppFixture.answer;
import static com.jalvonor.AppFixture.onEdt;
import static com.jalvonor.AppFixture.waitDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvonor.AppFixture;
import com.jalvonor.HtyclientView;
import com.jalvonor.model.GoujianModel;
import com.jalvonor.model.ParamModel;
import com.jalvonor.model.SystemConfigModel;
import com.jalvonor.object.ApiResult;
import com.jalvonor.object.CeiDianObject;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.object.User;
import com.jalvonor.service.DefaultRequestService;
import com.jalvonor.util.NetUtil;
import com.jalvonor.util.SerializableUtil;
import com.jalvonor.util.TreeUtil;
import com.jalvonor.view.GoujianImportFromServerLogin;
import com.jalvonor.view.tool.SetServerDialog;

import com.sun.net.httpserver.HttpServer;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Import from the cloud server against the web stand-in (stubs/web, sample data stubs/web/data),
 * its address set in the server dialog.
 */
public class CloudImportTest {
	private static HtyclientView view;
	private static Process web;
	private static int port;
	private static String oldBase;

	@BeforeClass
	public static void start() throws Exception {
		view = AppFixture.start();
		port = AppFixture.freePort();
		web = AppFixture.startWeb(port, "stubs/web/data");
		// Kept so that stop can restore the address the program had before any test changed it.
		oldBase = NetUtil.URLDRAGON;
	}

	@AfterClass
	public static void stop() {
		web.destroy();
		NetUtil.URLDRAGON = oldBase;
		// Drops the login token and clears the server and remember-me settings the tests store.
		NetUtil.authenString = null;
		SystemConfigObject config = SystemConfigModel.getModel().getSystemConfig();
		config.setServerIP(null);
		config.setServerPort(0);
		config.setRememberName(null);
		config.setRememberPwd(null);
		SystemConfigModel.getModel().updateSystemConfig(config);
	}

	@After
	public void clean() throws Exception {
		AppFixture.clearMenus();
	}

	@Test
	public void importsAJobAndKeepsRememberMe() throws Exception {
		// The address is entered through the program's server dialog, as a user enters it.
		setServer("127.0.0.1", port);
		GoujianImportFromServerLogin dialog = openLogin();
		// A wrong password must give the error message; the dialog stays open for the second try.
		login(dialog, "test", "wrong", true);
		answer(waitDialog("用户名或密码错误", 10000), JOptionPane.OK_OPTION);
		login(dialog, "test", "123456", true);
		// After a good login the job table lists two jobs; column 1 matches the member counts seen
		// below, 3 for the first job and 2 for the second.
		waitRows(dialog.wtbhTable, 2);
		assertEquals("WT2015-001", dialog.wtbhTable.getValueAt(0, 0));
		assertEquals("3", dialog.wtbhTable.getValueAt(0, 1));
		assertEquals("2", dialog.wtbhTable.getValueAt(1, 1));

		// A mouse press loads the chosen job's members here; the next test covers a keyboard
		// selection.
		press(dialog.wtbhTable, 0);
		waitRows(dialog.goujianTable, 3);
		assertEquals("M001", dialog.goujianTable.getValueAt(0, 0));
		assertEquals("M002", dialog.goujianTable.getValueAt(1, 0));
		assertEquals("3层楼板B", dialog.goujianTable.getValueAt(1, 1));
		assertEquals("4", dialog.goujianTable.getValueAt(0, 3));
		assertEquals("2015-03-02", dialog.goujianTable.getValueAt(0, 6));

		// Import hides the dialog when it is done, so waiting for the hide waits for the import.
		SwingUtilities.invokeLater(dialog.importButton::doClick);
		AppFixture.waitHidden(dialog, 15000);
		List<GoujianObject> members = GoujianModel.getModel().getData();
		assertEquals(3, members.size());
		GoujianObject wall = members.get(2);
		assertEquals("外墙板", wall.getMingcheng());
		assertEquals("M003", wall.getBianhao());
		assertEquals(Integer.valueOf(1), wall.getGoujianType());
		assertEquals(5, wall.getCeidianObjects().size());
		assertEquals(188, wall.getCeidianObjects().get(2).getHouduzhi());
		// Each imported member also gets a node under the member list.
		assertEquals(3, TreeUtil.getInstance().getTreeNode_Goujian_List().getChildCount());

		// The values are read back from the stored systemconfig parameter rather than the config
		// in memory, so remember-me must have been saved.
		SystemConfigObject stored = (SystemConfigObject) SerializableUtil.string2object(ParamModel.getModel().readParam("systemconfig"));
		assertEquals("test", stored.getRememberName());
		assertEquals("123456", stored.getRememberPwd());
		// A reopened login dialog must be filled in from those stored values.
		dialog = openLogin();
		assertEquals("test", dialog.userNameTextField.getText());
		assertEquals("123456", dialog.passwordField.getText());
		assertTrue(dialog.remenberMeCheckBox.isSelected());
		// Cancel is clicked and awaited so that no dialog is left over for the next test.
		SwingUtilities.invokeLater(dialog.cancelButton::doClick);
		AppFixture.waitHidden(dialog, 15000);
	}

	/** A row chosen with the keyboard (no mouse press) shows its members too. */
	@Test
	public void keyboardSelectionShowsTheMembers() throws Exception {
		setServer("127.0.0.1", port);
		GoujianImportFromServerLogin dialog = openLogin();
		login(dialog, "test", "123456", false);
		waitRows(dialog.wtbhTable, 2);
		onEdt(() -> {
			// changeSelection moves the selection without mouse events, as the arrow keys do.
			dialog.wtbhTable.changeSelection(1, 0, false, false);
			return null;
		});
		waitRows(dialog.goujianTable, 2);
		// Row 1 is the same WT2015-002 member that the service test below reads.
		assertEquals("300", dialog.goujianTable.getValueAt(1, 2));
		SwingUtilities.invokeLater(dialog.cancelButton::doClick);
		AppFixture.waitHidden(dialog, 15000);
	}

	@Test
	public void unreachableServerGivesTheConnectionMessage() throws Exception {
		// A port just freed has no listener, so the login fails to connect.
		setServer("127.0.0.1", AppFixture.freePort());
		GoujianImportFromServerLogin dialog = openLogin();
		login(dialog, "test", "123456", false);
		answer(waitDialog("服务器连接出错！", 10000), JOptionPane.OK_OPTION);
		// A failed connection must leave the job table empty.
		assertEquals(0, dialog.wtbhTable.getRowCount());
		SwingUtilities.invokeLater(dialog.cancelButton::doClick);
		AppFixture.waitHidden(dialog, 15000);
	}

	@Test
	public void loginTokenIsRequiredAndSentOnLaterCalls() throws Exception {
		NetUtil.URLDRAGON = "http://127.0.0.1:" + port + "/app/";
		NetUtil.authenString = null;
		DefaultRequestService service = new DefaultRequestService();
		ApiResult result = service.getLbyWtbhList();
		assertFalse(result.isSuccessful());
		assertEquals("请先登录", result.getMsg());
		// A failed login must leave no token behind.
		result = service.login("admin", "123456");
		assertFalse(result.isSuccessful());
		assertEquals(null, NetUtil.authenString);

		result = service.login("admin", "admin888");
		assertTrue(result.getData() instanceof User);
		// A successful login stores a 32-character token, and the job list call that follows
		// succeeds with it.
		assertEquals(32, NetUtil.authenString.length());
		assertEquals(2, ((List<?>) service.getLbyWtbhList().getData()).size());
		// A password holding & and = must still log in, so these characters have to survive the
		// request.
		assertTrue(service.login("demo", "a&b=c").isSuccessful());
		// An unknown token must be refused in the same way as none at all.
		NetUtil.authenString = "expired";
		assertEquals("请先登录", service.getLbyGoujianByWtbh("WT2015-002").getMsg());
	}

	@Test
	public void serverMembersMapToMembersWithPoints() throws Exception {
		NetUtil.URLDRAGON = "http://127.0.0.1:" + port + "/app/";
		DefaultRequestService service = new DefaultRequestService();
		service.login("test", "123456");
		// The members of WT2015-002 as the service maps them into GoujianObject and CeiDianObject.
		List<?> members = (List<?>) service.getLbyGoujianByWtbh("WT2015-002").getData();
		assertEquals(2, members.size());
		GoujianObject beam = (GoujianObject) members.get(1);
		assertEquals("WT2015-002", beam.getWeituobianhao());
		assertEquals("仓库工程", beam.getGongchengmingcheng());
		assertEquals(Integer.valueOf(2), beam.getGoujianType());
		assertEquals(300, beam.getShejihoudu());
		assertEquals("2015-04-11", beam.getJiancheriqi());
		assertEquals("2", beam.getLouhao());
		CeiDianObject point = beam.getCeidianObjects().get(1);
		assertEquals("1", point.getIndex());
		assertEquals("2", point.getCeidianhao());
		// piancha 5 equals houduzhi 305 minus the member's shejihoudu of 300.
		assertEquals(305, point.getHouduzhi());
		assertEquals(5, point.getPiancha());
		assertEquals("2", point.getXiangduipancha());
		assertTrue(point.getHege());
	}

	@Test
	public void chunkedReplyIsRead() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// A response length of 0 makes the JDK's HttpServer send a chunked body, so the client
			// must read a reply that has no Content-Length.
			ex.sendResponseHeaders(200, 0);
			ex.getResponseBody().write("{\"successful\":false,\"msg\":\"用户名或密码错误\"}".getBytes(StandardCharsets.UTF_8));
			// Closing the exchange ends the chunked body.
			ex.close();
		});
		server.start();
		try {
			NetUtil.URLDRAGON = "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
			assertEquals("用户名或密码错误", new DefaultRequestService().login("test", "wrong").getMsg());
		} finally {
			// stop(0) shuts the server down without waiting for open exchanges.
			server.stop(0);
		}
	}

	/** Enters the address in the program's server dialog. */
	static void setServer(String ip, int serverPort) throws Exception {
		// The controller opens a modal dialog, so it is created later and the dialog is found by
		// its title.
		SwingUtilities.invokeLater(() -> new com.jalvonor.controller.tool.SetServerInfoController());
		SetServerDialog dialog = (SetServerDialog) waitDialog(view.getResource("setServerInfo.Action.text"), 10000);
		onEdt(() -> {
			dialog.ipField.setText(ip);
			dialog.portField.setText(String.valueOf(serverPort));
			dialog.okButton.doClick();
			return null;
		});
		// Waiting for the dialog to hide confirms that OK closed it.
		AppFixture.waitHidden(dialog, 15000);
	}

	static GoujianImportFromServerLogin openLogin() throws Exception {
		// Opened later for the same reason; the login dialog is found by the importFromServer
		// action's text.
		SwingUtilities.invokeLater(() -> view.getActions().importFromServer());
		return (GoujianImportFromServerLogin) waitDialog(view.getResource("importFromServer.Action.text"), 10000);
	}

	/**
	 * Fills the fields on the event thread, then clicks login without waiting, so the caller can
	 * answer any message dialog the login opens.
	 */
	static void login(GoujianImportFromServerLogin dialog, String user, String password, boolean remember) throws Exception {
		onEdt(() -> {
			dialog.userNameTextField.setText(user);
			dialog.passwordField.setText(password);
			dialog.remenberMeCheckBox.setSelected(remember);
			return null;
		});
		SwingUtilities.invokeLater(dialog.loginButton::doClick);
	}

	/** A mouse press and release on the row, as a user's click. */
	static void press(JTable table, int row) throws Exception {
		onEdt(() -> {
			// Press and release 5 pixels inside the row's first cell with button 1 held, the
			// events a user's click delivers.
			Rectangle r = table.getCellRect(row, 0, true);
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED }) {
				table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
						r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON1));
			}
			return null;
		});
	}

	/**
	 * Polls for up to 15 s for the row count and fails showing the last count, then lets queued
	 * updates run.
	 */
	static void waitRows(JTable table, int rows) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (table.getRowCount() != rows) {
			assertTrue("rows: " + table.getRowCount(), System.currentTimeMillis() < end);
			Thread.sleep(100);
		}
		AppFixture.idle();
	}
}
