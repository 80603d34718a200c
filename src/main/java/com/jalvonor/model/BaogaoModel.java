/*
 * Holds the in-memory list of report objects behind a lazily created singleton. It offers lookup
 * by report id or by a contained component id, removal, and id allocation. A report added without
 * an id gets the highest existing id plus one and a number formatted from that id. getData and
 * getBaoGaoList expose the live list itself.
 */
package com.jalvonor.model;

import com.jalvonor.object.BaogaoObject;
import com.jalvonor.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaogaoModel {
    private List<BaogaoObject> baogaoList = new ArrayList<BaogaoObject>();
    private static BaogaoModel instance = null;
    
    private BaogaoModel(){
    }
    
    public void clearData(){
        if(baogaoList != null)
            baogaoList.clear();
    }
    
    public void addBaoGao(BaogaoObject baogao){
        // An id of null marks a new report: with ids 1 and 4 stored it gets 5, and its number
        // comes from formatBianhao(5). A report that already has an id is added as is, with no
        // duplicate check.
        if(baogao.getId()==null){
            // 如果是新的报告单，给它分配一个新的id
            baogao.setId(getModel().generateId());
            baogao.setBaogaobianhao(StringUtil.formatBianhao(baogao.getId()));
        }
        baogaoList.add(baogao);
    }
    
    /**
     * Linear scan that returns the first match; every stored report needs a non-null id, since
     * getId().equals is called on each.
     */
    public BaogaoObject getBaoGao(Integer id){
        if(baogaoList == null)
            return null;
        for(BaogaoObject b : baogaoList){
            if(b.getId().equals(id))
                return b;
        }
        return null;
    }
    
    public BaogaoObject getBaoGaoByGoujianId(Integer id){
        if(baogaoList == null)
            return null;
        for(BaogaoObject b : baogaoList){
            // Returns the first report, in list order, whose containsGoujian accepts the id.
            if(b.containsGoujian(id))
                return b;
        }
        return null;
    }
    
    public BaogaoObject deleteBaoGao(Integer id){
        for(BaogaoObject b : baogaoList){
            if(b.getId().equals(id)){
                // Removing inside the for-each loop works here only because the method returns
                // right after.
                baogaoList.remove(b);
                return b;
            }
        }
        return null;
    }
    
    public int getBaoGaoCount(){
        return baogaoList.size();
    }
    
    /**
     * An empty list gives 1; ids 2 and 7 give 8.
     */
    public int generateId(){
        if(baogaoList==null)
            return 0;
        int max = 0;
        for(BaogaoObject bgo: baogaoList){
            if(bgo.getId().intValue()>max){
                max = bgo.getId().intValue();
            }
        }
        
        return max + 1;
    }
    
    /**
     * The iterator runs over the live list, so its remove changes the model.
     */
    public Iterator<BaogaoObject> getBaoGaoList(){
        return baogaoList.iterator();
    }
    
    public static BaogaoModel getModel(){
        if(instance==null){
            instance = new BaogaoModel();
        }
        return instance;
    }
    
    public List<BaogaoObject> getData(){
        return baogaoList;
    }

}
