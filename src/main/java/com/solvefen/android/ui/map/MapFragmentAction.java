/*
 * Bundles a MapFragment with a selector fixed at construction into a Runnable, so one class can
 * stand for either of two static MapFragment routines wherever a Runnable is expected.
 */
package com.solvefen.android.ui.map;

public final class MapFragmentAction implements Runnable {
    public final int selector;
    public final MapFragment fragment;

    public MapFragmentAction(MapFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                MapFragment.updateStartCityFont(this.fragment);
                return;
            // Every selector other than 0, including negative or out-of-range values, lands here
            // rather than failing.
            default:
                MapFragment.updateEndCityFont(this.fragment);
                return;
        }
    }
}
