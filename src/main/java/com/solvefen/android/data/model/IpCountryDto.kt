package com.solvefen.android.data.model

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.IpCountry
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "as" is a Kotlin keyword, so its value is bound to the property asX.
 */
@JsonClass(generateAdapter = true)
data class IpCountryDto(
    @Json(name = "as")
    val asX: String?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "country")
    val country: String?,
    @Json(name = "countryCode")
    val countryCode: String?,
    @Json(name = "isp")
    val isp: String?,
    @Json(name = "lat")
    val lat: Double?,
    @Json(name = "lon")
    val lon: Double?,
    @Json(name = "org")
    val org: String?,
    @Json(name = "query")
    val query: String?,
    @Json(name = "region")
    val region: String?,
    @Json(name = "regionName")
    val regionName: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "timezone")
    val timezone: String?,
    @Json(name = "zip")
    val zip: String?
) : BaseDto<IpCountry> {

    /**
     * Replaces each null with a default: strings become "" and coordinates become 0.0, so the
     * result carries no nulls.
     */
    override fun toDomainModel(): IpCountry {
        // Arguments are positional and must follow the order of IpCountry's constructor
        // parameters. countryCode alone is also lowercased, so "US" becomes "us" and a null code
        // becomes "".
        return IpCountry(
            this.asX ?: "",
            this.city ?: "",
            this.country ?: "",
            this.countryCode.orEmpty().lowercase(),
            this.isp ?: "",
            this.lat ?: 0.0,
            this.lon ?: 0.0,
            this.org ?: "",
            this.query ?: "",
            this.region ?: "",
            this.regionName ?: "",
            this.status ?: "",
            this.timezone ?: "",
            this.zip ?: ""
        )
    }
}
