/*
 * Serializable settings object. It holds report printing switches, a report path, server address
 * and port, remembered login fields, software update choices, language, and a free-text note. All
 * members are plain accessors except getQitashuoming, which supplies built-in text when none is
 * set. Boolean accessors use the get prefix rather than is.
 */
package com.jalvonor.object;

import java.io.Serializable;

public class SystemConfigObject implements Serializable{
	
	private static final long serialVersionUID = -30611551450828970L;
	/**
	 * These two switches are independent booleans. Nothing here stops both, or neither, from being
	 * set.
	 */
	private boolean byCdhdz;
	private boolean byGjpjz;
	private String reportPath;
	private boolean printYuanshijiludan;
	private boolean printJianCeJilubiao;
	private boolean printBaogao2;
	/**
	 * port is stored as text, while serverPort is a separate int that defaults to 0.
	 */
	private String port;
	private String serverIP;
	private int serverPort;
	private String rememberName;
	private String rememberPwd;
	private String qitashuoming;
	
	private boolean neverUpdateSoft;
	/**
	 * This defaults to 0 until set.
	 */
	private int appUpdateIgnoreVersionCode;
	private String language;
	
	public boolean getPrintYuanshijiludan() {
		return printYuanshijiludan;
	}

	public void setPrintYuanshijiludan(boolean printYuanshijiludan) {
		this.printYuanshijiludan = printYuanshijiludan;
	}

	public String getReportPath() {
		return reportPath;
	}

	public void setReportPath(String reportPath) {
		this.reportPath = reportPath;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public boolean getPrintJianCeJilubiao() {
		return printJianCeJilubiao;
	}

	public void setPrintJianCeJilubiao(boolean printJianCeJilubiao) {
		this.printJianCeJilubiao = printJianCeJilubiao;
	}

	public String getServerIP() {
		return serverIP;
	}

	public void setServerIP(String serverIP) {
		this.serverIP = serverIP;
	}

	public int getServerPort() {
		return serverPort;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	public String getRememberName() {
		return rememberName;
	}

	public void setRememberName(String rememberName) {
		this.rememberName = rememberName;
	}

	public String getRememberPwd() {
		return rememberPwd;
	}

	public void setRememberPwd(String rememberPwd) {
		this.rememberPwd = rememberPwd;
	}

	/**
	 * Only null triggers the built-in Chinese explanatory note. An empty string is returned as it
	 * is. Calling setQitashuoming(null) brings back the default.
	 */
	public String getQitashuoming() {
		if(qitashuoming==null){
			return "根据《 混凝土结构工程施工质量验收规范 》（GB50204-2015）要求，按楼层、结构缝或施工段划分检验批。对梁、板，按有代表性的自然间抽查10%,且不小于3间。\n检测时，对于每个待测楼板，选择有代表性的区域（见检测记录表）进行检测。";
		}
		
		return qitashuoming;
	}

	public void setQitashuoming(String qitashuoming) {
		this.qitashuoming = qitashuoming;
	}

	public boolean getPrintBaogao2() {
		return printBaogao2;
	}

	public void setPrintBaogao2(boolean printBaogao2) {
		this.printBaogao2 = printBaogao2;
	}

	public boolean getByCdhdz() {
		return byCdhdz;
	}

	public boolean getByGjpjz() {
		return byGjpjz;
	}

	public void setByCdhdz(boolean byCdhdz) {
		this.byCdhdz = byCdhdz;
	}

	public void setByGjpjz(boolean byGjpjz) {
		this.byGjpjz = byGjpjz;
	}

	public int getAppUpdateIgnoreVersionCode() {
		return appUpdateIgnoreVersionCode;
	}

	public void setAppUpdateIgnoreVersionCode(int appUpdateIgnoreVersionCode) {
		this.appUpdateIgnoreVersionCode = appUpdateIgnoreVersionCode;
	}

	public void setNeverUpdateSoft(boolean neverUpdateSoft) {
		this.neverUpdateSoft = neverUpdateSoft;
	}

	public boolean getNeverUpdateSoft() {
		return neverUpdateSoft;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

}
