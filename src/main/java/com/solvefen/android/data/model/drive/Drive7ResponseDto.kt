/*
 * Wraps a list of Drive7Dto entries together with response info and settings, and maps them into a
 * Drive7Response.
 */
package com.solvefen.android.data.model.drive

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.drive.Drive7Response
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class Drive7ResponseDto(
    @Json(name = "data") val data: List<Drive7Dto?>?,
    @Json(name = "resInfo") val resInfo: ResInfoDto?,
    @Json(name = "free_settings") val free_settings: Drive7SettingDto?
) : BaseDto<Drive7Response> {
    override fun toDomainModel(): Drive7Response {
        // A null list becomes empty and null entries are dropped. createdDateTime is read from the
        // clock when this method runs, so each call yields a different stamp.
        return Drive7Response(
            data = data?.mapNotNull { dto -> dto?.toDomainModel() } ?: emptyList(),
            resInfo = resInfo?.toDomainModel(),
            createdDateTime = DateTime.now().millis,
            drive7Setting = free_settings?.toDomainModel()
        )
    }
}
