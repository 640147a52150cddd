/*
 * Routes a view click to one of several static handlers, chosen by the integer clickType fixed at
 * construction. The two Object fields carry whatever that handler needs and are cast to its
 * parameter types only inside onClick. The pair must therefore match the clickType: a mismatch is
 * caught only when a click arrives, as a ClassCastException.
 */
package com.solvefen.android.dialogs;

import android.view.View;
import android.widget.RadioButton;

import com.solvefen.android.dialogs.adapter.SingleChoiceAdapter;
import com.solvefen.android.dialogs.model.SingleChoice;
import com.solvefen.android.domain.model.DialogConfig;
import com.solvefen.android.ui.settings.vehicledialog.VehicleDialog;

import io.shipbook.shipbooksdk.Events.ActionEventManager;

public final class DialogClickDispatcher implements View.OnClickListener {
    public final int clickType;
    public final Object first;
    public final Object second;

    public DialogClickDispatcher(Object first, Object second, int clickType) {
        this.clickType = clickType;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 3 select a dialog or adapter handler. Every other value, negative ones
        // included, falls to the default branch, which treats first as a View and second as a
        // click listener.
        switch (this.clickType) {
            case 0:
                DowngradeDialog.handleClick((DialogConfig.DowngradeDialogConfig) this.first, (DowngradeDialog) this.second, view);
                return;
            case 1:
                UpgradeSearchDialog.handleClick((DialogConfig.UpgradeSearchDialogConfig) this.first, (UpgradeSearchDialog) this.second, view);
                return;
            case 2:
                SingleChoiceAdapter.onChoiceClick((SingleChoiceAdapter) this.first, (SingleChoice) this.second, view);
                return;
            case 3:
                VehicleDialog.onRadioButtonClick((VehicleDialog) this.first, (RadioButton) this.second, view);
                return;
            default:
                ActionEventManager.a((View) this.first, (View.OnClickListener) this.second, view);
                return;
        }
    }
}
