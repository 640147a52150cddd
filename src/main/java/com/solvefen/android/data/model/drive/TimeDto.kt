/*
 * Decodes one JSON time record through a Moshi-generated adapter and turns it into a DriveTime,
 * filling every absent value with a fixed default so the domain object carries no nulls.
 */
package com.solvefen.android.data.model.drive

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.drive.DriveTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each field maps one JSON key, and all are nullable except temp. Its default of -999 applies only
 * when the key is absent, since the generated adapter rejects an explicit null for a non-null
 * property.
 */
@JsonClass(generateAdapter = true)
data class TimeDto(
    @Json(name = "cld") val cld: Int?,
    @Json(name = "dewF") val dewF: Int?,
    @Json(name = "et") val et: Int?,
    @Json(name = "feelC") val feelC: Double?,
    @Json(name = "feelF") val feelF: Int?,
    @Json(name = "ice") val ice: Boolean?,
    @Json(name = "rh") val rh: Int?,
    @Json(name = "sIdx") val sIdx: Int?,
    @Json(name = "dpIdx") val dpIdx: Int?,
    @Json(name = "st") val st: Int?,
    @Json(name = "tIdx") val tIdx: Int?,
    @Json(name = "temp") val temp: Int = -999,
    @Json(name = "tempC") val tempC: Double?,
    @Json(name = "wd") val wd: Int?,
    @Json(name = "wg") val wg: Int?,
    @Json(name = "ws") val ws: Int?,
    @Json(name = "wx") val wx: List<WxDto>?,
    @Json(name = "fIdx") val fIdx: Int?,
    @Json(name = "wxtext") val wxtext: String?,
    @Json(name = "wc") val wc: Double?
) : BaseDto<DriveTime> {
    /**
     * Uses -999 as the fallback for cld, wd, wg and both wind-chill values, and 0, 0.0, false or
     * an empty string for the other fields. wx is mapped item by item and becomes an empty list
     * when it is missing.
     */
    override fun toDomainModel(): DriveTime {
        // wcC uses wc truncated to Int and integer division: 50.9 gives (50 - 32) * 5 / 9 = 10. A
        // missing wc gives -999 for both wcC and wcF.
        return DriveTime(
            cld = cld ?: -999,
            dewF = dewF ?: 0,
            et = et ?: 0,
            feelC = feelC ?: 0.0,
            feelF = feelF ?: 0,
            ice = ice ?: false,
            rh = rh ?: 0,
            sIdx = sIdx ?: 0,
            st = st ?: 0,
            tIdx = tIdx ?: 0,
            temp = temp,
            tempC = tempC ?: 0.0,
            wd = wd ?: -999,
            wg = wg ?: -999,
            ws = ws ?: 0,
            wx = wx?.map { it.toDomainModel() } ?: emptyList(),
            dpIdx = dpIdx ?: 0,
            fIdx = fIdx ?: 0,
            wxtext = wxtext ?: "",
            // Fahrenheit to Celsius
            windChillC = wc?.let { (it.toInt() - 32) * 5 / 9 } ?: -999,
            windChillF = wc?.toInt() ?: -999
        )
    }
}
