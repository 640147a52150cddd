/*
 * Contract for types that supply a layout resource id through a property.
 */
package com.solvefen.android.essentials.widget

import androidx.annotation.LayoutRes

interface RequiresLayoutResId {
    @get:LayoutRes
    val layoutRes: Int
}
