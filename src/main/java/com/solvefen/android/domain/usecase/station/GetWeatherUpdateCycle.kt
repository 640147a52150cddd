package com.solvefen.android.domain.usecase.station

import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.succeeded

/**
 * Fetches the weather update cycle from the user repository
 * and stores it in the config as the server gives it.
 * param - Weather update cycle
 */
class GetWeatherUpdateCycle(
    private val iConfigDataService: IConfigDataService,
    private val userRepository: UserRepository
) :
    UseCase<String, Unit>() {

    override suspend fun execute(param: String) {
        val weatherCycleResult = userRepository.getWeatherUpdateCycle(param)

        // On failure nothing is saved, so the stored cycle stays as it was.
        if (weatherCycleResult.succeeded) {
            // Stored as the server gives it, the same unit as the drive7 cycle it is compared with
            // in IsWeatherUpdateRequired; missing data stores 0.
            iConfigDataService.save(
                "update_weather_call_cycle_pref",
                weatherCycleResult.data?.cycle ?: 0L
            )
        }
    }
}
