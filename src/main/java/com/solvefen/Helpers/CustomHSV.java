/*
 * Adds to the scroll view a listener that hears each scroll change and, after a debounce, one
 * end-of-scroll signal once scrolling pauses.
 */
package com.solvefen.Helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView of the day/time slider that reports each scroll change, and the end of a
 * scroll, to a listener.
 */
public class CustomHSV extends HorizontalScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(CustomHSV scrollView, int x, int y, int oldx, int oldy);

        void onEndScroll();
    }

    /**
     * May be null; both callbacks check for null first, so the view scrolls normally with no
     * listener set.
     */
    private ScrollViewListener scrollViewListener;
    // Runs once the scroll position has stayed still for 100 ms.
    private final Runnable endScroll = new Runnable() {
        @Override
        public void run() {
            if (scrollViewListener != null) {
                scrollViewListener.onEndScroll();
            }
        }
    };

    public CustomHSV(Context context) {
        super(context);
    }

    public CustomHSV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHSV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        // Each change cancels the pending end signal and posts it again, so onEndScroll fires
        // once, 100 ms after the last change. For example, changes at 0, 40 and 90 ms give a
        // single call near 190 ms.
        removeCallbacks(endScroll);
        postDelayed(endScroll, 100);
    }
}
