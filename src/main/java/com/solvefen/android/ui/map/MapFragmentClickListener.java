/*
 * Adapts one View.OnClickListener class to six static MapFragment handlers, picked by the selector
 * given at construction; each click passes the fragment and the clicked view through unchanged.
 */
package com.solvefen.android.ui.map;

import android.view.View;

public final class MapFragmentClickListener implements View.OnClickListener {
    public final int selector;
    public final MapFragment fragment;

    public MapFragmentClickListener(MapFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                MapFragment.onDaySliderClick(this.fragment, view);
                return;
            case 1:
                MapFragment.forwardClick(this.fragment, view);
                return;
            case 2:
                MapFragment.onViewClick(this.fragment, view);
                return;
            case 3:
                MapFragment.onViewClicked(this.fragment, view);
                return;
            case 4:
                MapFragment.dispatchOnClickListener(this.fragment, view);
                return;
            // Selector 5 and any value not matched above reach this branch, so an unexpected
            // selector calls onSetOnClickListener instead of throwing.
            default:
                MapFragment.onSetOnClickListener(this.fragment, view);
                return;
        }
    }
}
