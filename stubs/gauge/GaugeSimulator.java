/*
 * Stand-in for the slab-thickness gauge (楼板厚度检测仪, "Lby") on its CH341 serial line.
 *
 * It plays the instrument on one end of a pseudo-terminal pair made by socat; the program opens
 * the other end by its path (the port named in 通信端口设置):
 *
 *   socat -d -d pty,raw,echo=0,link=/tmp/ttyGAUGE pty,raw,echo=0,link=/tmp/ttySIM &
 *   java stubs/gauge/GaugeSimulator.java /tmp/ttySIM stubs/gauge/gauge.txt
 *
 * The instrument's state is the data file (see gauge.txt): model, version, device number, counters
 * and the members with their readings. It is read again whenever the file changes and written back
 * when a command changes the state (WT clock, WD clear, WR restore, WE tolerance bands). A firmware
 * image received over YMODEM is stored in <data file>.image.
 *
 * Protocol (PC -> gauge): "$CH341Ser?" probe (answer 'W'); frames 40 LEN payload CS with
 * LEN = payload+1, CS = (LEN + payload) & 0xFF; a raw 'r' for the next member after RC.
 * Replies: 40 L T body CS, L = bytes after L.
 * Usage: java GaugeSimulator.java <tty path> <data file>
 */

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GaugeSimulator {
	private final File file;
	private long loaded;
	private final List<String> header = new ArrayList<String>();
	private final List<String> members = new ArrayList<String>();
	private final List<String> deleted = new ArrayList<String>();

	private InputStream in;
	private OutputStream out;
	private int cursor, last;
	private boolean updating;

	GaugeSimulator(File file) {
		this.file = file;
	}

	public static void main(String[] args) throws Exception {
		File tty = new File(args[0]);
		for (int i = 0; i < 100 && !tty.exists(); i++) {
			Thread.sleep(100);
		}
		GaugeSimulator sim = new GaugeSimulator(new File(args[1]));
		sim.in = new FileInputStream(tty);
		sim.out = new FileOutputStream(tty);
		log("gauge on " + tty + ", data " + args[1]);
		try {
			sim.run();
		} catch (IOException e) {
			log("line closed: " + e.getMessage());
		}
	}

	void run() throws IOException {
		while (true) {
			int b = in.read();
			if (b == -1) {
				sleep(50);
				continue;
			}
			if (file.lastModified() != loaded) {
				load();
			}
			if (updating && (b == 0x31 || b == 0x01 || b == 0x02 || b == 0x04)) {
				ymodem(b);
			} else if (b == '@') {
				updating = false;
				frame();
			} else if (b == 'r') {
				member(++cursor);
			} else if (b == '$') {
				byte[] rest = readN(9);
				if (rest != null && "CH341Ser?".equals(new String(rest, StandardCharsets.US_ASCII))) {
					write(new byte[] { 'W' });
				}
			} else {
				log("skipped byte " + b);
			}
		}
	}

	/** A framed command: checks length and checksum, then answers from the state. */
	void frame() throws IOException {
		int len = readByte();
		byte[] p = len < 1 ? null : readN(len);
		if (p == null) {
			log("incomplete frame");
			return;
		}
		int cs = len;
		for (int i = 0; i < len - 1; i++) {
			cs += p[i];
		}
		if ((byte) cs != p[len - 1]) {
			log("bad checksum, frame dropped");
			return;
		}
		byte[] c = Arrays.copyOf(p, len - 1);
		String cmd = c.length < 2 ? "" : c[0] == 0 ? "0" + (char) c[1] : new String(c, 0, 2, StandardCharsets.US_ASCII);
		log("command " + cmd);
		switch (cmd) {
		case "RM":
			reply('M', hex(get("number")));
			break;
		case "RA":
			reply('A', (get("prefix").isEmpty() ? "RE" : get("prefix")).getBytes(StandardCharsets.US_ASCII));
			break;
		case "RO":
			reply('O', int32(get("poweron")));
			break;
		case "RK":
			reply('K', int32(get("keys")));
			break;
		case "RR":
			reply('R', int32(get("hits")));
			break;
		case "RN":
			reply('N', new byte[] { (byte) (members.size() >> 8), (byte) members.size() });
			break;
		case "0F":
		case "0G":
			String model = (get("model") + "       ").substring(0, 7);
			reply(c[1], (model + " " + get("version").replace(".", "")).getBytes(StandardCharsets.US_ASCII));
			break;
		case "0H":
			updating = true;
			reply('H', new byte[] { 1 });
			break;
		case "WT":
			set("clock", String.format("20%02d-%02d-%02d %02d:%02d:%02d", c[2], c[3], c[4], c[5], c[6], c[7]));
			save();
			break;
		case "WD":
			deleted.addAll(members);
			members.clear();
			save();
			reply('D', "OK".getBytes());
			break;
		case "WR":
			if (deleted.isEmpty()) {
				reply('R', "ME".getBytes());
			} else {
				members.addAll(0, deleted);
				deleted.clear();
				save();
				reply('R', "OK".getBytes());
			}
			break;
		case "WE":
			StringBuilder bands = new StringBuilder();
			for (int i = 2; i < c.length; i++) {
				bands.append(i > 2 ? "," : "").append(c[i]);
			}
			set("tolerance", bands.toString());
			save();
			reply('E', "OK".getBytes());
			break;
		case "RC":
			cursor = ((c[2] & 0xFF) << 8) | (c[3] & 0xFF);
			last = ((c[4] & 0xFF) << 8) | (c[5] & 0xFF);
			member(cursor);
			break;
		default:
			log("unknown command");
		}
	}

	/**
	 * Member record: name (9 bytes, or 0x10 + 16 bytes), type, design thickness, two unused s16,
	 * reading count, pass count, yy MM dd, readings. Data line: name;type;design;yyyy-MM-dd;pass;h1,h2,...
	 */
	void member(int id) throws IOException {
		if (id < 1 || id > members.size() || id > last) {
			log("no member " + id);
			return;
		}
		String[] f = members.get(id - 1).split(";", -1);
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] name = f[0].getBytes(Charset.defaultCharset());
		if (name.length > 9 || (name.length > 0 && name[0] == 0x10)) {
			b.write(0x10);
			b.write(Arrays.copyOf(pad(name, 16), 16));
		} else {
			b.write(pad(name, 9));
		}
		b.write(Integer.parseInt(f[1]));
		short16(b, Integer.parseInt(f[2]));
		short16(b, 0);
		short16(b, 0);
		String[] values = f[5].isEmpty() ? new String[0] : f[5].split(",");
		int n = Math.min(values.length, (253 - b.size() - 5) / 2);
		b.write(n);
		b.write(Integer.parseInt(f[4]));
		String[] date = f[3].split("-");
		b.write(Integer.parseInt(date[0]) - 2000);
		b.write(Integer.parseInt(date[1]));
		b.write(Integer.parseInt(date[2]));
		for (int i = 0; i < n; i++) {
			short16(b, Integer.parseInt(values[i].trim()));
		}
		reply('C', b.toByteArray());
	}

	/** Firmware transfer after {0,'H'}: '1' starts it, then YMODEM blocks with CRC-16/XMODEM. */
	private ByteArrayOutputStream image;
	private int size, expected, eots;

	void ymodem(int b) throws IOException {
		if (b == 0x31) {
			image = null;
			eots = 0;
			write(new byte[] { 'C' });
			return;
		}
		if (b == 0x04) {
			if (++eots == 1) {
				write(new byte[] { 0x15 });
				return;
			}
			write(new byte[] { 0x06 });
			byte[] data = Arrays.copyOf(image.toByteArray(), size);
			Files.write(new File(file.getPath() + ".image").toPath(), data);
			log("firmware stored: " + data.length + " bytes");
			updating = false;
			return;
		}
		byte[] block = readN((b == 0x01 ? 128 : 1024) + 4);
		if (block == null || (block[0] & 0xFF) != (~block[1] & 0xFF) || crc(Arrays.copyOfRange(block, 2, block.length - 2)) != (((block[block.length - 2] & 0xFF) << 8) | (block[block.length - 1] & 0xFF))) {
			log("bad block, NAK");
			write(new byte[] { 0x15 });
			return;
		}
		byte[] data = Arrays.copyOfRange(block, 2, block.length - 2);
		int no = block[0] & 0xFF;
		if (image == null && no == 0) {
			String[] head = new String(data, StandardCharsets.US_ASCII).split("\0");
			size = Integer.parseInt(head[1]);
			image = new ByteArrayOutputStream();
			expected = 1;
			log("file " + head[0] + " " + size + " bytes");
			write(new byte[] { 0x06, 'C' });
			return;
		}
		if (image != null && no == (expected & 0xFF)) {
			image.write(data);
			expected++;
		}
		write(new byte[] { 0x06 });
	}

	static int crc(byte[] bytes) {
		int crc = 0;
		for (byte b : bytes) {
			crc ^= (b & 0xFF) << 8;
			for (int i = 0; i < 8; i++) {
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
			}
		}
		return crc & 0xFFFF;
	}

	void reply(int type, byte[] body) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		b.write('@');
		b.write(body.length + 2);
		b.write(type);
		b.write(body);
		int cs = body.length + 2 + type;
		for (byte x : body) {
			cs += x;
		}
		b.write(cs);
		write(b.toByteArray());
	}

	void write(byte[] bytes) throws IOException {
		out.write(bytes);
		out.flush();
	}

	int readByte() throws IOException {
		long end = System.currentTimeMillis() + 500;
		while (in.available() < 1) {
			if (System.currentTimeMillis() > end) {
				return -1;
			}
			sleep(5);
		}
		return in.read();
	}

	byte[] readN(int n) throws IOException {
		byte[] bytes = new byte[n];
		for (int i = 0; i < n; i++) {
			int b = readByte();
			if (b == -1) {
				return null;
			}
			bytes[i] = (byte) b;
		}
		return bytes;
	}

	// ---- state: "key=value" lines, "member=..." and "deleted=..." lines ----

	void load() throws IOException {
		loaded = file.lastModified();
		header.clear();
		members.clear();
		deleted.clear();
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			if (line.startsWith("member=")) {
				members.add(line.substring(7));
			} else if (line.startsWith("deleted=")) {
				deleted.add(line.substring(8));
			} else {
				header.add(line);
			}
		}
		log("loaded " + members.size() + " members");
	}

	void save() throws IOException {
		List<String> lines = new ArrayList<String>(header);
		for (String m : members) {
			lines.add("member=" + m);
		}
		for (String m : deleted) {
			lines.add("deleted=" + m);
		}
		Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		loaded = file.lastModified();
	}

	String get(String key) {
		for (String line : header) {
			if (line.startsWith(key + "=")) {
				return line.substring(key.length() + 1).trim();
			}
		}
		return "";
	}

	void set(String key, String value) {
		header.removeIf(line -> line.startsWith(key + "="));
		header.add(key + "=" + value);
	}

	static byte[] hex(String s) {
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		}
		return b;
	}

	static byte[] int32(String s) {
		int v = s.isEmpty() ? 0 : Integer.parseInt(s);
		return new byte[] { (byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v };
	}

	static void short16(ByteArrayOutputStream b, int v) {
		b.write(v >> 8);
		b.write(v);
	}

	static byte[] pad(byte[] name, int n) {
		byte[] b = Arrays.copyOf(name, Math.max(n, name.length));
		for (int i = name.length; i < b.length; i++) {
			b[i] = ' ';
		}
		return b;
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	static void log(String s) {
		System.out.println("[gauge] " + s);
	}
}
