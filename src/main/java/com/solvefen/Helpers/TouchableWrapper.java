package com.solvefen.Helpers;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Wraps the map view and tells the hosting activity where the user lifted the finger after
 * touching the map.
 */
public class TouchableWrapper extends FrameLayout {

    public interface UpdateMapAfterUserInterection {
        void onUpdateMapAfterUserInterection(Point point);
    }

    public TouchableWrapper(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && getContext() instanceof UpdateMapAfterUserInterection) {
            ((UpdateMapAfterUserInterection) getContext())
                    .onUpdateMapAfterUserInterection(new Point((int) ev.getX(), (int) ev.getY()));
        }
        return super.dispatchTouchEvent(ev);
    }
}
