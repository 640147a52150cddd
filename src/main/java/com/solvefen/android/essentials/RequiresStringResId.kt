/*
 * Declares a single string resource ID property, which `@StringRes` lint checks.
 */
package com.solvefen.android.essentials

import androidx.annotation.StringRes

interface RequiresStringResId {
    @get:StringRes
    val stringRes: Int
}
