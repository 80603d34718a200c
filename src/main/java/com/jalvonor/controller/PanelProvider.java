package com.jalvonor.controller;

import javax.swing.JComponent;

/**
 * Gives the component that the main window shows on its right side.
 */
public interface PanelProvider {
	JComponent getComponent();
}
