/*
 * Fires the callback on every third click, as long as each click comes less than one second after
 * the previous one.
 */
package com.solvefen.android.essentials.utils

import android.view.View

class TripleTapClickListener(private val onTripleTap: () -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L
    private var tapCount = 0
    private val maxClickCount = 3
    private val maxClickInterval = 1000L
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        val timeElapsed = currentTime - lastClickTime
        // The gap is measured from the previous click, so clicks 900 ms apart fire on the third,
        // while any 1000 ms gap restarts the count at 1.
        if (timeElapsed < maxClickInterval) {
            tapCount++
            if (tapCount == maxClickCount) {
                onTripleTap()
                tapCount = 0
            }
        } else {
            tapCount = 1
        }
        lastClickTime = currentTime
    }
}
