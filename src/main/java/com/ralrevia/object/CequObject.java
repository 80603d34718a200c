/*
 * Holds one measurement point's integers: scalar fields such as zj, hd, oldhd, row and pc, plus
 * two six-slot arrays, value and oldvalue, filled one index at a time. The arrays are created
 * lazily by setValue and setOldValue. While an array is still null, the index reader and the
 * fixed-slot readers return 0 instead of failing, so an untouched point reads as all zeros. clone
 * gives a copy whose arrays can change without affecting the source.
 */
package com.ralrevia.object;

import java.io.Serializable;

public class CequObject implements Serializable,Cloneable{
	private static final long serialVersionUID = 5113496412175987664L;

	public static final String HG_YES = "0";
	public static final String HG_NO = "1";

	public int getZj() {
		return zj;
	}

	public void setZj(int zj) {
		this.zj = zj;
	}

	private int zj;
	private int bhc;
	private int hd;
	private int oldhd;
	
	public boolean isHg() {
		return hg;
	}

	public void setHg(boolean hg) {
		this.hg = hg;
	}

	public int getHd() {
		return hd;
	}

	public void setHd(int hd) {
		this.hd = hd;
	}

	public int getJj() {
		return jj;
	}

	public void setJj(int jj) {
		this.jj = jj;
	}

	public int getWy() {
		return wy;
	}

	public void setWy(int wy) {
		this.wy = wy;
	}

	private int jj;
	private int wy;
	private boolean hg;
	private int value[];
	private int oldvalue[];
	
	public boolean isHh() {
		return hh;
	}

	public void setHh(boolean hh) {
		this.hh = hh;
	}

	private int row;
	private int pc;
	private boolean hh;
	
	/**
	 * The first call creates a six-zero array, so index must be 0 to 5 or
	 * ArrayIndexOutOfBoundsException is thrown; e.g. setValue(3, 12) on a fresh object leaves
	 * {0,0,0,12,0,0}.
	 */
	public void setValue(int index,int value){
		if(this.value == null){
			this.value = new int[]{0,0,0,0,0,0};
		}
		this.value[index] = value;
		
	}
	
	/**
	 * Same lazy six-slot creation as setValue, but on the separate oldvalue array.
	 */
	public void setOldValue(int index,int oldvalue){
		if(this.oldvalue == null){
			this.oldvalue = new int[]{0,0,0,0,0,0};
		}
		this.oldvalue[index] = oldvalue;
		
	}
	
	/**
	 * Returns 0 for a null array or an index past the end, e.g. getValue(7) is 0; a negative index
	 * still throws.
	 */
	public int getValue(int index){
		if(this.value == null || value.length <= index){
			return 0;
		}
		return this.value[index];
	}
	
	/**
	 * Returns the live array, not a copy, and null before the first setValue; writing into it
	 * changes this object.
	 */
	public int[] getValue(){
		return this.value;
	}

	public int[] getOldvalue() {
		return this.oldvalue;
	}
	
	/**
	 * Fixed-slot readers for slots 0 to 5; each gives 0 while the array is null or too short.
	 */
	public int getValue0(){
		if(this.value == null){
			return 0;
		}
		if(this.value.length> 0)
			return this.value[0];
		else
			return 0;
	}
	
	public int getValue1(){
		if(this.value == null){
			return 0;
		}
		if(this.value.length> 1)
			return this.value[1];
		else
			return 0;
	}
	public int getValue2(){
		if(this.value == null){
			return 0;
		}
		if(this.value.length> 2)
			return this.value[2];
		else
			return 0;
	}
	public int getValue3(){
		if(this.value == null){
			return 0;
		}
		if(this.value.length> 3)
			return this.value[3];
		else
			return 0;
	}
	public int getValue4(){
		if(this.value == null){
			return 0;
		}
		if(this.value.length> 4)
			return this.value[4];
		else
			return 0;
	}
	public int getValue5(){
		if(this.value == null){
			return 0;
		}
		if(this.value.length> 5)
			return this.value[5];
		else
			return 0;
	}
	
	/**
	 * Old-value counterparts of getValue0 to getValue5, with the same zero default.
	 */
	public int getOldValue0(){
		if(this.oldvalue == null){
			return 0;
		}
		if(this.oldvalue.length> 0)
			return this.oldvalue[0];
		else
			return 0;
	}
	
	public int getOldValue1(){
		if(this.oldvalue == null){
			return 0;
		}
		if(this.oldvalue.length> 1)
			return this.oldvalue[1];
		else
			return 0;
	}
	public int getOldValue2(){
		if(this.oldvalue == null){
			return 0;
		}
		if(this.oldvalue.length> 2)
			return this.oldvalue[2];
		else
			return 0;
	}
	public int getOldValue3(){
		if(this.oldvalue == null){
			return 0;
		}
		if(this.oldvalue.length> 3)
			return this.oldvalue[3];
		else
			return 0;
	}
	public int getOldValue4(){
		if(this.oldvalue == null){
			return 0;
		}
		if(this.oldvalue.length> 4)
			return this.oldvalue[4];
		else
			return 0;
	}
	public int getOldValue5(){
		if(this.oldvalue == null){
			return 0;
		}
		if(this.oldvalue.length> 5)
			return this.oldvalue[5];
		else
			return 0;
	}
	
	public int getRow() {
		return row;
	}

	/**
	 * 复制对象，复制的对象中value和oldvalue数组为new对象
	 */
	@Override
	public CequObject clone() {
		CequObject o = null;
		try {
			// super.clone copies only the array references, so the two array copies below are what
			// keep the readings separate; if cloning fails, the stack trace is printed and null is
			// returned.
			o = (CequObject) super.clone();
			if(this.value!=null){
				o.value = this.value.clone();
			}
			if(this.oldvalue!=null){
				o.oldvalue = this.oldvalue.clone();
			}
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return o;
	}

	public int getPc() {
		return pc;
	}

	public void setPc(int pc) {
		this.pc = pc;
	}

	public int getOldhd() {
		return oldhd;
	}

	public void setOldhd(int oldhd) {
		this.oldhd = oldhd;
	}

	public void setRow(int row) {
		this.row = row;
	}

}
