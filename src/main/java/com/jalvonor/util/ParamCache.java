/*
 * Lazily created singleton map from PARAM keys to values read earlier. Every access is
 * synchronized, and it holds only what callers put, so a key never put returns null.
 */
package com.jalvonor.util;

import java.util.HashMap;
import java.util.Map;

/**
 * PARAM values already read, by key.
 */
public final class ParamCache {
	private static ParamCache instance;
	private final Map<String, String> values = new HashMap<String, String>();

	public static synchronized ParamCache getInstance() {
		if (instance == null) {
			instance = new ParamCache();
		}
		return instance;
	}

	public synchronized String get(String key) {
		return values.get(key);
	}

	public synchronized void put(String key, String value) {
		values.put(key, value);
	}
}
