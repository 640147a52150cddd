/*
 * Holds a route payload whose fields map to JSON keys through Gson's SerializedName, with ordered
 * step coordinates, start and end places, string totals and an error slot.
 */
package com.solvefen.android.domain.model.direction

import com.google.gson.annotations.SerializedName

/**
 * Only error is nullable, and only msg is a var, defaulting to empty, so it can be set after
 * construction; icaos is List<Any>, so its elements are untyped.
 */
data class Drive7RequestOptimized(
    @SerializedName("startPlaceId")
    val startPlaceId: String,
    @SerializedName("ska")
    val ska: String,
    @SerializedName("step_coordinates")
    val step_coordinates: List<StepCoordinatesItem>,
    @SerializedName("sc")
    val sc: Int,
    @SerializedName("ic")
    val ic: String,
    @SerializedName("mem")
    val mem: Int,
    @SerializedName("total_distance")
    val total_distance: String,
    @SerializedName("veh")
    val veh: String,
    @SerializedName("end")
    val end: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("b")
    val b: Int,
    @SerializedName("start")
    val start: String,
    @SerializedName("o")
    val o: String,
    @SerializedName("total_duration")
    val total_duration: String,
    @SerializedName("v")
    val v: String,
    @SerializedName("endPlaceId")
    val endPlaceId : String,
    @SerializedName("icaos")
    val icaos: List<Any>,
    @SerializedName("error")
    val error: String?,
    @SerializedName("msg")
    var msg: String = ""
)
