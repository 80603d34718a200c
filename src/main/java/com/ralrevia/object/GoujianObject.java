/*
 * Holds one component record for serialization and copying: descriptive strings, computed numbers,
 * two lists of CequObject points (xcequs and ycequs) and a GongChengObject in gcxx. The setters
 * for gjlx, hd, zj, yzj, yhd, dkhd, xzz, gjzj and zhgl publish old/new pairs under the CALCULATE,
 * UPDATE, ZJ or YZJ property names. They go through a PropertyChangeSupport that is built on first
 * use and always starts with GoujianChangeListener.getInstance() registered. The integer codes in
 * jcfs and gjlx index static resource-key tables that HtyclientView turns into display text, and
 * convertFromMC2Id maps such text back to a code. setSbbh and setSblx also write into gcxx, and
 * clone resets the listener support.
 */
package com.ralrevia.object;

import com.jalvonor.HtyclientView;
import com.jalvonor.GoujianChangeListener;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.List;

/**
 * 构件对象
 *
 */
public class GoujianObject implements Serializable ,Cloneable{
	
	private static final long serialVersionUID = 5329145187361033792L;

	/**
	 * Codes for gjlx; getGjlxMc uses them as indexes into GJLX_MC, so only 0 and 1 resolve to a
	 * name.
	 */
	public static int GJLX_LIANG = 0;
	public static int GJLX_BAN = 1;
	
	/**
	 * 检测方式常量定义
	 */
	public static final int JCFS_CG = 0;
	public static final int JCFS_PM = 1;
	public static final int JCFS_BX = 2;
	public static final int JCFS_WG = 3;
	public static final int JCFS_TX = 4;
	public static final int JCFS_GC6 = 5;
	public static final int JCFS_GC2 = 6;
	public static final int JCFS_GC3 = 7;
	/**
	 * These three carry the same values as JCFS_GC6, JCFS_GC2 and JCFS_GC3, so either spelling
	 * selects the same resource key.
	 */
	public static final int JCFS_GC6点 = 5;
	public static final int JCFS_GC2点 = 6;
	public static final int JCFS_GC3点 = 7;
	public static final int JCFS_GC3_LX = 8;
	public static final int JCFS_GC6_LX = 9;
	public static final int JCFS_GC2_LX = 10;
	public static final int JCFS_DD = 11;
	/**
	 * Resource keys indexed by the JCFS_ codes, so their order must match the constants:
	 * JCFS_GC3_LX (8) picks the ninth key and JCFS_DD (11) the last; inserting a key shifts every
	 * later code's name.
	 */
	private static String[] JCFS_MC = new String[]{
		"scan.type.cg",
		"scan.type.pm",
		"scan.type.jx",
		"scan.type.wg",
		"scan.type.tx",
		"scan.type.gc6",
		"scan.type.gc2",
		"scan.type.gc3",
		"scan.type.gc3.l",
		"scan.type.gc6.l",
		"scan.type.gc2.l",
		"scan.type.dd"				
	};
	
	/**
	 * 构件类型名称的资源键
	 */
	private static String[] GJLX_MC = new String[]{
		"gj.type.liang",
		"gj.type.ban"
	};
	
	
	/**
	 * 将检测方式根据常量定义转换成具体的序号
	 * @param mc
	 */
	public static int convertFromMC2Id(String mc){
		// Resolves each key in index order through the current view and returns the first index
		// whose text equals mc, or -1 when none does. Because it compares displayed text, the
		// result depends on the resources loaded, and HtyclientView.getView() must be available.
		for(int i=0;i<JCFS_MC.length;i++){
			if(HtyclientView.getView().getResource(JCFS_MC[i]).equals(mc)){
				return i;
			}
		}
		return -1;
	}
	
	
	/**
	 * Transient, so a deserialized object starts with null here, and getPropertyChangeSupport
	 * rebuilds it with only the default listener.
	 */
	private transient  PropertyChangeSupport propertyChangeSupport = null;

	/**
	 * Raw lists of CequObject points; getMaxHd casts each element and the typed getters expose
	 * them as CequObject, so an element of any other type fails with ClassCastException when read.
	 */
	private List ycequs = null;

	private List xcequs = null;
	/** 序号 * */
	private List xh = null;


