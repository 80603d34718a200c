/*
 * Stand-in for the USB data receiver module of the phone import (GoujianImportFromPhoneController), with the
 * phone app behind it. JDK only; it talks through one end of a socat pty pair:
 *
 *     socat -d -d pty,raw,echo=0,link=/tmp/ttyPHONE pty,raw,echo=0,link=/tmp/ttyPHONESIM &
 *     java stubs/phone/PhoneModuleStandIn.java /tmp/ttyPHONESIM stubs/phone/phone.txt
 *
 * and the program uses the other end as its saved port (SystemConfigObject.port "/tmp/ttyPHONE").
 *
 * - "$CH341Ser?" (the port probe of SerailService.detectPort) is answered with "W".
 * - The module check (25 bytes "LRKJ_USB_" + date + 8 check bytes, SerailService.detectUSBMod) is answered with
 *   "LRKJ_USB_" + its number + "00000000": it is not a genuine module and does not know the check bytes, so the
 *   program stops there with its error 522.
 * - Each line typed on stdin (Enter) is the phone pressing "send": it sends "gjsl:N" and then the N members of the
 *   data file, one JSON object a line, each line GBK, XOR-coded with the link key (key[i % 8], index from 0 on each
 *   line), ended by a raw CR LF.
 * - The reply "--OK--" (XOR-coded, no CR LF) is reported on stdout as "got --OK--".
 *
 * Data file (UTF-8): one member a line as the phone app sends it (JSON), lines starting with # are skipped.
 */
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class PhoneModuleStandIn {
	static final byte[] KEY = "CHANGEME".getBytes(StandardCharsets.US_ASCII);
	static final String SN = "20150001";

	public static void main(String[] args) throws Exception {
		List<String> members = new ArrayList<>();
		for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
			if (!line.isBlank() && !line.startsWith("#")) {
				members.add(line.trim());
			}
		}
		InputStream in = new FileInputStream(args[0]);
		OutputStream out = new FileOutputStream(args[0]);
		System.out.println("phone module stand-in on " + args[0] + ", " + members.size() + " members; Enter = send from the phone");

		Thread phone = new Thread(() -> {
			try {
				java.io.BufferedReader console = new java.io.BufferedReader(new java.io.InputStreamReader(System.in));
				while (console.readLine() != null) {
					send(out, "gjsl:" + members.size());
					for (String m : members) {
						send(out, m);
					}
					System.out.println("sent gjsl:" + members.size() + " and the members");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		phone.setDaemon(true);
		phone.start();

		byte[] ok = "--OK--".getBytes(StandardCharsets.US_ASCII);
		xor(ok);
		ByteArrayOutputStream seen = new ByteArrayOutputStream();
		int ch;
		while ((ch = in.read()) != -1) {
			seen.write(ch);
			String s = seen.toString(StandardCharsets.ISO_8859_1);
			if (s.endsWith("$CH341Ser?")) {
				write(out, "W".getBytes(StandardCharsets.US_ASCII));
				System.out.println("probe answered");
				seen.reset();
			} else if (s.contains("LRKJ_USB_") && s.length() - s.indexOf("LRKJ_USB_") == 25) {
				write(out, ("LRKJ_USB_" + SN + "00000000").getBytes(StandardCharsets.US_ASCII));
				System.out.println("module check answered without check bytes");
				seen.reset();
			} else if (s.endsWith(new String(ok, StandardCharsets.ISO_8859_1))) {
				System.out.println("got --OK--");
				seen.reset();
			}
			System.out.flush();
		}
	}

	static void send(OutputStream out, String line) throws Exception {
		byte[] b = line.getBytes(Charset.forName("GBK"));
		xor(b);
		for (int i = 0; i + 1 < b.length; i++) {
			if (b[i] == '\r' && b[i + 1] == '\n') {
				System.out.println("warning: coded line holds CR LF and will be split: " + line);
			}
		}
		write(out, b);
		write(out, new byte[] { '\r', '\n' });
	}

	static void xor(byte[] b) {
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) (b[i] ^ KEY[i % KEY.length]);
		}
	}

	static synchronized void write(OutputStream out, byte[] b) throws Exception {
		out.write(b);
		out.flush();
	}
}
