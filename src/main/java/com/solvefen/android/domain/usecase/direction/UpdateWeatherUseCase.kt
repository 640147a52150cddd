/*
 * Fetches updated weather for a route from the repository on the injected dispatcher, and turns
 * any caught Exception into a RequestResult.Error rather than letting it reach the caller. A
 * JsonParseException is logged and then reported through the repository's error logging, on a copy
 * of the request that carries the exception message. Any other Exception is only logged and its
 * stack trace printed.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.UpdateWeatherRequest
import com.solvefen.android.domain.model.drive.Drive7Stations
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.usecase.user.HandleStateCodesUseCase
import com.solvefen.android.domain.util.RequestResult
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Suppress("BlockingMethodInNonBlockingContext")
class UpdateWeatherUseCase(
    private val routeRepository: RouteRepository,
    private val handleStateCodesUseCase: HandleStateCodesUseCase,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val logs: Logs
    ): UseCase<UpdateWeatherRequest, RequestResult<Drive7Stations>>() {

    override suspend fun execute(param: UpdateWeatherRequest): RequestResult<Drive7Stations> {
        // withContext runs the repository call on the injected dispatcher, so callers may suspend
        // from any thread; the class-level @Suppress silences the blocking-call inspection this
        // pattern triggers.
        return withContext(coroutineDispatcher) {
            try {
                return@withContext routeRepository.updateWeather(param)
            } catch (e: JsonParseException) {
                logs.error(LOG_TAG, e.message.toString(), e)
                // Report the parse failure back to the server together with the request
                val request = param.copy(
                    error = e.localizedMessage ?: e.message ?: ""
                )
                // This report runs inside the catch block, so an exception thrown here leaves
                // execute instead of becoming a RequestResult.Error.
                routeRepository.logError(request)
                return@withContext RequestResult.Error(e)
            } catch (e: Exception) {
                logs.error(LOG_TAG, e.message.toString(), e)
                e.printStackTrace()
                return@withContext RequestResult.Error(e)
            }
        }
    }

    companion object {
        private const val LOG_TAG = "UpdateWeatherUseCase Error:: "
    }

}
