/*
 * Declares a single layout resource ID property, which `@LayoutRes` lint checks.
 */
package com.solvefen.android.essentials

import androidx.annotation.LayoutRes

interface RequiresLayoutResId {
    @get:LayoutRes
    val layoutRes: Int
}
