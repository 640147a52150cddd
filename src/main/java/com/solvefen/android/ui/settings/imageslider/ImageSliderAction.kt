/*
 * Four slider actions, each carrying the Int position of the slide it came from.
 */
package com.solvefen.android.ui.settings.imageslider

/**
 * Sealed, so a when over these actions can be exhaustive without an else branch.
 */
sealed class ImageSliderAction {
    data class StartSearchAction(val position: Int) : ImageSliderAction()
    data class ContinueSlideAction(val position: Int) : ImageSliderAction()
    data class VideoTutorialAction(val position: Int) : ImageSliderAction()
    data class GetProAction(val position: Int) : ImageSliderAction()
}
