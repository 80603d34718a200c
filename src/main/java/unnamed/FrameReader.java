/*
 * Reads one response frame from a stream. It waits for a leading '@' byte, reads a two-byte
 * length, reads that many more bytes, and checks the last byte against a sum of the bytes in
 * between. The whole frame, including marker and length, goes into data for getData. Failures such
 * as timeout or a checksum mismatch are rethrown unchanged through sneakyThrow, checked ones
 * included.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;
import org.bouncycastle.util.encoders.Hex;

public class FrameReader extends ResponseReader {
	private static Logger logger = Logger.getLogger(FrameReader.class);

	@Override
	public final void readResponse(InputStream is, int timeout) {
		try {
			data = null;
			logger.debug("开始接收数据！");
			ByteArrayOutputStream frame = new ByteArrayOutputStream();
			long startTime = System.currentTimeMillis();
			int inputRead;
			boolean started = false;
			int ch;
			// Until the first byte arrives, -1 means nothing yet, so the loop sleeps 200 ms and
			// retries until timeout ms have passed. Bytes other than '@' are logged and skipped.
			while (true) {
				if ((ch = is.read()) == -1) {
					// 没有接收到任何数据，
					if (!started) {
						if (System.currentTimeMillis() - startTime > timeout) {
							logger.debug("读取超时！" + timeout + "ms");
							throw new ReadTimeoutException();
						}
						try {
							Thread.sleep(200);
						} catch (InterruptedException e) {
							Thread.currentThread().interrupt();
							throw e;
						}
					} else {
						logger.error("没有数据可以读了！");
						break;
					}
				} else {
					if (!started) {
						started = true;
					}
					if (ch != '@') {
						logger.error("接收到错误数据，此处应该为@,实际为:" + (char) ch);
					} else {
						if (logger.isDebugEnabled()) {
							logger.debug("开始接收");
						}
						frame.write(ch);
						break;
					}
				}
			}

			int ch1 = is.read();
			int ch2 = is.read();
			if ((ch1 | ch2) < 0)
				throw new EOFException();

			frame.write(ch1);
			frame.write(ch2);
			// The length is big-endian: bytes 0x01, 0x02 give 258 bytes to follow.
			int len = (ch1 << 8) + ch2;
			inputRead = 0;

			// Stops after len bytes or at end of stream, and a short frame is then checked like a
			// full one. With len 0 the equality never holds, so it reads to end of stream.
			while ((ch = is.read()) != -1) {
				frame.write(ch);
				inputRead++;
				if (inputRead == len) {
					logger.debug("接收完毕,长度：" + len);
					break;
				}
			}
			data = frame.toByteArray();



			if (logger.isDebugEnabled()) {
				logger.debug("接收到的数据：" + new String(Hex.encode(data)));
			}

			// The last byte holds the checksum over indexes 1 to length-2, which covers the length
			// bytes and payload but not the '@'.
			byte check = checksum(data, data.length - 1);
			if (check == data[data.length - 1]) {
				if (logger.isDebugEnabled()) {
					logger.debug("CRC正确，");
				}
			} else {
				logger.error("CRC错误");
				throw new IOException("CRC错误");
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Sums signed bytes from index 1 up to but not including len and keeps the low eight bits. For
	 * example, 0x01, 0x02, 0x05 after the marker give 8.
	 */
	private static byte checksum(byte b[], int len) {
		int sum = 0;
		for (int i = 1; i < len; i++) {
			sum += b[i];
		}
		return (byte) sum;
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
