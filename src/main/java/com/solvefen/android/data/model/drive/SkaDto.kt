/*
 * Holds the "ska" JSON value and maps it into SkaResponse, turning a missing or null ska into an
 * empty string.
 */
package com.solvefen.android.data.model.drive

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.drive.SkaResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkaDto(
    @Json(name = "ska")
    val ska: String?
) : BaseDto<SkaResponse> {
    override fun toDomainModel(): SkaResponse {
        return SkaResponse(
            ska = ska ?: ""
        )
    }
}
