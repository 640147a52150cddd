/*
 * Logs each debounced list of stations and passes it to the view model's checkForWeatherUpdate.
 */
package com.solvefen.android.ui.map

import android.util.Log
import com.solvefen.android.domain.model.direction.Station
import kotlinx.coroutines.flow.FlowCollector

internal class CheckForWeatherCollector(private val fragment: MapFragment) :
    FlowCollector<List<Station>> {
    override suspend fun emit(value: List<Station>) {

        Log.d(fragment.TAG, "observeDialogs: checkForWeatherFlow ")
        fragment.viewModel.checkForWeatherUpdate(value)
    }

}
