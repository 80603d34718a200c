/*
 * Ends the program with exit status 0 when the user tries to close the wizard dialog it watches.
 */
package com.ralrevia.view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class GoujianAddWizardCloseListener extends WindowAdapter {

    GoujianAddWizardCloseListener(GoujianAddWizardOpener opener) {
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        System.exit(0);
    }
}
