/*
 * Holder of four string fields (selection index, project name, component count, index). Unlike its
 * siblings it does not implement Serializable.
 */
package com.jalvonor.object;

public class ReadGoujianObject {
	
	private String selectIndex;
	private String projectName;
	/**
	 * The count is kept as text, so callers must parse it before doing arithmetic with it.
	 */
	private String goujianCount;
	private String index;
	public String getSelectIndex() {
		return selectIndex;
	}
	public void setSelectIndex(String selectIndex) {
		this.selectIndex = selectIndex;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public String getGoujianCount() {
		return goujianCount;
	}
	public void setGoujianCount(String goujianCount) {
		this.goujianCount = goujianCount;
	}
	public String getIndex() {
		return index;
	}
	public void setIndex(String index) {
		this.index = index;
	}

}
