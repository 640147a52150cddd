/*
 * Carries the twelve nullable fields of a JSON segment object, including poly as a list of
 * coordinate lists, and maps them to a Sigment that has no nulls.
 */
package com.solvefen.android.data.model

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.Sigment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SigmentDto(
    @Json(name = "ceiling")
    val ceiling: String?,
    @Json(name = "ed")
    val ed: Int?,
    @Json(name = "end")
    val end: Int?,
    @Json(name = "floor")
    val floor: Int?,
    @Json(name = "icao")
    val icao: Int?,
    @Json(name = "idx")
    val idx: Int?,
    @Json(name = "poly")
    val poly: List<List<Double>>?,
    @Json(name = "sd")
    val sd: Int?,
    @Json(name = "sevIdx")
    val sevIdx: Int?,
    @Json(name = "severity")
    val severity: String?,
    @Json(name = "start")
    val start: Int?,
    @Json(name = "type")
    val type: String?
) : BaseDto<Sigment> {
    /**
     * Arguments are positional, so their order must match Sigment's constructor. Each null becomes
     * 0, an empty string or an empty list, so a null poly with floor 30 gives emptyList() and 30.
     */
    override fun toDomainModel(): Sigment {
        return Sigment(
            ceiling ?: "",
            ed ?: 0,
            end ?: 0,
            floor ?: 0,
            icao ?: 0,
            idx ?: 0,
            poly ?: emptyList(),
            sd ?: 0,
            sevIdx ?: 0,
            severity ?: "",
            start ?: 0,
            type ?: ""
        )
    }
}
