package com.solvefen.android.dialogs;

import android.view.View;

import com.solvefen.android.domain.model.DialogConfig;

/**
 * clickType picks which StopEditDeleteFragmentDialog handler runs. config and dialog are passed
 * through as given.
 */
public final class StopEditDeleteClickListener implements View.OnClickListener {
    public final int clickType;
    public final DialogConfig.StopEditDeleteDialogConfig config;
    public final StopEditDeleteFragmentDialog dialog;

    public StopEditDeleteClickListener(DialogConfig.StopEditDeleteDialogConfig config, StopEditDeleteFragmentDialog dialog, int clickType) {
        this.clickType = clickType;
        this.config = config;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                StopEditDeleteFragmentDialog.handleBookHotelClick(this.config, this.dialog, view);
                return;
            case 1:
                StopEditDeleteFragmentDialog.handleDeleteClick(this.config, this.dialog, view);
                return;
            case 2:
                StopEditDeleteFragmentDialog.handleEditClick(this.config, this.dialog, view);
                return;
            default:
                // Every clickType other than 0, 1 and 2 runs this handler, so an out-of-range
                // value still triggers the waypoint conversion.
                StopEditDeleteFragmentDialog.handleConvertToWayPointClick(this.config, this.dialog, view);
                return;
        }
    }
}
