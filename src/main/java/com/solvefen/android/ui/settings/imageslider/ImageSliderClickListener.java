/*
 * Routes a click to one of two static handlers on ImageSliderFragment, chosen by the integer given
 * at construction, so one listener class serves two buttons.
 */
package com.solvefen.android.ui.settings.imageslider;

import android.view.View;

public final /* synthetic */ class ImageSliderClickListener implements View.OnClickListener {
    public final /* synthetic */ int id;
    public final /* synthetic */ ImageSliderFragment fragment;

    public /* synthetic */ ImageSliderClickListener(ImageSliderFragment imageSliderFragment, int i) {
        this.id = i;
        this.fragment = imageSliderFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the dismiss handler; any other value, such as 1 or -1, falls through to
        // the done handler.
        switch (this.id) {
            case 0:
                ImageSliderFragment.onDismissClicked(this.fragment, view);
                return;
            default:
                ImageSliderFragment.onDoneClicked(this.fragment, view);
                return;
        }
    }
}
