/*
 * Keeps a GoujianObject's cequ entries in step with its zj and yzj values, then recomputes its
 * scores. On a zj change each entry moves to the new zj with hd replaced by BhchdQuery's nearest
 * match, but for the GC6, GC3 and GC2 modes all six values are converted instead. A yzj change
 * does the same for the ycequ entries. A static flag and lock serialize handling.
 */
package com.jalvonor;

import com.ralrevia.object.CequObject;
import com.ralrevia.object.GoujianObject;
import com.jalvonor.util.ScoreCalculator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.BhchdQuery;

public final class GoujianChangeListener implements PropertyChangeListener,
		Serializable {

	/**
	 * Only ZJ_PROPERTY and YZJ_PROPERTY trigger conversion; other names only reach scoring.
	 */
	public static String CALCULATE_PROPERTY = "calculate";
	public static String UPDATE_PROPERTY = "update";
	public static String ZJ_PROPERTY = "gj_zj";
	public static String YZJ_PROPERTY = "gj_yzj";

	private static PropertyChangeListener instance = null;

	private static Lock lock = new ReentrantLock();

	public static boolean running = false;

	@Override
	public final void propertyChange(PropertyChangeEvent pce) {
		// An event raised while one is being handled, including from the setters below, returns at
		// once without rescoring.
		if (running) {
			return;
		}
		lock.lock();
		running = true;
		try {
			GoujianObject goujian = (GoujianObject) pce.getSource();
			if (ZJ_PROPERTY.equals(pce.getPropertyName())) {
				if (goujian.getJcfs() != GoujianObject.JCFS_GC6 && goujian.getJcfs() != GoujianObject.JCFS_GC3
						&& goujian.getJcfs() != GoujianObject.JCFS_GC2) {
					if (goujian.getCequs() != null) {
						for (CequObject cequ : goujian.getCequs()) {
							int targetZj = goujian.getZj();
							// The entry still holds its old zj, so the lookup converts from it
							// before setZj overwrites it.
							int hd = BhchdQuery.getInstance()
									.findNearestBhchd(cequ.getZj(),
											cequ.getHd(), targetZj);
							cequ.setZj(targetZj);
							cequ.setHd(hd);
							cequ.setOldhd(hd);
						}
					}
				} else if (goujian.getCequs() != null) {
					for (CequObject cequ : goujian.getCequs()) {
						int targetZj = goujian.getZj();
						// All six values convert from the old zj, so setZj must follow this loop.
						for (int j = 0; j < 6; j++) {
							int hd = BhchdQuery.getInstance()
									.findNearestBhchd(cequ.getZj(),
											cequ.getValue(j), targetZj);
							cequ.setValue(j, hd);
						}
						cequ.setZj(targetZj);
					}
				}
			} else if (YZJ_PROPERTY.equals(pce.getPropertyName())) {
				if (goujian.getYcequs() != null) {
					for (CequObject cequ : goujian.getYcequs()) {
						int targetYzj = goujian.getYzj();
						int hd = BhchdQuery.getInstance()
								.findNearestBhchd(cequ.getZj(), cequ.getHd(),
										targetYzj);
						cequ.setZj(targetYzj);
						cequ.setHd(hd);
						cequ.setOldhd(hd);
					}
				}
			}
			// Runs for every event that gets past the flag, whatever its property name.
			ScoreCalculator.calculateScores(goujian);
		} finally {
			running = false;
			lock.unlock();
		}

	}

	/**
	 * Creates the shared listener on first call and returns that same listener afterwards.
	 */
	public static PropertyChangeListener getInstance() {
		if (instance == null) {
			instance = new GoujianChangeListener();
		}
		return instance;
	}

}
