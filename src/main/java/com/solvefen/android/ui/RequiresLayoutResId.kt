/*
 * Lets a view report the layout resource it inflates.
 */
package com.solvefen.android.ui

import androidx.annotation.LayoutRes

interface RequiresLayoutResId {
   @get:LayoutRes
   val layoutRes: Int
}