	/**
	 * 返回xcequs中所有测点的最大hd值
	 * @return
	 */
	public int getMaxHd(){
		// The running maximum starts at 0, so a null or empty xcequs, or points whose hd values
		// are all zero or negative, return 0; e.g. hd values 5, 12 and 9 give 12.
		int hd = 0;
		if(xcequs==null)return 0;
		for(Object o : xcequs){
			CequObject cequ = (CequObject) o;
			if(cequ.getHd()>hd){
				hd = cequ.getHd();
			}
		}
		return hd;
	}
	
	/**
	 * xcequs中的测点个数
	 * @return
	 */
	public int getCds(){
		if(xcequs==null)return 0;
		return xcequs.size();
	}
	/**
	 * ycequs中的测点个数
	 * @return
	 */
	public int getYCds(){
		if(ycequs==null)return 0;
		return ycequs.size();
	}
	public List getXh() {
		return xh;
	}

	public void setXh(List xh) {
		this.xh = xh;
	}

	private GongChengObject gcxx;
	
	private String daorushijian;
	
	private Integer id;
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	private String bianhao;

	private String csrq;
	private String dyh;
	/** 构件位置 */
	private String gjbw;
	/** 构件类型 */
	private int gjlx;
	/**
	 * 检测方式，取值见JCFS_常量
	 */
	private int jcfs;
	/** 构件名 */
	private String gjmc;
	/**
	 * The component's own hd, set through setHd; it is separate from getMaxHd, which reads the
	 * points' hd values instead.
	 */
	private int hd;
	
	private int pjhd;
	/** 合格率 */
	private double hgl;
	/** 合格数 */
	private int hgs;
	private String jzrq;
	private String lc;
	private String lh;
	private String qm;
	private int smjl;
	private String xzsjcs;
	private String zhgl;
	private int zj;
	private int sjjj;
	private int ysjjj;

	private int xpjhd;

	private int yzj;
	private int yhd;
	private int ysmjj;
	private int yhgs;
	private double yhgl;
	private int ypjhd;

	/** 仪器编号 */
	private String sbbh;

	/** 设备型号 */
	private String sblx;
	/** 设备型号编码 */
	private Integer sblxbm;
	private int gjzj;
	private int ygjzj;

	
	public int getXpjhd() {
		return xpjhd;
	}

	public void setXpjhd(int xpjhd) {
		this.xpjhd = xpjhd;
	}

	public int getYpjhd() {
		return ypjhd;
	}

	public void setYpjhd(int ypjhd) {
		this.ypjhd = ypjhd;
	}

	/**版本号*/
	private String bbh;
	/**委托编号*/
	private String wtbh;
	private String htyMac;
	public String getHtyMac() {
		return htyMac;
	}

	public void setHtyMac(String htyMac) {
		this.htyMac = htyMac;
	}

	public String getHtyBianhao() {
		return htyBianhao;
	}

	public void setHtyBianhao(String htyBianhao) {
		this.htyBianhao = htyBianhao;
	}

	private String htyBianhao;
	
	private Double jd;

	public Double getJd() {
		return jd;
	}

	public void setJd(Double jd) {
		this.jd = jd;
	}

	public Double getWd() {
		return wd;
	}

	public void setWd(Double wd) {
		this.wd = wd;
	}

	private Double wd;

	public String getWtbh() {
		return wtbh;
	}

	public void setWtbh(String wtbh) {
		this.wtbh = wtbh;
	}

	private String photoPath1;
	private String photoPath2;
	private String photoPath3;
	public String getPhotoPath1() {
		return photoPath1;
	}

	public void setPhotoPath1(String photoPath1) {
		this.photoPath1 = photoPath1;
	}

	public String getPhotoPath2() {
		return photoPath2;
	}

	public void setPhotoPath2(String photoPath2) {
		this.photoPath2 = photoPath2;
	}

	public String getPhotoPath3() {
		return photoPath3;
	}

	public void setPhotoPath3(String photoPath3) {
		this.photoPath3 = photoPath3;
	}

	public String getPhotoremark1() {
		return photoremark1;
	}

	public void setPhotoremark1(String photoremark1) {
		this.photoremark1 = photoremark1;
	}

