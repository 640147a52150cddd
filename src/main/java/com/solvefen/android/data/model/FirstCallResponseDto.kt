/*
 * Decodes a JSON object whose only field, "resInfo", is required by the Moshi-generated adapter,
 * and wraps it for the domain layer.
 */
package com.solvefen.android.data.model

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.FirstCallResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirstCallResponseDto(
    @Json(name = "resInfo")
    val resInfo: ResInformationDto
) : BaseDto<FirstCallResponse> {

    override fun toDomainModel(): FirstCallResponse {
        return FirstCallResponse(
            this.resInfo.toDomainModel()
        )
    }
}
