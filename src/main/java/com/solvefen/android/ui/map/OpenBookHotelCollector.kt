/*
 * Each LatLng emitted opens hotel booking for that point, with EDIT_STOP as the source.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.ui.constance.BookHotelFrom
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector

internal class OpenBookHotelCollector(private val fragment: MapFragment) :
    FlowCollector<LatLng> {
    override suspend fun emit(value: LatLng) {

        fragment.onClickBookHotel(value, BookHotelFrom.EDIT_STOP)
    }

}
