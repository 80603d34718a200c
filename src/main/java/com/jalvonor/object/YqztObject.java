/*
 * Mutable bean holding seventeen fields, sixteen of them Strings and one a boolean, each reached
 * through a plain getter and setter pair. Nothing is parsed, checked or defaulted beyond Java's
 * own defaults: null for the Strings and false for the boolean. Any caller that needs a number
 * from these fields must convert the text itself.
 */
package com.jalvonor.object;

/**
 * 仪器主体信息
 */
public class YqztObject {

	private String a;// 175角度
	/**
	 * Counts such as this one are kept as text, not numbers. A value that is not numeric is stored
	 * unchanged and only fails where some caller parses it.
	 */
	private String anjiancishu;// 3按键次数
	private String b;// 270孔深
	private boolean bensongquxian;// false本送
	private String c;// E6.5坐标原始数据差值Z？
	private String dmDown;// 12MC/MD校准系数
	private String dmUp;// 12
	private String fcuDown;// ？ 池车磁座动平台磁座
	private String fcuUp;// ？动平台磁座静平台磁座
	private String goujianshu;// 数据结构个数80
	private String huitanyibianhao;// 10000384回弹仪编号 
	private String k;// 14K *COS55.8 钢率120差值
	private String kaijicishu;// A开机次数237
	private String tanjicishu;// A探寂次数313
	private String xiuzheng;// A修正系数0
	/**
	 * gs1 and gs2 carry no note, but like every other String field here they stay null until their
	 * setter is called.
	 */
	private String gs1;
	private String gs2;

	public String getA() {
		return a;
	}

	public void setA(String a) {
		this.a = a;
	}

	public String getAnjiancishu() {
		return anjiancishu;
	}

	public void setAnjiancishu(String anjiancishu) {
		this.anjiancishu = anjiancishu;
	}

	public String getB() {
		return b;
	}

	public void setB(String b) {
		this.b = b;
	}

	/**
	 * The boolean reader uses a get prefix instead of is. JavaBeans introspection accepts both
	 * forms for a primitive boolean, but code that looks only for isBensongquxian will not find
	 * it.
	 */
	public boolean getBensongquxian() {
		return bensongquxian;
	}

	public void setBensongquxian(boolean bensongquxian) {
		this.bensongquxian = bensongquxian;
	}

	public String getC() {
		return c;
	}

	public void setC(String c) {
		this.c = c;
	}

	public String getDmDown() {
		return dmDown;
	}

	public void setDmDown(String dmDown) {
		this.dmDown = dmDown;
	}

	public String getDmUp() {
		return dmUp;
	}

	public void setDmUp(String dmUp) {
		this.dmUp = dmUp;
	}

	public String getFcuDown() {
		return fcuDown;
	}

	public void setFcuDown(String fcuDown) {
		this.fcuDown = fcuDown;
	}

	public String getFcuUp() {
		return fcuUp;
	}

	public void setFcuUp(String fcuUp) {
		this.fcuUp = fcuUp;
	}

	public String getGoujianshu() {
		return goujianshu;
	}

	public void setGoujianshu(String goujianshu) {
		this.goujianshu = goujianshu;
	}

	public String getHuitanyibianhao() {
		return huitanyibianhao;
	}

	public void setHuitanyibianhao(String huitanyibianhao) {
		this.huitanyibianhao = huitanyibianhao;
	}

	public String getK() {
		return k;
	}

	public void setK(String k) {
		this.k = k;
	}

	public String getKaijicishu() {
		return kaijicishu;
	}

	public void setKaijicishu(String kaijicishu) {
		this.kaijicishu = kaijicishu;
	}

	public String getTanjicishu() {
		return tanjicishu;
	}

	public void setTanjicishu(String tanjicishu) {
		this.tanjicishu = tanjicishu;
	}

	public String getXiuzheng() {
		return xiuzheng;
	}

	public void setXiuzheng(String xiuzheng) {
		this.xiuzheng = xiuzheng;
	}

	public String getGs1() {
		return gs1;
	}

	public void setGs1(String gs1) {
		this.gs1 = gs1;
	}

	public String getGs2() {
		return gs2;
	}

	public void setGs2(String gs2) {
		this.gs2 = gs2;
	}

}
