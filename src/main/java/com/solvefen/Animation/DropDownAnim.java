package com.solvefen.Animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout height from one value to another; a dropping-down (opening) view is
 * made visible as it grows.
 */
public class DropDownAnim extends Animation {
    private final View view;
    private final int fromHeight, toHeight;
    private final boolean down;

    public DropDownAnim(View view, int fromHeight, int toHeight, boolean down) {
        this.view = view;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
        this.down = down;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (down && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        view.getLayoutParams().height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
