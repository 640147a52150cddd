package com.solvefen.android.data.model.drive

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.drive.DataX
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataXDto(
    @Json(name = "country")
    val country: String?,
    @Json(name = "elev")
    val elev: Int?,
    @Json(name = "eod")
    val eod: Int?,
    @Json(name = "icao")
    val icao: Int?,
    @Json(name = "lat")
    val lat: Double?,
    @Json(name = "lng")
    val lng: Double?,
    @Json(name = "m_dist")
    val mDist: Int?,
    @Json(name = "m_icao")
    val mIcao: String?,
    @Json(name = "moon")
    val moon: Int?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "nextrise")
    val nextrise: Int?,
    @Json(name = "pop")
    val pop: Int?,
    @Json(name = "riseinc")
    val riseinc: Int?,
    @Json(name = "setinc")
    val setinc: Int?,
    @Json(name = "state")
    val state: String?,
    @Json(name = "sunrise")
    val sunrise: Int?,
    @Json(name = "sunset")
    val sunset: Int?,
    @Json(name = "t_dist")
    val tDist: Int?,
    @Json(name = "t_icao")
    val tIcao: String?,
    @Json(name = "tz")
    val tz: String?,
    @Json(name = "tzdst")
    val tzdst: Int?
) : BaseDto<DataX> {

    /**
     * Each null becomes a fixed default: an empty string for text, 0 for Int and 0.0 for lat/lng.
     * For example, a record without "elev" gives DataX.elev = 0, which looks the same as a real 0.
     */
    override fun toDomainModel() = DataX(
        country = country .orEmpty(),
        elev = elev ?: 0,
        eod = eod ?: 0,
        icao = icao ?: 0,
        lat = lat ?: 0.0,
        lng = lng ?: 0.0,
        mDist = mDist ?: 0,
        mIcao = mIcao.orEmpty(),
        moon = moon ?: 0,
        name = name.orEmpty(),
        nextrise = nextrise ?: 0,
        pop = pop ?: 0,
        riseinc = riseinc ?: 0,
        setinc = setinc ?: 0,
        state = state.orEmpty(),
        sunrise = sunrise ?: 0,
        sunset = sunset ?: 0,
        tDist = tDist ?: 0,
        tIcao = tIcao.orEmpty(),
        tzdst = tzdst ?: 0,
        tz = tz.orEmpty()
    )
}
