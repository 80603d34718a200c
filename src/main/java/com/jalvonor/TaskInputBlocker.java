package com.jalvonor;

import org.jdesktop.application.Task;

/**
 * Blocks the main window with the busy glass pane while its task runs.
 */
final class TaskInputBlocker extends Task.InputBlocker {

	TaskInputBlocker(Task<?, ?> task) {
		// WINDOW scope ties blocking to the main frame, so the view must exist when a blocking
		// task is created.
		super(task, Task.BlockingScope.WINDOW, HtyclientView.getView().getFrame());
	}

	@Override
	protected void block() {
		HtyclientView.getView().getBusyIndicator().start();
	}

	@Override
	protected void unblock() {
		HtyclientView.getView().getBusyIndicator().stop();
	}
}
