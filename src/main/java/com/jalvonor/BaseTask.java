/*
 * Base for background tasks bound to the application of the current main view, which must already
 * exist; input blocking is on by default.
 */
package com.jalvonor;

import org.jdesktop.application.Task;

public class BaseTask<T, V> extends Task<T, V> {
	public BaseTask() {
		this(true);
	}

	public BaseTask(boolean blockInput) {
		super(HtyclientView.getView().getApplication());
		if (blockInput) {
			this.setInputBlocker(new TaskInputBlocker(this));
		}
	}

	@Override
	protected T doInBackground() throws Exception {
		return null;
	}

}
