/*
 * Turns the epoch-millisecond Long that SaveTimeSliderUseCase stores under "time_slider_prefs"
 * into a Joda DateTime, or into null when nothing is stored.
 */
package com.solvefen.android.domain.usecase.setting

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

import org.joda.time.DateTime

class GetTimeSliderUseCase(private val configDataService: IConfigDataService) : SuspendedExecutionUseCase<Unit, DateTime?>() {

    override fun execute(param: Unit): DateTime? {
        val savedTimeInMillis = configDataService.getLong("time_slider_prefs", defaultValue = 0)
        return when (savedTimeInMillis) {
            // 0 is the marker for no value, so a saved time of exactly 0 also reads back as null.
            0L -> null
            else -> DateTime(savedTimeInMillis)
        }
    }
}
