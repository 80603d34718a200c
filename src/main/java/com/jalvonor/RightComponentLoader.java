/*
 * Holds a view and panel provider and, from a worker thread, queues a RightComponentApplier onto
 * the Swing event thread, which does the swap.
 */
package com.jalvonor;

import com.jalvonor.controller.PanelProvider;

import javax.swing.SwingUtilities;

final class RightComponentLoader implements Runnable {

	final HtyclientView view;
	final PanelProvider panelProvider;

	RightComponentLoader(HtyclientView view, PanelProvider panelProvider) {
		this.view = view;
		this.panelProvider = panelProvider;
	}

	public final void run() {
		SwingUtilities.invokeLater(new RightComponentApplier(this));
	}
}
