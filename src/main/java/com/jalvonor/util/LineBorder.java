package com.jalvonor.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.Border;

/**
 * 独立部件边框样式
 * 
 */
public class LineBorder extends javax.swing.border.LineBorder {
	/**
	 * One instance is shared by every caller of createBorder and is created on the first call.
	 */
	private static Border border;
	public static final Color BORDER_COLOR = new Color(0xc2c2c2); /* 灰色 */
	private static final long serialVersionUID = -8972150853283399502L;

	/**
	 * 得到滚动组件边框
	 * 
	 * @return { Border }
	 */
	public static Border createBorder() {
		if (border == null)
			border = new LineBorder();
		return border;
	}

	/**
	 * scrollPane边框
	 */
	public LineBorder() {
		// This is a one-pixel gray line with square corners.
		super(BORDER_COLOR, 1);
	}

	/**
	 * 画边框
	 * 
	 * @param c
	 *            { Component }
	 * @param g
	 *            { Graphics }
	 * @param x
	 *            { int }
	 * @param y
	 *            { int }
	 * @param width
	 *            { int }
	 * @param height
	 *            { int }
	 */
	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width,
			int height) {
		// This draws exactly as javax.swing.border.LineBorder does.
		super.paintBorder(c, g, x, y, width, height);
	}

}
