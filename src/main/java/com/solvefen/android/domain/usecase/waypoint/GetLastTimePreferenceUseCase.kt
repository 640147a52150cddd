package com.solvefen.android.domain.usecase.waypoint

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.util.Constants

/**
 * The last stop time saved by SaveLastTimePreferenceUseCase; 0 when none was saved.
 */
class GetLastTimePreferenceUseCase(private val iConfigDataService: IConfigDataService) {
    fun execute(isDuration: Boolean): Long = iConfigDataService.getLong(
        if (isDuration) Constants.PREF_LAST_TIME_DURATION else Constants.PREF_LAST_TIME_FIX_TIME,
        0L
    )
}
