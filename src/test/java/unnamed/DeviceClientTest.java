/*
 * Checks the client's import against a detector simulator running on two serial ports: one data
 * file with 16-byte member names, and one written here with 12-byte names. The setup starts both
 * simulator processes before any test and destroys them afterwards. The first test uses the main
 * window's import action and reads the simulator's log to see which request types were answered.
 * The other tests call DeviceClient directly through `read`, which skips the clock check and
 * parses every member. A last test feeds byte arrays to FrameReader without any port.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalvonor.AppFixture;
import com.jalvonor.GoujianChangeListener;
import com.jalvonor.HtyclientView;
import com.jalvonor.model.ParamModel;
import com.jalvonor.util.ScoreCalculator;
import com.jalvonor.util.TreeUtil;
import com.ralrevia.object.CequObject;
import com.ralrevia.object.GoujianObject;

import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rebar-detector import against the stand-in (stubs/detector) on socat pty pairs: an LR-G300
 * (16-byte names) with stubs/detector/detector.txt, and an LR-G200 (12-byte names).
 */
public class DeviceClientTest {
	/**
	 * Temporary folder shared by all tests: it holds the written data file and is the base of
	 * every port path and log that `port` and `log` build.
	 */
	private static File dir;
	/**
	 * Every process started by `start` is collected here so `stopDetectors` can destroy each of
	 * them.
	 */
	private static List<Process> processes = new ArrayList<Process>();

	@BeforeClass
	public static void startDetectors() throws Exception {
		dir = Files.createTempDirectory("detector").toFile();
		File g200 = new File(dir, "g200.txt");
		// One member line in the format of the simulator's data file: mode 2, name L-1, gjlx 2,
		// date 25-04-01, kgbh 1, hd 25, zj 18, smjl 1500, hgs 2, then the items and the tail read
		// after them. Model code 1 on the device line is one of the codes the simulator answers
		// with a 12-byte name.
		Files.write(g200.toPath(), ("device 1 2.0.1 GL 2024 18\n"
				+ "member 2 L-1 2 25-04-01 1 25 18 1500 2 items=120:25,360:23 tail=10:30,20:31,30:29\n")
				.getBytes(StandardCharsets.UTF_8));
		// Lists both port paths for RXTX, joined by the platform path separator. It is set before
		// any simulator starts and before any test opens a port.
		System.setProperty("gnu.io.rxtx.SerialPorts", port("G300") + File.pathSeparator + port("G200"));
		start("G300", "stubs/detector/detector.txt");
		start("G200", g200.getPath());
	}

	private static void start(String name, String data) throws Exception {
		// The last argument matches the start of the line the simulator prints once its data file
		// is loaded.
		processes.addAll(AppFixture.startOnPty(dir, name, "stubs/detector/DetectorSimulator.java", data, "stand-in on"));
	}

	@AfterClass
	public static void stopDetectors() {
		for (Process p : processes) {
			p.destroy();
		}
	}

	/**
	 * The port path the program opens, for example `<dir>/ttyG300`; the same name is passed to
	 * `start` and `log`.
	 */
	private static String port(String name) {
		return dir + "/tty" + name;
	}

	private static String log(String name) throws Exception {
		// The whole log of the named simulator so far, so callers take its length as an offset
		// before acting.
		return AppFixture.log(dir, name);
	}

