/*
 * Derives hardness, pass flags, deviations, spacing and pass rates for a component's main and
 * right-side measurement point lists, and writes the results back onto those objects.
 * calculateScores walks each list in order. For each point it derives hardness from the raw
 * readings according to the detection mode, applies adjustHd, then judges the deviation against a
 * tolerance band looked up by component type. averageNonZero and roundScore provide the averaging
 * and rounding.
 */
package com.jalvonor.util;

import com.ralrevia.object.CequObject;
import com.ralrevia.object.GoujianObject;
import com.jalvonor.object.ScopeObject;

import org.apache.log4j.Logger;

import unnamed.ScopeStore;

public class ScoreCalculator {
	
	@SuppressWarnings("unused")
	private static Logger logger = Logger.getLogger(ScoreCalculator.class);
	
	/**
	 * Keeps the unadjusted hardness in oldhd the first time, while oldhd is 0, so repeated runs
	 * recompute hd from that base instead of stacking corrections; e.g. oldhd 40, xzz 2, dkhd 1
	 * gives hd 41.
	 */
	private static void adjustHd(GoujianObject goujian,CequObject cequ){
		if (cequ.getOldhd() == 0) {
			cequ.setOldhd(cequ.getHd());
		}
		int old = cequ.getOldhd();
		cequ.setHd(old + goujian.getXzz());
		cequ.setHd(cequ.getHd() - goujian.getDkhd());
	}
	
