package com.solvefen.android.data.api

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.util.LocalServer
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Sends the request (to the local stand-in server when that setting is on) and turns a failure to
 * get any answer into an error reply with DEFAULT_ERROR_CODE, so callers see an unsuccessful
 * Response instead of an exception. Unsuccessful replies are logged.
 */
fun Logs.getErrorHandlingInterceptor(): Interceptor = Interceptor { chain ->
    val original = chain.request()
    val request = LocalServer.url(original.url.toString()).let { url ->
        if (url == original.url.toString()) original else original.newBuilder().url(url).build()
    }
    try {
        chain.proceed(request).also { response ->
            if (!response.isSuccessful) {
                error("ErrorHandlingInterceptor", "${request.method} ${request.url} -> ${response.code}")
            }
        }
    } catch (e: Exception) {
        error("ErrorHandlingInterceptor", "${request.method} ${request.url} failed", e)
        val message = e.message ?: DEFAULT_ERROR_MESSAGE
        Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(DEFAULT_ERROR_CODE)
            .message(message)
            .body("{\"error\":\"$DEFAULT_ERROR_CODE\",\"error_description\":\"\"}".toResponseBody("application/json".toMediaType()))
            .build()
    }
}
