/*
 * Treats any single byte arriving before the timeout as a reply. data is reset first so a silent
 * port gives a null result, and flag is not used.
 */
package com.jalvonor.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * 检测端口的应答：超时前收到的第一个字节
 */
public class DetectPortHander extends CommHandler {

	@Override
	public void process(InputStream in, int timeout, int flag) throws IOException {
		data = null;
		int ch = read(in, timeout);
		if (ch != -1) {
			data = new byte[] { (byte) ch };
		}
	}
}
