/*
 * Fills a first-call request with the device's country and name, sends it through the user
 * repository, and wraps the reply as a success or error result.
 */
package com.solvefen.android.domain.usecase.direction

import android.content.Context

import com.solvefen.android.domain.model.FirstCallRequest
import com.solvefen.android.domain.model.FirstCallResponse
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.getDeviceCountry
import com.solvefen.android.domain.util.getDeviceName
import com.solvefen.android.domain.util.RequestResult

/**
 * Use case that sends the first call request, filled in with the device country and name
 */
class GetSkaUseCase(
    private val userRepository: UserRepository,
    private val context: Context
) : UseCase<FirstCallRequest, RequestResult<FirstCallResponse>>() {

    override suspend fun execute(param: FirstCallRequest): RequestResult<FirstCallResponse> {
        val deviceCountry = getDeviceCountry(context)
        val deviceName = getDeviceName()
        
        // copy keeps the caller's other fields but overwrites both device fields, and a null
        // device name becomes an empty string.
        val request = param.copy(
            deviceCountry = deviceCountry,
            deviceName = deviceName ?: ""
        )
        
        val response = userRepository.firstCall(request)
        
        // A null reply from the repository becomes an Error wrapping a message-less Exception, and
        // any non-null reply is a Success.
        return if (response != null) {
            RequestResult.Success(response)
        } else {
            RequestResult.Error(Exception())
        }
    }
}
