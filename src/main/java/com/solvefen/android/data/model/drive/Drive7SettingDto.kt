/*
 * Holds the drive settings as read from JSON, with every field nullable, and turns them into the
 * domain Drive7Setting by filling each missing value with a fixed default.
 */
package com.solvefen.android.data.model.drive

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.drive.Drive7Setting
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Drive7SettingDto(
    @Json(name = "disableButton") val disableButton: Boolean?,
    @Json(name = "free_alternate_routes") val free_alternate_routes: Boolean?,
    @Json(name = "mile_limit") val mile_limit: Int?,
    @Json(name = "showFreeMessageFactor") val showFreeMessageFactor: Int?,
    @Json(name = "timeslider") val timeslider: String?,
    @Json(name = "repeatShowReview") val repeatShowReview: Int?,
    @Json(name = "showReview") val showReview: Int?,
    @Json(name = "free_wind_count") val free_wind_count: Int?,
    @Json(name = "free_mile_interval") val free_mile_interval: Int?
) : BaseDto<Drive7Setting> {
    /**
     * Arguments are positional, so their order must follow Drive7Setting's constructor; here
     * mile_limit comes before free_alternate_routes, unlike the field order above. timeslider is
     * parsed from text, so "3" gives 3, while null or "abc" give 2. The ninth argument is always
     * true and does not come from JSON.
     */
    override fun toDomainModel(): Drive7Setting = Drive7Setting(
        disableButton ?: false,
        mile_limit ?: 0,
        showFreeMessageFactor ?: 0,
        free_alternate_routes ?: false,
        timeslider?.toIntOrNull() ?: 2,
        repeatShowReview ?: 10,
        showReview ?: 5,
        free_wind_count ?: 0,
        true,
        free_mile_interval ?: 75
    )
}
