/*
 * Builds the provider's component on the event thread and places it in the right pane.
 */
package com.jalvonor;

final class RightComponentApplier implements Runnable {

	private RightComponentLoader loader;

	RightComponentApplier(RightComponentLoader loader) {
		this.loader = loader;
	}

	public final void run() {
		loader.view.mainLayout.setRightComponent(loader.panelProvider

		.getComponent());

	}

}
