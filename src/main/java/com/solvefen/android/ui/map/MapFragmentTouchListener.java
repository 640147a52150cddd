/*
 * Stateless touch listener that returns MapFragment.forwardTouch's result, telling Android whether
 * the touch was consumed.
 */
package com.solvefen.android.ui.map;

import android.view.MotionEvent;
import android.view.View;

public final class MapFragmentTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return MapFragment.forwardTouch(view, motionEvent);
    }
}
