/*
 * Keeps settings in the user Preferences tree under PREFS_ROOT_PATH. Objects are stored as
 * fastjson strings, and built-in defaults are returned when nothing is stored. Unit info, the
 * password and plain key/value settings sit in the root node. The system config and the field
 * cache sit in the child node at PREFS_LFKD_PATH. Object writes call sync at once, while the plain
 * key/value writes leave persisting to the Preferences implementation.
 */
package com.jalvonor.util;

import net.iharder.Base64;

import com.alibaba.fastjson.JSON;
import com.jalvonor.object.DanweixinxiObject;
import com.jalvonor.object.SystemConfigObject;

import java.io.IOException;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * RCP 现场勘探本机使用 配置信息
 */
public class LrAppPrefs implements LrPrefs {
    /* LOG4J */
    private static final Logger LOGGER = Logger.getLogger(LrAppPrefs.class);

  
    public static final String PREFS_ROOT_PATH = "/lrdesktop";

    /**
     * Interface constants of the same names are hidden by this class's fields, and the values
     * match.
     */
    public static String LAST_FILE_PATH = "lastfilepath";

    public static final String PREFS_LFKD_PATH = "/lrdesktop/lby";

    // 录入软件参数
    public static final String GUI_KEY_SYS_CONFIG = "sys.config";
    public static final String GUI_KEY_FIELD_CACHE = "field.cache";
    public static final String GUI_KEY_DWXX = "lrdesktop.settings.dwxx";
    public static final String GUI_KEY_PASSWORD = "lrdesktop.settings.pwd";

    /**
     * Opened once when the class loads, and shared by every method as the root node.
     */
    private static final Preferences state = Preferences.userRoot().node(PREFS_ROOT_PATH);

    /**
     * 加载Preferences配置中的对象
     * 
     * @param cls
     * @param key
     * @return
     */
    public <T> T load(Class<T> cls, String key) {
        // A missing key and a stored blank string both give "" here, and so null below.
        String json = state.get(key, "");
        if (StringUtils.isBlank(json)) {
            return null;
        }
        return JSON.parseObject(json, cls);
    }

    /**
     * 获取偏好参数
     * 
     * @param key
     * @param def true or false
     * @return {boolean}
     */
    public boolean load(String key, boolean def) {
        return state.getBoolean(key, def);
    }

    /**
     * 获取偏好参数
     * 
     * @param key
     * @param def 默认值
     * @return {String}
     */
    public String load(String key, String def) {
        return state.get(key, def);
    }

    /**
     * 加载单位信息
     * 
     * @return {DanweixinxiObject}
     */
    public DanweixinxiObject loadDwxx() {
        // Absence is replaced by a placeholder unit, which is returned without being stored.
        DanweixinxiObject dwxx = load(DanweixinxiObject.class, GUI_KEY_DWXX);
        if (dwxx == null) {
            dwxx = new DanweixinxiObject();
            dwxx.setJianceidanwei("示例单位");
            dwxx.setLianxidianhua("0000-00000000");
        }
        return dwxx;
    }

    /**
     * 载入系统配置
     * 
     * @return {SystemConfigObject}
     */
    public SystemConfigObject loadSysConfig() {
        // Because PREFS_LFKD_PATH is absolute, node resolves it from the tree root to
        // /lrdesktop/lby, the child of state.
        Preferences node = state.node(PREFS_LFKD_PATH);
        String json = node.get(GUI_KEY_SYS_CONFIG, "");
        SystemConfigObject sys = null;
        if (StringUtils.isNotBlank(json))
            sys = JSON.parseObject(json, SystemConfigObject.class);
        // Also covers JSON that parses to null; the default turns on three print options.
        if (sys == null) {
            sys = new SystemConfigObject();
            sys.setReportPath("朗睿科技推荐报表格式");
            sys.setPrintBaogao2(true);
            sys.setPrintJianCeJilubiao(true);
            sys.setPrintYuanshijiludan(true);
        }
        return sys;
    }

    @Override
    public void store(SystemConfigObject sysConfig) {
        Preferences node = state.node(PREFS_LFKD_PATH);
        node.put(GUI_KEY_SYS_CONFIG, JSON.toJSONString(sysConfig));
        try {
            // A sync failure is printed and swallowed, and the value stays in the in-memory node.
            node.sync();
        } catch (BackingStoreException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String loadFieldCache() {
        Preferences node = state.node(PREFS_LFKD_PATH);
        return node.get(GUI_KEY_FIELD_CACHE, "");
    }

    @Override
    public void storeFieldCache(String cache) {
        Preferences node = state.node(PREFS_LFKD_PATH);
        node.put(GUI_KEY_FIELD_CACHE, cache);
        try {
            // Syncing the root also syncs its descendants, so the child node written above is
            // included.
            state.sync();
        } catch (BackingStoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存项目
     * 
     * @param key
     * @param data
     */
    private void store(String key, Object data) {
        try {
            state.put(key, JSON.toJSONString(data));
            // The write reaches the backing store before the method returns.
            state.sync();
        } catch (BackingStoreException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean validPwd(String pwd) {
        if (StringUtils.isBlank(pwd)) {
            return false;
        }
        // If no password has been stored, this fixed Base64 string is the comparison value.
        String curPwd = load(GUI_KEY_PASSWORD, "ODg4OA==");
        // Compares encodings without decoding. pwd.getBytes uses the platform default charset, so
        // a stored password matches only under the same charset.
        return Base64.encodeBytes(pwd.getBytes()).equals(curPwd);
    }

    public void storePwd(String pwd) {
        try {
            // Base64.encodeBytes returns a String, so this resolves to store(String,String): the
            // text is put as is, with no JSON quoting and no immediate sync.
            store(GUI_KEY_PASSWORD, Base64.encodeBytes(pwd.getBytes(), Base64.NO_OPTIONS));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void store(String key, boolean data) {
        state.putBoolean(key, data);
    }

    @Override
    public void store(String key, String data) {
        state.put(key, data);
    }

    @Override
    public void store(DanweixinxiObject dwxx) {
        // DanweixinxiObject is not a String, so the private store(String,Object) is chosen: the
        // unit is JSON-encoded and synced at once, and loadDwxx reads it back through
        // load(Class,String).
        store(GUI_KEY_DWXX, dwxx);
    }

}
