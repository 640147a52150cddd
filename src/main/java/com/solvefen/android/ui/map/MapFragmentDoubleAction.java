/*
 * Runnable that carries a MapFragment, a double value and a selector, and passes the value to one
 * of two static MapFragment routines when run.
 */
package com.solvefen.android.ui.map;

public final class MapFragmentDoubleAction implements Runnable {
    public final int selector;
    public final MapFragment fragment;
    public final double value;

    public MapFragmentDoubleAction(MapFragment fragment, double value, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                MapFragment.onVerticalSliderChanged(this.fragment, this.value);
                return;
            // Any selector other than 0 calls applySpecificTimeFromSlider with the stored value.
            default:
                MapFragment.applySpecificTimeFromSlider(this.fragment, this.value);
                return;
        }
    }
}
