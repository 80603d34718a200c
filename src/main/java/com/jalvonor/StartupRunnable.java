package com.jalvonor;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;

/**
 * Loads the report engine while the window is being built, so that the first preview opens sooner.
 */
final class StartupRunnable implements Runnable {

	@Override
	public void run() {
		// Only the side effect of creating the shared context matters; the result is dropped.
		DefaultJasperReportsContext.getInstance();
	}
}
