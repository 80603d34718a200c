/*
 * Serializable triple of ints: an index plus an upper and a lower value. With no serialVersionUID
 * declared, Java computes one from the class structure.
 */
package com.jalvonor.object;

import java.io.Serializable;

public class ScopeObject implements Serializable{
	private int index;
	/**
	 * Both values default to 0, and no ordering between them is enforced here.
	 */
	private int superValue;
	private int subValue;
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public int getSuperValue() {
		return superValue;
	}
	public void setSuperValue(int superValue) {
		this.superValue = superValue;
	}
	public int getSubValue() {
		return subValue;
	}
	public void setSubValue(int subValue) {
		this.subValue = subValue;
	}

}
