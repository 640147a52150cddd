/*
 * Reruns setShowHotelLink on every emission of the hotel-link flow and ignores the emitted values.
 */
package com.solvefen.android.ui.map

internal suspend fun MapViewModel.observeShowHotelLink() {
    observeShowHotelLinkUseCase.execute().collect { setShowHotelLink() }
}
