/*
 * Ends the whole program with exit status 0 as soon as the user tries to close the window it
 * listens to.
 */
package com.jalvonor.view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class GoujianImportLoginCloseListener extends WindowAdapter {

    GoujianImportLoginCloseListener(GoujianImportLoginOpener opener) {
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        System.exit(0);
    }
}
