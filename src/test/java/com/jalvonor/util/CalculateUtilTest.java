/*
 * Checks CalculateUtil.goujian on a six-point slab member: pass and out-of-band counts and rates,
 * each point's deviation, and the extremes and average. It then checks that changing only the type
 * recalculates everything against a narrower band.
 */
package com.jalvonor.util;

import static org.junit.Assert.assertEquals;

import com.jalvonor.AppFixture;
import com.jalvonor.object.CeiDianObject;
import com.jalvonor.object.GoujianObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Member figures from the test points and the SCOPE band of the member type.
 */
public class CalculateUtilTest {

	@Before
	public void setUp() throws Exception {
		AppFixture.start();
	}

	/**
	 * Type 0, design thickness 120, one point per argument in order, so index 1 holds 131 and
	 * index 2 holds 114.
	 */
	private GoujianObject member(int... points) {
		GoujianObject g = new GoujianObject();
		g.setGoujianType(0);
		g.setShejihoudu(120);
		List<CeiDianObject> list = new ArrayList<CeiDianObject>();
		for (int p : points) {
			CeiDianObject cd = new CeiDianObject();
			cd.setHouduzhi(p);
			list.add(cd);
		}
		g.setCeidianObjects(list);
		return g;
	}

	@Test
	public void ratesAndDeviationsFollowTheBandOfTheType() {
		// 现浇板 120 mm, band +10/-5: 115..130 pass
		GoujianObject g = member(120, 131, 114, 130, 115, 125);
		CalculateUtil.goujian(g);
		// Of 120, 131, 114, 130, 115 and 125, four lie within 115..130, 131 is above and 114 is
		// below.
		assertEquals(4, g.getHegeCount().intValue());
		assertEquals(1, g.getZpanchaCount().intValue());
		assertEquals(1, g.getFpanchaCount().intValue());
		// 66.67 + 16.67 + 16.67 = 100.01: the largest rate takes the rounding
		assertEquals("66.66%", g.getHegelu());
		assertEquals("16.67%", g.getZhengpanchalu());
		assertEquals("16.67%", g.getFupanchalu());
		// 131 - 120 = 11 and 11 / 120 gives 9.17%; for 114, -6 / 120 gives -5.00%.
		assertEquals(11, g.getCeidianObjects().get(1).getPiancha());
		assertEquals("9.17%", g.getCeidianObjects().get(1).getXiangduipancha());
		assertEquals("-5.00%", g.getCeidianObjects().get(2).getXiangduipancha());
		assertEquals(Boolean.FALSE, g.getCeidianObjects().get(2).getHege());
		assertEquals(131, g.getZuidazhi().intValue());
		assertEquals(114, g.getZuixiaozhi().intValue());
		// 735 / 6 = 122.5, rounded half to even
		assertEquals(122, g.getPingjunhoudu().intValue());

		// a type change recalculates through HtyObjectPropertyChangeListener: 预制墙板 is ±3
		g.setGoujianType(5);
		// Against 117..123 only 120 passes. 131, 130 and 125 are above (3 of 6, 50%), and 114 and
		// 115 are below (2 of 6, 33.33%).
		assertEquals(1, g.getHegeCount().intValue());
		assertEquals("16.67%", g.getHegelu());
		assertEquals("50.00%", g.getZhengpanchalu());
		assertEquals("33.33%", g.getFupanchalu());
	}
}
