package com.solvefen.android.data.api

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.util.LocalServer
import com.solvefen.android.essentials.ext.decrypt
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * When the backend gives no answer or a server error, the request is sent once more to the
 * fallback host (ApiConfig.BASE_URL_2) with the same path and query. Requests to other hosts and
 * any other reply pass through unchanged.
 */
class FallBackUrlInterceptor(private val logs: Logs) : Interceptor {

    private val fallbackBaseUrl by lazy {
        (LocalServer.baseUrl ?: runCatching { ApiConfig.BASE_URL_2.decrypt() }.getOrNull())?.toHttpUrlOrNull()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            null
        }
        if (response != null && response.code < 500) return response
        val fallback = fallbackBaseUrl
        if (fallback == null || fallback.host == request.url.host || !request.url.encodedPath.contains("wx24api")) {
            return response ?: throw IOException("No answer from ${request.url.host}")
        }
        response?.close()
        val url = request.url.newBuilder()
            .scheme(fallback.scheme)
            .host(fallback.host)
            .port(fallback.port)
            .build()
        logs.warning("FallBackUrlInterceptor", "retrying ${request.url.encodedPath} on the fallback host")
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
