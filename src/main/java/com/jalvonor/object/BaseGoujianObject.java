/*
 * Abstract serializable base record for one measured item. It holds identity fields, statistics
 * stored as strings, correction settings and flags, and import details. Subclasses supply
 * getDataType and getLingqi. Nearly every member is a plain accessor. The one derived value,
 * getDadaotongshejidengji, divides tuidingzhi by the number inside tongshejidengji and returns the
 * result as a percentage string, or "--" when it cannot be worked out.
 */
package com.jalvonor.object;

import com.jalvonor.util.StringUtil;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

public abstract class BaseGoujianObject implements Serializable{
	private static final long serialVersionUID = 4763550928620445227L;
	
	private Integer id;
	private String bianhao;
	private String mingcheng;
	private String tongshejidengji;
	private String shigongriqi;
	
	private String tuidingzhi;
	private String biaozhuncha;
	private String pingjunzhi;
	/**
	 * This is an Integer, so it stays null until setZuixiaozhi is called and getZuixiaozhi can
	 * return null. The setter takes an int, so a caller cannot set it back to null.
	 */
	private Integer zuixiaozhi;
	
	private boolean xiuzhengByXiuzhengliang;//用修正量修正
	private boolean xizhengByxiuzhengxishu;//用修正系数修正
	private Double xiuzhengxishu;
	private Double xiuzhengliang;
	private boolean tongbuxiuzheng; //与上次修正保持一致
	private boolean xiuzheng; //修正的 数据得重新计算
	private boolean inBidui;//参与比对
	
	private String daorushijian;
	private String shigongdanwei;//施工单位
	private String jianshedanwei;//建设单位
	
	

	public boolean isXiuzheng() {
		return xiuzheng;
	}

	public void setXiuzheng(boolean xiuzheng) {
		this.xiuzheng = xiuzheng;
	}

	public String getTuidingzhi() {
		return tuidingzhi;
	}

	public void setTuidingzhi(String tuidingzhi) {
		this.tuidingzhi = tuidingzhi;
	}

	public String getBiaozhuncha() {
		return biaozhuncha;
	}

	public void setBiaozhuncha(String biaozhuncha) {
		this.biaozhuncha = biaozhuncha;
	}

	public String getPingjunzhi() {
		return pingjunzhi;
	}

	public void setPingjunzhi(String pingjunzhi) {
		this.pingjunzhi = pingjunzhi;
	}

	public Integer getZuixiaozhi() {
		return zuixiaozhi;
	}

	public void setZuixiaozhi(int zuixiaozhi) {
		this.zuixiaozhi = zuixiaozhi;
	}

	public abstract String getDataType();
	public abstract String getLingqi();

	public String getBianhao() {
		return bianhao;
	}

	public void setBianhao(String bianhao) {
		this.bianhao = bianhao;
	}

	/**
	 * The get-prefixed form and the is-prefixed form near the end of the class both read the same
	 * field.
	 */
	public boolean getXiuzhengByXiuzhengliang() {
		return isXiuzhengByXiuzhengliang();
	}

	public void setXiuzhengByXiuzhengliang(boolean xiuzhengByXiuzhengliang) {
		this.xiuzhengByXiuzhengliang = xiuzhengByXiuzhengliang;
	}

	public boolean getXizhengByxiuzhengxishu() {
		return isXizhengByxiuzhengxishu();
	}

	public void setXizhengByxiuzhengxishu(boolean xizhengByxiuzhengxishu) {
		this.xizhengByxiuzhengxishu = xizhengByxiuzhengxishu;
	}

	public Double getXiuzhengxishu() {
		return xiuzhengxishu;
	}

	public void setXiuzhengxishu(Double xiuzhengxishu) {
		this.xiuzhengxishu = xiuzhengxishu;
	}

	public Double getXiuzhengliang() {
		return xiuzhengliang;
	}

	public void setXiuzhengliang(Double xiuzhengliang) {
		this.xiuzhengliang = xiuzhengliang;
	}

	public boolean getTongbuxiuzheng() {
		return isTongbuxiuzheng();
	}

	public void setTongbuxiuzheng(boolean tongbuxiuzheng) {
		this.tongbuxiuzheng = tongbuxiuzheng;
	}

	public String getTongshejidengji() {
		return tongshejidengji;
	}

	/**
	 * The result is tuidingzhi as a percentage of the numeric part of tongshejidengji. For
	 * example, tuidingzhi "35.2" and tongshejidengji "C30" give 35.2 / 30 * 100 = 117.33…, which
	 * is passed through StringUtil.format1 and then given a trailing "%".
	 */
	public String getDadaotongshejidengji() {
		// A null, empty or whitespace-only tuidingzhi has no value to compare, so the placeholder
		// is returned.
		if(StringUtils.isBlank(getTuidingzhi())){
			return "--";
		}
		// "/" is treated the same way as a blank value.
		if("/".equals(getTuidingzhi())){
			return "--";
		}
		try{
			// Only the letter "C" is removed, so any other non-numeric text in either field makes
			// parseDouble throw. A null tongshejidengji throws on replace. A grade of "C0" does
			// not throw: the double division gives Infinity.
			double  percent=Double.parseDouble(getTuidingzhi())/Double.parseDouble(getTongshejidengji().replace("C", ""))*100;
			return StringUtil.format1(percent)+"%";
		}catch(Exception e){
			return "--";
		}
		
	}

	public void setTongshejidengji(String tongshejidengji) {
		this.tongshejidengji = tongshejidengji;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getMingcheng() {
		return mingcheng;
	}

	public void setMingcheng(String mingcheng) {
		this.mingcheng = mingcheng;
	}

	public String getShigongriqi() {
		return shigongriqi;
	}

	public void setShigongriqi(String shigongriqi) {
		this.shigongriqi = shigongriqi;
	}

	public String getDaorushijian() {
		return daorushijian;
	}

	public void setDaorushijian(String daorushijian) {
		this.daorushijian = daorushijian;
	}

	public boolean isInBidui() {
		return inBidui;
	}

	public void setInBidui(boolean inBidui) {
		this.inBidui = inBidui;
	}

	public String getShigongdanwei() {
		return shigongdanwei;
	}

	public void setShigongdanwei(String shigongdanwei) {
		this.shigongdanwei = shigongdanwei;
	}

	public String getJianshedanwei() {
		return jianshedanwei;
	}

	public void setJianshedanwei(String jianshedanwei) {
		this.jianshedanwei = jianshedanwei;
	}

	public boolean isXiuzhengByXiuzhengliang() {
		return xiuzhengByXiuzhengliang;
	}

	public boolean isXizhengByxiuzhengxishu() {
		return xizhengByxiuzhengxishu;
	}

	public boolean isTongbuxiuzheng() {
		return tongbuxiuzheng;
	}

}
