/*
 * Carries a JSON object's three nullable fields and converts them into a ResInformation with
 * non-null values.
 */
package com.solvefen.android.data.model

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.ResInformation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResInformationDto(
    @Json(name = "ins")
    val ins: Int?,
    @Json(name = "msg")
    val msg: String?,
    @Json(name = "statCode")
    val statCode: Int?
) : BaseDto<ResInformation> {
    /**
     * A null or absent field becomes 0 or an empty string, so a zero here can't be told apart from
     * a missing value.
     */
    override fun toDomainModel(): ResInformation {
        return ResInformation(
            ins ?: 0,
            msg ?: "",
            statCode ?: 0
        )
    }
}
