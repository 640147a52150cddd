/*
 * Reads the TimeZoneResponse object stored under time_zone_object_pref and returns its timeZoneId.
 * orEmpty turns a missing object or a null id into an empty string, so callers never receive null.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.model.timezone.TimeZoneResponse
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class GetTimeZoneIdUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<Unit, String>() {
    override fun execute(param: Unit): String {
        return iConfigDataService.getObject(
            "time_zone_object_pref",
            TimeZoneResponse::class.java
        )?.timeZoneId.orEmpty()
    }
}
