/*
 * Fetches ICAO weather details from the user repository and turns thrown exceptions into
 * RequestResult.Error, so callers always receive a result value rather than an exception.
 */
package com.solvefen.android.domain.usecase.station

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.drive.WeatherUpdateResponse
import com.solvefen.android.domain.model.subscription.IcaoWeatherDetailRequest
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.RequestResult
import com.google.gson.JsonParseException

class IcaoWeatherDetailUseCase(
    private val userRepository: UserRepository,
    private val logs: Logs
) :
    UseCase<IcaoWeatherDetailRequest, RequestResult<WeatherUpdateResponse>>() {
    override suspend fun execute(param: IcaoWeatherDetailRequest): RequestResult<WeatherUpdateResponse> {
        return try {
            userRepository.getIcaoWeatherDetail(param)
        } catch (ex: JsonParseException) {
            logs.error("UpdateWeatherUseCase Error:: ", ex.message.toString(), ex)
            RequestResult.Error(ex)
        } catch (ex: Exception) {
            logs.error("UpdateWeatherUseCase Error:: ", ex.message.toString(), ex)
            // Any other exception is logged and also has its stack trace printed before being
            // wrapped as an Error.
            ex.printStackTrace()
            RequestResult.Error(ex)
        }
    }
}
