/*
 * Opens a modal GoujianImportFromServerLogin owned by a new JFrame. The exit-on-close listener is
 * added first because setVisible(true) blocks until the dialog closes.
 */
package com.jalvonor.view;

import javax.swing.JFrame;

final class GoujianImportLoginOpener implements Runnable {

    @Override
    public final void run() {
        GoujianImportFromServerLogin dialog = new GoujianImportFromServerLogin(new JFrame(), true);

        dialog.addWindowListener(new GoujianImportLoginCloseListener(this));
        dialog.setVisible(true);
    }
}
