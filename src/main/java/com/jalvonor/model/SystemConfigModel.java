package com.jalvonor.model;

import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.util.SerializableUtil;

import java.io.IOException;

public class SystemConfigModel {
    private static final String PARAM = "systemconfig";
    private static SystemConfigModel instance = null;
    private SystemConfigObject config;
    
    private SystemConfigModel(){
    }
    
    /**
     * The object is kept in memory before it is persisted, so it stays in effect even if
     * serialization throws.
     */
    public void updateSystemConfig(SystemConfigObject systemConfigObject){
        this.config = systemConfigObject;
        // 更新/持久化
        try {
            ParamModel.getModel().updateParam(PARAM, 
                SerializableUtil.object2string(systemConfigObject));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The stored value is loaded lazily, only once. If nothing can be restored, a default object
     * (the default report style, all print flags on) is used and returned.
     */
    public SystemConfigObject getSystemConfig(){
        if(config == null){
            config = (SystemConfigObject)SerializableUtil.string2object(ParamModel.getModel().readParam(PARAM));
        }
        if(config == null){
            config = new SystemConfigObject(); 
            // 默认报表格式及打印项，未保存过设置也能出报表
            config.setReportPath("默认报表格式");
            config.setPrintBaogao2(true);
            config.setPrintJianCeJilubiao(true);
            config.setPrintYuanshijiludan(true);
        }
        return config; 
    }
    
    public static SystemConfigModel getModel(){
        if(instance == null){
            instance = new SystemConfigModel();
        }
        return instance;
    }
}
