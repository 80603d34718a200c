/*
 * A Java 3D shape that draws one continuous polyline through the given vertices, with each vertex
 * coloured by the matching entry of colors, as 3 pixel antialiased lines.
 */
package com.ralrevia.chart;

import javax.media.j3d.Appearance;
import javax.media.j3d.LineAttributes;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

/**
 * 三维折线形状类，以指定的顶点和颜色画出一条折线。
 */
public final class LineStripShape extends Shape3D {
	/**
	 * 以指定的顶点坐标和颜色数据构造一个折线形状。
	 * @param coors 形状顶点坐标数据。
	 * @param colors 顶点颜色数据。
	 */
	public LineStripShape(Point3f[] coors, Color3f[] colors) {		
		float[] frontNodeCoors = {
	            -0.6f, 0.4f, 0.0f, -0.6f, -0.4f, 0.0f, -0.2f, 0.4f, 0.0f, 
	            -0.2f, -0.4f, 0.0f, 0.2f, 0.4f, 0.0f, 0.2f, -0.4f, 0.0f, 
	            0.6f, 0.4f, 0.0f, 0.6f, -0.4f, 0.0f};
		float[] frontNodeColors = {
		        0.0f, 0.5f, 1.0f,
				0.5f, 0.0f, 1.0f,
				0.0f, 0.8f, 2.0f,
				1.0f, 0.0f, 0.3f,
				0.0f, 1.0f, 0.3f,
				0.3f, 0.8f, 0.0f,
				0.5f, 0.3f, 0.3f,
				0.0f, 0.4f, 0.1f};
		
		// The strip-count array has a single entry equal to the vertex count, so all points form
		// one strip instead of several.
		LineStripArray lineStrip = new LineStripArray(coors.length, LineStripArray.COORDINATES
				| LineStripArray.COLOR_3, new int[] {coors.length}); 
		lineStrip.setCoordinates(0, coors);
		lineStrip.setColors(0, colors);
		
		// Line width and antialiasing are set through the Appearance; the geometry alone carries
		// no line style.
		LineAttributes attr = new LineAttributes();
		attr.setLineWidth(3.0f);
		attr.setLineAntialiasingEnable(true);
		Appearance appearance = new Appearance();
		appearance.setLineAttributes(attr);
		
		setGeometry(lineStrip);
		setAppearance(appearance);
	}
}
