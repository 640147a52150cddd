/*
 * Asks userRepository.freeSka for a new sim value and writes it into the stored user preferences,
 * doing all of the work on ioDispatcher. It proceeds only when the user pref can be read and its
 * sim field is exactly "Y"; otherwise it returns without sending a request. The request carries
 * the device country in lower case, the device name or an empty string, and the coordinates as
 * "latitude,longitude". The coordinates are empty when no Location is given.
 */
package com.solvefen.android.domain.usecase.user

import android.location.Location
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.FirstCallRequest
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.deviceName
import com.solvefen.android.domain.util.error
import com.solvefen.android.domain.util.succeeded
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetFreeSkaUseCase(
    private val iConfigDataService: IConfigDataService,
    private val userRepository: UserRepository,
    private val logs: Logs,
    private val ioDispatcher: CoroutineDispatcher,
) {
    private val TAG = "GetFreeSkaUseCase"

    suspend fun execute(
        latLng: Location?,
        deviceCountry: String
    ) {
        withContext(ioDispatcher) {
            val pref = iConfigDataService.getUserPref().data ?: return@withContext
            if(pref.sim != "Y") return@withContext

            val latLngString = if (latLng != null) "${latLng.latitude},${latLng.longitude}" else ""
            val request = FirstCallRequest(
                installCountry = deviceCountry.lowercase(),
                device = deviceName ?: "",
                coords = latLngString
            )

            val skaResponse = userRepository.freeSka(request)
            if(skaResponse.succeeded) {
                // A successful response with a missing or empty ska keeps the old sim, so only a
                // non-empty value replaces it.
                iConfigDataService.saveUserPref(pref.copy(sim = skaResponse.data?.ska.orEmpty().ifEmpty { pref.sim }))
            } else  {
                // On failure the preferences are left untouched, and the error is both logged as a
                // warning and reported as an exception.
                logs.warning(TAG, "freeSka failed error = ${skaResponse.error}")
                logs.logException(Throwable(skaResponse.error))
            }
        }
    }
}
