/*
 * Holds the parsed city and ndfd parts of one entry and converts them into a Drive7 domain model,
 * leaving either side null when absent.
 */
package com.solvefen.android.data.model.drive

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.drive.Drive7
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Drive7Dto(
    @Json(name = "city") val city: DriveCityDto?,
    @Json(name = "ndfd") val ndfd: NdfdDto?
) : BaseDto<Drive7> {
    override fun toDomainModel(): Drive7 {
        return Drive7(
            city = city?.toDomainModel(),
            ndfd = ndfd?.toDomainModel(),
        )
    }
}
