/*
 * Maps a view type to its layout resource ID through `getLayoutRes`.
 */
package com.solvefen.android.essentials

import androidx.annotation.LayoutRes

interface RequiresVhLayoutResId {
    @LayoutRes
    fun getLayoutRes(viewType: Int): Int
}
