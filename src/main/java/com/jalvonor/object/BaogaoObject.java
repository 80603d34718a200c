/*
 * Holds one report's fields as a serializable bean, mostly as strings, together with a list of
 * goujian ids attached to the report. Dates stay as text and are parsed by StringUtil.parseDate
 * only when a matching ...Date getter is called. Several person fields also have an ...Image
 * getter that passes the stored string to SignatureUtil.getSignature. The constructor registers
 * the listener from HtyObjectPropertyChangeListener.getListener(), but only setBaogaobianhao fires
 * an event; every other setter just assigns. Identity for equals and hashCode rests on id alone.
 */
package com.jalvonor.object;

import com.jalvonor.HtyObjectPropertyChangeListener;
import com.jalvonor.util.SignatureUtil;
import com.jalvonor.util.StringUtil;

import java.beans.PropertyChangeSupport;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaogaoObject implements Serializable
{
	/**
	 * Fixed so that serialized reports stay readable after edits that keep the fields compatible;
	 * changing this value makes streams written with the old one fail with InvalidClassException
	 * when read back.
	 */
	private static final long serialVersionUID = -4224160049703501368L;
	
	/**
	 * Uses this report as the event source. The field is not transient and PropertyChangeSupport
	 * is Serializable, so it is written out with the report.
	 */
	private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(
			this);
	
	/**
	 * Stays null until the first addGoujian call, so every method that reads it checks for null
	 * first. It holds no duplicates as long as ids are added only through addGoujian.
	 */
	private List<Integer> goujianObjects = null;
	
	/**
	 * The only input to equals and hashCode; it stays null until setId is called.
	 */
	private Integer id;
	private String yangpinbianhao;
	private String baogaobianhao;
	private String baogaoriqi;
	private String bianzhiren;		//编制人
	private String chouyangdidian;
	private String chouyangjishu;
	private String chouyangriqi;
	private String chouyangshuliang;
	private String chouyanrenyuan;
	private String chuanganqilvdingzhi1;
	private String chuanganqilvdingzhi2;
	private String fuheren;		//复合人
	private String fuzheren;
	private String gongchengdizhi;
	private String gongchengmingcheng;
	private String hetonghao;
	private String jTextField45;
	private String jTextField52;
	private String jTextField53;
	private String jTextField54;
	private String jTextField55; 
	private String jiancei_jianzhengdanwei;
	private String jianceibaogaojielun;
	private String jianceibaogaoshuoming;
	private String jianceididian;
	private String jianceihuanjing;
	private String jianceileibie;
	private String jianceiren2;
	private String jianceishijian;
	private String jianceiwendu;
	private String jianceixingzhi;
	private String yuanshijiludanhao;
	private String jianceiyuanyin;
	private String jiandingriqi;
	private String jiandingzhenghao;
	private String jiandudanwei;
	private String jianlidanwei;
	private String jianshedanwei;
	private int jianyanbaogao;	//类型为int
	private String jianyanren1;
	private String jianzhengdanwei;
	private String jianzhengren;
	private String jiaoheren;
	private String jiegoubuwei;
	private String jiegouleixing;
	private String pingdingfangshi;
	private String pizhunren;
	private String qianfaren;
	private String qianfariqi;
	private String qitashuoming;
	private String renyuan_jianzhengren;
	private String shanggangzhenghao;
	private String shejidanwei;
	private String shenheren;
	private String shigongdanwei;
	private String shigongriqi;
	private String shoujiandanwei;
	private String tongshejidengji;
	private String tongshengchandanwei;
	private String tongyunshufangshi;
	private String weituobianhao;
	private String weituodanwei;
	private String weituoren;
	private String weituoriqi;
	private String xuhao;
	private String yiqibianhao;
	private String yiqixinghao;
	private String youxiaoqi;
	private String zhanghao;
	private String zhuguanren;
	private String zhujianren;
	
	/**
	 * These boxed fields start as null, unlike the int jianyanbaogao, which starts at 0; unboxing
	 * one of them before it is set throws NullPointerException.
	 */
	private Integer hegeshu;
	private Integer zongchedianshu;
	private String hegelu;
	private String zhengpanchalu;
	private String fupanchalu;
	private String shechanriqi;
	private String jiancheriqi;
	private String shanggangzhenghao2;
	private String shanggangzhenghao3;
	private String shanggangzhenghao4;
	private String shanggangzhenghao5;
	private String shiyanren;		//试验人
	private String zongcengshu;
	private Integer zuixiaozhi;
	private Integer zuidazhi;
	private String beizhu;
	
	private String hunnituzhonglei;
	private String baogaomingcheng;
	
	private String bujutu;
	
	/**
	 * The listener is added once per construction. Deserializing a Serializable class does not run
	 * this constructor, so a read-back report gets its listeners from the stream instead.
	 */
	public BaogaoObject()
	{
		propertyChangeSupport
				.addPropertyChangeListener(HtyObjectPropertyChangeListener
						.getListener());
	}
	
	public String getYangpinbianhao()
	{
		return yangpinbianhao;
	}

	public void setYangpinbianhao(String yangpinbianhao)
	{
		this.yangpinbianhao = yangpinbianhao;
	}

	/**
	 * Derived from the list rather than stored, so it is 0 both before the first add and after
	 * clearObject.
	 */
	public int getObjectCount()
	{
		if (goujianObjects == null)
		{
			return 0;
		}
		return goujianObjects.size();
	}
	
	public void setObjectCount(int objectCount)
	{
		
	}
	
	/**
	 * Empties the existing list but keeps the instance, so a later addGoujian reuses it; nothing
	 * happens if no id was ever added.
	 */
	public void clearObject()
	{
		if (goujianObjects != null)
		{
			goujianObjects.clear();
		}
	}
	
	/**
	 * Creates the list lazily, then skips ids already present. For example, adding 5, 8, 5 leaves
	 * [5, 8] and getObjectCount returns 2.
	 */
	public void addGoujian(Integer goujianId)
	{
		if (goujianObjects == null)
		{
			goujianObjects = new ArrayList<Integer>();
		}
		if (containsGoujian(goujianId))
		{
			return;
		}
		goujianObjects.add(goujianId);
	}
	
	/**
	 * The argument is an Integer, so List.remove(Object) is chosen and the first equal value is
	 * removed, not an index. With [7, 3], removeGoujian(3) leaves [7]. Passing an int instead
	 * would select remove(int) and remove by position.
	 */
	public void removeGoujian(Integer goujianId)
	{
		if (goujianObjects == null)
		{
			return;
		}
		goujianObjects.remove(goujianId);
	}
	
	/**
	 * A linear scan over the list, so its cost grows with the number of attached ids.
	 */
	public boolean containsGoujian(Integer goujianId)
	{
		if (goujianObjects == null)
		{
			return false;
		}
		for (Integer storedId : goujianObjects)
		{
			// Compares with equals rather than ==, because boxed Integers outside the small cached
			// range are separate objects: two Integers holding 1000 fail == but pass equals.
			if (storedId.equals(goujianId))
			{
				return true;
			}
		}
		return false;
	}

	public Integer getId()
	{
		return id;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

	public String getBaogaobianhao()
	{
		return baogaobianhao;
	}

	/**
	 * The old value is captured before assignment so the event carries both values.
	 */
	public void setBaogaobianhao(String baogaobianhao)
	{
		String oldBaogaobianhao = this.baogaobianhao;
		this.baogaobianhao = baogaobianhao;
		// PropertyChangeSupport fires nothing when the old and new values are equal and non-null.
		// Setting "A" twice fires once, while going from null to "A" fires. No other setter in
		// this class notifies the listener.
		propertyChangeSupport.firePropertyChange("baogaobianhao",
				oldBaogaobianhao, baogaobianhao);
	}

	public String getBaogaoriqi()
	{
		return baogaoriqi;
	}

	public void setBaogaoriqi(String baogaoriqi)
	{
		this.baogaoriqi = baogaoriqi;
	}
	
	/**
	 * Hands the stored bianzhiren string to SignatureUtil on each call; nothing is cached here, so
	 * changing bianzhiren changes the next stream returned. The other ...Image getters work the
	 * same way with their own fields.
	 */
	public InputStream getBianzhirenImage()
	{
		return SignatureUtil.getSignature(bianzhiren);
	}

	public String getBianzhiren()
	{
		return bianzhiren;
	}

	public void setBianzhiren(String bianzhiren)
	{
		this.bianzhiren = bianzhiren;
	}

	public String getChouyangdidian()
	{
		return chouyangdidian;
	}

	public void setChouyangdidian(String chouyangdidian)
	{
		this.chouyangdidian = chouyangdidian;
	}

	public String getChouyangjishu()
	{
		return chouyangjishu;
	}

	public void setChouyangjishu(String chouyangjishu)
	{
		this.chouyangjishu = chouyangjishu;
	}

	public String getChouyangriqi()
	{
		return chouyangriqi;
	}
	
	/**
	 * Dates are stored as strings and turned into a Date by StringUtil.parseDate on each call.
	 * The Date is not kept, so editing it does not change the stored string.
	 */
	public Date getChouyangriqiDate()
	{
		return StringUtil.parseDate(chouyangriqi);
	}

	public void setChouyangriqi(String chouyangriqi)
	{
		this.chouyangriqi = chouyangriqi;
	}

	public String getChouyangshuliang()
	{
		return chouyangshuliang;
	}

	public void setChouyangshuliang(String chouyangshuliang)
	{
		this.chouyangshuliang = chouyangshuliang;
	}

	public String getChouyanrenyuan()
	{
		return chouyanrenyuan;
	}

	public void setChouyanrenyuan(String chouyanrenyuan)
	{
		this.chouyanrenyuan = chouyanrenyuan;
	}

	public String getChuanganqilvdingzhi1()
	{
		return chuanganqilvdingzhi1;
	}

	public void setChuanganqilvdingzhi1(String chuanganqilvdingzhi1)
	{
		this.chuanganqilvdingzhi1 = chuanganqilvdingzhi1;
	}

	public String getChuanganqilvdingzhi2()
	{
		return chuanganqilvdingzhi2;
	}

	public void setChuanganqilvdingzhi2(String chuanganqilvdingzhi2)
	{
		this.chuanganqilvdingzhi2 = chuanganqilvdingzhi2;
	}

	public InputStream getFuherenImage()
	{
		return SignatureUtil.getSignature(fuheren);
	}
	
	public String getFuheren()
	{
		return fuheren;
	}

	public void setFuheren(String fuheren)
	{
		this.fuheren = fuheren;
	}
	
	public InputStream getFuzherenImage()
	{
		return SignatureUtil.getSignature(fuzheren);
	}

	public String getFuzheren()
	{
		return fuzheren;
	}

	public void setFuzheren(String fuzheren)
	{
		this.fuzheren = fuzheren;
	}

	public String getGongchengdizhi()
	{
		return gongchengdizhi;
	}

	public void setGongchengdizhi(String gongchengdizhi)
	{
		this.gongchengdizhi = gongchengdizhi;
	}

	public String getGongchengmingcheng()
	{
		return gongchengmingcheng;
	}

	public void setGongchengmingcheng(String gongchengmingcheng)
	{
		this.gongchengmingcheng = gongchengmingcheng;
	}

	public String getHetonghao()
	{
		return hetonghao;
	}

	public void setHetonghao(String hetonghao)
	{
		this.hetonghao = hetonghao;
	}

	public String getjTextField45()
	{
		return jTextField45;
	}

	public void setjTextField45(String jTextField45)
	{
		this.jTextField45 = jTextField45;
	}

	public String getjTextField52()
	{
		return jTextField52;
	}

	public void setjTextField52(String jTextField52)
	{
		this.jTextField52 = jTextField52;
	}

	public String getjTextField53()
	{
		return jTextField53;
	}

	public void setjTextField53(String jTextField53)
	{
		this.jTextField53 = jTextField53;
	}

	public String getjTextField54()
	{
		return jTextField54;
	}

	public void setjTextField54(String jTextField54)
	{
		this.jTextField54 = jTextField54;
	}

	public String getjTextField55()
	{
		return jTextField55;
	}

	public void setjTextField55(String jTextField55)
	{
		this.jTextField55 = jTextField55;
	}

	public String getJiancei_jianzhengdanwei()
	{
		return jiancei_jianzhengdanwei;
	}

	public void setJiancei_jianzhengdanwei(String jiancei_jianzhengdanwei)
	{
		this.jiancei_jianzhengdanwei = jiancei_jianzhengdanwei;
	}

	public String getJianceibaogaojielun()
	{
		return jianceibaogaojielun;
	}

	public void setJianceibaogaojielun(String jianceibaogaojielun)
	{
		this.jianceibaogaojielun = jianceibaogaojielun;
	}

	public String getJianceibaogaoshuoming()
	{
		return jianceibaogaoshuoming;
	}

	public void setJianceibaogaoshuoming(String jianceibaogaoshuoming)
	{
		this.jianceibaogaoshuoming = jianceibaogaoshuoming;
	}

	public String getJianceididian()
	{
		return jianceididian;
	}

	public void setJianceididian(String jianceididian)
	{
		this.jianceididian = jianceididian;
	}

	public String getJianceihuanjing()
	{
		return jianceihuanjing;
	}

	public void setJianceihuanjing(String jianceihuanjing)
	{
		this.jianceihuanjing = jianceihuanjing;
	}

	public String getJianceileibie()
	{
		return jianceileibie;
	}

	public void setJianceileibie(String jianceileibie)
	{
		this.jianceileibie = jianceileibie;
	}
	
	public InputStream getJianceiren2Image()
	{
		return SignatureUtil.getSignature(jianceiren2);
	}

	public String getJianceiren2()
	{
		return jianceiren2;
	}

	public void setJianceiren2(String jianceiren2)
	{
		this.jianceiren2 = jianceiren2;
	}

	public String getJianceishijian()
	{
		return jianceishijian;
	}

	public void setJianceishijian(String jianceishijian)
	{
		this.jianceishijian = jianceishijian;
	}

	public String getJianceiwendu()
	{
		return jianceiwendu;
	}

	public void setJianceiwendu(String jianceiwendu)
	{
		this.jianceiwendu = jianceiwendu;
	}

	public String getJianceixingzhi()
	{
		return jianceixingzhi;
	}

	public void setJianceixingzhi(String jianceixingzhi)
	{
		this.jianceixingzhi = jianceixingzhi;
	}

	public String getYuanshijiludanhao()
	{
		return yuanshijiludanhao;
	}

	public void setYuanshijiludanhao(String yuanshijiludanhao)
	{
		this.yuanshijiludanhao = yuanshijiludanhao;
	}

	public String getJianceiyuanyin()
	{
		return jianceiyuanyin;
	}

	public void setJianceiyuanyin(String jianceiyuanyin)
	{
		this.jianceiyuanyin = jianceiyuanyin;
	}
	
	public String getJiandingriqi()
	{
		return jiandingriqi;
	}

	/**
	 * Parses on every call, like the other ...Date getters, so the result always reflects the
	 * current jiandingriqi string.
	 */
	public Date getJiandingriqiDate()
	{
		return StringUtil.parseDate(jiandingriqi);
	}

	public void setJiandingriqi(String jiandingriqi)
	{
		this.jiandingriqi = jiandingriqi;
	}

	public String getJiandingzhenghao()
	{
		return jiandingzhenghao;
	}

	public void setJiandingzhenghao(String jiandingzhenghao)
	{
		this.jiandingzhenghao = jiandingzhenghao;
	}

	public String getJiandudanwei()
	{
		return jiandudanwei;
	}

	public void setJiandudanwei(String jiandudanwei)
	{
		this.jiandudanwei = jiandudanwei;
	}

	public String getJianlidanwei()
	{
		return jianlidanwei;
	}

	public void setJianlidanwei(String jianlidanwei)
	{
		this.jianlidanwei = jianlidanwei;
	}

	public String getJianshedanwei()
	{
		return jianshedanwei;
	}

	public void setJianshedanwei(String jianshedanwei)
	{
		this.jianshedanwei = jianshedanwei;
	}

	/**
	 * Returns 0 when never set, because the field is a primitive int; 0 cannot be told apart from
	 * an explicit setJianyanbaogao(0).
	 */
	public int getJianyanbaogao()
	{
		return jianyanbaogao;
	}

	public void setJianyanbaogao(int jianyanbaogao)
	{
		this.jianyanbaogao = jianyanbaogao;
	}

	public InputStream getJianyanren1Image()
	{
		return SignatureUtil.getSignature(jianyanren1);
	}
	
	public String getJianyanren1()
	{
		return jianyanren1;
	}

	public void setJianyanren1(String jianyanren1)
	{
		this.jianyanren1 = jianyanren1;
	}

	public String getJianzhengdanwei()
	{
		return jianzhengdanwei;
	}

	public void setJianzhengdanwei(String jianzhengdanwei)
	{
		this.jianzhengdanwei = jianzhengdanwei;
	}
	
	public InputStream getJianzhengrenImage()
	{
		return SignatureUtil.getSignature(jianzhengren);
	}

	public String getJianzhengren()
	{
		return jianzhengren;
	}

	public void setJianzhengren(String jianzhengren)
	{
		this.jianzhengren = jianzhengren;
	}

	public InputStream getJiaoherenImage()
	{
		return SignatureUtil.getSignature(jiaoheren);
	}
	
	public String getJiaoheren()
	{
		return jiaoheren;
	}

	public void setJiaoheren(String jiaoheren)
	{
		this.jiaoheren = jiaoheren;
	}

	public String getJiegoubuwei()
	{
		return jiegoubuwei;
	}

	public void setJiegoubuwei(String jiegoubuwei)
	{
		this.jiegoubuwei = jiegoubuwei;
	}

	public String getJiegouleixing()
	{
		return jiegouleixing;
	}

	public void setJiegouleixing(String jiegouleixing)
	{
		this.jiegouleixing = jiegouleixing;
	}

	public String getPingdingfangshi()
	{
		return pingdingfangshi;
	}

	public void setPingdingfangshi(String pingdingfangshi)
	{
		this.pingdingfangshi = pingdingfangshi;
	}

	public InputStream getPizhunrenImage()
	{
		return SignatureUtil.getSignature(pizhunren);
	}
	
	public String getPizhunren()
	{
		return pizhunren;
	}

	public void setPizhunren(String pizhunren)
	{
		this.pizhunren = pizhunren;
	}

	public InputStream getQianfarenImage()
	{
		return SignatureUtil.getSignature(qianfaren);
	}
	
	public String getQianfaren()
	{
		return qianfaren;
	}

	public void setQianfaren(String qianfaren)
	{
		this.qianfaren = qianfaren;
	}

	public String getQianfariqi()
	{
		return qianfariqi;
	}

	/**
	 * Works from the stored text like the other date getters; setQianfariqi takes a string, so a
	 * Date has to be turned back into text by the caller before it is stored.
	 */
	public Date getQianfariqiDate()
	{
		return StringUtil.parseDate(qianfariqi);
	}

	public void setQianfariqi(String qianfariqi)
	{
		this.qianfariqi = qianfariqi;
	}
	
	/**
	 * These three parse fields whose plain getters and setters appear elsewhere in the class,
	 * through the same StringUtil.parseDate call as the other date getters.
	 */
	public Date getWeituoriqiDate()
	{
		return StringUtil.parseDate(weituoriqi);
	}
	
	public Date getBaogaoriqiDate()
	{
		return StringUtil.parseDate(baogaoriqi);
	}
	
	public Date getJiancheriqiDate()
	{
		return StringUtil.parseDate(jiancheriqi);
	}

	public String getQitashuoming()
	{
		return qitashuoming;
	}

	public void setQitashuoming(String qitashuoming)
	{
		this.qitashuoming = qitashuoming;
	}

	public String getRenyuan_jianzhengren()
	{
		return renyuan_jianzhengren;
	}

	public void setRenyuan_jianzhengren(String renyuan_jianzhengren)
	{
		this.renyuan_jianzhengren = renyuan_jianzhengren;
	}

	public String getShanggangzhenghao()
	{
		return shanggangzhenghao;
	}

	public void setShanggangzhenghao(String shanggangzhenghao)
	{
		this.shanggangzhenghao = shanggangzhenghao;
	}

	public String getShejidanwei()
	{
		return shejidanwei;
	}

	public void setShejidanwei(String shejidanwei)
	{
		this.shejidanwei = shejidanwei;
	}
	
	/**
	 * Delegates to SignatureUtil with shenheren, in the same way as the other signature getters.
	 */
	public InputStream getShenherenImage()
	{
		return SignatureUtil.getSignature(shenheren);
	}

	public String getShenheren()
	{
		return shenheren;
	}

	public void setShenheren(String shenheren)
	{
		this.shenheren = shenheren;
	}

	public String getShigongdanwei()
	{
		return shigongdanwei;
	}

	public void setShigongdanwei(String shigongdanwei)
	{
		this.shigongdanwei = shigongdanwei;
	}

	public Date getShigongriqiDate()
	{
		return StringUtil.parseDate(shigongriqi);
	}
	
	public String getShigongriqi()
	{
		return shigongriqi;
	}

	public void setShigongriqi(String shigongriqi)
	{
		this.shigongriqi = shigongriqi;
	}

	public String getShoujiandanwei()
	{
		return shoujiandanwei;
	}

	public void setShoujiandanwei(String shoujiandanwei)
	{
		this.shoujiandanwei = shoujiandanwei;
	}

	public String getTongshejidengji()
	{
		return tongshejidengji;
	}

	public void setTongshejidengji(String tongshejidengji)
	{
		this.tongshejidengji = tongshejidengji;
	}

	public String getTongshengchandanwei()
	{
		return tongshengchandanwei;
	}

	public void setTongshengchandanwei(String tongshengchandanwei)
	{
		this.tongshengchandanwei = tongshengchandanwei;
	}

	public String getTongyunshufangshi()
	{
		return tongyunshufangshi;
	}

	public void setTongyunshufangshi(String tongyunshufangshi)
	{
		this.tongyunshufangshi = tongyunshufangshi;
	}

	public String getWeituobianhao()
	{
		return weituobianhao;
	}

	public void setWeituobianhao(String weituobianhao)
	{
		this.weituobianhao = weituobianhao;
	}

	public String getWeituodanwei()
	{
		return weituodanwei;
	}

	public void setWeituodanwei(String weituodanwei)
	{
		this.weituodanwei = weituodanwei;
	}

	public String getWeituoren()
	{
		return weituoren;
	}
	
	public InputStream getWeituorenImage()
	{
		return SignatureUtil.getSignature(weituoren);
	}
	

	public void setWeituoren(String weituoren)
	{
		this.weituoren = weituoren;
	}
	
	
	

	public String getWeituoriqi()
	{
		return weituoriqi;
	}

	public void setWeituoriqi(String weituoriqi)
	{
		this.weituoriqi = weituoriqi;
	}

	public String getXuhao()
	{
		return xuhao;
	}

	public void setXuhao(String xuhao)
	{
		this.xuhao = xuhao;
	}

	public String getYiqibianhao()
	{
		return yiqibianhao;
	}

	public void setYiqibianhao(String yiqibianhao)
	{
		this.yiqibianhao = yiqibianhao;
	}

	public String getYiqixinghao()
	{
		return yiqixinghao;
	}

	public void setYiqixinghao(String yiqixinghao)
	{
		this.yiqixinghao = yiqixinghao;
	}

	public String getYouxiaoqi()
	{
		return youxiaoqi;
	}

	public void setYouxiaoqi(String youxiaoqi)
	{
		this.youxiaoqi = youxiaoqi;
	}

	public String getZhanghao()
	{
		return zhanghao;
	}

	public void setZhanghao(String zhanghao)
	{
		this.zhanghao = zhanghao;
	}

	public String getZhuguanren()
	{
		return zhuguanren;
	}
	
	public InputStream getZhuguanrenImage()
	{
		return SignatureUtil.getSignature(zhuguanren);
	}

	public void setZhuguanren(String zhuguanren)
	{
		this.zhuguanren = zhuguanren;
	}
	
	public String getZhujianren()
	{
		return zhujianren;
	}

	public InputStream getZhujianrenImage()
	{
		return SignatureUtil.getSignature(zhujianren);
	}

	public void setZhujianren(String zhujianren)
	{
		this.zhujianren = zhujianren;
	}

	/**
	 * The text form is baogaobianhao alone, so two reports with the same baogaobianhao but
	 * different ids print the same, and an unset baogaobianhao yields null.
	 */
	public String toString()
	{
		return baogaobianhao;
	}
	
	/**
	 * Any object that is not a BaogaoObject, including null, fails the instanceof test and is
	 * unequal.
	 */
	public boolean equals(Object o)
	{
		if (!(o instanceof BaogaoObject))
		{
			return false;
		}
		BaogaoObject object = (BaogaoObject) o;
		// A report with no id is equal to no other report, and not to itself either, because this
		// check runs before any identity comparison.
		if (this.id == null || object.getId() == null)
		{
			return false;
		}
		// Only id is compared; two reports with equal ids are equal even if every other field
		// differs, which matches hashCode.
		return id.equals(object.getId());
	}

	/**
	 * Follows equals: reports with the same id share a hash code.
	 */
	public int hashCode()
	{
		return id == null ? 0 : id.hashCode();
	}

	public Integer getHegeshu()
	{
		return hegeshu;
	}

	/**
	 * Stored as given; nothing here ties hegeshu to zongchedianshu or to the hegelu string.
	 */
	public void setHegeshu(Integer hegeshu)
	{
		this.hegeshu = hegeshu;
	}

	public String getHegelu()
	{
		return hegelu;
	}

	public void setHegelu(String hegelu)
	{
		this.hegelu = hegelu;
	}

	public String getShechanriqi()
	{
		return shechanriqi;
	}

	/**
	 * Parsed from shechanriqi on each call, so the stored string stays the single source of the
	 * date.
	 */
	public Date getShechanriqiDate()
	{
		return StringUtil.parseDate(shechanriqi);
	}
	
	public void setShechanriqi(String shechanriqi)
	{
		this.shechanriqi = shechanriqi;
	}

	public String getJiancheriqi()
	{
		return jiancheriqi;
	}

	/**
	 * The Date form of this field comes from getJiancheriqiDate, defined further up beside the
	 * other date getters.
	 */
	public void setJiancheriqi(String jiancheriqi)
	{
		this.jiancheriqi = jiancheriqi;
	}

	public String getShanggangzhenghao2()
	{
		return shanggangzhenghao2;
	}

	public void setShanggangzhenghao2(String shanggangzhenghao2)
	{
		this.shanggangzhenghao2 = shanggangzhenghao2;
	}

	public String getShanggangzhenghao3()
	{
		return shanggangzhenghao3;
	}

	public void setShanggangzhenghao3(String shanggangzhenghao3)
	{
		this.shanggangzhenghao3 = shanggangzhenghao3;
	}

	public String getShanggangzhenghao4()
	{
		return shanggangzhenghao4;
	}

	public void setShanggangzhenghao4(String shanggangzhenghao4)
	{
		this.shanggangzhenghao4 = shanggangzhenghao4;
	}

	public String getShanggangzhenghao5()
	{
		return shanggangzhenghao5;
	}

	public void setShanggangzhenghao5(String shanggangzhenghao5)
	{
		this.shanggangzhenghao5 = shanggangzhenghao5;
	}

	/**
	 * Passes shiyanren to SignatureUtil on each call, as the other ...Image getters do.
	 */
	public InputStream getShiyanrenImage()
	{
		return SignatureUtil.getSignature(shiyanren);
	}
	
	public String getShiyanren()
	{
		return shiyanren;
	}

	public void setShiyanren(String shiyanren)
	{
		this.shiyanren = shiyanren;
	}

	public String getHunnituzhonglei()
	{
		return hunnituzhonglei;
	}

	public void setHunnituzhonglei(String hunnituzhonglei)
	{
		this.hunnituzhonglei = hunnituzhonglei;
	}

	public String getBaogaomingcheng()
	{
		return baogaomingcheng;
	}

	public void setBaogaomingcheng(String baogaomingcheng)
	{
		this.baogaomingcheng = baogaomingcheng;
	}

	public String getZongcengshu()
	{
		return zongcengshu;
	}

	public void setZongcengshu(String zongcengshu)
	{
		this.zongcengshu = zongcengshu;
	}

	/**
	 * zuixiaozhi and zuidazhi are set independently, and nothing here checks one against the
	 * other.
	 */
	public Integer getZuixiaozhi()
	{
		return zuixiaozhi;
	}

	public void setZuixiaozhi(Integer zuixiaozhi)
	{
		this.zuixiaozhi = zuixiaozhi;
	}

	public Integer getZuidazhi()
	{
		return zuidazhi;
	}

	public void setZuidazhi(Integer zuidazhi)
	{
		this.zuidazhi = zuidazhi;
	}

	/**
	 * Kept as an Integer, so it is null until set; hegeshu is also an Integer, but no ratio or
	 * bound between them is enforced in this class.
	 */
	public Integer getZongchedianshu()
	{
		return zongchedianshu;
	}

	public void setZongchedianshu(Integer zongchedianshu)
	{
		this.zongchedianshu = zongchedianshu;
	}

	public String getZhengpanchalu()
	{
		return zhengpanchalu;
	}

	public void setZhengpanchalu(String zhengpanchalu)
	{
		this.zhengpanchalu = zhengpanchalu;
	}

	public String getFupanchalu()
	{
		return fupanchalu;
	}

	public void setFupanchalu(String fupanchalu)
	{
		this.fupanchalu = fupanchalu;
	}

	public String getBeizhu()
	{
		return beizhu;
	}

	public void setBeizhu(String beizhu)
	{
		this.beizhu = beizhu;
	}

	public String getBujutu()
	{
		return bujutu;
	}

	/**
	 * Plain assignment with no event, like every setter here except setBaogaobianhao.
	 */
	public void setBujutu(String bujutu)
	{
		this.bujutu = bujutu;
	}
	
}
