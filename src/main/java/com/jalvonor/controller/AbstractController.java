package com.jalvonor.controller;

import javax.swing.JComponent;

/**
 * An editor shown on the right side; its view is built by initUi and is the component it provides.
 */
public abstract class AbstractController implements PanelProvider {

	protected void init() {
	}

	protected abstract void initUi();

	public abstract JComponent getView();

	public void dispose() {
	}

	@Override
	public JComponent getComponent() {
		// The right side shows exactly what getView returns at the time it is asked.
		return getView();
	}
}
