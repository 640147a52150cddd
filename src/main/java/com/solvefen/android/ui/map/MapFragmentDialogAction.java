/*
 * Runnable that carries a MapFragment, an int value and a selector, and on run() hands the value
 * to one of four static routines chosen by the selector.
 */
package com.solvefen.android.ui.map;

public final class MapFragmentDialogAction implements Runnable {
    public final int selector;
    public final MapFragment fragment;
    public final int value;

    public MapFragmentDialogAction(MapFragment fragment, int value, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                // Cases 0 and 1 call into the nested MapFragment$observeDialogs$1$1$13$1 class
                // rather than MapFragment itself.
                MapFragment$observeDialogs$1$1$13$1.scrollSlider(this.fragment, this.value);
                return;
            case 1:
                MapFragment$observeDialogs$1$1$13$1.scrollSlider10Min(this.fragment, this.value);
                return;
            case 2:
                MapFragment.daySliderChanged(this.fragment, this.value);
                return;
            // Selector 3 and any unmatched value end up here.
            default:
                MapFragment.handleDaySliderSelection(this.fragment, this.value);
                return;
        }
    }
}
