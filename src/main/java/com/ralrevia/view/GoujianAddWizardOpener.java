/*
 * Run on the event thread from GoujianAddWizardDialog.main. It shows the modal wizard and exits
 * the program when the user closes it.
 */
package com.ralrevia.view;

import javax.swing.JFrame;

final class GoujianAddWizardOpener implements Runnable {

    @Override
    public final void run() {
        GoujianAddWizardDialog dialog = new GoujianAddWizardDialog(new JFrame(), true);

        dialog.addWindowListener(new GoujianAddWizardCloseListener(this));
        dialog.setVisible(true);
    }
}
