/*
 * Stand-in for the rebar-cover detector (LR-G100/150/200/300, RSM-GLR) on its serial line, as read by
 * unnamed.DeviceClient over RXTX (115200 8N1). JDK only; it talks through one end of a socat pty pair:
 *
 *     socat -d -d pty,raw,echo=0,link=/tmp/ttyGJY pty,raw,echo=0,link=/tmp/ttyGJYSIM &
 *     java stubs/detector/DetectorSimulator.java /tmp/ttyGJYSIM stubs/detector/detector.txt
 *
 * and the program opens the other end with -Dgnu.io.rxtx.SerialPorts=/tmp/ttyGJY (port setting "/tmp/ttyGJY").
 *
 * Frames both ways: 40 LH LL T payload CS, LEN = bytes after LL, CS = sum of bytes 1..n-2 (low 8 bits).
 * It answers from the data file: ping (48), version/model (46), sensor list prefix (41) and count (44), the
 * structure of member i (42, i from 0) in the layout of its scan mode, with a 12-byte name for model codes
 * 1/2/0x65/0x66/9/10 (LR-G200, RSM-GLR) and a 16-byte name otherwise.
 * It is not a genuine device: it does not know the check value of the clock frame (58), so it answers it
 * as an unauthenticated device would, echoing the clock it was sent; DeviceClient.syncClock then fails.
 * Other frames and frames with a wrong CS get no answer.
 *
 * Data file (UTF-8, # comments):
 *   device <model code> <version a.b.c> <2-char prefix> <number a> <number b>
 *   member <mode 0..11> <name> <gjlx 1 板|2 梁> <yy-MM-dd> <kgbh> <hd> <zj> <smjl> <hgs> [key=value ...]
 *     items=wy:hd,..    modes 0-3 (zjs = count)       tail=wy:hd,..   mode 2, read after the items
 *     y=hd:zj:smjl      modes 3,4                      yitems=wy:hd,.. mode 3
 *     pages=wy:hd,../../../../..   ypages=..   mode 4, five pages each
 *     values=a:b:..,..  modes 5 (6 bytes), 6 (2), 7 (3), 11 (1) per item, zjs = count
 *     passes=wy:v,../..  modes 8, 9, 10 (3, 6, 2 passes), zjs = longest pass
 */
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetectorSimulator {
	static String[] device;
	static List<String[]> members = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\\s+");
			if (f[0].equals("device")) {
				device = f;
			} else if (f[0].equals("member")) {
				members.add(f);
			}
		}
		try (InputStream in = new FileInputStream(args[0]); OutputStream out = new FileOutputStream(args[0])) {
			System.out.println("detector stand-in on " + args[0] + ", " + members.size() + " members");
			int ch;
			while ((ch = in.read()) != -1) {
				if (ch != 0x40) {
					continue;
				}
				int len = (in.read() << 8) + in.read();
				byte[] frame = new byte[3 + len];
				frame[0] = 0x40;
				frame[1] = (byte) (len >> 8);
				frame[2] = (byte) len;
				for (int i = 3; i < frame.length; i++) {
					frame[i] = (byte) in.read();
				}
				if (len < 2 || sum(frame, frame.length - 1) != frame[frame.length - 1]) {
					System.out.println("bad frame, no answer");
					continue;
				}
				byte[] reply = answer(frame);
				System.out.printf("got %02X, answer %s%n", frame[3], reply == null ? "none" : reply.length + " bytes");
				if (reply != null) {
					out.write(reply);
					out.flush();
				}
			}
		}
	}

	static byte sum(byte[] b, int end) {
		int s = 0;
		for (int i = 1; i < end; i++) {
			s += b[i];
		}
		return (byte) s;
	}

	/** 40 LH LL T payload CS */
	static byte[] frame(int type, byte[] payload) {
		int len = payload.length + 2;
		byte[] b = new byte[len + 3];
		b[0] = 0x40;
		b[1] = (byte) (len >> 8);
		b[2] = (byte) len;
		b[3] = (byte) type;
		System.arraycopy(payload, 0, b, 4, payload.length);
		b[b.length - 1] = sum(b, b.length - 1);
		return b;
	}

	static byte[] answer(byte[] f) throws Exception {
		int model = Integer.decode(device[1]);
		String[] v = device[2].split("\\.");
		switch (f[3]) {
		case 0x48:
			return frame(0x49, new byte[] { 0 });
		case 0x46:
			return frame(0x47, new byte[] { (byte) model, Byte.parseByte(v[0]), Byte.parseByte(v[1]), Byte.parseByte(v[2]) });
		case 0x58:
			// 不知道校验值：把收到的年月日时分原样回送
			return frame(0x59, new byte[] { f[4], f[5], f[6], f[7], f[8], 0 });
		case 0x41:
			return frame(0x42, device[3].getBytes(StandardCharsets.US_ASCII));
		case 0x44: {
			int a = Integer.parseInt(device[4]), b = Integer.parseInt(device[5]), n = members.size();
			return frame(0x45, new byte[] { (byte) (a >> 8), (byte) a, (byte) (b >> 8), (byte) b, (byte) (n >> 8), (byte) n });
		}
		case 0x42: {
			int i = ((f[4] & 0xff) << 8) + (f[5] & 0xff);
			return i < members.size() ? frame(0x43, structure(members.get(i), model)) : null;
		}
		default:
			return null;
		}
	}

	static List<int[]> list(String s) {
		List<int[]> l = new ArrayList<>();
		if (s != null && !s.isEmpty()) {
			for (String item : s.split(",")) {
				String[] p = item.split(":");
				int[] a = new int[p.length];
				for (int k = 0; k < p.length; k++) {
					a[k] = Integer.parseInt(p[k]);
				}
				l.add(a);
			}
		}
		return l;
	}

	static List<List<int[]>> groups(String s, int count) {
		String[] g = (s == null ? "" : s).split("/", -1);
		List<List<int[]>> l = new ArrayList<>();
		for (int k = 0; k < count; k++) {
			l.add(list(k < g.length ? g[k] : ""));
		}
		return l;
	}

	static void u16(ByteArrayOutputStream o, int v) {
		o.write(v >> 8);
		o.write(v);
	}

	static void items(ByteArrayOutputStream o, List<int[]> l) {
		for (int[] a : l) {
			u16(o, a[0]);
			o.write(a[1]);
		}
	}

	/** Payload after T of the structure reply, in the layout of the member's scan mode. */
	static byte[] structure(String[] m, int model) {
		Map<String, String> kv = new HashMap<>();
		for (int k = 10; k < m.length; k++) {
			int eq = m[k].indexOf('=');
			kv.put(m[k].substring(0, eq), m[k].substring(eq + 1));
		}
		int mode = Integer.parseInt(m[1]);
		List<int[]> items = list(kv.get("items"));
		List<int[]> values = list(kv.get("values"));
		List<List<int[]>> pages = groups(kv.get("pages"), 5);
		List<List<int[]>> ypages = groups(kv.get("ypages"), 5);
		List<List<int[]>> passes = groups(kv.get("passes"), mode == 8 ? 3 : mode == 9 ? 6 : 2);
		int zjs = items.size();
		if (mode >= 5 && mode != 8 && mode != 9 && mode != 10) {
			zjs = values.size();
		} else if (mode >= 8) {
			for (List<int[]> p : passes) {
				zjs = Math.max(zjs, p.size());
			}
		} else if (mode == 4) {
			for (List<int[]> p : pages) {
				zjs += p.size();
			}
		}
		boolean shortName = model == 1 || model == 2 || model == 0x65 || model == 0x66 || model == 9 || model == 10;
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		o.write(mode + 1);
		byte[] name = new byte[shortName ? 12 : 16];
		byte[] n = m[2].getBytes();
		System.arraycopy(n, 0, name, 0, Math.min(n.length, name.length));
		o.write(name, 0, name.length);
		o.write(Integer.parseInt(m[3]));
		for (String d : m[4].split("-")) {
			o.write(Integer.parseInt(d));
		}
		o.write(Integer.parseInt(m[5]));
		o.write(new byte[6], 0, 6);
		o.write(Integer.parseInt(m[6]));
		o.write(Integer.parseInt(m[7]));
		u16(o, Integer.parseInt(m[8]));
		u16(o, zjs);
		u16(o, Integer.parseInt(m[9]));
		o.write(new byte[5], 0, 5);
		// 13字节：模式3/4为Y向参数，其余为空
		int[] y = kv.containsKey("y") ? list(kv.get("y")).get(0) : new int[3];
		List<int[]> yitems = list(kv.get("yitems"));
		if (mode == 3 || mode == 4) {
			o.write(y[0]);
			o.write(y[1]);
			u16(o, y[2]);
			u16(o, mode == 3 ? yitems.size() : 0);
			u16(o, 0);
			o.write(new byte[5], 0, 5);
		} else {
			o.write(new byte[13], 0, 13);
		}
		switch (mode) {
		case 0:
		case 1:
			items(o, items);
			break;
		case 2:
			items(o, items);
			items(o, list(kv.get("tail")));
			break;
		case 3:
			items(o, items);
			items(o, yitems);
			break;
		case 4:
			for (List<List<int[]>> g : List.of(pages, ypages)) {
				for (List<int[]> p : g) {
					o.write(p.size());
					items(o, p);
				}
			}
			break;
		case 5:
			o.write(new byte[3 * zjs], 0, 3 * zjs);
		case 6:
		case 7:
		case 11:
			for (int[] a : values) {
				for (int b : a) {
					o.write(b);
				}
			}
			break;
		default:
			for (List<int[]> p : passes) {
				u16(o, p.size());
				items(o, p);
			}
		}
		return o.toByteArray();
	}
}