	@Test
	public void importFromTheMainWindowEndsAtTheClockCheck() throws Exception {
		final HtyclientView view = AppFixture.start();
		ParamModel.getModel().updateParam("communication_port", port("G300") + ";115200");
		// Log offset before the import, so that only this test's traffic is checked later.
		int from = log("G300").length();
		int members = TreeUtil.getInstance().getGjyGoujians().size();
		AppFixture.onEdt(new Callable<Void>() {
			public Void call() {
				view.getActionMap().get("importFromGjy").actionPerformed(new ActionEvent(view.getFrame(), 0, "importFromGjy"));
				return null;
			}
		});
		// The simulator echoes the clock frame instead of answering it with a check value, so the
		// import is expected to stop with the clock error dialog within 20 s.
		JDialog dialog = AppFixture.waitDialog(view.getResource("gj.import_gjy_clock_error"), 20000);
		AppFixture.answer(dialog, JOptionPane.OK_OPTION);
		// Waits up to 10 s for the import task to end, so the log and member count below are read
		// after it has finished.
		long end = System.currentTimeMillis() + 10000;
		while (!view.getContext().getTaskService().getTasks().isEmpty() && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		String talk = log("G300").substring(from);
		// Ping (48) is answered with a 6-byte frame: LEN 3 for type plus 1 payload byte, plus the
		// 40, LH and LL bytes. Clock (58) is answered with 11 bytes: a 6-byte payload, so LEN is
		// 8.
		assertTrue(talk, talk.contains("got 48, answer 6 bytes") && talk.contains("got 58, answer 11 bytes"));
		// No member count (44) or structure (42) request may follow a failed clock check.
		assertFalse(talk, talk.contains("got 44") || talk.contains("got 42"));
		// The tree's member list must keep its size, so nothing was imported.
		assertEquals(members, TreeUtil.getInstance().getGjyGoujians().size());
	}

	@Test
	public void readsEveryScanModeFromBehindTheClockCheck() throws Exception {
		GoujianObject[] g = read("G300", 12);
		assertEquals("GL20240017", g[0].getSbbh());
		assertEquals("KL-1", g[0].getGjmc());
		assertEquals(GoujianObject.GJLX_LIANG, g[0].getGjlx());
		assertEquals("2025-03-14", g[0].getCsrq());
		assertEquals("25 16 1200 3 3 1", g[0].getHd() + " " + g[0].getZj() + " " + g[0].getSmjl() + " " + g[0].getHgs()
				+ " " + g[0].getZjs() + " " + g[0].getGjzj());
		// The G300 data file lists one member per scan mode in order, so member i has mode i.
		for (int i = 0; i < 12; i++) {
			assertEquals(i, g[i].getJcfs());
		}
		assertEquals("100:24,300:27,500:26", items(g[0].getCequs()));
		assertEquals("150:14,300:16", items(g[1].getCequs()));
		assertEquals("120:25,360:23", items(g[2].getCequs()));
		assertEquals("10:30,20:31,30:29,40:28", items(g[2].getXh()));
		assertEquals("20 10 800", g[3].getYhd() + " " + g[3].getYzj() + " " + g[3].getYsmjj());
		assertEquals("100:15,250:16", items(g[3].getCequs()));
		assertEquals("80:21,240:19,400:22", items(g[3].getYcequs()));
		// Mode 4 sends pages; each "/" marks the item that ends a page, and the fourth item
		// (300:17) is expected on row 4.
		assertEquals("100:15,200:16/110:14/300:17/", items(g[4].getCequs()));
		assertEquals(4, g[4].getCequs().get(3).getRow());
		assertEquals("90:20/150:21,260:22/", items(g[4].getYcequs()));
		// `values` prints wy:hd and then n raw values per item; for these modes wy is expected as
		// 0.
		assertEquals("0:25:24:26:25:27:23:25,0:29:30:28:29:31:27:29", values(g[5].getCequs(), 6));
		assertEquals("0:25:24:26,0:31:30:32", values(g[6].getCequs(), 2));
		assertEquals("0:25:24:25:26", values(g[7].getCequs(), 3));
		// Modes 8 to 10 send several passes; a pass with no item at a position shows 0 there, for
		// example 300:18:0:18:0.
		assertEquals("100:14:14:16:13,200:16:15:17:0,300:18:0:18:0", values(g[8].getCequs(), 3));
		assertEquals("50:14:11:12:14:15:16:17,90:16:0:13:0:0:0:18", values(g[9].getCequs(), 6));
		assertEquals("70:24:24:25,140:26:26:27,210:28:0:28", values(g[10].getCequs(), 2));
		assertEquals("0:24,0:25,0:27", items(g[11].getCequs()));
	}

	@Test
	public void readsTheTwelveByteNameLayout() throws Exception {
		// Model code 1 makes the simulator send a 12-byte name, so a correct name and items show
		// the client picked the matching layout.
		GoujianObject[] g = read("G200", 1);
		assertEquals("LR-G200", g[0].getSblx());
		assertEquals("L-1", g[0].getGjmc());
		assertEquals("120:25,360:23", items(g[0].getCequs()));
		assertEquals("10:30,20:31,30:29", items(g[0].getXh()));
	}

	/** What the import does after the clock check: model, member list, each structure, scores. */
	private static GoujianObject[] read(String name, int count) {
		// Same steps the import takes after the clock check: open, ping, model, member list, each
		// structure, then scores. The port is closed in `finally` even when an assertion fails.
		assertTrue(DeviceClient.openPort(port(name)));
		try {
			DeviceClient client = DeviceClient.getInstance();
			assertTrue(client.ping());
			String[] model = client.readDeviceModel();
			// Set for the duration of the reads and reset in `finally`, so it does not leak into
			// other tests.
			GoujianChangeListener.running = true;
			List list = client.readGoujianList();
			assertEquals(count, list.size());
			GoujianObject[] g = new GoujianObject[count];
			for (int i = 0; i < count; i++) {
				g[i] = (GoujianObject) list.get(i);
				// model[1] is the model name; `readsTheTwelveByteNameLayout` expects it back from
				// `getSblx`.
				g[i].setSblx(model[1]);
				// `readStructure` must fill and return the same object it was given, not a new
				// one.
				assertSame(g[i], client.readStructure(i, g[i]));
				ScoreCalculator.calculateScores(g[i]);
			}
			return g;
		} finally {
			GoujianChangeListener.running = false;
			DeviceClient.getSerialPort().close();
		}
	}

	/** wy:hd of each test area, a "/" after each that ends a page. */
	private static String items(List l) {
		StringBuilder sb = new StringBuilder();
		for (Object o : l) {
			CequObject c = (CequObject) o;
			// A comma goes before an item unless it is the first or the previous item ended a
			// page. For example, 100:15, 200:16 (ending a page), 110:14 gives
			// "100:15,200:16/110:14".
			sb.append(sb.length() == 0 || sb.charAt(sb.length() - 1) == '/' ? "" : ",").append(c.getWy()).append(':')
					.append(c.getHd()).append(c.isHh() ? "/" : "");
		}
		return sb.toString();
	}

	/** wy:hd:value0:..:value(n-1) of each test area. */
	private static String values(List l, int n) {
		StringBuilder sb = new StringBuilder();
		for (Object o : l) {
			CequObject c = (CequObject) o;
			// Items are joined by commas only; page ends are not shown here.
			sb.append(sb.length() == 0 ? "" : ",").append(c.getWy()).append(':').append(c.getHd());
			for (int i = 0; i < n; i++) {
				sb.append(':').append(c.getValue(i));
			}
		}
		return sb.toString();
	}

	@Test
	public void frameReaderSkipsNoiseChecksTheSumAndTimesOut() throws Exception {
		ResponseReader reader = new FrameReader();
		// A complete answer frame: 40, LEN 0x0003, type 0x49, payload 00, and CS 0x4C, the low
		// byte of 0x00+0x03+0x49+0x00.
		byte[] ping = { 0x40, 0x00, 0x03, 0x49, 0x00, 0x4C };
		byte[] noisy = new byte[ping.length + 2];
		noisy[0] = 0x11;
		// Two noise bytes (0x11, 0x00) come before the 0x40, and the reader must skip them.
		System.arraycopy(ping, 0, noisy, 2, ping.length);
		reader.readResponse(new ByteArrayInputStream(noisy), 500);
		assertArrayEquals(ping, reader.getData());
		// CS becomes 0x4D, which no longer matches the sum, so an IOException with the sum error
		// message is expected.
		ping[5]++;
		try {
			reader.readResponse(new ByteArrayInputStream(ping), 500);
			fail();
		} catch (IOException e) {
			assertEquals("CRC错误", e.getMessage());
		}
		try {
			// An empty stream never yields a frame, so the reader must give up after the 300 ms
			// limit with ReadTimeoutException.
			reader.readResponse(new ByteArrayInputStream(new byte[0]), 300);
			fail();
		} catch (Exception e) {
			assertTrue(e instanceof ReadTimeoutException);
		}
	}
}
