/*
 * Keeps short lists of recently entered values for autocompletion, held in one JSON object shaped
 * as group to item to array of values, oldest first. getModel loads that object from the PARAM
 * store under CACHE_VALUES the first time it runs. addValue moves a value to the end of its item's
 * list and trims the list to five. It then saves the whole JSON text through ParamModel on a new
 * thread. A static lock is shared by the edit and the background save, so the save never
 * serialises a half-changed object.
 */
package com.jalvonor.model;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class AutoCompleteModel {
    /**
     * Created lazily without locking; jsonObject is filled in the same step, so getValue and
     * addValue need getModel to have run first.
     */
    private static AutoCompleteModel instance = null;
    private static String PARAM_KEY = "CACHE_VALUES";
    /**
     * Most values kept per item: with [a,b,c,d,e] stored, adding f removes a and gives
     * [b,c,d,e,f].
     */
    private static final int LIMITE = 5;
    private static  JSONObject jsonObject = null;
    private static Lock lock = new ReentrantLock();
    
    private AutoCompleteModel() { 
    }
    
    public static AutoCompleteModel getModel(){
        if (instance == null) {
            instance = new AutoCompleteModel();
            String value = ParamModel.getModel().readParam(PARAM_KEY);
            // A null or blank stored value starts an empty cache instead of a parse failure.
            if (StringUtils.isBlank(value)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(value);
            }
        }
        
        return instance;
    }
    
    public JSONObject getValue(String group) {
        // Returns null when the group has never had a value added.
        return jsonObject.optJSONObject(group);
    }
    
    public void addValue(String group, String item, String value){
        // A blank item or value changes nothing and starts no save.
        if(StringUtils.isBlank(item) || StringUtils.isBlank(value))
            return;    
        // The lock also keeps a running save from reading the object while it changes.
        lock.lock();
        try {
            // A missing group or item gets a fresh container here, which the two puts below attach
            // to the tree.
            JSONObject v = jsonObject.optJSONObject(group);
            if(v == null){
                v = new JSONObject();
            }
            JSONArray vs = v.optJSONArray(item);
            if(vs == null){
                vs = new JSONArray();
            }

            // An equal value is taken out first, so entering it again moves it to the newest end.
            for(int i = 0; i < vs.length(); i++){
                if(value.equals(vs.getString(i))){
                    vs.remove(i);
                }
            }
            if(vs.length() == LIMITE){
                vs.remove(0);
            }
            vs.put(value);
        
            v.put(item, vs);
            jsonObject.put(group, v);
        } finally {
            lock.unlock();
        }
        
        // Each call starts its own save thread, and the lock makes the serialisation wait for any
        // edit in progress.
        new Thread(new Runnable(){
            public void run() {
                lock.lock();
                try {
                    ParamModel.getModel().updateParam(PARAM_KEY,
                        jsonObject.toString());
                } finally {
                    lock.unlock();
                }
            } 
        }).start();
    }
}
