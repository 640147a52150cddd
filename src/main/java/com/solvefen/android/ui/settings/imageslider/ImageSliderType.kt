/*
 * Two kinds of slider entry, IMAGE or ACTION_BUTTON, stored in ImageSliderItem.type.
 */
package com.solvefen.android.ui.settings.imageslider

enum class ImageSliderType {
    IMAGE,
    ACTION_BUTTON
}
