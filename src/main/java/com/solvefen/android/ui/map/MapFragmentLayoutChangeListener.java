/*
 * One View.OnLayoutChangeListener class serving two static MapFragment handlers; the selector
 * fixed at construction picks the handler, and all nine layout arguments are forwarded in the
 * order Android supplies them.
 */
package com.solvefen.android.ui.map;

import android.view.View;

public final class MapFragmentLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int selector;
    public final MapFragment fragment;

    public MapFragmentLayoutChangeListener(MapFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only selector 0 is matched explicitly.
        switch (this.selector) {
            case 0:
                MapFragment.dispatchOnClickListeners(this.fragment, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            // Every other selector reaches onViewTouchWithOffsets.
            default:
                MapFragment.onViewTouchWithOffsets(this.fragment, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }
}
