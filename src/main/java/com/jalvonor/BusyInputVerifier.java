package com.jalvonor;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

/**
 * Keeps the focus on the busy glass pane while it is shown.
 */
final class BusyInputVerifier extends InputVerifier {

	private final BusyIndicator indicator;

	BusyInputVerifier(BusyIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public boolean verify(JComponent input) {
		// Returning false while the pane is visible keeps focus from leaving it.
		return !indicator.isVisible();
	}
}
