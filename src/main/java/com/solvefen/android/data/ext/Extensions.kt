/*
 * Turns Retrofit responses into RequestResult values. The result is Success only when the HTTP
 * call succeeded and the body, or the domain model mapped from it, is non-null. Otherwise it is
 * Error, which carries an Exception built from the HTTP status message, the status code as a
 * string and, only in extractResult, an ErrorResponse parsed from the error body.
 */
package com.solvefen.android.data.ext

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.ErrorResponse
import com.solvefen.android.domain.util.RequestResult
import org.json.JSONObject
import retrofit2.Response

fun Response<*>.getErrorCode(): String {
    return code().toString()
}

fun Response<*>.getError(): ErrorResponse? {
    // The error body is read as a string here, which consumes it, so a second call will not see
    // the same content.
    this.errorBody()?.string()?.let {
        try {
            val jsonObject = JSONObject(it)
            val error = jsonObject.optString("error")
            val errorDescription = jsonObject.optString("error_description")
            return ErrorResponse(error, errorDescription)
        } catch (e: Exception) {
            // A body that is not valid JSON falls back to the HTTP status message for both fields.
            return ErrorResponse(message(), message())
        }
    }
    // Reached only when the response has no error body.
    return null
}

fun Response<*>.getException(): Exception {
    return Exception(message())
}

fun <T> Response<T>.result(): RequestResult<T> {
    val body = body()
    return if (this.isSuccessful && body != null) {
        RequestResult.Success(body)
    } else {
        // No ErrorResponse is parsed here, unlike in extractResult.
        RequestResult.Error(this.getException(), null, getErrorCode())
    }
}

fun <DomainModel, Dto : BaseDto<DomainModel>> Response<List<Dto>>.extractListResult()
        : RequestResult<List<DomainModel>> {
    // Each DTO is mapped before success is checked. An empty list still counts as Success.
    val domainList = body()?.map(BaseDto<DomainModel>::toDomainModel)
    return if (this.isSuccessful && domainList != null) {
        RequestResult.Success(domainList)
    } else {
        RequestResult.Error(getException() , null, getErrorCode())
    }
}

fun <DomainModel, Dto : BaseDto<DomainModel>> Response<Dto>.extractResult()
        : RequestResult<DomainModel> {
    val dto = body()?.toDomainModel()
    return if (this.isSuccessful && dto != null) {
        RequestResult.Success(dto)
    } else {
        RequestResult.Error(getException(), this.getError(), getErrorCode())
    }
}
