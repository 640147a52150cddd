package com.solvefen.android.data.model.drive

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.drive.Wx
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WxDto(
    @Json(name = "chance") val chance: Int?,
    @Json(name = "icons") val icons: String?,
    @Json(name = "wxtext") val wxtext: String?,
    @Json(name = "ts") val ts: Boolean?,
    @Json(name = "alt") val alt: Boolean?
) : BaseDto<Wx> {
    /**
     * Missing values become 0, an empty string or false, so the domain model cannot tell an absent
     * field from one explicitly sent with that value.
     */
    override fun toDomainModel() = Wx(
        chance ?: 0,
        icons ?: "",
        wxtext ?: "",
        ts ?: false,
        alt ?: false
    )

}