	public String getPhotoremark2() {
		return photoremark2;
	}

	public void setPhotoremark2(String photoremark2) {
		this.photoremark2 = photoremark2;
	}

	public String getPhotoremark3() {
		return photoremark3;
	}

	public void setPhotoremark3(String photoremark3) {
		this.photoremark3 = photoremark3;
	}

	private String photoremark1;
	private String photoremark2;
	private String photoremark3;
	
	private int dkhd;
	private int xzz;
	
	private boolean deleted;
	
	private int algorithmVersion;
	
	private int zjs;
	
	public static String getJcfsMc(int jcfs){
		return HtyclientView.getView().getResource(JCFS_MC[jcfs]);
	}
	
	/**
	 * Uses this object's jcfs as the index; setJcfs accepts any int, so a value outside 0..11
	 * makes this throw ArrayIndexOutOfBoundsException.
	 */
	public String getJcfsMc(){
		return HtyclientView.getView().getResource(JCFS_MC[getJcfs()]);
	}
	
	/**
	 * Same lookup for gjlx against GJLX_MC; only 0 and 1 are valid.
	 */
	public String getGjlxMc(){
		return HtyclientView.getView().getResource(GJLX_MC[getGjlx()]);
	}

	public String getBianhao() {
		
		return bianhao;
	}

