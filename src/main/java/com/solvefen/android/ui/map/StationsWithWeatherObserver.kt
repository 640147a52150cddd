package com.solvefen.android.ui.map

/**
 * Observer for handling stations with weather data updates
 */
class StationsWithWeatherObserver(private val fragment: MapFragment) {

    suspend fun run() {
        // Every emission reruns the full map update in StationsWithWeatherCollector.
        fragment.viewModel.stationsWithWeather.collect(StationsWithWeatherCollector(fragment))
    }
}
