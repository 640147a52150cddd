/*
 * Turns a button click in an alert dialog into a call to one of AlertFragmentDialog's static
 * button handlers. The action code chosen at construction picks the handler, and the handler gets
 * the dialog config, the dialog and the clicked view.
 */
package com.solvefen.android.dialogs;

import android.view.View;

import com.solvefen.android.domain.model.DialogConfig;

public final class AlertButtonClickListener implements View.OnClickListener {
    // Selects which of the dialog's button handlers this listener forwards to.
    public final int action;
    public final DialogConfig.AlertDialogConfig config;
    public final AlertFragmentDialog dialog;

    /**
     * The action code is the last argument, even though it is the first field. Callers must put it
     * after the config and the dialog.
     */
    public AlertButtonClickListener(DialogConfig.AlertDialogConfig alertDialogConfig, AlertFragmentDialog alertFragmentDialog, int i) {
        this.action = i;
        this.config = alertDialogConfig;
        this.dialog = alertFragmentDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AlertFragmentDialog alertFragmentDialog = this.dialog;
        DialogConfig.AlertDialogConfig alertDialogConfig = this.config;
        // 0 maps to the vertical secondary button, 1 to primary and 2 to secondary. Any other
        // value, such as 3 or -1, falls to the default and runs the vertical primary handler.
        switch (i) {
            case 0:
                AlertFragmentDialog.onVerticalSecondaryButtonClick(alertDialogConfig, alertFragmentDialog, view);
                break;
            case 1:
                AlertFragmentDialog.onPrimaryButtonClick(alertDialogConfig, alertFragmentDialog, view);
                break;
            case 2:
                AlertFragmentDialog.onSecondaryButtonClick(alertDialogConfig, alertFragmentDialog, view);
                break;
            default:
                AlertFragmentDialog.onVerticalPrimaryButtonClick(alertDialogConfig, alertFragmentDialog, view);
                break;
        }
    }
}
