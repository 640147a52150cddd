/*
 * Sends each openBookHotel value to OpenBookHotelCollector.
 */
package com.solvefen.android.ui.map

internal suspend fun observeOpenBookHotel(fragment: MapFragment) {
    fragment.viewModel.openBookHotel.collect(
        OpenBookHotelCollector(fragment)
    )

}
