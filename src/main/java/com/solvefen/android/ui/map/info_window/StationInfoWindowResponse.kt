/*
 * Carries the display strings, weather lists, station and arrival time that
 * StationInfoWindowUtil.execute assembles for one station's info window.
 */
package com.solvefen.android.ui.map.info_window

import com.solvefen.android.domain.model.direction.Station
import org.joda.time.DateTime

/**
 * For unpaid users, header, type, eta, etaTime and wind hold empty strings.
 */
data class StationInfoWindowResponse(
    val header: String,
    val type: String,
    val address: String,
    val distance: String,
    val eta: String,
    val etaTime: String,
    val temp: String,
    val wind: String,
    val weatherDetails: String,
    val definite: List<String>,
    val likely: List<String>,
    val chanceOf: List<String>,
    val otherWeather: List<Pair<String, String>>,
    val timeOfWeatherConditions: String,
    val station: Station,
    val dateOfStation: DateTime
)
