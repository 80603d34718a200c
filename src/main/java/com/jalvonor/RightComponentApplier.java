package com.jalvonor;

final class RightComponentApplier implements Runnable {

	private RightComponentLoader task;

	RightComponentApplier(RightComponentLoader task) {
		this.task = task;
	}

	/**
	 * Runs on the event dispatch thread and fetches the component from the provider right there.
	 */
	public final void run() {
		task.view.frameView.setRightComponent(task.rightComponent

		.getComponent());

	}

}
