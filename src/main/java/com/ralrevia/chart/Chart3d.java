/*
 * Renders a 3D picture of a grid scan off screen with Java 3D and caches the result as an image.
 * getImage builds the scene only when no image is cached. createScene first sets maxWy and maxHd
 * from both bar lists, then tilts a transform group, draws the gray surface frame and calls
 * addBars. addBars, scaleWy and depth read those maxima, so they give correct positions only after
 * createScene has set them. The constructor assigns this object to the inherited instance field
 * and wraps it in a Chart3dPanel component.
 */
package com.ralrevia.chart;

import com.ralrevia.object.CequObject;
import com.ralrevia.object.GoujianObject;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Screen3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

import com.sun.j3d.utils.universe.SimpleUniverse;

/**
 * 网格扫描（X、Y两个方向）的钢筋3D图：X向钢筋沿Y方向、Y向钢筋沿X方向画出，
 * 深度为保护层厚度，合格为绿色，不合格为红色。图形离屏幕渲染成图片显示。
 */
public class Chart3d extends ImageSource {
	static final int WIDTH = 640;
	static final int HEIGHT = 480;
	static final Color3f GREEN = new Color3f(0.0f, 0.8f, 0.0f);
	static final Color3f RED = new Color3f(1.0f, 0.0f, 0.0f);
	static final Color3f GRAY = new Color3f(0.6f, 0.6f, 0.6f);

	protected GoujianObject goujian;
	/** 最大位移和最大厚度，用于把数据缩放到 -0.8..0.8 的范围 */
	protected float maxWy = 1;
	protected float maxHd = 1;

	private BufferedImage image;
	private Component chart;

	public Chart3d(GoujianObject goujian) {
		this.goujian = goujian;
		instance = this;
		chart = new Chart3dPanel(this);
	}

	public Component getChart() {
		return chart;
	}

	@Override
	public void reset() {
		// Dropping the cached image makes the next getImage rerender from the current data.
		image = null;
	}

	/**
	 * 渲染图片，数据不变时返回上次的结果。返回的图片没有透明通道，可以直接保存为JPG。
	 */
	@Override
	public BufferedImage getImage() {
		if (image == null) {
			// A fresh off-screen canvas and universe are built for each render.
			OffScreenCanvas canvas = new OffScreenCanvas(SimpleUniverse.getPreferredConfiguration(), true);
			Screen3D screen = canvas.getScreen3D();
			screen.setSize(WIDTH, HEIGHT);
			// Off-screen Java 3D canvases need the screen size and physical size set by hand. At
			// 90 pixels per inch, 640 pixels give 0.0254 / 90 × 640 ≈ 0.181 m wide and 480 pixels
			// give about 0.135 m high.
			screen.setPhysicalScreenWidth(0.0254 / 90.0 * WIDTH);
			screen.setPhysicalScreenHeight(0.0254 / 90.0 * HEIGHT);
			SimpleUniverse universe = new SimpleUniverse(canvas);
			universe.getViewingPlatform().setNominalViewingTransform();
			universe.addBranchGraph(createScene());
			BufferedImage rgba = canvas.renderToImage(WIDTH, HEIGHT);
			// cleanup releases the universe once the render is copied out.
			universe.cleanup();
			// Drawing the RGBA render onto a TYPE_INT_RGB image flattens it to three channels.
			image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
			image.getGraphics().drawImage(rgba, 0, 0, null);
		}
		return image;
	}

	private BranchGroup createScene() {
		// Both the X and Y lists count toward each maximum. maxOf never returns less than 1, so
		// the divisions in scaleWy and depth never divide by zero.
		maxWy = Math.max(maxOf(goujian.getCequs(), true), maxOf(goujian.getYcequs(), true));
		maxHd = Math.max(maxOf(goujian.getCequs(), false), maxOf(goujian.getYcequs(), false));
		// 斜视角度：绕X轴倾斜，再绕Z轴转动
		Transform3D rotate = new Transform3D();
		rotate.rotX(-Math.PI / 4);
		Transform3D turn = new Transform3D();
		turn.rotZ(Math.PI / 8);
		// mul multiplies on the right, so each point is first turned π/8 about Z and then tilted
		// −π/4 about X.
		rotate.mul(turn);
		TransformGroup group = new TransformGroup(rotate);
		// 混凝土表面的边框
		group.addChild(new LineStripShape(new Point3f[] { new Point3f(-0.8f, -0.8f, 0), new Point3f(0.8f, -0.8f, 0),
				new Point3f(0.8f, 0.8f, 0), new Point3f(-0.8f, 0.8f, 0), new Point3f(-0.8f, -0.8f, 0) },
				new Color3f[] { GRAY, GRAY, GRAY, GRAY, GRAY }));
		addBars(group);
		BranchGroup scene = new BranchGroup();
		scene.addChild(group);
		// Compiling lets Java 3D optimise the scene before it is attached.
		scene.compile();
		return scene;
	}

	/**
	 * 每根钢筋画一条贯穿测区的直线。
	 */
	protected void addBars(TransformGroup group) {
		if (goujian.getCequs() != null) {
			for (CequObject cequ : goujian.getCequs()) {
				float x = scaleWy(cequ.getWy());
				float z = depth(cequ.getHd());
				// An X-direction bar is a line at x from its position, running across the full
				// −0.8..0.8 of Y, at a depth given by its thickness.
				addLine(group, new Point3f[] { new Point3f(x, -0.8f, z), new Point3f(x, 0.8f, z) }, cequ.isHg());
			}
		}
		if (goujian.getYcequs() != null) {
			for (CequObject cequ : goujian.getYcequs()) {
				float y = scaleWy(cequ.getWy());
				float z = depth(cequ.getHd());
				// A Y-direction bar is the same kind of line turned 90°, at y from its position
				// and running across X.
				addLine(group, new Point3f[] { new Point3f(-0.8f, y, z), new Point3f(0.8f, y, z) }, cequ.isHg());
			}
		}
	}

	protected final void addLine(TransformGroup group, Point3f[] points, boolean hg) {
		Color3f[] colors = new Color3f[points.length];
		for (int i = 0; i < colors.length; i++) {
			// Every vertex gets one colour, green when isHg() is true and red otherwise, so the
			// whole line is one colour.
			colors[i] = hg ? GREEN : RED;
		}
		group.addChild(new LineStripShape(points, colors));
	}

	protected final float scaleWy(int wy) {
		// This maps 0..maxWy onto −0.8..0.8. With maxWy 200, a position of 50 gives 50 × 1.6 / 200
		// − 0.8 = −0.4.
		return wy * 1.6f / maxWy - 0.8f;
	}

	/** 保护层越厚，钢筋离表面越远 */
	protected final float depth(int hd) {
		// With maxHd 60, a thickness of 30 gives −0.3. The thickest bar sits at −0.6, below the
		// surface plane at z = 0.
		return -hd * 0.6f / maxHd;
	}

	private static float maxOf(List<CequObject> cequs, boolean wy) {
		// Starting at 1 makes null, empty or all-zero lists give 1 and keeps every maximum at 1 or
		// more.
		float max = 1;
		if (cequs != null) {
			for (CequObject cequ : cequs) {
				max = Math.max(max, wy ? cequ.getWy() : cequ.getHd());
			}
		}
		return max;
	}
}
