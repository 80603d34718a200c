/*
 * Spreads settings over three stores behind the LrPrefs contract. Unit info lives in the
 * application's local storage under PARAM_DANWEIXINXI. The system config goes through the shared
 * SystemConfigModel. The field cache, the password and plain key/value settings sit in the
 * Preferences tree under PREFS_ROOT_PATH. loadDwxx falls back to a default unit, and loadSysConfig
 * hands out a copy, so edits take effect only through store.
 */
package com.jalvonor.util;

import net.iharder.Base64;

import com.jalvonor.Gjyclient;

import com.jalvonor.HtyclientView;
import com.jalvonor.model.SystemConfigModel;
import com.jalvonor.object.DanweixinxiObject;
import com.jalvonor.object.SystemConfigObject;

import java.io.IOException;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.apache.commons.lang.SerializationUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * RCP 现场勘探网络使用 配置信息
 * 
 */
public class LrCommonPrefs implements LrPrefs {
    /**
     * Local-storage key used by both loadDwxx and store(DanweixinxiObject).
     */
    public static String PARAM_DANWEIXINXI = "danweixinxi";

    /* LOG4J */
    private static final Logger LOGGER = Logger.getLogger(LrCommonPrefs.class);

    public static final String PREFS_ROOT_PATH = "/lbyclient";

    public static String LAST_FILE_PATH = "lastfilepath";

    public static final String PREFS_LFKD_PATH = "/lbyclient/lby";

    // LR 录入软件参数
    public static final String GUI_KEY_SYS_CONFIG = "sys.config";
    public static final String GUI_KEY_FIELD_CACHE = "field.cache";
    public static final String GUI_KEY_DWXX = "lrdesktop.settings.dwxx";
    public static final String GUI_KEY_PASSWORD = "lrdesktop.settings.pwd";

    /**
     * Rooted at /lbyclient, apart from LrAppPrefs' /lrdesktop tree, so the two implementations
     * read and write different Preferences nodes.
     */
    private static final Preferences state = Preferences.userRoot().node(PREFS_ROOT_PATH);

    /**
     * 获取偏好参数
     * 
     * @param key
     * @param def true or false
     * @return {boolean}
     */
    @Override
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
    @Override
    public String load(String key, String def) {
        return state.get(key, def);
    }

    /**
     * 加载单位信息
     * 
     * @return {DanweixinxiObject}
     */
    @Override
    public DanweixinxiObject loadDwxx() {
        DanweixinxiObject dwxx = null;
        try {
            // A read IOException is printed and handled like an absent entry, falling through to
            // the default below.
            dwxx = (DanweixinxiObject) Gjyclient.getApp().getContext().getLocalStorage().load(PARAM_DANWEIXINXI);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (dwxx == null) {
            dwxx = new DanweixinxiObject();
            // The default unit name comes from the view's resources and is not saved.
            dwxx.setJianceidanwei(HtyclientView.getView().getResource("common.company.name"));
        }
        return dwxx;
    }

    @Override
    public void store(DanweixinxiObject dwxx) {
        try {
            // A save IOException is printed and swallowed, so the caller gets no failure signal.
            Gjyclient.getApp().getContext().getLocalStorage().save(dwxx, PARAM_DANWEIXINXI);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 载入系统配置
     * 
     * @return {SystemConfigObject}
     */
    @Override
    public SystemConfigObject loadSysConfig() {
        // 返回副本：对话框绑定改的是副本，取消时当前设置不变，保存（store）后才生效
        return (SystemConfigObject) SerializationUtils.clone(SystemConfigModel.getModel().getSystemConfig());
    }

    @Override
    public void store(SystemConfigObject sysConfig) {
        // The model takes this object, and the next loadSysConfig clones from whatever the model
        // then holds.
        SystemConfigModel.getModel().updateSystemConfig(sysConfig);
    }

    @Override
    public String loadFieldCache() {
        // Absolute path /lbyclient/lby, a child node of state.
        Preferences node = state.node(PREFS_LFKD_PATH);
        return node.get(GUI_KEY_FIELD_CACHE, "");
    }

    @Override
    public void storeFieldCache(String cache) {
        Preferences node = state.node(PREFS_LFKD_PATH);
        node.put(GUI_KEY_FIELD_CACHE, cache);
        try {
            // The root sync also flushes descendants, which covers the child node written above.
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
        // Compares against the password stored under this class's root, or the same fixed Base64
        // default when none is stored.
        String curPwd = load(GUI_KEY_PASSWORD, "ODg4OA==");
        return Base64.encodeBytes(pwd.getBytes()).equals(curPwd);
    }

    @Override
    public void storePwd(String pwd) {
        try {
            // Resolves to store(String,String), so the Base64 text goes into the root node as is,
            // without an immediate sync.
            store(GUI_KEY_PASSWORD, Base64.encodeBytes(pwd.getBytes(), Base64.NO_OPTIONS));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void store(String key, boolean data) {
        // No sync here; the Preferences implementation decides when the value is persisted.
        state.putBoolean(key, data);
    }

    @Override
    public void store(String key, String data) {
        state.put(key, data);
    }

}
