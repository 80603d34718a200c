/*
 * Computes thickness statistics for members and reports. goujian checks each measuring point of
 * one member against a band: the design thickness plus the super and sub offsets that ScopeModel
 * gives for the member's type. It stores each point's flag and deviation, the member's minimum,
 * maximum and average, and its three percentages. baogao then sums, over the GoujianModel members
 * a report contains, either per-member judgements on the average thickness or the per-point counts
 * goujian stored, depending on the system configuration. DataCarryAsString rounds by inspecting
 * decimal digits, with halves going to the even neighbour.
 */
package com.jalvonor.util;

import com.jalvonor.Gjyclient;

import com.jalvonor.model.GoujianModel;
import com.jalvonor.model.ScopeModel;
import com.jalvonor.object.BaogaoObject;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.object.ScopeObject;
import com.jalvonor.object.SystemConfigObject;

import java.text.DecimalFormat;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class CalculateUtil {

	public final static int AlgorithmVersion = 1;
	
	private static Logger logger = Logger.getLogger(CalculateUtil.class);
	
	
	/**
	 * Overwrites the qualified flag, deviation and relative deviation of every point in the
	 * member's list.
	 */
	public static void goujian(GoujianObject goujianObject) {
		System.currentTimeMillis();
		ScopeObject _scopeObject = ScopeModel.getModel().readScope(goujianObject.getGoujianType());
		int superCount=0, subCount=0, heCount=0; // 三个范围内的条目数
		int zuidazhi=0, zuixiaozhi=0, pjhd=0; // 最大值， 最小值， 平均厚度
		double pjhdTemp = 0, pancha = 0;
		// With no points the average becomes 0, the three counts stay 0, and the stored minimum
		// and maximum are left as they were.
		goujianObject.setPingjunhoudu(0); // 如果测试点数为0,默认平均厚度为0
		if (goujianObject.getCeidianObjects()!= null && !goujianObject.getCeidianObjects().isEmpty()) {
			int dianshu = goujianObject.getCeidianObjects().size();
			// 最小值、最大值以第一个测点为初值
			zuixiaozhi = goujianObject.getCeidianObjects().get(0).getHouduzhi();
			zuidazhi = goujianObject.getCeidianObjects().get(0).getHouduzhi();
			for (int i=0; i<dianshu; i++) {
				int houdu = goujianObject.getCeidianObjects().get(i).getHouduzhi();
				// Band example: design 100, super offset 8 and sub offset -5 give limits 95 and
				// 108, both inside the band. A reading of 108 is qualified, 109 counts as super
				// and 94 counts as sub.
				int superValue = goujianObject.getShejihoudu()+_scopeObject.getSuperValue(), subValue = goujianObject.getShejihoudu()+_scopeObject.getSubValue();
				
				pjhdTemp += houdu;
				goujianObject.getCeidianObjects().get(i).setHege(false);
				if (houdu > superValue) {
					superCount ++;
				} else if (houdu < subValue) {
					subCount ++;
				} else {
					heCount ++;
					goujianObject.getCeidianObjects().get(i).setHege(true);
				}
				// Deviation is the reading minus the design value, so 97 against 100 gives -3.
				pancha = houdu - goujianObject.getShejihoudu();
				goujianObject.getCeidianObjects().get(i).setPiancha((int)pancha);
				
				// Relative deviation is deviation times 100 divided by the design value to two
				// places. -3 against 100 gives "-3.00%".
				goujianObject.getCeidianObjects().get(i).setXiangduipancha(String.format("%.2f%%", DoubleUtil.div(pancha*100, goujianObject.getShejihoudu(),2)));
				if (houdu<zuixiaozhi) {
					zuixiaozhi = houdu;
				}
				if (houdu>zuidazhi) {
					zuidazhi = houdu;
				}
			}
			goujianObject.setZuixiaozhi(zuixiaozhi);
			goujianObject.setZuidazhi(zuidazhi);
			pjhdTemp = pjhdTemp/goujianObject.getCeidianObjects().size();
			// The mean is rounded half-to-even by DataCarryAsString. An average of 100.5 gives 100
			// and 101.5 gives 102.
			pjhd = Integer.parseInt(DataCarryAsString(pjhdTemp, 0));
			goujianObject.setPingjunhoudu(pjhd);
		}

		goujianObject.setZpanchaCount(superCount);
		goujianObject.setFpanchaCount(subCount);
		goujianObject.setZhengchangCount(heCount);
		goujianObject.setHegeCount(heCount);
		goujianObject.setZuidapancha(goujianObject.getShejihoudu()+_scopeObject.getSuperValue());
		goujianObject.setZuixiaopancha(goujianObject.getShejihoudu()+_scopeObject.getSubValue());
		// Percentages are divided by getCheshidianshu(), not by the list size used above. When
		// that value is 0, the three rate strings are left unchanged.
		int ceshidianshu = goujianObject.getCheshidianshu();
		if (ceshidianshu != 0) {
	    	double zplTemp = DoubleUtil.div(DoubleUtil.mul(superCount, 100.0), ceshidianshu, 2);
	    	double helvTemp = DoubleUtil.div(DoubleUtil.mul(heCount, 100.0), ceshidianshu, 2);
	    	double fplTemp = DoubleUtil.div(DoubleUtil.mul(subCount, 100.0), ceshidianshu, 2);
	    	double remainder = DoubleUtil.sub(DoubleUtil.sub(100.0, zplTemp),fplTemp);
	    	// temp is the rounding leftover, and it goes to the single strictly largest share. Six
	    	// points with four in band, one super and one sub give 66.67, 16.67 and 16.67, so temp
	    	// is -0.01 and the in-band share becomes 66.66. With three equal shares of 33.33 there
	    	// is no largest, so the total stays 99.99%.
	    	double temp = DoubleUtil.sub(remainder,helvTemp);
	    	if(temp!=0)
	    	{
		       	   if (zplTemp > helvTemp && zplTemp > fplTemp) {
		       		zplTemp+=temp;
		       	   } else if (helvTemp > zplTemp && helvTemp > fplTemp) {
		       		helvTemp+=temp;
		       	   } else if (fplTemp > zplTemp && fplTemp > helvTemp) {
		       		fplTemp+=temp;
		       	   }
	       }
	    	goujianObject.setZhengpanchalu(String.format("%.2f%%", zplTemp));
	       goujianObject.setHegelu(String.format("%.2f%%", helvTemp));
	       goujianObject.setFupanchalu(String.format("%.2f%%", fplTemp));
		}
		// Records which calculation version produced these stored values.
		goujianObject.setAlgorithmVersion(AlgorithmVersion);
	}
	
	
	/**
	 * The else branch sums counts that goujian stored, so goujian must already have run on each
	 * contained member.
	 */
	public static void baogao(BaogaoObject baogaoObject) {
		// An empty report gets null rates, zero totals and a null date. Its minimum and maximum
		// are left untouched.
		if (baogaoObject.getObjectCount() == 0) {
			baogaoObject.setHegelu(null);
			baogaoObject.setZhengpanchalu(null);
			baogaoObject.setFupanchalu(null);
			baogaoObject.setZongchedianshu(0);
			baogaoObject.setHegeshu(0);
			baogaoObject.setJiancheriqi(null);
			return;
		}
		boolean isFirst = true;
		int hegeCount=0, totalCount=0, superCount=0, subCount=0;
		int totalDian = 0;
	      
	      GoujianModel goujianModel = GoujianModel.getModel();
	      Iterator iterator = goujianModel.getGoujians();
	      // If no member in the model belongs to the report, the stored minimum is 1000 and the
	      // stored maximum is 0.
	      int maxzhi=0;int minzhi=1000;
	      SystemConfigObject systemConfigObject = Gjyclient.prefs.loadSysConfig();
	      while (iterator.hasNext()) {
	    	  GoujianObject goujianObject = (GoujianObject) iterator.next();
	    	  // The scope is read for every member in the model, including members the report does
	    	  // not contain.
	    	  ScopeObject _scopeObject = ScopeModel.getModel().readScope(goujianObject.getGoujianType());
	    	  int upperLimit = goujianObject.getShejihoudu()+_scopeObject.getSuperValue();
			  int lowerLimit = goujianObject.getShejihoudu()+_scopeObject.getSubValue();
	    	  if (baogaoObject.containsGoujian(goujianObject.getId())) {
	    		  if (isFirst) {
	    			  isFirst = false;
	    		  }
	    		  totalDian += goujianObject.getCheshidianshu();
	    		  // When getByGjpjz is true, each member counts as one unit judged by its average
	    		  // thickness against its band. Otherwise every measuring point counts.
	    		  if (systemConfigObject.getByGjpjz()) {
	    			  if (goujianObject.getPingjunhoudu() > upperLimit) {
	    				  superCount ++;
	    			  } else if (goujianObject.getPingjunhoudu() < lowerLimit) {
	    				  subCount ++;
	    			  } else {
	    				  hegeCount ++;
	    			  }
	    			  totalCount ++;
	    		  } else {
		    		  hegeCount += goujianObject.getHegeCount();
		    		  totalCount += goujianObject.getCheshidianshu();
		    		  superCount += goujianObject.getZpanchaCount();
		    		  subCount += goujianObject.getFpanchaCount();
	    		  }
	    		  if (goujianObject.getZuixiaozhi() != null) {
	    			  if (goujianObject.getZuixiaozhi() < minzhi) {
		    			  minzhi = goujianObject.getZuixiaozhi();
		    		  }
	    		  }
	    		  if (goujianObject.getZuidazhi() != null) {
		    		  if (goujianObject.getZuidazhi() > maxzhi) {
		    			  maxzhi = goujianObject.getZuidazhi();
		    		  }
	    		  }
	    	  }
	    	}
	    	baogaoObject.setZuixiaozhi(minzhi);
	    	baogaoObject.setZuidazhi(maxzhi);
	    	String hegelv = "";
	    	String fupanchalv = "";
	    	String zhengpanchalv = "";
	    	if (totalCount != 0) {
	    		// Integer division truncates. Three members split one each give 33, 33 and 33, so
	    		// temp is 1, but with a tie nothing changes and the total is 99%. Two in band and
	    		// one super give 66 and 33, so the in-band share becomes 67.
	    		int zplPercent = superCount*100/totalCount, helvTemp=hegeCount*100/totalCount,
	    		fplPercent = subCount*100/totalCount, temp=0;
	    		temp = 100-zplPercent-fplPercent-helvTemp;
	    		if (temp != 0) {
		    		if (zplPercent > helvTemp && zplPercent > fplPercent) {
			    		zplPercent+=temp;
			    	} else if (helvTemp > zplPercent && helvTemp > fplPercent) {
			    		helvTemp+=temp;
			    	} else if (fplPercent > zplPercent && fplPercent > helvTemp) {
			    		fplPercent+=temp;
			    	}
	    		}
	    		
	    		hegelv = helvTemp+"%";
	    		zhengpanchalv = zplPercent+"%";
	    		fupanchalv = fplPercent+"%";
			}
	    	baogaoObject.setHegelu(hegelv);
	    	baogaoObject.setZhengpanchalu(zhengpanchalv);
	    	baogaoObject.setFupanchalu(fupanchalv);
	    	// The point total always sums getCheshidianshu. In average mode, however, hegeshu
	    	// counts members, not points.
	    	baogaoObject.setZongchedianshu(totalDian);
	    	baogaoObject.setHegeshu(hegeCount);
	}
	
	/**
	 * 取值精度
	 * @param doubValue 输入实参
	 * @param precision  精度
	 * @return String 
	 */
	public static String DataCarryAsString(double doubValue, int precision) {
		DecimalFormat df = null;
		if (Double.isNaN(doubValue)) {
			return "0";
		}
		if (Double.isInfinite(doubValue)) {
			return "0";
		}
		double carryValue = 0;
		if (precision == 1) {
			carryValue = 0.1;
		} else if (precision == 2) {
			carryValue = 0.01;
		} else if (precision == 0) {
			carryValue = 1;
		} else if (precision == 3) {
			carryValue = 0.001;
		}
		double result = 0;
		// Works on the digits after the "." in Double.toString's output.
		String str = Double.toString(doubValue);// 转化成字符串
		int index = str.indexOf(".");// 查找小数点的位置
		String digitString=null;
		//小数点后数字
		digitString = str.substring(index + 1, str.length());
		//小数位数少直接返回
		if (digitString.length() <= precision) {
			// Keeps the value as is when it already has no more than precision decimals, so 5.0 at
			// precision 1 stays 5.0.
			result = doubValue;
		} else {
			// lastDigit is the first digit to be dropped.
			int lastDigit = Integer.parseInt(digitString.substring(precision, precision + 1));
			//小于四舍
			if (lastDigit <= 4) {
				// A dropped digit of 0 to 4 truncates, so 2.344 at precision 2 gives 2.34.
				result = Double.parseDouble(str.substring(0, index + precision + 1));
			} else if (lastDigit >= 6) {
				//大于六入
				if (doubValue < 0) {
					// A dropped digit of 6 to 9 rounds away from zero, so -2.346 gives -2.34 -
					// 0.01 = -2.35.
					result = Double.parseDouble(str.substring(0, index + precision + 1)) - carryValue;
				} else {
					result = Double.parseDouble(str.substring(0, index + precision + 1)) + carryValue;
				}
			} else {//等于5的处理
				//后面没有其他的数字
				if (digitString.length() == precision + 1) {
					//分离出保留位数前面的数字
					String digitString1 = null;
					// A lone trailing 5 is decided by the parity of the kept digits, using the
					// integer part at precision 0. 2.345 gives 2.34 because 34 is even, and 2.355
					// gives 2.36 because 35 is odd.
					if (precision == 0) {
						digitString1 = str.substring(0, str.indexOf("."));
					} else {
						digitString1 = digitString.substring(0, precision);
					}
					//转换成int值
					int intDigit = Integer.parseInt(digitString1);
					//前面的数为偶数则舍
					if (intDigit % 2 == 0) {
						result = Double.parseDouble(str.substring(0, index + precision + 1));
					} else {//为奇数则入
						if(doubValue<0)
						{
							result = Double.parseDouble(str.substring(0, index+ precision + 1)) - carryValue;
						}else
							result = Double.parseDouble(str.substring(0, index + precision + 1)) + carryValue;
					}
				} else {//后面还有其他数字
					String temp1 = digitString.substring(precision + 1);
					temp1 = temp1.replaceAll("0", "");
					if (!"".equals(temp1)) {
						// A 5 followed by any nonzero digit adds carryValue, so 2.3451 gives 2.35.
						result = Double.parseDouble(str.substring(0, index + precision + 1)) + carryValue;
					} else {//其余为0
						//小数点后第一个数为偶数，舍否则入
						int lastDigit1 = Integer.parseInt(digitString.substring(0, 1));
						if (lastDigit1 % 2 == 0) {
							result = Double.parseDouble(str.substring(0, index + precision + 1));
						} else {
							if(doubValue<0)
							{
							result = Double.parseDouble(str.substring(0, index + precision + 1)) - carryValue;
							}
							else
						result = Double.parseDouble(str.substring(0, index + precision + 1)) + carryValue;
						}
					}
				}
			}
		}
		if (precision == 1) {
			df = new DecimalFormat("0.0");
		} else if (precision == 2) {
			df = new DecimalFormat("0.00");
		} else if (precision == 3) {
			df = new DecimalFormat("0.000");
		} else if(precision == 0){
			df = new DecimalFormat("0");
		}
		// The pattern pads to the precision, so 2.3 at precision 2 becomes "2.30".
		return df.format(result);
	}
	public static void main(String[] args) {
		System.out.println(DataCarryAsString(5,0));//5
	}

}
