/*
 * Builds the network clients for the Google Maps services and the app's own backends as app-wide
 * bindings. When LocalServer.baseUrl is set, it replaces the base address of GeoApiContext,
 * SolveFenApi and SolveFenPlaceApi; otherwise each uses its constant from ApiConfig. There are two
 * OkHttp clients. The injectable singleton carries both interceptors and is shared by SolveFenApi
 * and GoogleAPI, while SolveFenPlaceApi builds a private client with error handling only. Every
 * client and the GeoApiContext use one-minute connect, read and write timeouts.
 */
package com.solvefen.android.data.di

import android.content.Context

import com.solvefen.android.data.api.ApiConfig
import com.solvefen.android.data.api.GoogleAPI
import com.solvefen.android.data.api.SolveFenApi
import com.solvefen.android.data.api.SolveFenPlaceApi
import com.solvefen.android.data.api.FallBackUrlInterceptor
import com.solvefen.android.data.api.getErrorHandlingInterceptor
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.essentials.ext.decrypt
import com.solvefen.android.essentials.ext.getGoogleMapKey
import com.google.maps.GeoApiContext

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun provideGeoApiContext(@ApplicationContext context: Context): GeoApiContext {
        // A value ending in '/' has that slash trimmed for GeoApiContext, while the Retrofit
        // builders below take the same value untrimmed, because Retrofit rejects a base URL that
        // does not end in a slash. queryRateLimit(100) caps this single shared context at 100
        // queries per second across all of its users.
        return GeoApiContext.Builder()
            .apply { com.solvefen.android.domain.util.LocalServer.baseUrl?.let { baseUrlOverride(it.trimEnd('/')) } }
            .apiKey(com.solvefen.android.domain.util.LocalServer.mapsKey(context.getGoogleMapKey()))
            .queryRateLimit(100)
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    /**
     * This client is shared by SolveFenApi. OkHttp runs application interceptors in the order
     * they are added, so the error-handling interceptor sees the request first and the response
     * last, around FallBackUrlInterceptor.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(logs: Logs): OkHttpClient {
        val httpClient = OkHttpClient.Builder().apply {
            readTimeout(1, TimeUnit.MINUTES)
            connectTimeout(1, TimeUnit.MINUTES)
            writeTimeout(1, TimeUnit.MINUTES)
            addInterceptor(logs.getErrorHandlingInterceptor())
            addInterceptor(FallBackUrlInterceptor(logs))
        }
        return httpClient.build()
    }

    @Provides
    @Singleton
    fun provideSolveFenPlaceApi(logs: Logs): SolveFenPlaceApi {
        val httpClient = OkHttpClient.Builder().apply {
            readTimeout(1, TimeUnit.MINUTES)
            connectTimeout(1, TimeUnit.MINUTES)
            writeTimeout(1, TimeUnit.MINUTES)
            addInterceptor(logs.getErrorHandlingInterceptor())
        }.build()

        // This client lacks FallBackUrlInterceptor, so place requests never pass through it and
        // always use the base URL chosen here.
        val retrofit = Retrofit.Builder()
            .baseUrl(com.solvefen.android.domain.util.LocalServer.baseUrl ?: ApiConfig.BASE_URL_PLACE)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(SolveFenPlaceApi::class.java)
    }

    @Provides
    @Singleton
    fun provideSolveFenApi(okHttpClient: OkHttpClient): SolveFenApi {
        // The elvis operator evaluates decrypt() only when no override is set. It runs once,
        // because the singleton API keeps the resulting Retrofit instance.
        val retrofit = Retrofit.Builder()
            .baseUrl(com.solvefen.android.domain.util.LocalServer.baseUrl ?: ApiConfig.BASE_URL.decrypt())
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(SolveFenApi::class.java)
    }

    /**
     * This provider is not scoped, so each injection builds a new Retrofit proxy. All of them
     * share the singleton OkHttpClient, so Google calls pass through the same two interceptors.
     */
    @Provides
    fun provideGoogleApi(okHttpClient: OkHttpClient): GoogleAPI = Retrofit.Builder()
        .baseUrl("https://maps.googleapis.com/maps/api/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(GoogleAPI::class.java)
}
