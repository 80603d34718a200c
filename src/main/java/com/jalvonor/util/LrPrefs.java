/*
 * Contract for application settings: typed key/value access, unit info, the system config, a raw
 * field-cache string, and a password check and update. The two implementations shown keep data in
 * different places. One uses Preferences alone. The other combines Preferences with local storage
 * and a shared model. Both read the key and node-path constants declared here.
 */
package com.jalvonor.util;

import com.jalvonor.object.DanweixinxiObject;
import com.jalvonor.object.SystemConfigObject;

import org.apache.log4j.Logger;

/**
 * RCP 现场勘探本机使用 配置信息
 */
public interface LrPrefs {

    /* LOG4J */
    public static final Logger LOGGER = Logger.getLogger(LrPrefs.class);

    public static final String PARAM_DANWEIXINXI = "danweixinxi";
    public static final String PREFS_ROOT_PATH = "/lrdesktop";

    /**
     * Interface fields are implicitly static and final, so this one cannot be reassigned even
     * without the keyword.
     */
    public static String LAST_FILE_PATH = "lastfilepath";

    public static final String PREFS_LFKD_PATH = "/lrdesktop/lby";

    // 记忆参数
    public static final String GUI_KEY_SYS_CONFIG = "sys.config";
    public static final String GUI_KEY_FIELD_CACHE = "field.cache";
    public static final String GUI_KEY_DWXX = "lrdesktop.settings.dwxx";
    public static final String GUI_KEY_PASSWORD = "lrdesktop.settings.pwd";
    public static final String GUI_KEY_LANGUAGE = "language";

    /**
     * 获取偏好参数
     * 
     * @param key
     * @param def true or false
     * @return {boolean}
     */
    public boolean load(String key, boolean def);

    /**
     * 获取偏好参数
     * 
     * @param key
     * @param def 默认值
     * @return {String}
     */
    public String load(String key, String def);

    /**
     * 加载单位信息
     * 
     * @return {DanweixinxiObject}
     */
    public DanweixinxiObject loadDwxx();

    /**
     * Saves the unit info that loadDwxx returns later.
     */
    public void store(DanweixinxiObject dwxx);

    /**
     * 载入系统配置
     * 
     * @return {SystemConfigObject}
     */
    public SystemConfigObject loadSysConfig();

    /**
     * Makes sysConfig the current system config returned by later loadSysConfig calls.
     */
    public void store(SystemConfigObject sysConfig);

    /**
     * Both implementations shown return "" when no cache is stored.
     */
    public String loadFieldCache();

    /**
     * Stores the cache string unchanged, overwriting the previous one.
     */
    public void storeFieldCache(String cache);

    /**
     * 验证密码
     * 
     * @param pwd
     * @return
     */
    public boolean validPwd(String pwd);

    /**
     * Stores the password that later validPwd calls compare against.
     */
    public void storePwd(String pwd);

    public void store(String key, boolean data);

    public void store(String key, String data);

}
