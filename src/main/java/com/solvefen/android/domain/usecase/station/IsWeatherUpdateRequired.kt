package com.solvefen.android.domain.usecase.station

import android.util.Log
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase
import org.joda.time.DateTime

/**
 * Returns whether a weather update is required: never before a last call is stored,
 * always when the stored cycle differs from the current one, and otherwise once
 * UPDATE_INTERVAL_MINUTES have passed since the last call.
 */

class IsWeatherUpdateRequired(
    private val iConfigDataService: IConfigDataService
) : SuspendedExecutionUseCase<Unit, Boolean>() {

    override fun execute(param: Unit): Boolean {
        val apiCycle =
            iConfigDataService.getLong("update_weather_call_cycle_pref", 0L)
        val pastCycle = iConfigDataService.getLong("drive7_cycle_pref", 0L)
        // Long.MIN_VALUE marks that no last call time has been stored.
        val lastCalled = iConfigDataService.getLong(
            "update_weather_call_pref",
            Long.MIN_VALUE
        )
        Log.d("IsWeatherUpdateRequired", "execute: $apiCycle $pastCycle $lastCalled")

        if (lastCalled == Long.MIN_VALUE)
            return false
        else {
            // The current cycle is stored before comparing, so a cycle change returns true once
            // and matches on the next call.
            iConfigDataService.save("drive7_cycle_pref", apiCycle)
            if (pastCycle != 0L && pastCycle != apiCycle)
                return true
        }

        // lastCalled is epoch milliseconds; a call at 10:00 makes this true once 11:00 has passed.
        return DateTime(lastCalled).plusMinutes(UPDATE_INTERVAL_MINUTES)
            .isBeforeNow
    }

    companion object {
        const val UPDATE_INTERVAL_MINUTES = 60
    }
}
