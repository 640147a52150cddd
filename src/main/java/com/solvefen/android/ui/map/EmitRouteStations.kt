/*
 * Pushes a route's stations into the model's checkForWeatherFlow; the call suspends while
 * emitting.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.essentials.ext.asMutable

suspend fun MapViewModel.emitRouteStations(stations:List<Station>) {
    checkForWeatherFlow.asMutable().emit(stations)
}
