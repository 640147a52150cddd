/*
 * Carries a possibly null scroll view with its new and previous x and y offsets.
 */
package com.solvefen.android.ui.map.model

import com.solvefen.android.essentials.widget.CustomHSV

data class HorizontalScrollRequest(
    val scrollView: CustomHSV?,
    val x: Int,
    val y: Int,
    val oldX : Int,
    val oldY : Int
)
