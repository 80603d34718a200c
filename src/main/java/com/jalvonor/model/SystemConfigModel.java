package com.jalvonor.model;

import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.util.SerializableUtil;

import java.io.IOException;

public class SystemConfigModel {
    private static final String PARAM = "systemconfig";
    private static SystemConfigModel instance = null;
    private SystemConfigObject object;
    
    private SystemConfigModel(){
    }
    
    /**
     * The object is kept in memory before it is persisted, so it stays in effect even if
     * serialization throws.
     */
    public void updateSystemConfig(SystemConfigObject systemConfigObject){
        this.object = systemConfigObject;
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
        if(object == null){
            object = (SystemConfigObject)SerializableUtil.string2object(ParamModel.getModel().readParam(PARAM));
        }
        if(object == null){
            object = new SystemConfigObject(); 
            // 默认报表格式及打印项，未保存过设置也能出报表
            object.setReportPath("默认报表格式");
            object.setPrintBaogao2(true);
            object.setPrintJianCeJilubiao(true);
            object.setPrintYuanshijiludan(true);
        }
        return object; 
    }
    
    public static SystemConfigModel getModel(){
        if(instance == null){
            instance = new SystemConfigModel();
        }
        return instance;
    }
}
