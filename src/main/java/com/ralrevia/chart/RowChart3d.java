/*
 * Builds the 3D polylines for row-scanned members. Points of the X and Y lists are grouped by
 * their position within each scan line, and each group becomes one line. Each point in a line is
 * placed by its row, offset and depth.
 */
package com.ralrevia.chart;

import com.ralrevia.object.CequObject;
import com.ralrevia.object.GoujianObject;

import java.util.ArrayList;
import java.util.List;

import javax.media.j3d.TransformGroup;
import javax.vecmath.Point3f;

/**
 * 图像扫描（按行扫描）的钢筋3D图：每行扫描线上的第n根钢筋与其他行的第n根钢筋连成一条折线，
 * 扫描线的位置由测点的行号决定（同工程几何图 CurveChart）。
 */
public final class RowChart3d extends Chart3d {

	public RowChart3d(GoujianObject goujian) {
		super(goujian);
	}

	@Override
	protected void addBars(TransformGroup group) {
		// X points and Y points are chained separately; the Y pass swaps the first two
		// coordinates.
		addChains(group, goujian.getCequs(), false);
		addChains(group, goujian.getYcequs(), true);
	}

	private void addChains(TransformGroup group, List<CequObject> cequs, boolean y) {
		if (cequs == null) {
			return;
		}
		List<List<CequObject>> chains = new ArrayList<List<CequObject>>();
		int index = 0;
		for (CequObject cequ : cequs) {
			if (chains.size() < index + 1) {
				chains.add(new ArrayList<CequObject>());
			}
			// Example: with isHh flags false, false, true, false, true, the five points get
			// positions 0, 1, 2, 0, 1, giving chains [1st, 4th], [2nd, 5th] and [3rd]; a new chain
			// is created only when a line is longer than every earlier one.
			chains.get(index).add(cequ);
			// 换行后从第一根钢筋重新计数
			index = cequ.isHh() ? 0 : index + 1;
		}
		for (List<CequObject> chain : chains) {
			Point3f[] points = new Point3f[chain.size()];
			boolean hg = true;
			for (int i = 0; i < points.length; i++) {
				CequObject cequ = chain.get(i);
				float along = scaleWy(cequ.getWy());
				// Row 0 maps to -0.8, row 2 to 0.0 and row 4 to 0.8.
				float row = cequ.getRow() * 0.4f - 0.8f;
				points[i] = y ? new Point3f(row, along, depth(cequ.getHd())) : new Point3f(along, row, depth(cequ.getHd()));
				// The line is marked hg only when every point in the chain is hg.
				hg = hg && cequ.isHg();
			}
			// 只有一个点时画一小段，使其可见
			if (points.length == 1) {
				Point3f p = points[0];
				// The extra point is offset along the row coordinate: y for X chains, x for Y
				// chains.
				points = new Point3f[] { p, y ? new Point3f(p.x + 0.05f, p.y, p.z) : new Point3f(p.x, p.y + 0.05f, p.z) };
			}
			addLine(group, points, hg);
		}
	}
}