	public void setBianhao(String bianhao) {
		this.bianhao = bianhao;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public void setDaorushijian(String daorushijian) {
		this.daorushijian = daorushijian;
	}
	public String getDaorushijian() {
		return daorushijian;
	}

	/**
	 * Stores the caller's list itself into xcequs, not a copy, so later changes to that list show
	 * up in getCds and getMaxHd.
	 */
	public void setCequs(List cequs) {
		this.xcequs = cequs;
	}

	public List<CequObject> getCequs() {
		return xcequs;
	}
	
	public void setGcxx(GongChengObject gcxx){
		this.gcxx = gcxx;
	}
	
	/**
	 * 返回工程信息对象
	 * @return
	 */
	public GongChengObject getGcxx(){
		return gcxx;
	}

	public String getCsrq() {
		return csrq;
	}

	public void setCsrq(String csrq) {
		this.csrq = csrq;
	}

	public String getDyh() {
		return dyh;
	}

	public void setDyh(String dyh) {
		this.dyh = dyh;
	}

	public String getGjbw() {
		return gjbw;
	}

	public void setGjbw(String gjbw) {
		this.gjbw = gjbw;
	}

	public int getGjlx() {
		return gjlx;
	}

	public void setGjlx(int gjlx) {
		// The old value is read before assigning so listeners receive the old/new pair;
		// PropertyChangeSupport drops the event when both ints are equal, e.g. setting gjlx to 1
		// when it is already 1 fires nothing.
		int oldv = this.getGjlx();
		this.gjlx = gjlx;
		getPropertyChangeSupport().firePropertyChange(GoujianChangeListener.CALCULATE_PROPERTY, oldv, this.getGjlx());		
	}

	public int getJcfs() {
		return jcfs;
	}

	public void setJcfs(int jcfs) {
		this.jcfs = jcfs;
	}

	public String getGjmc() {
		return gjmc;
	}

	public void setGjmc(String gjmc) {
		this.gjmc = gjmc;
	}

	public int getHd() {
		return hd;
	}

	public void setHd(int hd) {
		int oldv = this.getHd();
		this.hd = hd;
		getPropertyChangeSupport().firePropertyChange(GoujianChangeListener.CALCULATE_PROPERTY, oldv, this.getHd());
	}

	public double getHgl() {
		return hgl;
	}

	public void setHgl(double hgl) {
		this.hgl = hgl;
	}

	public int getHgs() {
		return hgs;
	}

	public void setHgs(int hgs) {
		this.hgs = hgs;
	}

	public String getJzrq() {
		return jzrq;
	}

	public void setJzrq(String jzrq) {
		this.jzrq = jzrq;
	}

	public String getLc() {
		return lc;
	}

	public void setLc(String lc) {
		this.lc = lc;
	}

	public String getLh() {
		return lh;
	}

	public void setLh(String lh) {
		this.lh = lh;
	}

	public String getQm() {
		return qm;
	}

	public void setQm(String qm) {
		this.qm = qm;
	}

	public int getSmjl() {
		return smjl;
	}

	public void setSmjl(int smjl) {
		this.smjl = smjl;
	}

	public String getXzsjcs() {
		return xzsjcs;
	}

	public void setXzsjcs(String xzsjcs) {
		this.xzsjcs = xzsjcs;
	}

	public String getZhgl() {
		return zhgl;
	}

	public void setZhgl(String zhgl) {
		String oldv = this.getZhgl();
		this.zhgl = zhgl;
		// For strings, the event is dropped only when old and new are equal and not null, so a
		// change from null to null still fires.
		this.getPropertyChangeSupport().firePropertyChange(GoujianChangeListener.UPDATE_PROPERTY, oldv,this.getZhgl());
		
	}

	public int getZj() {
		return zj;
	}

	public void setZj(int zj) {
		int oldzj = this.getZj();
		// One change fires two events in order, ZJ_PROPERTY then UPDATE_PROPERTY, both carrying
		// the same old and new zj; each is suppressed on its own when the value is unchanged.
		this.zj = zj;
		this.getPropertyChangeSupport().firePropertyChange(GoujianChangeListener.ZJ_PROPERTY,oldzj, this.getZj());
		getPropertyChangeSupport().firePropertyChange(GoujianChangeListener.UPDATE_PROPERTY, oldzj,this.getZj());
	}
	
	private PropertyChangeSupport getPropertyChangeSupport(){
		// Built lazily because the field is transient and is reset by clone; the default
		// GoujianChangeListener is added at creation, before any adlistener call, so it receives
		// every event. The second null check inside the lock stops two threads that both passed
		// the first check from each creating a support.
		if(propertyChangeSupport==null){
			synchronized(this){
				if(propertyChangeSupport==null){
					propertyChangeSupport = new PropertyChangeSupport(this);
					propertyChangeSupport.addPropertyChangeListener(GoujianChangeListener.getInstance());
				}
			}
		}
		return propertyChangeSupport;
	}
	
	public List<CequObject> getYcequs() {
		return ycequs;
	}

	public void setYcequs(List ycequs) {
		this.ycequs = ycequs;
	}

	public int getYzj() {
		return yzj;
	}

	public void setYzj(int yzj) {
		int oldyzj = this.getYzj();
		this.yzj = yzj;
		// Mirrors setZj for the y-prefixed field: YZJ_PROPERTY first, then UPDATE_PROPERTY.
		this.getPropertyChangeSupport().firePropertyChange(GoujianChangeListener.YZJ_PROPERTY, oldyzj, this.getYzj());
		this.getPropertyChangeSupport().firePropertyChange(GoujianChangeListener.UPDATE_PROPERTY, oldyzj, this.getYzj());
	}

	public int getYhd() {
		return yhd;
	}

	public void setYhd(int yhd) {
		int oldyhd = this.getYhd();
		this.yhd = yhd;
		this.getPropertyChangeSupport().firePropertyChange(GoujianChangeListener.CALCULATE_PROPERTY, oldyhd, this.getYhd());
	}

	public int getYsmjj() {
		return ysmjj;
	}

	public void setYsmjj(int ysmjj) {
		this.ysmjj = ysmjj;
	}

	/**
	 * Same result as getYCds, which differs only in capitalisation.
	 */
	public int getYcds() {
		if(ycequs==null)return 0;
		return ycequs.size();
	}
	
	public int getYhgs() {
		return yhgs;
	}

	public void setYhgs(int yhgs) {
		this.yhgs = yhgs;
	}

	public double getYhgl() {
		return yhgl;
	}

	public void setYhgl(double yhgl) {
		this.yhgl = yhgl;
	}

	public int getSjjj() {
		return sjjj;
	}

	public void setSjjj(int sjjj) {
		this.sjjj = sjjj;
	}

	public int getYsjjj() {
		return ysjjj;
	}

	public void setYsjjj(int ysjjj) {
		this.ysjjj = ysjjj;
	}

	public String getSbbh() {
		return sbbh;
	}

	public void setSbbh(String sbbh) {
		this.sbbh = sbbh;
		// Also copies the value into gcxx as yqbh, creating an empty GongChengObject when none is
		// set; a later setGcxx replaces that object, so the copy is lost unless setSbbh is called
		// again.
		if(gcxx==null){
			gcxx = new GongChengObject();
		}
		gcxx.setYqbh(getSbbh());
	}

	public String getSblx() {
		return sblx;
	}

	public void setSblx(String sblx) {
		this.sblx = sblx;
		// Same mirroring as setSbbh, into gcxx's yqxh.
		if(gcxx==null){
			gcxx = new GongChengObject();
		}
		gcxx.setYqxh(getSblx());
	}

	public void setSblxbm(Integer sblxbm) {
		this.sblxbm = sblxbm;
	}

	public Integer getSblxbm() {
		return sblxbm;
	}

	public String getBbh() {
		return bbh;
	}

	public void setBbh(String bbh) {
		this.bbh = bbh;
	}

	/**
	 * 添加属性值更改监听
	 * @param listener
	 */
	public void adlistener(PropertyChangeListener listener){
		// Listeners added here live in the transient support, so neither a clone nor a
		// deserialized copy carries them.
		getPropertyChangeSupport().addPropertyChangeListener(listener);
	}
	/**
	 * 删除属性值更改监听
	 * @param listener
	 */
	public void rmvListener(PropertyChangeListener listener){
		getPropertyChangeSupport().removePropertyChangeListener(listener);
	}

	public int getPjhd() {
		return pjhd;
	}

	public void setPjhd(int pjhd) {
		this.pjhd = pjhd;
	}

	public int getGjzj() {
		return gjzj;
	}

	public void setGjzj(int gjzj) {
		// Unlike the other notifying setters, this reads and passes the field directly; the effect
		// is the same CALCULATE_PROPERTY event.
		int oldgjzj = this.gjzj;
		this.gjzj = gjzj;
		this.getPropertyChangeSupport().firePropertyChange(GoujianChangeListener.CALCULATE_PROPERTY, oldgjzj, this.gjzj);
	}

	public int getYgjzj() {
		return ygjzj;
	}

	public void setYgjzj(int ygjzj) {
		this.ygjzj = ygjzj;
	}

	
	public int getDkhd() {
		return dkhd;
	}

	public void setDkhd(int dkhd) {
		int oldv = this.getDkhd();
		this.dkhd = dkhd;
		// Fires CALCULATE_PROPERTY and then UPDATE_PROPERTY with the same pair, as setXzz does.
		getPropertyChangeSupport().firePropertyChange(GoujianChangeListener.CALCULATE_PROPERTY, oldv, this.getDkhd());
		this.getPropertyChangeSupport().firePropertyChange(GoujianChangeListener.UPDATE_PROPERTY, oldv, this.getDkhd());
	}

	public int getXzz() {
		return xzz;
	}

	public void setXzz(int xzz) {
		int oldxzz = this.getXzz();
		this.xzz = xzz;
		this.getPropertyChangeSupport().firePropertyChange(GoujianChangeListener.CALCULATE_PROPERTY, oldxzz, this.getXzz());
		this.getPropertyChangeSupport().firePropertyChange(GoujianChangeListener.UPDATE_PROPERTY, oldxzz, this.getXzz());
	}
	
	@Override
	public GoujianObject clone(){
		GoujianObject g = null;
		try {
			// super.clone is shallow: xcequs, ycequs, xh and gcxx are shared, so editing a point
			// through the clone also changes the original. Resetting the support makes the clone
			// build its own, which names the clone as event source and holds only the default
			// listener rather than the original's. If cloning fails, the stack trace is printed
			// and null is returned.
			g = (GoujianObject) super.clone();
			g.propertyChangeSupport = null;
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return g;
	}

	public int getAlgorithmVersion() {
		return algorithmVersion;
	}

	public void setAlgorithmVersion(int algorithmVersion) {
		this.algorithmVersion = algorithmVersion;
	}

	public int getZjs() {
		return zjs;
	}

	public void setZjs(int zjs) {
		this.zjs = zjs;
	}

	
	@Override
	public String toString() {
		// Returns bianhao as it is, so the result is null when bianhao is unset.
		return getBianhao();
	}

}
