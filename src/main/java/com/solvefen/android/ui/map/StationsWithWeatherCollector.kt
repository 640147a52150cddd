/*
 * Stores each emitted map of keyed station-detail lists in the fragment's station view, redraws
 * stations, feeds the annotation manager, then requests warning polylines for that view.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.drive.IcaoDetail
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that handles the actual processing of stations with weather data
 */
class StationsWithWeatherCollector(private val fragment: MapFragment) :
    FlowCollector<Map<String, List<IcaoDetail>>> {

    override suspend fun emit(value: Map<String, List<IcaoDetail>>) {
        // Assigned first, so the later steps in this method run after the station view holds the
        // new map.
        fragment.stationView.stationsWithWeather = value
        fragment.addStationToMap()
        fragment.viewModel.annotationManager.setIcaos(value)
        fragment.viewModel.annotationManager.showAnnotation()
        fragment.viewModel.getWaringPolyLines(fragment.stationView)
    }
}
