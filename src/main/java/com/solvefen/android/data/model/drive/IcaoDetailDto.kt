/*
 * Holds one JSON object's six optional fields and converts it to an IcaoDetail, where each missing
 * number becomes 0.0 and each missing string becomes empty, so no null reaches the domain model.
 */
package com.solvefen.android.data.model.drive

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.drive.IcaoDetail
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IcaoDetailDto(
    @Json(name = "et")
    val et: Double?,

    @Json(name = "hazard")
    val hazard: String?,

    @Json(name = "st")
    val st: Double?,

    @Json(name = "typ")
    val typ: String?,

    @Json(name = "lat")
    val lat: Double?,

    @Json(name = "lng")
    val lng: Double?
) : BaseDto<IcaoDetail> {
    /**
     * After this conversion, a field sent as 0 and a field left out look the same.
     */
    override fun toDomainModel(): IcaoDetail {
        return IcaoDetail(
            et = et ?: 0.0,
            hazard = hazard.orEmpty(),
            st = st ?: 0.0,
            type = typ.orEmpty(),
            lat = lat ?: 0.0,
            lng = lng ?: 0.0
        )
    }
}
