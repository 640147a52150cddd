/*
 * Turns the repository's area-weather lookup into a RequestResult. A non-null result becomes
 * Success, and a null result becomes an Error with a fixed message.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.DriveAreaWeatherRequest
import com.solvefen.android.domain.model.drive.Drive7Stations
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.RequestResult

class GetDriveAreaWeatherUseCase(
    private val routeRepository: RouteRepository,
    private val logs: Logs
) : UseCase<DriveAreaWeatherRequest, RequestResult<Drive7Stations>>() {

    override suspend fun execute(param: DriveAreaWeatherRequest): RequestResult<Drive7Stations> =
        try {
            // A null result and a thrown exception both yield Error, but only a thrown one is
            // printed and logged.
            routeRepository.getDriveAreaWeather(param)?.let { RequestResult.Success(it) }
                ?: RequestResult.Error(Exception("No area weather"))
        } catch (e: Exception) {
            e.printStackTrace()
            logs.error("", "${e.message}", e)
            RequestResult.Error(e)
        }
}
