/*
 * Tree node wrapper that pairs an int menu id with a payload object. Fixed nodes with ids 0, 1, 2,
 * 4, 5 and 6 are built once when the class loads, with labels taken from HtyclientView resources.
 * goujianMenu and baogaoMenu create nodes with ids 10 and 13 that wrap data objects. Equality
 * depends only on the id. toString builds display labels from the payload.
 */
package com.jalvonor.object;

import com.jalvonor.HtyclientView;

import org.apache.commons.lang.StringUtils;

public class TreeMenuObject {
	/**
	 * These initializers run when the class is first loaded. At that moment they read
	 * HtyclientView.getView(), and the labels are fixed from then on.
	 */
	public static TreeMenuObject TREE_MENU_WLJ=new TreeMenuObject(0,HtyclientView.getView().getResource("tree.root"));
	public static TreeMenuObject TREE_MENU_SJWJSD=new TreeMenuObject(1,HtyclientView.getView().getResourceBundle().getString("tree.company"));
	public static TreeMenuObject TREE_MENU_GOUJIAN_LIST=new TreeMenuObject(2,HtyclientView.getView().getResource("tree.component",0));
	public static TreeMenuObject TREE_MENU_BAOGAO_LIST=new TreeMenuObject(4,HtyclientView.getView().getResource("tree.report",0));
	/**
	 * Unlike the other fixed nodes, this one is reached through a static getter and setter, and
	 * the setter can replace it.
	 */
	private static TreeMenuObject TREE_MENU_GOUJIAN_DELETED_LIST=new TreeMenuObject(5,HtyclientView.getView().getResource("tree.deleted.component",0));
	public static TreeMenuObject TREE_MENU_YQZT=new TreeMenuObject(6,HtyclientView.getView().getResource("tree.device.status"));
	
	public static TreeMenuObject getTREE_MENU_GOUJIAN_DELETED_LIST() {
		return TREE_MENU_GOUJIAN_DELETED_LIST;
	}

	public static void setTREE_MENU_GOUJIAN_DELETED_LIST(
			TreeMenuObject deletedListMenu) {
		TREE_MENU_GOUJIAN_DELETED_LIST = deletedListMenu;
	}

	private int menuId;
	private Object menuObject;
	
	/**
	 * Because the constructor is private, outside code gets instances only from the constants and
	 * the two factories.
	 */
	private  TreeMenuObject(int menuId,Object menuObject){
		this.menuId=menuId;
		this.menuObject=menuObject;
	}
	
	public static TreeMenuObject goujianMenu(GoujianObject goujianObject){
		return new TreeMenuObject(10, goujianObject);
	}
	
	public static TreeMenuObject baogaoMenu(BaogaoObject baogaoObject){
		return new TreeMenuObject(13, baogaoObject);
	}
	
	
	/**
	 * Only menuId is compared. Two goujianMenu nodes wrapping different components are therefore
	 * equal, because both have id 10.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj==null){
			return false;
		}
		if(obj instanceof TreeMenuObject){
			TreeMenuObject treeMenuObject=(TreeMenuObject) obj;
			return menuId==treeMenuObject.getMenuId() ;
		}else{
			return false;
		}
	}

	
	public String toString(){
		
		// The cast holds only while menuId 10 stays paired with a GoujianObject, as goujianMenu
		// sets it. Changing one of them through the setters alone breaks that pairing.
		if(this.isGoujian()){
			
			GoujianObject goujianObject=(GoujianObject) menuObject;
			String goujianLabel=HtyclientView.getView().getResource("tree.component.pre");
			// With bianhao "B1" and mingcheng "Slab", the label is the prefix, then "B1:Slab". If
			// bianhao is blank, it is the prefix, then ":Slab".
			if(StringUtils.isNotBlank(goujianObject.getBianhao())){
				goujianLabel+=goujianObject.getBianhao();
			}
			if(StringUtils.isNotBlank(goujianObject.getMingcheng())){
				goujianLabel+=":"+goujianObject.getMingcheng();
			}
			return goujianLabel;
		}else if(this.isBaogao()){
			BaogaoObject baogaoObject=(BaogaoObject) menuObject;
			String baogaoLabel=HtyclientView.getView().getResource("tree.report.pre");
			if(StringUtils.isNotBlank(baogaoObject.getBaogaobianhao())){
				baogaoLabel+=baogaoObject.getBaogaobianhao();
			}
			return baogaoLabel;
		}
		else{
			// Fixed nodes show their stored resource text. A null payload would throw here.
			return menuObject.toString();
		}
		 
	}
	
	
	
	public int getMenuId() {
		return menuId;
	}
	public void setMenuId(int menuId) {
		this.menuId = menuId;
	}
	public Object getMenuObject() {
		return menuObject;
	}
	public void setMenuObject(Object menuObject) {
		this.menuObject = menuObject;
	}
	
	/**
	 * Ids 10 and 13 are the only ones set by the two factories. These checks decide which branch
	 * toString takes.
	 */
	public boolean isGoujian(){
		return menuId==10;
	}
	public boolean isBaogao(){
		return menuId==13;
	}

}
