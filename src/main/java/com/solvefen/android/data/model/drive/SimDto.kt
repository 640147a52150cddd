/*
 * Holds the "sim" JSON value and maps it into SkaResponse's ska field, turning a missing or null
 * sim into an empty string.
 */
package com.solvefen.android.data.model.drive

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.drive.SkaResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimDto(
    @Json(name = "sim")
    val sim: String?
) : BaseDto<SkaResponse> {
    override fun toDomainModel(): SkaResponse {
        return SkaResponse(
            ska = sim ?: ""
        )
    }
}
