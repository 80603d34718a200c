package unnamed;

import static org.junit.Assert.assertEquals;

import com.jalvonor.AppFixture;
import com.ralrevia.object.CequObject;
import com.ralrevia.object.GoujianObject;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/**
 * Diameter conversion through gjbhc: the cover over the other bar diameter that gives the same
 * signal.
 */
public class BhchdQueryTest {

	@Before
	public void setUp() throws Exception {
		AppFixture.start();
	}

	@Test
	public void coverIsConvertedThroughTheSignalOfTheOtherDiameter() {
		// Cover 30 over a 16 bar gives the same signal as 35 over a 25 bar, and the conversion
		// works back the other way too. The same diameter leaves the cover unchanged, and cover 0
		// stays 0.
		assertEquals(35, BhchdQuery.findNearestBhchd(16, 30, 25));
		assertEquals(30, BhchdQuery.findNearestBhchd(25, 35, 16));
		assertEquals(30, BhchdQuery.findNearestBhchd(16, 30, 16));
		assertEquals(0, BhchdQuery.findNearestBhchd(16, 0, 25));

		// the readings of a 6-point member follow its diameter
		CequObject c = new CequObject();
		c.setZj(16);
		for (int i = 0; i < 6; i++) {
			c.setValue(i, 30);
		}
		GoujianObject g = new GoujianObject();
		g.setJcfs(GoujianObject.JCFS_GC6);
		g.setCequs(new ArrayList<CequObject>(Arrays.asList(c)));
		g.setZj(16);
		// Only the change from 16 to 25 converts the readings. Each 30 becomes 35, as in the first
		// assert.
		g.setZj(25);
		assertEquals(25, c.getZj());
		assertEquals("[35, 35, 35, 35, 35, 35]", Arrays.toString(c.getValue()));
	}
}
