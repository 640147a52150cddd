package com.solvefen.android.domain.usecase.waypoint

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.util.Constants

/**
 * Remembers the last stop time the user chose: a duration in minutes, or a fixed leave time in
 * epoch milliseconds.
 */
class SaveLastTimePreferenceUseCase(private val iConfigDataService: IConfigDataService) {
    fun execute(isDuration: Boolean, value: Long) {
        iConfigDataService.save(
            if (isDuration) Constants.PREF_LAST_TIME_DURATION else Constants.PREF_LAST_TIME_FIX_TIME,
            value
        )
    }
}
