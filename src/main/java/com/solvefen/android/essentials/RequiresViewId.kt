/*
 * Declares a single view ID property, which `@IdRes` lint checks.
 */
package com.solvefen.android.essentials

import androidx.annotation.IdRes

interface RequiresViewId {
    @get:IdRes
    val viewId: Int
}
