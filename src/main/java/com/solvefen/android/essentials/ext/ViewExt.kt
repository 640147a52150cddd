package com.solvefen.android.essentials.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Ignores a tap that comes within a second of the last one handled, so one action is not run twice. */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 1000L) {
            lastClickTime = now
            onSafeClick(view)
        }
    }
}

fun Fragment.hideKeyboard() {
    val view = activity?.currentFocus ?: view ?: return
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

fun View.expand() {
    visibility = View.VISIBLE
}

fun View.collapse() {
    visibility = View.GONE
}

/** Draws a view that is not on screen, measured at its wrapped size. */
fun View.toBitmap(): Bitmap {
    val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(spec, spec)
    layout(0, 0, measuredWidth, measuredHeight)
    val bitmap = Bitmap.createBitmap(measuredWidth.coerceAtLeast(1), measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

/** True when the laid-out text is cut short with an ellipsis. */
fun TextView.hasEllipsize(): Boolean =
    layout?.let { layout -> (0 until layout.lineCount).any { layout.getEllipsisCount(it) > 0 } } == true

/** Three taps in a row run onTripleTap, four run onFourTap; the count ends after a short pause. */
fun View.setTripleAndFourTapListener(scope: CoroutineScope, onTripleTap: () -> Unit, onFourTap: () -> Unit) {
    var taps = 0
    var job: Job? = null
    setOnClickListener {
        taps++
        job?.cancel()
        job = scope.launch {
            delay(400L)
            when (taps) {
                3 -> onTripleTap()
                4 -> onFourTap()
            }
            taps = 0
        }
    }
}
