/*
 * Glass pane spinner: start() shows it with a wait cursor, takes focus and starts a 65 ms timer,
 * and stop() hides it and stops the timer. Each timer tick bumps the step counter and repaints,
 * and painting draws 18 bars around the centre with the bars just behind the current step
 * darkened.
 */
package com.jalvonor;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;
import javax.swing.Timer;

/** Glasspane that blocks user interaction when background work takes place. */
public final class BusyIndicator extends JComponent implements ActionListener {
	/** Animation step; -1 until the first timer tick. */
	private int tick = -1;

	/**
	 * Each tick advances the spinner by one bar position.
	 */
	private final Timer animationTimer = new Timer(65, this);

	public BusyIndicator() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		BusyMouseHandler mouseInputHandler = new BusyMouseHandler(this);
		addMouseMotionListener(mouseInputHandler);
		addMouseListener(mouseInputHandler);
		setInputVerifier(new BusyInputVerifier(this));
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		tick++;
		repaint();
	}

	final void start() {
		setVisible(true);
		// Focus is requested after setVisible, since a hidden component cannot take focus.
		requestFocusInWindow();
		animationTimer.start();
	}

	final void stop() {
		setVisible(false);
		animationTimer.stop();
	}

	@Override
	protected final void paintComponent(Graphics g) {
		final Shape roundRect = new RoundRectangle2D.Float(5, -1, 15, 2, 2, 2);
		Color color;
		final Graphics2D g2 = (Graphics2D) g;
		// The origin moves to the centre, so each 15 px bar starts 5 px out and the 18 bars sit 20
		// degrees apart.
		g2.translate(getWidth() / 2, getHeight() / 2);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		for (int i = 0; i < 18; i++) {
			color = new Color(200, 200, 200);
			if (tick != -1)
				for (int m = 0; m < 4; m++)
					if (i == (tick - m + 18) % 18) {
						// m=0 gives 200 (same as the rest), m=1 150, m=2 100, m=3 50; at tick 0,
						// bars 17, 16 and 15 get 150, 100 and 50.
						int gray = (int) (200 - (1 - ((4 - m) / 4f)) * 200 + 0.5f);
						color = new Color(gray, gray, gray);
					}
			g2.setColor(color);
			g2.fill(roundRect);
			g2.rotate(2 * Math.PI / 18);
		}
	}
}
