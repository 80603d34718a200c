/*
 * Plays the instrument against SerialUtil and SerailService over a socat pseudo-terminal pair. The
 * program holds one end for the whole class, and the test reads and writes the other end through
 * plain file streams. Each program call that waits for an answer runs on the executor, while the
 * test thread checks the request bytes with peer and sends the answer with reply. Because the
 * tests share the port and streams, each must consume exactly the bytes the program sends.
 */
package com.jalvonor.util;

import static org.junit.Assert.assertEquals;

import com.jalvonor.AppFixture;
import com.jalvonor.object.GoujianObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.HexFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The gauge's frames as SerialUtil/SerailService write and read them, with the test as the
 * instrument on the other end of a socat pseudo-terminal pair.
 */
public class SerialFrameTest {
	private static Process socat;
	private static String port;
	private static FileInputStream in;
	private static FileOutputStream out;
	private static final HexFormat HEX = HexFormat.of();
	/**
	 * There is one worker thread per test instance, so a blocked read keeps it busy and later
	 * tasks queue behind it.
	 */
	private final ExecutorService exec = Executors.newSingleThreadExecutor();

	@BeforeClass
	public static void pair() throws Exception {
		AppFixture.start();
		File dir = Files.createTempDirectory("frame").toFile();
		port = dir + "/ttyPC";
		// ttyPC is the program's end and ttyDEV the test's end, both links that socat creates once
		// running.
		socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + port, "pty,raw,echo=0,link=" + dir + "/ttyDEV").start();
		File dev = new File(dir, "ttyDEV");
		// Waits up to 100 × 50 ms, 5 s in all, for the link to appear.
		for (int i = 0; i < 100 && !dev.exists(); i++) {
			Thread.sleep(50);
		}
		in = new FileInputStream(dev);
		out = new FileOutputStream(dev);
		SerialUtil.get().openPort(port, 9600);
	}

	@AfterClass
	public static void unpair() throws Exception {
		SerialUtil.get().closePort();
		in.close();
		out.close();
		socat.destroy();
	}

	@After
	public void stop() throws Exception {
		// Interrupts any read still waiting for an answer, so it cannot take the next test's
		// bytes.
		exec.shutdownNow();
		exec.awaitTermination(5, TimeUnit.SECONDS);
		SerialUtil.get().close();
	}

	@Test
	public void commandsAreFramedWithLengthAndChecksum() throws Exception {
		Future<Integer> count = exec.submit(() -> SerailService.getInstance().readGoujianshu());
		assertEquals("4003524ea3", HEX.formatHex(peer(5)));
		reply('N', 0x01, 0x02);
		// The answer bytes are read high byte first, so 0x01, 0x02 gives 0x0102, which is 258.
		assertEquals(0x0102, (int) count.get(5, TimeUnit.SECONDS));

		SerailService.getInstance().writeTime();
		byte[] wt = peer(11);
		assertEquals("40095754", HEX.formatHex(wt, 0, 4));
		assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 2000, wt[4]);
		// The last byte must equal the sum of positions 1 to 9, everything between '@' and the
		// checksum, truncated to 8 bits.
		int cs = 0;
		for (int i = 1; i < 10; i++) {
			cs += wt[i];
		}
		assertEquals((byte) cs, wt[10]);
	}

	@Test
	public void memberRecordsWith16And9ByteNames() throws Exception {
		Future<GoujianObject> first = exec.submit(() -> SerailService.getInstance().readGoujian(new byte[] { 'R', 'C', 0, 1, 0, 2 }));
		assertEquals("40075243000100029f", HEX.formatHex(peer(9)));
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write(0x10);
		// The 0x10 announces a 16-byte name, which is padded with spaces that the parsed name
		// drops.
		body.write("Slab-2F-East-A  ".getBytes());
		body.write(new byte[] { 1, 0, (byte) 150, 0, 0, 0, 0, 2, 2, 24, 5, 6, 0, (byte) 148, 0, (byte) 152 });
		reply('C', body.toByteArray());
		GoujianObject g = first.get(5, TimeUnit.SECONDS);
		assertEquals("Slab-2F-East-A", g.getMingcheng());
		assertEquals(150, g.getShejihoudu());
		assertEquals("2024-5-6", g.getJiancheriqi());
		assertEquals(2, g.getCeidianObjects().size());
		assertEquals(152, g.getCeidianObjects().get(1).getHouduzhi());

		// the next member: a raw 'r', answered with a 9-byte name
		Future<GoujianObject> next = exec.submit(() -> SerailService.getInstance().readGoujian("r".getBytes()));
		// The follow-up request is the bare byte 'r', and its answer carries a fixed 9-byte name
		// with no length byte.
		assertEquals("72", HEX.formatHex(peer(1)));
		body.reset();
		body.write("B3       ".getBytes());
		body.write(new byte[] { 2, 0, (byte) 180, 0, 0, 0, 0, 1, 1, 24, 12, 31, 0, (byte) 181 });
		reply('C', body.toByteArray());
		g = next.get(5, TimeUnit.SECONDS);
		assertEquals("B3", g.getMingcheng());
		assertEquals(2, (int) g.getGoujianType());
		assertEquals("2024-12-31", g.getJiancheriqi());
		assertEquals(181, g.getCeidianObjects().get(0).getHouduzhi());
	}

	@Test
	public void strikeCountWithItsPrefixOnAReopenedPort() throws Exception {
		// an unanswered member read keeps its streams; the port is then closed and opened again
		exec.submit(() -> SerailService.getInstance().readGoujian("r".getBytes()));
		// The unanswered request goes out three times. Only after that read returns can hits start
		// on the same single thread.
		assertEquals("727272", HEX.formatHex(peer(3)));
		Future<Integer> hits = exec.submit(() -> {
			SerialUtil.get().closePort();
			SerialUtil.get().openPort(port, 9600);
			return SerailService.getInstance().readTanjicishu();
		});
		assertEquals("40035252a7", HEX.formatHex(peer(5)));
		reply('A', 'R', 0x00, 0xED);
		assertEquals(237, (int) hits.get(5, TimeUnit.SECONDS));
	}

	/** The next n bytes the program sent. */
	private static byte[] peer(int n) throws Exception {
		// The 5-second deadline covers all n bytes together.
		byte[] b = new byte[n];
		long end = System.currentTimeMillis() + 5000;
		for (int i = 0; i < n; i++) {
			while (in.available() < 1) {
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("the program sent only " + HEX.formatHex(b, 0, i));
				}
				Thread.sleep(10);
			}
			b[i] = (byte) in.read();
		}
		return b;
	}

	/** An answer frame 40 L T body CS. */
	private static void reply(int type, int... body) throws Exception {
		byte[] b = new byte[body.length];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) body[i];
		}
		reply(type, b);
	}

	private static void reply(int type, byte[] body) throws Exception {
		ByteArrayOutputStream f = new ByteArrayOutputStream();
		f.write('@');
		// The length byte counts the body plus two, so a two-byte body gives 4, and a zero byte
		// fills the checksum position.
		f.write(body.length + 2);
		f.write(type);
		f.write(body);
		f.write(0);
		out.write(f.toByteArray());
		out.flush();
	}
}
