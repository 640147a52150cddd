/*
 * Gson maps this data class to JSON, with @SerializedName fixing each annotated key, such as
 * snake_case total_distance and total_duration.
 */
package com.solvefen.android.domain.model.direction

import com.solvefen.android.domain.model.drive.ResInfo
import com.google.gson.annotations.SerializedName

/**
 * resInfo has no annotation, so Gson uses its property name as the key; under Gson defaults, null
 * error, vehicle or resInfo values are omitted.
 */
data class UpdateWeatherRequest(
    @SerializedName("ska") val ska: String,
    @SerializedName("device") val device: String = "A",
    @SerializedName("countries") val countries: String,
    @SerializedName("icaos") val icaos: String,
    @SerializedName("version") val version: String,
    @SerializedName("id") val id: Int,
    @SerializedName("error") val error: String? = null,
    @SerializedName("vehicle") val vehicle: String?,
    @SerializedName("total_distance") val total_distance: String?,
    @SerializedName("total_duration") val total_duration: String?,
    @SerializedName("route") val route: List<StepCoordinatesItem>,
    val resInfo : ResInfo? = null
)