	public static void calculateScores(GoujianObject goujian){
		// An empty main list also leaves the right-side list and the total rate unscored.
		if (goujian.getCequs()==null || goujian.getCequs().isEmpty()) {
			return;
		}
		
		ScopeObject scope = ScopeStore.getInstance().getScope(goujian.getGjlx());
		int subValue = scope.getSubValue();
		int superValue = scope.getSuperValue();

		int hgs = 0;//合格数
		CequObject lastCequ = null;
		if (goujian.getCequs() != null) {
			double xsum = 0.0;
			for (int j = 0; j < goujian.getCequs().size(); j++) {
				CequObject cequ = goujian.getCequs().get(j);
				// Here a point's hardness is the rounded mean of its nonzero readings; e.g. 40, 0,
				// 43 averages 41.5, which roundScore turns into 42.
				if (goujian.getJcfs() == GoujianObject.JCFS_GC2 || goujian.getJcfs() == GoujianObject.JCFS_GC3 || goujian.getJcfs() == GoujianObject.JCFS_GC2_LX || goujian.getJcfs() == GoujianObject.JCFS_GC3_LX) {
					int value[] = cequ.getValue();
					int hd = 0;
					double sum = 0;
					int count = 0;
					if (value != null) {
						for (int v : value) {
							if (v != 0) {
								sum += v;
								count++;
							}
						}
						hd = count == 0 ? 0 : roundScore(sum / count);
					}
					cequ.setHd(hd);
					cequ.setOldhd(hd);
				}
				// Assumes at least six readings, taken as three pairs; each pair and then the
				// three pair results are averaged, ignoring zeros.
				if (goujian.getJcfs() == GoujianObject.JCFS_GC6 || goujian.getJcfs() == GoujianObject.JCFS_GC6_LX) {
					if (cequ.getValue() != null) {
						int[] value = cequ.getValue();
						int hdp1 = averageNonZero(value[0], value[1]);
						int hdp2 = averageNonZero(value[2], value[3]);
						int hdp3 = averageNonZero(value[4], value[5]);
						int hd = averageNonZero(hdp1, hdp2, hdp3);
						cequ.setHd(hd);
						cequ.setOldhd(hd);
					}

				}
				adjustHd(goujian, cequ);
				xsum += cequ.getHd();
				// 实际硬度
				int shd = cequ.getHd();
				
				// The gjzj offset only affects the deviation check, not the xsum used for the
				// average hardness.
				if(ModeSwitch.getInstance().isEnabled()){
					shd = shd - goujian.getGjzj();
				}
				
				// 偏差=实际硬度-标准硬度
				int d = shd - goujian.getHd();
				// A deviation inside the band passes with pc 0; otherwise pc is the overshoot past
				// the nearer bound, e.g. band -3..5 and d -5 give pc -2.
				if (d >= subValue && d <= superValue) {
					cequ.setHg(true);
					hgs++;
					cequ.setPc(0);
				} else if (d < subValue) {
					cequ.setPc(d - subValue);
					cequ.setHg(false);
				} else if (d > superValue) {
					cequ.setPc(d - superValue);
					cequ.setHg(false);
				}
				// The first point's spacing is its own position; later points use the difference
				// from the previous point.
				if (lastCequ == null) {
					cequ.setJj(cequ.getWy());
				} else {
					cequ.setJj(cequ.getWy() - lastCequ.getWy());
				}

				lastCequ = cequ;
			}
			// 合格率=合格点数/测点数
			Double hgl = DoubleUtil.div(hgs * 100.00, goujian.getCequs().size(), 2);
			goujian.setHgl(hgl);
			goujian.setHgs(hgs);
			goujian.setXpjhd(roundScore(DoubleUtil.div(xsum, goujian.getCequs().size()).doubleValue()));
		}
		// 右侧
		int yhgs = 0;
		CequObject ylastCequ = null;
		if (goujian.getYcequs() != null) {
			double ysum = 0.0;
			for (int j = 0; j < goujian.getYcequs().size(); j++) {
				CequObject cequ = goujian.getYcequs().get(j);
				if (goujian.getJcfs() == GoujianObject.JCFS_GC2 || goujian.getJcfs() == GoujianObject.JCFS_GC3 || goujian.getJcfs() == GoujianObject.JCFS_GC2_LX || goujian.getJcfs() == GoujianObject.JCFS_GC3_LX) {
					int[] value = cequ.getValue();
					int hd = 0;
					double sum = 0;
					int count = 0;
					if (value != null) {
						for (int v : value) {
							if (v != 0) {
								sum += v;
								count++;
							}
						}
						hd = count == 0 ? 0 : roundScore(sum / count);
					}
					cequ.setHd(hd);
					cequ.setOldhd(hd);
				}
				if ((goujian.getJcfs() == GoujianObject.JCFS_GC6 || goujian.getJcfs() == GoujianObject.JCFS_GC6_LX) && cequ.getValue() != null) {
					int[] value = cequ.getValue();
					int hdp1 = averageNonZero(value[0],value[1]);
					int hdp2 = averageNonZero(value[2],value[3]);
					int hdp3 = averageNonZero(value[4],value[5]);
					int hd = averageNonZero(hdp1, hdp2,hdp3);
					cequ.setHd(hd);
					cequ.setOldhd(hd);
				}
				adjustHd(goujian, cequ);
				ysum += cequ.getHd();
				// 偏差=实际硬度-标准硬度
				int d = cequ.getHd() - goujian.getYhd();
				if (d >= subValue && d <= superValue) {
					cequ.setHg(true);
					yhgs++;
					cequ.setPc(0);
				} else if (d < subValue) {
					cequ.setPc(d - subValue);
					cequ.setHg(false);
				} else if (d > superValue) {
					cequ.setPc(d - superValue);
					cequ.setHg(false);
				}
				if (ylastCequ == null) {
					cequ.setJj(cequ.getWy());
				} else {
					cequ.setJj(cequ.getWy() - ylastCequ.getWy());
				}

				ylastCequ = cequ;
			}
			// 合格率=合格点数/测点数
			Double hgl = DoubleUtil.div(yhgs * 100.00, goujian.getYcequs().size(), 2);
			goujian.setYhgl(hgl);
			goujian.setYhgs(yhgs);
			goujian.setYpjhd(roundScore(DoubleUtil.div(ysum, goujian.getYcequs().size()).doubleValue()));
		}
		// 总合格率
		Double zhgl = DoubleUtil.div((hgs + yhgs) * 100.00, goujian.getYcds() + goujian.getCds(), 2);
		goujian.setZhgl(String.valueOf(zhgl.doubleValue()));
		goujian.setAlgorithmVersion(4);

	}

	
	/**
	 * A zero counts as a missing reading; with no nonzero values the result is 0.
	 */
	public static int averageNonZero(int... values){
		if(values==null || values.length==0){
			return 0;
		}
		double sum = 0.0;
		int count=0;
		for(int i=0;i<values.length;i++){
			if(values[i]!=0){
				sum += values[i];
				count++;
			}
		}
		if(count==0){
			return 0;
		}
		return roundScore(sum / count);
	}
	
	/**
	 * Rounds half to even using the decimal text of the score: the value is truncated, then raised
	 * by one when the first decimal exceeds 5, or is 5 with a nonzero second decimal, or is
	 * exactly 5 with an odd units digit. Only two decimals are examined, so 40.5 gives 40, 41.5
	 * gives 42 and 40.51 gives 41.
	 */
	public static int roundScore(double score) {
		String str = String.valueOf(score);
		int hd = (int) score;
		int dot = str.indexOf(".");
		int unitsDigit = Integer.parseInt(str.substring(dot - 1, dot));
		int firstDecimal = Integer.parseInt(str.substring(dot + 1, dot + 2));
		int secondDecimal = 0;
		if (str.length() > dot + 2) {
			secondDecimal = Integer.parseInt(str.substring(dot + 2, dot + 3));
		}
		if (firstDecimal >= 5) {
			if (firstDecimal > 5) {
				hd++;
			} else if (secondDecimal != 0) {
				hd++;
			} else if (secondDecimal == 0) {
				if (unitsDigit % 2 != 0) {
					hd++;
				}
			}
		}
		return hd;
	}
}
