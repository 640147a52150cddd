/*
 * Bundles stations, polyline points, a StationView widget, a slider value and the is10Min flag
 * into one immutable value.
 */
package com.solvefen.android.ui.map.model

import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.essentials.widget.StationView
import com.google.android.gms.maps.model.LatLng

data class AdvisoryPolyLineRequest(
    val stations: List<Station>,
    val polyLine: List<LatLng>,
    val stationView: StationView,
    val sliderValue: Double,
    val is10Min: Boolean,
)
