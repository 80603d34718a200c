package com.jalvonor.util;

import java.io.File;
import java.io.IOException;

/**
 * The per-user data folder of the program: the database, logs, temporary and report files.
 */
public class AppStorage {
	private final File directory;

	public AppStorage(String appId, String vendorId) {
		// For vendor "v" and app "a", the folder is .v/a under user.home.
		directory = new File(new File(System.getProperty("user.home"), "." + vendorId), appId);
	}

	/** The folder, made when it is missing. */
	public File getDirectory() {
		directory.mkdirs();
		return directory;
	}

	public File getFile(String name) throws IOException {
		return new File(getDirectory(), name);
	}
}
