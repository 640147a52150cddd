/*
 * Turns a JSON object into an Ndfd, where a missing icao becomes 0, a missing times list becomes
 * empty, and each TimeDto is converted in order.
 */
package com.solvefen.android.data.model.drive

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.drive.Ndfd
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NdfdDto(
    @Json(name = "icao")
    val icao: Int?,

    @Json(name = "times")
    val times: List<TimeDto>?
) : BaseDto<Ndfd> {
    override fun toDomainModel(): Ndfd {
        return Ndfd(
            icao = icao ?: 0,
            times = times.orEmpty().map { it.toDomainModel() }
        )
    }
}
