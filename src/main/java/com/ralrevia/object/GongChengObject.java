/*
 * Serializable holder of string fields with plain getters and setters and no checks, so any field
 * may be null or hold any text. GoujianObject keeps one as gcxx. Through its setSbbh and setSblx,
 * GoujianObject writes yqbh and yqxh here, creating this holder first when none exists.
 */
package com.ralrevia.object;

import java.io.Serializable;

public class GongChengObject implements Serializable {

	/**
	 * Fixed serialVersionUID keeps earlier serialized instances readable as long as field changes
	 * stay compatible; altering it makes those streams fail to deserialize.
	 */
	private static final long serialVersionUID = -1602052653492622920L;

	private String bbbh;
	
	public String getBbbh() {
		return bbbh;
	}

	public void setBbbh(String bbbh) {
		this.bbbh = bbbh;
	}
	public String getCsry() {
		return csry;
	}

	public void setCsry(String csry) {
		this.csry = csry;
	}

	public String getGcbh() {
		return gcbh;
	}

	public void setGcbh(String gcbh) {
		this.gcbh = gcbh;
	}

	public String getGcdz() {
		return gcdz;
	}

	public void setGcdz(String gcdz) {
		this.gcdz = gcdz;
	}

	public String getGcmc() {
		return gcmc;
	}

	public void setGcmc(String gcmc) {
		this.gcmc = gcmc;
	}

	public String getJcbh() {
		return jcbh;
	}

	public void setJcbh(String jcbh) {
		this.jcbh = jcbh;
	}

	public String getJddw() {
		return jddw;
	}

	public void setJddw(String jddw) {
		this.jddw = jddw;
	}

	public String getJdzh() {
		return jdzh;
	}

	public void setJdzh(String jdzh) {
		this.jdzh = jdzh;
	}

	public String getJglx() {
		return jglx;
	}

	public void setJglx(String jglx) {
		this.jglx = jglx;
	}

	public String getJldw() {
		return jldw;
	}

	public void setJldw(String jldw) {
		this.jldw = jldw;
	}

	public String getJsdw() {
		return jsdw;
	}

	public void setJsdw(String jsdw) {
		this.jsdw = jsdw;
	}

	public String getSgdw() {
		return sgdw;
	}

	public void setSgdw(String sgdw) {
		this.sgdw = sgdw;
	}

	public String getSgzh() {
		return sgzh;
	}

	public void setSgzh(String sgzh) {
		this.sgzh = sgzh;
	}

	public String getSjdw() {
		return sjdw;
	}

	public void setSjdw(String sjdw) {
		this.sjdw = sjdw;
	}

	public String getWtbh() {
		return wtbh;
	}

	public void setWtbh(String wtbh) {
		this.wtbh = wtbh;
	}

	public String getWtdw() {
		return wtdw;
	}

	public void setWtdw(String wtdw) {
		this.wtdw = wtdw;
	}

	public String getWtrq() {
		return wtrq;
	}

	public void setWtrq(String wtrq) {
		this.wtrq = wtrq;
	}

	/**
	 * All fields are Strings; nothing here parses or validates them, so their formats are up to
	 * callers.
	 */
	private String csry;
	private String gcbh;
	private String gcdz;
	private String gcmc;
	private String jcbh;
	private String jddw;
	private String jdzh;
	private String jglx;
	private String jldw;
	private String jsdw;
	private String sgdw;
	private String sgzh;
	private String sjdw;
	private String wtbh;
	private String wtdw;
	private String wtrq;
	
	/**
	 * These two are also written by GoujianObject.setSbbh and setSblx, so a value set directly
	 * here is overwritten when the owning component's setter runs again.
	 */
	private String yqbh;
	private String yqxh;
	
	public String getYqbh() {
		return yqbh;
	}

	public void setYqbh(String yqbh) {
		this.yqbh = yqbh;
	}

	public String getYqxh() {
		return yqxh;
	}

	public void setYqxh(String yqxh) {
		this.yqxh = yqxh;
	}
	
}
