/*
 * Declares a single array resource ID property, which `@ArrayRes` lint checks.
 */
package com.solvefen.android.essentials

import androidx.annotation.ArrayRes

interface RequiresArrayResId {
    @get:ArrayRes
    val arrayRes: Int
}
