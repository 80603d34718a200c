/*
 * Serializable description of one curve. It holds a name and id, the coefficients a, b, c and k,
 * integer lower and upper bounds for three quantities, a type code, and standard name and number.
 * toString returns the name, so the object can be shown directly wherever its text form is used.
 * equals compares ids only.
 */
package com.jalvonor.object;

import java.io.Serializable;

public class QuxianObject implements Serializable{

	/**
	 * These are the two values defined here for the type field. They are public static but not
	 * final, so any code can reassign them.
	 */
	public static int TYPE_TABLE=0;
	public static int TYPE_EXPRESSION=1;
	private static final long serialVersionUID = -4518229769204751935L;
	private String quxiangmingcheng;
	private Long id;
	private int huiguifangcheng;
	
	/**
	 * This is an int code like huiguifangcheng; this class assigns no meaning to its values.
	 */
	private int tanhuaxiuzheng;
	private double a;
	private double b;
	private double c;
	private double k;
	/**
	 * Each quantity has a Down and an UP bound. Both default to 0 until set, and nothing in this
	 * class checks that Down is not above UP.
	 */
	private int fcuDown;
	private int fcuUP;
	private int rmDown;
	private int rmUP;
	private int dmDown;
	private int dmUP;
	private boolean bensong;
	private int type;
	private String code;
	private String bzmc;//标准名称
	private String bzbh;//标准编号
	private boolean xiuzheng;
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public int getHuiguifangcheng() {
		return huiguifangcheng;
	}
	public void setHuiguifangcheng(int huiguifangcheng) {
		this.huiguifangcheng = huiguifangcheng;
	}
	public int getTanhuaxiuzheng() {
		return tanhuaxiuzheng;
	}
	public void setTanhuaxiuzheng(int tanhuaxiuzheng) {
		this.tanhuaxiuzheng = tanhuaxiuzheng;
	}

	public double getA() {
		return a;
	}
	public void setA(double a) {
		this.a = a;
	}
	public double getB() {
		return b;
	}
	public void setB(double b) {
		this.b = b;
	}
	public double getC() {
		return c;
	}
	public void setC(double c) {
		this.c = c;
	}
	public double getK() {
		return k;
	}
	public void setK(double k) {
		this.k = k;
	}
	public int getFcuDown() {
		return fcuDown;
	}
	public void setFcuDown(int fcuDown) {
		this.fcuDown = fcuDown;
	}
	public int getFcuUP() {
		return fcuUP;
	}
	public void setFcuUP(int fcuUP) {
		this.fcuUP = fcuUP;
	}
	public int getRmDown() {
		return rmDown;
	}
	public void setRmDown(int rmDown) {
		this.rmDown = rmDown;
	}
	public int getRmUP() {
		return rmUP;
	}
	public void setRmUP(int rmUP) {
		this.rmUP = rmUP;
	}
	public int getDmDown() {
		return dmDown;
	}
	public void setDmDown(int dmDown) {
		this.dmDown = dmDown;
	}
	public int getDmUP() {
		return dmUP;
	}
	public void setDmUP(int dmUP) {
		this.dmUP = dmUP;
	}
	
	public boolean isBensong() {
		return bensong;
	}
	public void setBensong(boolean bensong) {
		this.bensong = bensong;
	}
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getQuxiangmingcheng() {
		return quxiangmingcheng;
	}
	public void setQuxiangmingcheng(String quxiangmingcheng) {
		this.quxiangmingcheng = quxiangmingcheng;
	}
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getBzmc() {
		return bzmc;
	}
	public void setBzmc(String bzmc) {
		this.bzmc = bzmc;
	}
	public String getBzbh() {
		return bzbh;
	}
	public void setBzbh(String bzbh) {
		this.bzbh = bzbh;
	}
	public boolean isXiuzheng() {
		return xiuzheng;
	}
	public void setXiuzheng(boolean xiuzheng) {
		this.xiuzheng = xiuzheng;
	}
	/**
	 * This returns null when no name has been set.
	 */
	@Override
	public String toString() {
		return quxiangmingcheng;
	}
	
	/**
	 * Two curves are equal only when both ids are non-null and equal. All other fields are
	 * ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		// A curve with a null id equals nothing, not even itself. For example, a.equals(a) is
		// false while a's id is null, and true once it is 5L.
		if(id==null ||!(obj instanceof QuxianObject)){
			return false;
		}
		QuxianObject quxianObject=(QuxianObject) obj;
		if(quxianObject.getId()==null){
			return false;
		}
		return id.equals(quxianObject.getId());
	}
}
