/*
 * Forwards a click to one of four handler methods on the held StopEditDeleteFragmentDialog, always
 * passing the held config; the clicked view itself is ignored.
 */
package com.solvefen.android.dialogs;

import android.view.View;

import com.solvefen.android.domain.model.DialogConfig;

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
        // 0, 1 and 2 select the book-hotel, delete and edit handlers. Any other value, such as 3
        // or -1, calls handleConvertToWayPointClick.
        switch (this.clickType) {
            case 0:
                this.dialog.handleBookHotelClick(this.config);
                return;
            case 1:
                this.dialog.handleDeleteClick(this.config);
                return;
            case 2:
                this.dialog.handleEditClick(this.config);
                return;
            default:
                this.dialog.handleConvertToWayPointClick(this.config);
                return;
        }
    }
}
