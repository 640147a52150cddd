package com.solvefen.android.ui.map

import android.content.Context

/**
 * dp in pixels at this context's display density, e.g. 60 dp is 180 px at density 3.
 */
internal fun Context.convertDpToPixel(dp: Float): Float = dp * resources.displayMetrics.density
