package com.solvefen.android.ui.map

/**
 * Passes every weather mode value to a WeatherModeCollector bound to this fragment.
 */
internal suspend fun MapFragment.observeWeatherMode() {
    viewModel.weatherMode.collect(WeatherModeCollector(this))
}
