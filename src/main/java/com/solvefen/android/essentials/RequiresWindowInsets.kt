/*
 * Exposes a nullable `WindowInsets` value, so readers must handle null.
 */
package com.solvefen.android.essentials

import android.view.WindowInsets

interface RequiresWindowInsets {
    val windowInsets: WindowInsets?
}
