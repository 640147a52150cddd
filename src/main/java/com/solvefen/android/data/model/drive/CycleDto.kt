/*
 * Carries an optional cycle number from JSON and maps it to the domain Cycle.
 */
package com.solvefen.android.data.model.drive

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.drive.Cycle
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CycleDto(
  @Json(name = "cycle")
  val cycle: Long?,
) : BaseDto<Cycle> {
  /**
   * An absent or null cycle becomes 0.
   */
  override fun toDomainModel(): Cycle = Cycle(
      cycle = cycle ?: 0
  )
}
