/*
 * Persists the Long passed by the caller under the "update_weather_call_pref" key through the
 * injected IConfigDataService.
 */
package com.solvefen.android.domain.usecase.station

import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class SaveUpdateWeatherCallTimeUseCase(
    private val iConfigDataService: IConfigDataService
) :
    SuspendedExecutionUseCase<Long, Unit>() {
    override fun execute(param: Long) {
        iConfigDataService.save("update_weather_call_pref", param)
    }

}
