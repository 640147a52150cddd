/*
 * Collects cancel signals from the view model; each one cancels the start, middle and end
 * animators and then clears their three annotation markers.
 */
package com.solvefen.android.ui.map

suspend fun observeCancelAnnotationAnimator(mapFragment: MapFragment) {
    with(mapFragment) {
        viewModel.cancelAnnotationAnimator.collect {
            startAnimator?.cancel()
            middleAnimator?.cancel()
            endAnimator?.cancel()
            startAnnotationMarker = null
            endAnnotationMarker = null
            middleAnnotationMarker = null
        }
    }
}
