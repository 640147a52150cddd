/*
 * Carries the fields of a weather update request that Gson serializes to JSON, pairing route step
 * coordinates with country and ICAO strings and an app version.
 */
package com.solvefen.android.domain.model.direction

import com.google.gson.annotations.SerializedName

/**
 * Only device has a default, "A"; vehicle, total_distance and total_duration may be null.
 */
data class UpdateWeatherRequestOptimized(
    @SerializedName("ska")
    val ska: String,

    @SerializedName("device")
    val device: String = "A",

    @SerializedName("countries")
    val countries: String,

    @SerializedName("icaos")
    val icaos: String,

    @SerializedName("version")
    val version: String,

    @SerializedName("vehicle")
    val vehicle: String?,// Nullable

    @SerializedName("total_distance")//nullable
    val total_distance: Int?,

    @SerializedName("total_duration")
    val total_duration: Int?,

    @SerializedName("route")
    val route: List<StepCoordinatesItem>
)
