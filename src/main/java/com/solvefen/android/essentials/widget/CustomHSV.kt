/*
 * Forwards every scroll to a ScrollViewListener and calls onEndScroll once the view has settled.
 * Each scroll with no finger down, and each finger lift or cancel, re-posts a check that runs
 * STOP_CHECK_DELAY ms later. The check fires onEndScroll when no finger is down and scrollX has
 * not moved since the last post; otherwise it stores the new position and tries again.
 */
package com.solvefen.android.essentials.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/** A horizontal scroll view that reports each scroll and the moment scrolling stops. */
class CustomHSV @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    interface ScrollViewListener {
        fun onScrollChanged(scrollView: CustomHSV?, x: Int, y: Int, oldx: Int, oldY: Int)
        fun onEndScroll()
    }

    private var scrollViewListener: ScrollViewListener? = null
    private var touching = false
    private var lastScrollX = 0

    /** Runs until the position holds still for one check with no finger down. */
    private val scrollStopCheck = object : Runnable {
        override fun run() {
            // Example: a fling posts at scrollX 400. If scrollX is still 400 when the check runs,
            // scrolling has ended; if it is 520, the check stores 520 and looks again 100 ms
            // later.
            if (!touching && scrollX == lastScrollX) {
                scrollViewListener?.onEndScroll()
            } else {
                lastScrollX = scrollX
                postDelayed(this, STOP_CHECK_DELAY)
            }
        }
    }

    fun setScrollViewListener(listener: ScrollViewListener?) {
        scrollViewListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollViewListener?.onScrollChanged(this, l, t, oldl, oldt)
        if (touching) return
        // Removing first keeps at most one check pending, so a fling that scrolls every frame
        // keeps pushing the check back.
        removeCallbacks(scrollStopCheck)
        lastScrollX = l
        postDelayed(scrollStopCheck, STOP_CHECK_DELAY)
    }

    /**
     * Touches are tracked here as well, so a down that a child consumes, and that onTouchEvent
     * never sees, still marks a finger as down.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> touching = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touching = false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> touching = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                removeCallbacks(scrollStopCheck)
                lastScrollX = scrollX
                postDelayed(scrollStopCheck, STOP_CHECK_DELAY)
            }
        }
        return super.onTouchEvent(ev)
    }

    private companion object {
        const val STOP_CHECK_DELAY = 100L
    }
}
