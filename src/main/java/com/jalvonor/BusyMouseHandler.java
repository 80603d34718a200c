package com.jalvonor;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

/**
 * Takes every mouse event on the busy glass pane, so that none reaches the window below.
 */
final class BusyMouseHandler extends MouseInputAdapter {

	private final BusyIndicator indicator;

	BusyMouseHandler(BusyIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// Only presses are consumed and refocus the pane; the adapter's other empty methods still
		// take their events.
		e.consume();
		indicator.requestFocusInWindow();
	}
}
