/*
 * Fetches drive-7 stations for a request on the injected dispatcher, hands any resInfo to the
 * state-code handler, trims the station list with removeStationsBeforeUflPerform, and wraps the
 * outcome in RequestResult. JSON parse failures are also reported back through
 * routeRepository.logError; other exceptions are only logged.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.Drive7Request
import com.solvefen.android.domain.model.drive.Drive7Stations
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.usecase.user.HandleStateCodesUseCase
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.removeStationsBeforeUflPerform
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class Drive7UseCase(
    private val routeRepository: RouteRepository,
    private val handleStateCodesUseCase: HandleStateCodesUseCase,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val logs: Logs
) {

    suspend fun getDrive7(drive7Request: Drive7Request): RequestResult<Drive7Stations> =
        withContext(coroutineDispatcher) {
            try {
                val stations = routeRepository.getDrive7(drive7Request)
                var stationList = stations.stations
                stations.resInfo?.run {
                    // If this throws, the exception is caught below like a fetch failure, and no
                    // trimmed list is returned.
                    handleStateCodesUseCase.execute(this)
                }
                stationList = removeStationsBeforeUflPerform(drive7Request.uflLocation, stationList)
                // copy keeps every other field of the response and swaps in only the trimmed
                // station list.
                RequestResult.Success(stations.copy(stations = stationList))
            } catch (e: JsonParseException) {
                logs.error("GetDrive7 Error:: ", "${e.message}", e)
                val optimizeRequest = drive7Request.map()
                // Falls back from the localized message to the plain message to an empty string,
                // so the error field is never null.
                val localizeMessage = e.localizedMessage ?: e.message ?: ""
                routeRepository.logError(optimizeRequest.copy(error = localizeMessage))
                RequestResult.Error(e)
            } catch (e: Exception) {
                logs.error("GetDrive7 Error:: ", "${e.message}", e)
                e.printStackTrace()
                RequestResult.Error(e)
            }
        }

}
