package com.jalvonor.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.lang.StringUtils;
import org.bouncycastle.util.encoders.Hex;

/**
 * Java serialization of settings objects, kept as hex text in the PARAM table.
 */
public final class SerializableUtil {

	private SerializableUtil() {
	}

	/**
	 * writeObject throws NotSerializableException unless the whole object graph is Serializable.
	 */
	public static byte[] object2byte(Object object) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Closing the stream flushes its buffer, so toByteArray must come after the try block.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(object);
		}
		return bytes.toByteArray();
	}

	public static String object2string(Object object) throws IOException {
		// The text is lowercase, two hex digits per byte.
		return Hex.toHexString(object2byte(object));
	}

	/**
	 * @return the object, or null when the text is blank or cannot be read back
	 */
	public static Object string2object(String text) {
		if (StringUtils.isBlank(text)) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Hex.decode(text)))) {
			return in.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
