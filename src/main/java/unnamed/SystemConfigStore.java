/*
 * Holds the system configuration, persisted through ParamStore as a serialized string under the
 * key systemconfig. getConfig loads it on first use and falls back to a new default object when
 * nothing is stored. setConfig replaces the held copy and writes it back.
 */
package unnamed;

import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.util.SerializableUtil;

import java.io.IOException;

/**
 * 读取配置信息
 * 
 * 
 */
public final class SystemConfigStore {

	private SystemConfigObject config;

	private SystemConfigStore() {
	}

	public final void setConfig(SystemConfigObject config) {
		this.config = config;
		try {
			ParamStore.getInstance().setParam("systemconfig", SerializableUtil.object2string(config));
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public final SystemConfigObject getConfig() {
		if (config == null) {
			config = (SystemConfigObject) SerializableUtil.string2object(ParamStore.getInstance()
					.getParam("systemconfig"));
		}
		if (config == null) {
			config = new SystemConfigObject();
		}
		return config;
	}

	private static SystemConfigStore instance;

	public static SystemConfigStore getInstance() {
		if (instance == null) {
			instance = new SystemConfigStore();
		}
		return instance;
	}
}
