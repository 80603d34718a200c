/*
 * Checks CalculateUtil.baogao on a two-member report in three ways: counting every point against
 * the band, judging each member by its average, and on an emptied report.
 */
package com.jalvonor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalvonor.AppFixture;
import com.jalvonor.object.BaogaoObject;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.report.ReportFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * CalculateUtil.baogao: the report's totals over its members, by point or by member average.
 */
public class ReportTotalsTest {

	@Before
	public void setUp() throws Exception {
		AppFixture.start();
	}

	@After
	public void tearDown() throws Exception {
		// Restores per-point totals and clears the members for the next test.
		ReportFixture.byMemberAverage(false);
		AppFixture.clearMenus();
	}

	@Test
	public void totalsByPointOrByMemberAverage() throws Exception {
		// band 115..130: a has 2 passing points and 1 above, average 127; b 1 passing and 1 below,
		// average 114; c is not in the report
		GoujianObject a = ReportFixture.member(120, 121, 140);
		GoujianObject b = ReportFixture.member(118, 110);
		// This member is never added to the report, so its 200 must not become the maximum.
		ReportFixture.member(200);
		BaogaoObject baogao = new BaogaoObject();
		baogao.addGoujian(a.getId());
		baogao.addGoujian(b.getId());

		CalculateUtil.baogao(baogao);
		assertEquals(5, baogao.getZongchedianshu().intValue());
		// Per point, 120, 121 and 118 pass (3 of 5, 60%), while 140 is above and 110 below, 20%
		// each.
		assertEquals(3, baogao.getHegeshu().intValue());
		assertEquals("60%", baogao.getHegelu());
		assertEquals("20%", baogao.getZhengpanchalu());
		assertEquals("20%", baogao.getFupanchalu());
		assertEquals(110, baogao.getZuixiaozhi().intValue());
		assertEquals(140, baogao.getZuidazhi().intValue());

		ReportFixture.byMemberAverage(true);
		CalculateUtil.baogao(baogao);
		assertEquals(5, baogao.getZongchedianshu().intValue());
		// By average, a at 127 passes and b at 114 is below, giving 1 of 2 members: 50% pass, 0%
		// above and 50% below. The point total stays 5.
		assertEquals(1, baogao.getHegeshu().intValue());
		assertEquals("50%", baogao.getHegelu());
		assertEquals("0%", baogao.getZhengpanchalu());
		assertEquals("50%", baogao.getFupanchalu());

		baogao.clearObject();
		CalculateUtil.baogao(baogao);
		// With no members the rate is null, not a percentage.
		assertNull(baogao.getHegelu());
		assertEquals(0, baogao.getZongchedianshu().intValue());
	}
}
