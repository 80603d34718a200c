package com.jalvonor.util;

import unnamed.ParamStore;

/**
 * 扣除箍筋直径的计算模式开关，保存在 PARAM 表（键 gjzj.mode，"1" 为开）。
 */
public final class ModeSwitch {
	private static ModeSwitch instance;

	/**
	 * Synchronized, so concurrent first calls share one instance and read the parameter once.
	 */
	public static synchronized ModeSwitch getInstance() {
		if (instance == null) {
			instance = new ModeSwitch();
		}
		return instance;
	}

	/** Read once: nothing in the program writes the key, and a missing key is not cached by ParamStore. */
	private final boolean enabled = "1".equals(ParamStore.getParam("gjzj.mode"));

	public boolean isEnabled() {
		return enabled;
	}
}
