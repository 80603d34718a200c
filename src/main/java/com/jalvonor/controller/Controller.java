package com.jalvonor.controller;

import javax.swing.JComponent;

/**
 * A page of the main window: it builds its view once and fills it with data.
 */
public abstract class Controller implements PanelProvider {

	/**
	 * The subclasses shown call this once from their constructors. initData may run again to
	 * refresh.
	 */
	protected abstract void initComponents();

	public abstract void initData();

	public abstract void setVisible(boolean visible);

	@Override
	public abstract JComponent getComponent();
}
