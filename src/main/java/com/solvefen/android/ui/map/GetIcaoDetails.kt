/*
 * Fetches weather details for a list of ICAO ids and, on success, publishes the resulting map to
 * stationsWithWeather.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.subscription.IcaoWeatherDetailRequest
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.succeeded
import com.solvefen.android.essentials.ext.asMutable

/**
 * Get ICAO weather details for stations
 */
internal suspend fun MapViewModel.getIcaoDetails(icaos: List<Int>) {
    // Ids are sent as one comma-separated string; for example, [12, 34] becomes "12,34".
    val icaoString = icaos.joinToString(",")

    val countryCode = currentDirectionData.value?.directionRequest?.startCity?.let { 
        countryCodeConvertUtils.toCountryCode(it) 
    }

    val icaoWeatherDetailRequest = IcaoWeatherDetailRequest(
        icao = icaoString,
        v = "9.14.0",
        o = "A",
        c = countryCode ?: "",
        ska = (userPreferences.value?.sim ?: "").ifEmpty { "Y" },
    )

    val response = icaoWeatherDetailUseCase.execute(icaoWeatherDetailRequest)
    // On failure the flow is left unchanged, and a successful response with no data emits an empty
    // map.
    if (response.succeeded) {
        stationsWithWeather.asMutable().emit(response.data?.data ?: emptyMap())
    }
}
