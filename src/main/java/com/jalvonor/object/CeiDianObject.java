/*
 * Serializable record for one measuring point. It holds an index and point number as text, integer
 * deviation and thickness values, a relative deviation as text, and a pass flag.
 */
package com.jalvonor.object;

import java.io.Serializable;

public class CeiDianObject implements Serializable{
	/**
	 * These int codes stand next to hege, but hege is a Boolean. That means hege is null until
	 * set, which is a third state besides true and false.
	 */
	public final static int HG_YES=0;
	public final static int HG_NO=1;
	private static final long serialVersionUID = -4219691390941520860L;
	private String index;
	private String ceidianhao;
	private int piancha;
	private String xiangduipancha;
	private Boolean hege;
	private int houduzhi;
	public String getIndex() {
		return index;
	}
	public void setIndex(String index) {
		this.index = index;
	}
	public String getCeidianhao() {
		return ceidianhao;
	}
	public void setCeidianhao(String ceidianhao) {
		this.ceidianhao = ceidianhao;
	}
	public int getPiancha() {
		return piancha;
	}
	public void setPiancha(int piancha) {
		this.piancha = piancha;
	}
	public String getXiangduipancha() {
		return xiangduipancha;
	}
	public void setXiangduipancha(String xiangduipancha) {
		this.xiangduipancha = xiangduipancha;
	}
	public Boolean getHege() {
		return hege;
	}
	public void setHege(Boolean hege) {
		this.hege = hege;
	}
	public int getHouduzhi() {
		return houduzhi;
	}
	public void setHouduzhi(int houduzhi) {
		this.houduzhi = houduzhi;
	}
	
}
