/*
 * Calls onDoubleClick when two clicks come less than 300 ms apart; any other click only records
 * its time.
 */
package com.solvefen.android.ui.map

import android.os.SystemClock
import android.view.View

/**
 * Calls onDoubleClick when a second click follows the first within DOUBLE_CLICK_TIME ms.
 */
abstract class DoubleClickListener : View.OnClickListener {
    private var lastClickTime = 0L

    abstract fun onDoubleClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < DOUBLE_CLICK_TIME) {
            // Resetting the time makes a third quick click start a new pair instead of firing
            // again.
            lastClickTime = 0L
            onDoubleClick(v)
        } else {
            lastClickTime = now
        }
    }

    companion object {
        const val DOUBLE_CLICK_TIME = 300L
    }
}
