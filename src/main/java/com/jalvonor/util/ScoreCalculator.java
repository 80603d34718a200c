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
	 * The first call stores the raw reading in oldhd, so repeated runs apply xzz and dkhd to that
	 * stored reading and never compound. A raw value of 0 is indistinguishable from unset.
	 */
	private static void adjustHd(GoujianObject goujian,CequObject cequ){
		if (cequ.getOldhd() == 0) {
			cequ.setOldhd(cequ.getHd());
		}
		int old = cequ.getOldhd();
		cequ.setHd(old + goujian.getXzz());
		cequ.setHd(cequ.getHd() - goujian.getDkhd());
	}
	
	/**
	 * Does nothing unless there are x-side points; the y side is only processed after that check.
	 * Each point's hd is recomputed from its readings for some jcfs modes, then scored against
	 * [subValue, superValue] around the target. pc is the distance outside that band, and jj is
	 * the spacing in wy from the previous point.
	 */
	public static void calculateScores(GoujianObject goujian){
		if (goujian.getCequs()==null || goujian.getCequs().isEmpty()) {
			return;
		}
		
		ScopeObject s = ScopeStore.getInstance().getScope(goujian.getGjlx());
		int subValue = s.getSubValue();
		int superValue = s.getSuperValue();

		int hgs = 0;//合格数
		CequObject lastCequ = null;
		if (goujian.getCequs() != null) {
			double xsum = 0.0;
			for (int j = 0; j < goujian.getCequs().size(); j++) {
				CequObject _cequObject = goujian.getCequs().get(j);
				if (goujian.getJcfs() == 6 || goujian.getJcfs() == 7 || goujian.getJcfs() == 10 || goujian.getJcfs() == 8) {
					int value[] = _cequObject.getValue();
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
					_cequObject.setHd(hd);
					_cequObject.setOldhd(hd);
				}
				if (goujian.getJcfs() == 5 || goujian.getJcfs() == 9) {
					if (_cequObject.getValue() != null) {
						int[] value = _cequObject.getValue();
						// Assumes at least six readings. Pairs are averaged, then the three pair
						// averages are averaged, with zeros ignored at both stages.
						int hdp1 = averageNonZero(value[0], value[1]);
						int hdp2 = averageNonZero(value[2], value[3]);
						int hdp3 = averageNonZero(value[4], value[5]);
						int hd = averageNonZero(hdp1, hdp2, hdp3);
						_cequObject.setHd(hd);
						_cequObject.setOldhd(hd);
					}

				}
				adjustHd(goujian, _cequObject);
				xsum += _cequObject.getHd();
				// 实际硬度
				int shd = _cequObject.getHd();
				
				// In this mode, gjzj is subtracted before comparing with the standard.
				if(ModeSwitch.getInstance().isEnabled()){
					shd = shd - goujian.getGjzj();
				}
				
				// 偏差=实际硬度-标准硬度
				int d = shd - goujian.getHd();
				if (d >= subValue && d <= superValue) {
					_cequObject.setHg(true);
					hgs++;
					_cequObject.setPc(0);
				} else if (d < subValue) {
					// e.g. d=-8 with subValue=-5 gives pc=-3.
					_cequObject.setPc(d - subValue);
					_cequObject.setHg(false);
				} else if (d > superValue) {
					_cequObject.setPc(d - superValue);
					_cequObject.setHg(false);
				}
				if (lastCequ == null) {
					_cequObject.setJj(_cequObject.getWy());
				} else {
					_cequObject.setJj(_cequObject.getWy() - lastCequ.getWy());
				}

				lastCequ = _cequObject;
			}
			// 合格率=合格点数/测点数
			Double hgl = DoubleUtil.div(hgs * 100.00, (double) goujian.getCequs().size(), 2);
			goujian.setHgl(hgl);
			goujian.setHgs(hgs);
			goujian.setXpjhd(roundScore(DoubleUtil.div(xsum, (double) goujian.getCequs().size()).doubleValue()));
		}
		// 右侧
		int yhgs = 0;
		CequObject ylastCequ = null;
		if (goujian.getYcequs() != null) {
			double ysum = 0.0;
			for (int j = 0; j < goujian.getYcequs().size(); j++) {
				CequObject _cequObject = goujian.getYcequs().get(j);
				if (goujian.getJcfs() == 6 || goujian.getJcfs() == 7 || goujian.getJcfs() == 10 || goujian.getJcfs() == 8) {
					int[] value = _cequObject.getValue();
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
					_cequObject.setHd(hd);
					_cequObject.setOldhd(hd);
				}
				if ((goujian.getJcfs() == 5 || goujian.getJcfs() == 9) && _cequObject.getValue() != null) {
					int[] value = _cequObject.getValue();
					int hdp1 = averageNonZero(value[0],value[1]);
					int hdp2 = averageNonZero(value[2],value[3]);
					int hdp3 = averageNonZero(value[4],value[5]);
					int hd = averageNonZero(hdp1, hdp2,hdp3);
					_cequObject.setHd(hd);
					_cequObject.setOldhd(hd);
				}
				adjustHd(goujian, _cequObject);
				ysum += _cequObject.getHd();
				// 偏差=实际硬度-标准硬度
				int d = _cequObject.getHd() - goujian.getYhd();
				if (d >= subValue && d <= superValue) {
					_cequObject.setHg(true);
					yhgs++;
					_cequObject.setPc(0);
				} else if (d < subValue) {
					_cequObject.setPc(d - subValue);
					_cequObject.setHg(false);
				} else if (d > superValue) {
					_cequObject.setPc(d - superValue);
					_cequObject.setHg(false);
				}
				if (ylastCequ == null) {
					_cequObject.setJj(_cequObject.getWy());
				} else {
					_cequObject.setJj(_cequObject.getWy() - ylastCequ.getWy());
				}

				ylastCequ = _cequObject;
			}
			// 合格率=合格点数/测点数
			Double hgl = DoubleUtil.div(yhgs * 100.00, (double) goujian.getYcequs().size(), 2);
			goujian.setYhgl(hgl);
			goujian.setYhgs(yhgs);
			goujian.setYpjhd(roundScore(DoubleUtil.div(ysum, (double) goujian.getYcequs().size()).doubleValue()));
		}
		// 总合格率
		Double zhgl = DoubleUtil.div((hgs + yhgs) * 100.00, (double) (goujian.getYcds() + goujian.getCds()), 2);
		goujian.setZhgl(String.valueOf(zhgl.doubleValue()));
		goujian.setAlgorithmVersion(4);

	}

	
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
	 * Round half to even on the decimal text of score: 2.5 gives 2, 3.5 gives 4, and 2.51 gives 3.
	 * Only the second decimal digit breaks a tie. Scientific-notation strings (≥1e7) or negative
	 * values do not fit this parsing.
	 */
	public static int roundScore(double score) {
		String str = String.valueOf(score);
		int hd = (int) score;
		int point = str.indexOf(".");
		int integer = Integer.parseInt(str.substring(point - 1, point));
		int last = Integer.parseInt(str.substring(point + 1, point + 2));
		int point2 = 0;
		if (str.length() > point + 2) {
			point2 = Integer.parseInt(str.substring(point + 2, point + 3));
		}
		if (last >= 5) {
			if (last > 5) {
				hd++;
			} else if (point2 != 0) {
				hd++;
			} else if (point2 == 0) {
				if (integer % 2 != 0) {
					hd++;
				}
			}
		}
		return hd;
	}
}
