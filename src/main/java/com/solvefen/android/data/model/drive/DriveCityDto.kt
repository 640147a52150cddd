/*
 * Wraps the city list from the JSON data field and maps it to DriveCity, dropping null entries and
 * null mapping results, with an empty list when data is absent.
 */
package com.solvefen.android.data.model.drive

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.drive.DriveCity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriveCityDto(
    @Json(name = "data")
    val data: List<DataXDto?>?
) : BaseDto<DriveCity> {
    override fun toDomainModel(): DriveCity {
        return DriveCity(
            data?.mapNotNull { it?.toDomainModel() }.orEmpty()
        )
    }
}
