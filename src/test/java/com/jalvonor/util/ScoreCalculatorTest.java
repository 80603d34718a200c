package com.jalvonor.util;

import static org.junit.Assert.assertEquals;

import com.jalvonor.AppFixture;
import com.ralrevia.object.CequObject;
import com.ralrevia.object.GoujianObject;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ScopeStore;

import org.junit.Before;
import org.junit.Test;

/**
 * Rebar cover scoring: the GJSCOPE band of the member type (0 beam +10/-7, 1 slab +8/-5) and the
 * cover of each scan mode.
 */
public class ScoreCalculatorTest {

	@Before
	public void setUp() throws Exception {
		AppFixture.start();
	}

	/**
	 * wy is the position, hd the cover, and values the raw readings by index.
	 */
	static CequObject cequ(int wy, int hd, int... values) {
		CequObject c = new CequObject();
		c.setWy(wy);
		c.setHd(hd);
		for (int i = 0; i < values.length; i++) {
			c.setValue(i, values[i]);
		}
		return c;
	}

	static GoujianObject member(int jcfs, int hd, CequObject... cequs) {
		GoujianObject g = new GoujianObject();
		g.setJcfs(jcfs);
		g.setCequs(new ArrayList<CequObject>(Arrays.asList(cequs)));
		g.setHd(hd);
		return g;
	}

	private static String marks(List<CequObject> cequs) {
		StringBuilder s = new StringBuilder();
		for (CequObject c : cequs) {
			s.append(c.getHd()).append(c.isHg() ? "+" : "-").append(c.getPc()).append('/').append(c.getJj()).append(' ');
		}
		return s.toString().trim();
	}

	@Test
	public void coversAreScoredAgainstTheBandOfTheMemberType() {
		GoujianObject g = member(GoujianObject.JCFS_CG, 30, cequ(100, 22), cequ(250, 23), cequ(300, 40), cequ(420, 41));
		ScoreCalculator.calculateScores(g);
		// Beam band for cover 30 is 23..40. 22 is 1 below and 41 is 1 above, so both fail. jj is
		// the spacing from the previous position, 100 for the first.
		assertEquals("22--1/100 23+0/150 40+0/50 41-1/120", marks(g.getCequs()));
		assertEquals(2, g.getHgs());
		assertEquals(50.0, g.getHgl(), 0);
		assertEquals("50.0", g.getZhgl());
		// The mean cover is (22+23+40+41)/4 = 31.5, shown as 32.
		assertEquals(32, g.getXpjhd());

		// Only the type is set here, and the marks still change: setting the type rescores the
		// member against the slab band.
		g.setGjlx(GoujianObject.GJLX_BAN);
		// Slab band is 25..38, so 22 is 3 below, 23 is 2 below, 40 is 2 above and 41 is 3 above.
		// Nothing passes.
		assertEquals("22--3/100 23--2/150 40-2/50 41-3/120", marks(g.getCequs()));
		assertEquals(0, g.getHgs());
	}

	@Test
	public void coverOfEachScanMode() {
		// 2- and 3-point modes: the mean of the non-zero readings
		GoujianObject g = member(GoujianObject.JCFS_GC3, 30, cequ(100, 0, 30, 33, 0));
		ScoreCalculator.calculateScores(g);
		// (30+33)/2 = 31.5 gives 32; the zero readings are left out.
		assertEquals(32, g.getCequs().get(0).getHd());
		// 6-point modes: the readings in pairs, then the mean of the pair means (banker's rounding)
		g = member(GoujianObject.JCFS_GC6_LX, 30, cequ(100, 0, 30, 32, 0, 0, 40, 41));
		ScoreCalculator.calculateScores(g);
		// The pairs average 31 and 40.5, and the all-zero pair is dropped. Their mean comes out as
		// 36.
		assertEquals(36, g.getCequs().get(0).getHd());
		// grid: the Y side against its own design cover, the total rate over both sides
		g = member(GoujianObject.JCFS_WG, 30, cequ(100, 30));
		g.setYhd(30);
		g.setYcequs(new ArrayList<CequObject>(Arrays.asList(cequ(100, 45))));
		ScoreCalculator.calculateScores(g);
		// X at 30 passes (100%) and Y at 45 is above 30+10, so it fails (0%). The total is 1 of 2
		// points, 50.0.
		assertEquals(100.0, g.getHgl(), 0);
		assertEquals(0.0, g.getYhgl(), 0);
		assertEquals("50.0", g.getZhgl());
		// a correction is added to the raw reading each time, never compounded
		g = member(GoujianObject.JCFS_CG, 30, cequ(100, 30));
		g.setXzz(5);
		ScoreCalculator.calculateScores(g);
		// 30+5 = 35. oldhd keeps the raw 30, so a second run again gives 35, not 40.
		assertEquals(35, g.getCequs().get(0).getHd());
		assertEquals(30, g.getCequs().get(0).getOldhd());
	}

	@Test
	public void bandSavedForANewTypeIsReadUnderItsIndex() throws Exception {
		ScopeStore store = ScopeStore.getInstance();
		store.openConnection();
		store.saveScope(3, 6, -4);
		store.closeConnection();
		try {
			// The band saved under index 3 is read back under the same index.
			assertEquals(6, ScopeStore.getScope(3).getSuperValue());
		} finally {
			Connection conn = DbConnectionUtil.getConnection();
			// Only rows 0 (beam) and 1 (slab) are kept, so the saved band does not reach other
			// tests.
			conn.createStatement().executeUpdate("delete from GJSCOPE where ID > 1");
			DbConnectionUtil.closeConnection(conn);
		}
	}

	@Test
	public void readingsOfTheYSideAreAveragedOnEveryRun() {
		GoujianObject g = member(GoujianObject.JCFS_GC3, 30, cequ(100, 0, 30, 33, 0));
		g.setYcequs(new ArrayList<CequObject>(Arrays.asList(cequ(100, 0, 30, 33, 0))));
		ScoreCalculator.calculateScores(g);
		CequObject y = g.getYcequs().get(0);
		y.setValue(0, 40);
		y.setValue(1, 40);
		ScoreCalculator.calculateScores(g);
		// The changed Y readings are averaged again on the second run: (40+40)/2 = 40, with the
		// zero at index 2 left out.
		assertEquals(40, y.getHd());
		// continuous 3-point mode as well
		g.setJcfs(GoujianObject.JCFS_GC3_LX);
		y.setValue(2, 43);
		ScoreCalculator.calculateScores(g);
		// (40+40+43)/3 = 41.
		assertEquals(41, y.getHd());
	}

	@Test
	public void eventsRescoreTheMemberThatChanged() {
		// a 2-point member without a point list yet takes a new bar diameter
		GoujianObject g = new GoujianObject();
		g.setJcfs(GoujianObject.JCFS_GC2);
		// Nothing is asserted: the setter must cope with a member that has no point list.
		g.setZj(25);
		// a copy is rescored on its own changes, the original stays
		g = member(GoujianObject.JCFS_CG, 30, cequ(100, 30));
		GoujianObject copy = g.clone();
		// The copy gets a list of its own before its cover is changed.
		copy.setCequs(new ArrayList<CequObject>(Arrays.asList(cequ(100, 30))));
		copy.setHd(60);
		// Design cover 60 puts the copy's 30 out of band. g still counts its single point as
		// passing.
		assertEquals(0, copy.getHgs());
		assertEquals(1, g.getHgs());
	}
}
