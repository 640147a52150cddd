/*
 * Lets callers write WarningPolyLineFactory() to get the result of GetWarningPolyLine() on each
 * call.
 */
package com.solvefen.android.ui.map

object WarningPolyLineFactory {
    operator fun invoke() = GetWarningPolyLine()
}
