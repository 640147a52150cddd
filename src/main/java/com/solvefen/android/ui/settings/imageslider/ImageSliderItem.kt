/*
 * One slider entry: an Int image value and its ImageSliderType.
 */
package com.solvefen.android.ui.settings.imageslider

data class ImageSliderItem(
    val image: Int,
    val type: ImageSliderType
)
