/*
 * Holds one record's many text, number and flag fields, plus a list of CeiDianObject items, on top
 * of BaseGoujianObject, and can be serialized. Most members only read or write a field. A few
 * setters send the old and new value through a PropertyChangeSupport to the listener that the
 * constructor attaches: setCeishijiaodu, setShifobensong, setTongshejidengji, setCeimianzhuangtai1
 * and setGoujianType report under PROPERTY_NAME_CALCULATE, while setBianhao and setMingcheng
 * report under PROPERTY_NAME_UPDATE_TREE. Other values are worked out on each call rather than
 * stored: the item count, a per-prefix maximum and minimum, and piancha come from ceidianObjects;
 * a day count comes from two yyyy-MM-dd strings; and the chart and signature getters open streams.
 */
package com.jalvonor.object;

import com.jalvonor.HtyObjectPropertyChangeListener;
import com.jalvonor.util.SignatureUtil;
import com.jalvonor.util.StringUtil;

import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class GoujianObject extends BaseGoujianObject implements Serializable{
	/**
	 * A single formatter is shared by every instance and used only by getLingqi.
	 * DateFormat.parse(String) reads from the start of the text and ignores anything after a
	 * complete match, so a value such as a date followed by a time parses to the date alone.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	/** The type names in the order of their codes, as the type lists show them. */
	public static final String[] GJLX_NAMES = {"现浇板","现浇墙","现浇梁","现浇注","预制板","预制墙板","预制梁","预制柱","预制桁架","其他"};
	/**
	 * Gives each type name its integer code. The lookup needs the exact string: get returns null
	 * for any other key, and unboxing that null into an int throws. The static block below fills
	 * it once, at class load, before any instance exists.
	 */
	public static transient Map<String, Integer> gjlxDict = new HashMap<String, Integer>();
	static {
		// Ten entries with codes 0 through 9 and no gaps, so a code can also be used as a list
		// index.
		gjlxDict.put("现浇板", 0);
		gjlxDict.put("现浇墙", 1);
		gjlxDict.put("现浇梁", 2);
		gjlxDict.put("现浇柱", 3);
		gjlxDict.put("预制板", 4);
		gjlxDict.put("预制墙板", 5);
		gjlxDict.put("预制梁", 6);
		gjlxDict.put("预制柱", 7);
		gjlxDict.put("预制桁架", 8);
		gjlxDict.put("其他", 9);
	}
	
	/**
	 * Fixing this value lets streams written earlier stay readable after compatible field changes;
	 * altering it makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -4597329332660144765L;
	/**
	 * There is one support object per instance, and this instance is the event source, so the
	 * listener can tell which record changed.
	 */
	private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Starts as an empty ArrayList, but setCeidianObjects can replace it with any list, including
	 * null, which is why every derived getter checks for null first. getCeidianObjects returns
	 * this same list, so items added through it change getCheshidianshu and the index-based
	 * getters at once.
	 */
	private List<CeiDianObject> ceidianObjects = new ArrayList<CeiDianObject>();
	private int algorithmVersion;
	/**
	 * Without this registration the firing setters below would have no one to reach. Every new
	 * instance attaches whatever listener getListener() returns.
	 */
	public GoujianObject(){
		this.propertyChangeSupport.addPropertyChangeListener(HtyObjectPropertyChangeListener.getListener());
	}
	
	public String getPizhun() {
		return pizhun;
	}
	/**
	 * Only the File reference is kept; nothing is opened or checked here, so a path that does not
	 * exist is accepted.
	 */
	public void setChartFile(File chartFile){
		this.chartFile = chartFile;
	}
	
	/**
	 * Each call opens a new FileInputStream, and the caller must close it. The result is null both
	 * when no file is set and when the file cannot be opened (after printing the stack trace), so
	 * a caller cannot tell those two cases apart.
	 */
	public InputStream getChartFile(){
		if(this.chartFile != null){
			try {
				return new FileInputStream(chartFile);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}

	public void setPizhun(String pizhun) {
		this.pizhun = pizhun;
	}

	public String getHeji() {
		return heji;
	}

	public void setHeji(String heji) {
		this.heji = heji;
	}

	public String getJiancheriqi() {
		return jiancheriqi;
	}

	public void setJiancheriqi(String jiancheriqi) {
		this.jiancheriqi = jiancheriqi;
	}
	/**
	 * @return the value_6
	 */
	public String getValue_6() {
		return value_6;
	}
	/**
	 * @param value_6 the value_6 to set
	 */
	public void setValue_6(String value_6) {
		this.value_6 = value_6;
	}
	/**
	 * @return the value_7
	 */
	public String getValue_7() {
		return value_7;
	}
	/**
	 * @param value_7 the value_7 to set
	 */
	public void setValue_7(String value_7) {
		this.value_7 = value_7;
	}
	/**
	 * @return the value_8
	 */
	public String getValue_8() {
		return value_8;
	}
	/**
	 * @param value_8 the value_8 to set
	 */
	public void setValue_8(String value_8) {
		this.value_8 = value_8;
	}
	/**
	 * @return the value_9
	 */
	public String getValue_9() {
		return value_9;
	}
	/**
	 * @param value_9 the value_9 to set
	 */
	public void setValue_9(String value_9) {
		this.value_9 = value_9;
	}
	/**
	 * @return the value6_cha
	 */
	public String getValue6_cha() {
		return value6_cha;
	}
	/**
	 * @param value6_cha the value6_cha to set
	 */
	public void setValue6_cha(String value6_cha) {
		this.value6_cha = value6_cha;
	}
	/**
	 * @return the value7_cha
	 */
	public String getValue7_cha() {
		return value7_cha;
	}
	/**
	 * @param value7_cha the value7_cha to set
	 */
	public void setValue7_cha(String value7_cha) {
		this.value7_cha = value7_cha;
	}
	/**
	 * @return the value8_cha
	 */
	public String getValue8_cha() {
		return value8_cha;
	}
	/**
	 * @param value8_cha the value8_cha to set
	 */
	public void setValue8_cha(String value8_cha) {
		this.value8_cha = value8_cha;
	}
	/**
	 * @return the value9_cha
	 */
	public String getValue9_cha() {
		return value9_cha;
	}
	/**
	 * @param value9_cha the value9_cha to set
	 */
	public void setValue9_cha(String value9_cha) {
		this.value9_cha = value9_cha;
	}
	/**
	 * @return the imageFile
	 */
	public String getImageFile() {
		return imageFile;
	}
	/**
	 * @param imageFile the imageFile to set
	 */
	public void setImageFile(String imageFile) {
		this.imageFile = imageFile;
	}
	/**
	 * @return the deleted
	 */
	public boolean isDeleted() {
		return deleted;
	}
	/**
	 * @param deleted the deleted to set
	 */
	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public int getCeishijiaodu() {
		return ceishijiaodu;
	}

	public void setCeishijiaodu(int ceishijiaodu) {
		// The old value is captured before the assignment so the event carries both values. The
		// int overload of firePropertyChange sends nothing when they are equal, so setting 3 over
		// 3 notifies no one.
		int oldCeishijiaodu = this.ceishijiaodu;
		this.ceishijiaodu = ceishijiaodu;
		propertyChangeSupport.firePropertyChange(HtyObjectPropertyChangeListener.PROPERTY_NAME_CALCULATE, oldCeishijiaodu, ceishijiaodu);
	}

	public String getWeituodanwei() {
		return weituodanwei;
	}

	public void setWeituodanwei(String weituodanwei) {
		this.weituodanwei = weituodanwei;
	}

	public String getWeituobianhao() {
		return weituobianhao;
	}

	public void setWeituobianhao(String weituobianhao) {
		this.weituobianhao = weituobianhao;
	}

	public String getGongchengmingcheng() {
		return gongchengmingcheng;
	}

	public void setGongchengmingcheng(String gongchengmingcheng) {
		this.gongchengmingcheng = gongchengmingcheng;
	}

	public String getShejidanwei() {
		return shejidanwei;
	}

	public void setShejidanwei(String shejidanwei) {
		this.shejidanwei = shejidanwei;
	}

	public String getJianlidanwei() {
		return jianlidanwei;
	}

	public void setJianlidanwei(String jianlidanwei) {
		this.jianlidanwei = jianlidanwei;
	}

	public String getJiandudanwei() {
		return jiandudanwei;
	}

	public void setJiandudanwei(String jiandudanwei) {
		this.jiandudanwei = jiandudanwei;
	}

	public String getShoujiandanwei() {
		return shoujiandanwei;
	}

	public void setShoujiandanwei(String shoujiandanwei) {
		this.shoujiandanwei = shoujiandanwei;
	}

	public String getJianzhengdanwei() {
		return jianzhengdanwei;
	}

	public void setJianzhengdanwei(String jianzhengdanwei) {
		this.jianzhengdanwei = jianzhengdanwei;
	}

	public String getTongshengchandanwei() {
		return tongshengchandanwei;
	}

	public void setTongshengchandanwei(String tongshengchandanwei) {
		this.tongshengchandanwei = tongshengchandanwei;
	}

	public String getJianceibianhao() {
		return jianceibianhao;
	}

	public void setJianceibianhao(String jianceibianhao) {
		this.jianceibianhao = jianceibianhao;
	}

	public String getJianceibuwei() {
		return jianceibuwei;
	}

	public void setJianceibuwei(String jianceibuwei) {
		this.jianceibuwei = jianceibuwei;
	}

	public String getHetongbianhao() {
		return hetongbianhao;
	}

	public void setHetongbianhao(String hetongbianhao) {
		this.hetongbianhao = hetongbianhao;
	}

	public String getJianceileibie() {
		return jianceileibie;
	}

	public void setJianceileibie(String jianceileibie) {
		this.jianceileibie = jianceileibie;
	}

	public String getJianceiyuanyin() {
		return jianceiyuanyin;
	}

	public void setJianceiyuanyin(String jianceiyuanyin) {
		this.jianceiyuanyin = jianceiyuanyin;
	}

	public String getJianceididian() {
		return jianceididian;
	}

	public void setJianceididian(String jianceididian) {
		this.jianceididian = jianceididian;
	}

	public String getJianceihuanjing() {
		return jianceihuanjing;
	}

	public void setJianceihuanjing(String jianceihuanjing) {
		this.jianceihuanjing = jianceihuanjing;
	}

	public String getJiancei() {
		return jiancei;
	}
	/**
	 * Hands the stored jiancei string to SignatureUtil.getSignature and returns its stream
	 * unchanged. getFuheImage and getJiaoduiImage below do the same with their own fields, so what
	 * a null or blank name yields is decided by SignatureUtil.
	 */
	public InputStream getJianceiImage(){
		return SignatureUtil.getSignature(jiancei);
	}

	public void setJiancei(String jiancei) {
		this.jiancei = jiancei;
	}

	public String getFuhe() {
		return fuhe;
	}
	public InputStream getFuheImage(){
		return SignatureUtil.getSignature(fuhe);
	}

	public void setFuhe(String fuhe) {
		this.fuhe = fuhe;
	}

	public String getShiyan() {
		return shiyan;
	}

	public void setShiyan(String shiyan) {
		this.shiyan = shiyan;
	}

	public String getJiaodui() {
		return jiaodui;
	}
	
	public InputStream getJiaoduiImage(){
		return SignatureUtil.getSignature(jiaodui);
	}

	public void setJiaodui(String jiaodui) {
		this.jiaodui = jiaodui;
	}

	public String getFuzhe() {
		return fuzhe;
	}
	

	public void setFuzhe(String fuzhe) {
		this.fuzhe = fuzhe;
	}

	public String getJisuan() {
		return jisuan;
	}

	public void setJisuan(String jisuan) {
		this.jisuan = jisuan;
	}

	public String getJilu() {
		return jilu;
	}

	public void setJilu(String jilu) {
		this.jilu = jilu;
	}

	public String getJiandingzhenghao() {
		return jiandingzhenghao;
	}

	public void setJiandingzhenghao(String jiandingzhenghao) {
		this.jiandingzhenghao = jiandingzhenghao;
	}

	/**
	 * Returns getBianhao(), so any display that shows this object by its string form follows
	 * setBianhao, which is also the setter that fires PROPERTY_NAME_UPDATE_TREE.
	 */
	public String toString(){
		return this.getBianhao();
	}

	public int getShifobensong() {
		return shifobensong;
	}

	public void setShifobensong(int shifobensong) {
		// Follows the same capture, assign, then fire order as setCeishijiaodu, so an unchanged
		// value produces no event.
		int oldShifobensong = this.shifobensong;
		this.shifobensong = shifobensong;
		propertyChangeSupport.firePropertyChange(HtyObjectPropertyChangeListener.PROPERTY_NAME_CALCULATE, oldShifobensong, shifobensong);
	}
	
	@Override
	public void setTongshejidengji(String tongshejidengji) {
		// The old value must be read through the getter before super stores the new one. If these
		// two lines were swapped, old and new would be the same non-null string, and
		// PropertyChangeSupport fires nothing for equal non-null values.
		String oldTongshejidengji = this.getTongshejidengji();
		super.setTongshejidengji(tongshejidengji);
		propertyChangeSupport.firePropertyChange(HtyObjectPropertyChangeListener.PROPERTY_NAME_CALCULATE, oldTongshejidengji, tongshejidengji);
	}

	public String getWeituoriqi() {
		return weituoriqi;
	}

	public void setWeituoriqi(String weituoriqi) {
		this.weituoriqi = weituoriqi;
	}

	public String getXianchengmiaosu() {
		return xianchengmiaosu;
	}

	public void setXianchengmiaosu(String xianchengmiaosu) {
		this.xianchengmiaosu = xianchengmiaosu;
	}

	public String getYangpinbianhao() {
		return yangpinbianhao;
	}

	public void setYangpinbianhao(String yangpinbianhao) {
		this.yangpinbianhao = yangpinbianhao;
	}

	public String getYuanshijiludanhao() {
		return yuanshijiludanhao;
	}

	public void setYuanshijiludanhao(String yuanshijiludanhao) {
		this.yuanshijiludanhao = yuanshijiludanhao;
	}

	public boolean getJianceijieguo_yichang() {
		return jianceijieguo_yichang;
	}

	public void setJianceijieguo_yichang(boolean jianceijieguo_yichang) {
		this.jianceijieguo_yichang = jianceijieguo_yichang;
	}

	public boolean getJianceijieguo_zhengchang() {
		return jianceijieguo_zhengchang;
	}

	public void setJianceijieguo_zhengchang(boolean jianceijieguo_zhengchang) {
		this.jianceijieguo_zhengchang = jianceijieguo_zhengchang;
	}

	public String getJianceishijian() {
		return jianceishijian;
	}
	public Date getJianceishijianDate(){
		// Parsing is delegated to StringUtil.parseDate; this class does not check the format
		// itself.
		return StringUtil.parseDate(jianceishijian);
	}

	public void setJianceishijian(String jianceishijian) {
		this.jianceishijian = jianceishijian;
	}

	public String getJiandingyouxiaoqi() {
		return jiandingyouxiaoqi;
	}

	public void setJiandingyouxiaoqi(String jiandingyouxiaoqi) {
		this.jiandingyouxiaoqi = jiandingyouxiaoqi;
	}

	public String getJiaoyan() {
		return jiaoyan;
	}

	public void setJiaoyan(String jiaoyan) {
		this.jiaoyan = jiaoyan;
	}

	public String getJiaozhuriqi() {
		return jiaozhuriqi;
	}

	public void setJiaozhuriqi(String jiaozhuriqi) {
		this.jiaozhuriqi = jiaozhuriqi;
	}

	public String getJisuanriqi() {
		return jisuanriqi;
	}

	public void setJisuanriqi(String jisuanriqi) {
		this.jisuanriqi = jisuanriqi;
	}

	public String getQiangdujielun() {
		return qiangdujielun;
	}

	public void setQiangdujielun(String qiangdujielun) {
		this.qiangdujielun = qiangdujielun;
	}

	public String getBeizhu() {
		return beizhu;
	}

	public void setBeizhu(String beizhu) {
		this.beizhu = beizhu;
	}

	public int getCeimianzhuangtai1() {
		return ceimianzhuangtai1;
	}

	public void setCeimianzhuangtai1(int ceimianzhuangtai1) {
		// Of the three ceimianzhuangtai setters, only this one fires an event;
		// setCeimianzhuangtai2 and setCeimianzhuangtai3 store their values without notifying
		// anyone.
		int oldCeimianzhuangtai1 = this.ceimianzhuangtai1;
		this.ceimianzhuangtai1 = ceimianzhuangtai1;
		propertyChangeSupport.firePropertyChange(HtyObjectPropertyChangeListener.PROPERTY_NAME_CALCULATE, oldCeimianzhuangtai1, ceimianzhuangtai1);
	}

	public int getCeimianzhuangtai2() {
		return ceimianzhuangtai2;
	}

	public void setCeimianzhuangtai2(int ceimianzhuangtai2) {
		this.ceimianzhuangtai2 = ceimianzhuangtai2;
	}

	public int getCeimianzhuangtai3() {
		return ceimianzhuangtai3;
	}

	public void setCeimianzhuangtai3(int ceimianzhuangtai3) {
		this.ceimianzhuangtai3 = ceimianzhuangtai3;
	}

	public String getChangganqidingzhi_hou() {
		return changganqidingzhi_hou;
	}

	public void setChangganqidingzhi_hou(String changganqidingzhi_hou) {
		this.changganqidingzhi_hou = changganqidingzhi_hou;
	}

	public String getChangganqidingzhi_qian() {
		return changganqidingzhi_qian;
	}

	public void setChangganqidingzhi_qian(String changganqidingzhi_qian) {
		this.changganqidingzhi_qian = changganqidingzhi_qian;
	}
	/**
	 * @return the chuangganqibianhao
	 */
	public String getChuangganqibianhao() {
		return chuangganqibianhao;
	}
	/**
	 * @param chuangganqibianhao the chuangganqibianhao to set
	 */
	public void setChuangganqibianhao(String chuangganqibianhao) {
		this.chuangganqibianhao = chuangganqibianhao;
	}
	/**
	 * @return the goujian
	 */
	public String getGoujian() {
		return goujian;
	}
	/**
	 * @param goujian the goujian to set
	 */
	public void setGoujian(String goujian) {
		this.goujian = goujian;
	}
	/**
	 * 设置编号后通知树更新。
	 */
	@Override
	public void setBianhao(String bianhao) {
		// Reads the previous value through the getter before the super call so both values reach
		// the listener; a change from null to a value always fires.
		String oldBianhao = this.getBianhao();
		super.setBianhao(bianhao);
		
		propertyChangeSupport.firePropertyChange(HtyObjectPropertyChangeListener.PROPERTY_NAME_UPDATE_TREE, oldBianhao, bianhao);
		
	}
	public String getHunnituzhonglei() {
		return hunnituzhonglei;
	}
	public void setHunnituzhonglei(String hunnituzhonglei) {
		this.hunnituzhonglei = hunnituzhonglei;
	}
	public String getjComboBox1() {
		return jComboBox1;
	}
	public void setjComboBox1(String jComboBox1) {
		this.jComboBox1 = jComboBox1;
	}

	/**
	 * 龄期：浇筑日期到检测时间之间的天数。
	 */
	public String getLingqi() {
		// Returns null when either string is blank. Otherwise both strings are parsed with sdf,
		// jiaozhuriqi first, so if that parse fails the second one never runs, and any
		// ParseException also ends in null after its stack trace is printed.
		if(StringUtils.isBlank(this.jianceishijian)) return null;
		if(StringUtils.isBlank(this.jiaozhuriqi)) return null;
		Date start = null;
		try {
			start = sdf.parse(this.jiaozhuriqi);
			long end = sdf.parse(this.jianceishijian).getTime();
			// The millisecond difference is divided by 86,400,000 and the cast truncates toward
			// zero. Two strings seven days apart give "7", the same pair in reverse order gives
			// "-7", and two equal strings give "0".
			return String.valueOf((int)((end - start.getTime()) / (24 * 60 * 60 * 1000)));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getHtyBianhao() {
		return htyBianhao;
	}

	public void setHtyBianhao(String htyBianhao) {
		this.htyBianhao = htyBianhao;
	}

	public String getDadaosheji() {
		return dadaosheji;
	}

	public void setDadaosheji(String dadaosheji) {
		this.dadaosheji = dadaosheji;
	}

	/**
	 * @return the photoPath1
	 */
	public String getPhotoPath1() {
		return photoPath1;
	}

	/**
	 * @param photoPath1 the photoPath1 to set
	 */
	public void setPhotoPath1(String photoPath1) {
		this.photoPath1 = photoPath1;
	}

	/**
	 * @return the photoPath2
	 */
	public String getPhotoPath2() {
		return photoPath2;
	}

	/**
	 * @param photoPath2 the photoPath2 to set
	 */
	public void setPhotoPath2(String photoPath2) {
		this.photoPath2 = photoPath2;
	}

	/**
	 * @return the photoPath3
	 */
	public String getPhotoPath3() {
		return photoPath3;
	}

	/**
	 * @param photoPath3 the photoPath3 to set
	 */
	public void setPhotoPath3(String photoPath3) {
		this.photoPath3 = photoPath3;
	}

	/**
	 * @return the photoRemark1
	 */
	public String getPhotoRemark1() {
		return photoRemark1;
	}

	/**
	 * @param photoRemark1 the photoRemark1 to set
	 */
	public void setPhotoRemark1(String photoRemark1) {
		this.photoRemark1 = photoRemark1;
	}

	/**
	 * @return the photoRemark2
	 */
	public String getPhotoRemark2() {
		return photoRemark2;
	}

	/**
	 * @param photoRemark2 the photoRemark2 to set
	 */
	public void setPhotoRemark2(String photoRemark2) {
		this.photoRemark2 = photoRemark2;
	}

	/**
	 * @return the photoRemark3
	 */
	public String getPhotoRemark3() {
		return photoRemark3;
	}

	/**
	 * @param photoRemark3 the photoRemark3 to set
	 */
	public void setPhotoRemark3(String photoRemark3) {
		this.photoRemark3 = photoRemark3;
	}

	public String getHtyXinghao() {
		return htyXinghao;
	}

	public void setHtyXinghao(String htyXinghao) {
		this.htyXinghao = htyXinghao;
	}
	/**
	 * Returns the same constant for every instance, whatever its fields hold.
	 */
	public String getDataType() {
		return "构件";
	}
	/**
	 * @return the louhao
	 */
	public String getLouhao() {
		return louhao;
	}
	/**
	 * @param louhao the louhao to set
	 */
	public void setLouhao(String louhao) {
		this.louhao = louhao;
	}
	/**
	 * @return the danyuanhao
	 */
	public String getDanyuanhao() {
		return danyuanhao;
	}
	/**
	 * @param danyuanhao the danyuanhao to set
	 */
	public void setDanyuanhao(String danyuanhao) {
		this.danyuanhao = danyuanhao;
	}
	/**
	 * @return the shejihoudu
	 */
	public int getShejihoudu() {
		return shejihoudu;
	}
	/**
	 * @param shejihoudu the shejihoudu to set
	 */
	public void setShejihoudu(int shejihoudu) {
		// Stored as given with no range check and no event, unlike the other int setters that feed
		// PROPERTY_NAME_CALCULATE.
		this.shejihoudu = shejihoudu;
	}
	/**
	 * 测试点数由根据测试点的实际数目取得，而不是由用户直接设置。
	 * @return the cheshidianshu
	 */
	public int getCheshidianshu() {
		// A null list counts as 0 rather than throwing. Because the count is always read from the
		// list, there is no setter to keep in step.
		if(this.ceidianObjects == null){
			return 0;
		} 
		return this.ceidianObjects.size();
	}
		
	public String getShengchanriqi() {
		return shengchanriqi;
	}
	public void setShengchanriqi(String shengchanriqi) {
		this.shengchanriqi = shengchanriqi;
	}
	public Integer getGoujianCount() {
		return goujianCount;
	}
	public void setGoujianCount(Integer goujianCount) {
		this.goujianCount = goujianCount;
	}
	public Integer getGoujianType() {
		return goujianType;
	}
	/**
	 * @param goujianType the goujianType to set
	 */
	public void setGoujianType(Integer goujianType) {
		// For Integer values an event fires unless old and new are equal and non-null; a change
		// from null to null still fires, and 4 over 4 does not.
		Integer oldGoujianType = this.goujianType;
		this.goujianType = goujianType;
		propertyChangeSupport.firePropertyChange(HtyObjectPropertyChangeListener.PROPERTY_NAME_CALCULATE, oldGoujianType, goujianType);
	}
	/**
	 * @return the zuidazhi
	 */
	public Integer getZuidazhi() {
		// Returns the value stored by setZuidazhi, not one computed from ceidianObjects;
		// getZuidazhibyIndex does that computation.
		return this.zuidazhi;
	}
	public Integer getZuidazhibyIndex(int j) {
		if(this.ceidianObjects == null){
			return 0;
		} 
		// Scans only the first j items, or fewer if the list is shorter, and keeps the largest
		// houduzhi, starting from 0. A j of 0 or less, or an empty list, returns 0. For example,
		// houduzhi values 5, 9, 7 with j = 2 give 9.
		int max = 0;
		for(int i = 0; i < this.ceidianObjects.size() && i < j; i++){
			if(this.ceidianObjects.get(i).getHouduzhi() > max){
				max = this.ceidianObjects.get(i).getHouduzhi();
			}
		}
		return max;
	}
	public Integer getZuixiaozhiByIndex(int j) {
		if(this.ceidianObjects == null){
			return 0;
		} 
		int min = 0;
		// The found flag lets the first scanned item seed the minimum; otherwise the starting 0
		// would beat every positive value. Houduzhi 5, 9, 3 give 5 with j = 2 and 3 with j = 3,
		// and scanning no items returns 0.
		boolean found = false;
		for(int i = 0; i < this.ceidianObjects.size() && i < j; i++){
			if(!found || this.ceidianObjects.get(i).getHouduzhi() < min){
				min = this.ceidianObjects.get(i).getHouduzhi();
				found = true;
			}
		}
		return min;
	}
	public Integer getPiancha(int i) {
		// Returns the item's own piancha when i is below the list size, and 0 for a null list or
		// an index at or past the end. Callers must pass i >= 0, because the size check alone lets
		// a negative index through to get, which throws.
		if(this.ceidianObjects != null && this.ceidianObjects.size() > i){
			return this.ceidianObjects.get(i).getPiancha();
		}
		return 0;
	}

	public Integer getHegeCount() {
		return hegeCount;
	}
	public void setHegeCount(Integer hegeCount) {
		this.hegeCount = hegeCount;
	}
	public String getShechariqi() {
		return shechariqi;
	}
	public void setShechariqi(String shechariqi) {
		this.shechariqi = shechariqi;
	}
	public String getLouceng() {
		return louceng;
	}
	public void setLouceng(String louceng) {
		this.louceng = louceng;
	}
	public Integer getPingjunhoudu() {
		return pingjunhoudu;
	}
	public void setPingjunhoudu(Integer pingjunhoudu) {
		this.pingjunhoudu = pingjunhoudu;
	}
	public String getShejiqiangdu() {
		return shejiqiangdu;
	}
	public void setShejiqiangdu(String shejiqiangdu) {
		this.shejiqiangdu = shejiqiangdu;
	}
	public String getZhengpanchalu() {
		return zhengpanchalu;
	}
	public void setZhengpanchalu(String zhengpanchalu) {
		this.zhengpanchalu = zhengpanchalu;
	}
	public String getFupanchalu() {
		return fupanchalu;
	}
	public void setFupanchalu(String fupanchalu) {
		this.fupanchalu = fupanchalu;
	}
	public String getHegelu() {
		return hegelu;
	}
	public void setHegelu(String hegelu) {
		this.hegelu = hegelu;
	}
	public Integer getZpanchaCount() {
		return zpanchaCount;
	}
	public void setZpanchaCount(Integer zpanchaCount) {
		this.zpanchaCount = zpanchaCount;
	}
	public Integer getFpanchaCount() {
		return fpanchaCount;
	}
	public void setFpanchaCount(Integer fpanchaCount) {
		this.fpanchaCount = fpanchaCount;
	}
	public Integer getZhengchangCount() {
		return zhengchangCount;
	}
	public void setZhengchangCount(Integer zhengchangCount) {
		this.zhengchangCount = zhengchangCount;
	}
	public Integer getZuidapancha() {
		return zuidapancha;
	}
	public void setZuidapancha(Integer zuidapancha) {
		this.zuidapancha = zuidapancha;
	}
	public Integer getZuixiaopancha() {
		return zuixiaopancha;
	}
	public void setZuixiaopancha(Integer zuixiaopancha) {
		this.zuixiaopancha = zuixiaopancha;
	}
	/**
	 * @return the ceidianObjects
	 */
	public List<CeiDianObject> getCeidianObjects() {
		return ceidianObjects;
	}
	/**
	 * @param ceidianObjects the ceidianObjects to set
	 */
	public void setCeidianObjects(List<CeiDianObject> ceidianObjects) {
		// Keeps the given list itself, not a copy, and fires no event. Later changes made by the
		// caller show up in the count and index getters, and passing null makes them return 0.
		this.ceidianObjects = ceidianObjects;
	}
	public String getValue_1() {
		return value_1;
	}
	public void setValue_1(String value_1) {
		this.value_1 = value_1;
	}
	public String getValue_2() {
		return value_2;
	}
	public void setValue_2(String value_2) {
		this.value_2 = value_2;
	}
	public String getValue_3() {
		return value_3;
	}
	public void setValue_3(String value_3) {
		this.value_3 = value_3;
	}
	public String getValue_4() {
		return value_4;
	}
	public void setValue_4(String value_4) {
		this.value_4 = value_4;
	}
	public String getValue_5() {
		return value_5;
	}
	public void setValue_5(String value_5) {
		this.value_5 = value_5;
	}
	public String getValue1_cha() {
		return value1_cha;
	}
	public void setValue1_cha(String value1_cha) {
		this.value1_cha = value1_cha;
	}
	public String getValue2_cha() {
		return value2_cha;
	}
	public void setValue2_cha(String value2_cha) {
		this.value2_cha = value2_cha;
	}
	public String getValue3_cha() {
		return value3_cha;
	}
	public void setValue3_cha(String value3_cha) {
		this.value3_cha = value3_cha;
	}
	public String getValue4_cha() {
		return value4_cha;
	}
	public void setValue4_cha(String value4_cha) {
		this.value4_cha = value4_cha;
	}
	public String getValue5_cha() {
		return value5_cha;
	}
	public void setValue5_cha(String value5_cha) {
		this.value5_cha = value5_cha;
	}
	public String getIndex() {
		return index;
	}
	public void setIndex(String index) {
		this.index = index;
	}
	public boolean isAdd() {
		return isAdd;
	}
	public void setIsAdd(boolean isAdd) {
		this.isAdd = isAdd;
	}
	/**
	 * Stores the value without comparing it to the items, so getZuidazhi and getZuidazhibyIndex
	 * can disagree until the caller sets this.
	 */
	public void setZuidazhi(Integer zuidazhi) {
		this.zuidazhi = zuidazhi;
	}

	/**
	 * 设置名称后通知树更新。
	 */
	@Override
	public void setMingcheng(String mingcheng) {
		String oldMingcheng = this.getMingcheng();
		// Uses the same getter-before-super order as setBianhao, so a name change reaches the
		// listener with both the old and new names.
		super.setMingcheng(mingcheng);
		propertyChangeSupport.firePropertyChange(HtyObjectPropertyChangeListener.PROPERTY_NAME_UPDATE_TREE, oldMingcheng, mingcheng);
	}
	public String getPizhunren() {
		// An alias with no field of its own: it reads pizhun through getPizhun, so setPizhun is
		// the only way to change what it returns.
		return this.getPizhun();
	}
	public String getJianyanren1() {
		// Another alias, over jiancei; the same string also feeds getJianceiImage, so one setter
		// changes both results.
		return this.getJiancei();
	}
	public String getFuheren() {
		return fuheren;
	}
	public String getShenheren() {
		return shenheren;
	}
	public void setShenheren(String shenheren) {
		this.shenheren = shenheren;
	}
	public String getJiaoheren() {
		return jiaoheren;
	}
	public void setJiaoheren(String jiaoheren) {
		this.jiaoheren = jiaoheren;
	}
	public String getShanggangzhenghao2() {
		return shanggangzhenghao2;
	}
	public void setShanggangzhenghao2(String shanggangzhenghao2) {
		this.shanggangzhenghao2 = shanggangzhenghao2;
	}
	public String getZhujianren() {
		return zhujianren;
	}
	public void setZhujianren(String zhujianren) {
		this.zhujianren = zhujianren;
	}
	public String getShanggangzhenghao() {
		return shanggangzhenghao;
	}
	public void setShanggangzhenghao(String shanggangzhenghao) {
		this.shanggangzhenghao = shanggangzhenghao;
	}
	public void setFuheren(String fuheren) {
		this.fuheren = fuheren;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public String getShiyanyiju() {
		return shiyanyiju;
	}
	public void setShiyanyiju(String shiyanyiju) {
		this.shiyanyiju = shiyanyiju;
	}
	public String getShiyanyiqi() {
		return shiyanyiqi;
	}
	public void setShiyanyiqi(String shiyanyiqi) {
		this.shiyanyiqi = shiyanyiqi;
	}
	public int getAlgorithmVersion() {
		return algorithmVersion;
	}
	public void setAlgorithmVersion(int algorithmVersion) {
		this.algorithmVersion = algorithmVersion;
	}
	/**
	 * Backing storage for the accessors above. No setter here validates its input, and date-like
	 * values stay as text, parsed only in getLingqi and getJianceishijianDate.
	 */
	private String dadaosheji;
	private String tongshengchandanwei;
	private String weituobianhao;
	private String weituodanwei;
	private String weituoriqi;
	private String xianchengmiaosu;
	private String yangpinbianhao;
	private String yuanshijiludanhao;
	private String shejidanwei;
	private String jianceibianhao ;
	private String jianceibuwei;
	private String jianceididian;
	private String jianceihuanjing;
	private boolean jianceijieguo_yichang;
	private boolean jianceijieguo_zhengchang;
	private String jianceileibie;
	/**
	 * Read by getJianceishijianDate through StringUtil.parseDate and by getLingqi through sdf, so
	 * for the day count its text must begin in the yyyy-MM-dd form.
	 */
	private String jianceishijian;
	private String jianceiyuanyin;
	private String jiandingyouxiaoqi;
	private String jiandingzhenghao;
	private String jiandudanwei;
	private String jianlidanwei;
	private String jianzhengdanwei;
	private String jiaodui;
	private String jiaoyan;
	/**
	 * The earlier end of getLingqi's subtraction, parsed with the same pattern; a value later than
	 * jianceishijian gives a negative count.
	 */
	private String jiaozhuriqi;
	private String jilu ;
	private String jisuan;
	private String jisuanriqi;
	private String qiangdujielun;

	private int shifobensong;//是否本所送检 
	private String shiyan;

	private String shoujiandanwei ;
	private String beizhu;
	/**
	 * Of these three, only ceimianzhuangtai1 has a setter that fires an event.
	 */
	private int ceimianzhuangtai1;
	private int ceimianzhuangtai2;
	private int ceimianzhuangtai3;
	/**
	 * Changing it through its setter fires PROPERTY_NAME_CALCULATE; assigning it directly inside
	 * this class would skip the event.
	 */
	private int ceishijiaodu;
	private String changganqidingzhi_hou;
	private String changganqidingzhi_qian;
	private String chuangganqibianhao ;
	private String fuhe;
	private String fuzhe;
	private String gongchengmingcheng;
	private String goujian;
	private String hetongbianhao;
	private String hunnituzhonglei;
	private String jComboBox1;
	private String htyBianhao;
	private String htyXinghao;

	private String photoPath1;
	private String photoPath2;
	private String photoPath3;
	private String photoRemark1;
	private String photoRemark2;
	private String photoRemark3;
	private String comments;
	private String louhao;
	private String danyuanhao;
	private int shejihoudu;
	private String shengchanriqi;
	/**
	 * These boxed fields start as null, so their getters return null until set, and unboxing such
	 * a value into an int throws NullPointerException.
	 */
	private Integer goujianCount;
	private Integer goujianType;
	/**
	 * Kept separately from the maximum that getZuidazhibyIndex computes; nothing in this class
	 * keeps the two equal.
	 */
	private Integer zuidazhi;
	private Integer hegeCount;

	private String shechariqi;
	private String louceng;
	private Integer pingjunhoudu;
	private String shejiqiangdu;
	private String zhengpanchalu;
	private String fupanchalu;
	private String hegelu;
	private Integer zpanchaCount;
	private Integer fpanchaCount;
	private Integer zhengchangCount;
	private Integer zuidapancha;
	private Integer zuixiaopancha;
	private String value_1;
	private String value_2;
	private String value_3;
	private String value_4;
	private String value_5;
	private String value1_cha;
	private String value2_cha;
	private String value3_cha;
	private String value5_cha;
	private String value4_cha;
	private String value_6;
	private String value_7;
	private String value_8;
	private String value_9;
	private String value6_cha;
	private String value7_cha;
	private String value8_cha;
	private String value9_cha;
	/**
	 * Returned by getJiancei and getJianyanren1, and passed to SignatureUtil by getJianceiImage.
	 */
	private String jiancei;
	/**
	 * Only the path is kept and serialized with the object; getChartFile opens it again on each
	 * call.
	 */
	private java.io.File chartFile;
	private String shiyanyiju;
	private String shiyanyiqi;
	/**
	 * Also returned by getPizhunren, which has no field of its own.
	 */
	private String pizhun;
	private String shenheren;
	private String fuheren;
	private String heji;
	private String jiaoheren;
	private String shanggangzhenghao2;
	private String zhujianren;
	private String shanggangzhenghao;
	private String jiancheriqi;
	private String index;
	/**
	 * Explicitly false, which is the same as the default; it is read through isAdd() and written
	 * through setIsAdd.
	 */
	private boolean isAdd = false;
	private String imageFile =null;
	/**
	 * A flag only. Within this class, isDeleted is the only reader, so setting it removes nothing
	 * from ceidianObjects or from any other list.
	 */
	private boolean deleted;
}
