/*
 * Points install4j.exeDir at a temporary directory and checks SignatureUtil.getSignature three
 * ways: a stored picture comes back byte for byte, an unknown name is drawn, and a blank name
 * gives null.
 */
package com.jalvonor.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;

/**
 * Signature pictures: sign/&lt;name&gt;.jpg next to the program, else the name drawn.
 */
public class SignatureUtilTest {

	@After
	public void tearDown() {
		// Cleared so later tests do not look up signatures in this test's temporary directory.
		System.clearProperty("install4j.exeDir");
	}

	@Test
	public void storedPictureElseDrawnName() throws Exception {
		File exeDir = Files.createTempDirectory("exe").toFile();
		File sign = new File(exeDir, "sign/张三.jpg");
		sign.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(40, 10, BufferedImage.TYPE_INT_RGB), "jpg", sign);
		System.setProperty("install4j.exeDir", exeDir.getPath());

		try (InputStream in = SignatureUtil.getSignature("张三")) {
			assertArrayEquals(Files.readAllBytes(sign.toPath()), in.readAllBytes());
		}
		try (InputStream in = SignatureUtil.getSignature("李四")) {
			BufferedImage drawn = ImageIO.read(in);
			// The drawn picture is 80 × 20, unlike the stored 40 × 10 one.
			assertEquals(80, drawn.getWidth());
			assertEquals(20, drawn.getHeight());
		}
		assertNull(SignatureUtil.getSignature(" "));
	}
}
