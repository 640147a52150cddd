package com.solvefen.android.data.model.direction

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.direction.Duration
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A null or missing text becomes "" and a null or missing value becomes 0.
 */
@JsonClass(generateAdapter = true)
data class DurationDto(
        @Json(name = "text") var text: String? = null,
        @Json(name = "value") var value: Int? = null
    ) : BaseDto<Duration> {
    override fun toDomainModel(): Duration {
        return Duration(text?.orEmpty() ?: "", value ?: 0)
    }
}
