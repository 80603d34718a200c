/*
 * Reads the whole file in 10 KB chunks into an MD5 digest and returns the digest as lowercase hex
 * text.
 */
package com.jalvonor.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import org.bouncycastle.util.encoders.Hex;

/**
 * 计算文件的 MD5
 */
public class Md5CaculateUtil {

	/** 文件的 MD5（十六进制小写），出错时为 null */
	public static String getMD5(File file) {
		try (InputStream in = new FileInputStream(file)) {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] buf = new byte[10 * 1024];
			int len;
			while ((len = in.read(buf)) != -1) {
				digest.update(buf, 0, len);
			}
			return new String(Hex.encode(digest.digest()));
		} catch (Exception e) {
			// Any failure, such as a missing or unreadable file, gives null instead of an
			// exception, so callers must check for null.
			return null;
		}
	}
}
