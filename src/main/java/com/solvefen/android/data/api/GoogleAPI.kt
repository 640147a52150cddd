/*
 * Retrofit declaration of a directions GET request whose DirectionDto body comes wrapped in
 * Response, so callers can check the HTTP status.
 */
package com.solvefen.android.data.api

import com.solvefen.android.data.model.direction.DirectionDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleAPI {
    /**
     * Only mode and sensor have defaults; callers must pass the key, origin and destination.
     */
    @GET("directions/json")
    suspend fun getRoute(
        @Query("mode") mode: String = "driving",
        @Query("sensor") sensor: String = "true",
        @Query("key") mapkey: String,
        @Query("origin") origin: String,
        @Query("destination") destination: String
    ): Response<DirectionDto>
}
