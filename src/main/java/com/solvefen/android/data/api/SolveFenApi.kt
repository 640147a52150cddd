/*
 * Retrofit service interface for the weather, location and subscription backend. Every call is a
 * suspend function returning Response, so non-2xx replies come back as values the caller must
 * check with isSuccessful, while network and conversion failures still throw. GET calls send their
 * arguments as query parameters, and POST calls hand their body to the client's converter. Most
 * calls carry the ska value, either as a query parameter or inside the body.
 */
package com.solvefen.android.data.api

import com.solvefen.android.data.model.IpCountryDto
import com.solvefen.android.data.model.SigmentDto
import com.solvefen.android.data.model.drive.CycleDto
import com.solvefen.android.data.model.drive.Drive7ResponseDto
import com.solvefen.android.data.model.drive.FindCityDto
import com.solvefen.android.data.model.drive.PurchaseSubscriptionDto
import com.solvefen.android.data.model.drive.SimDto
import com.solvefen.android.data.model.drive.SkaDto
import com.solvefen.android.data.model.drive.WwaResponseDto
import com.solvefen.android.domain.model.direction.Drive7RequestOptimized
import com.solvefen.android.domain.model.direction.UpdateWeatherRequestOptimized
import com.solvefen.android.domain.model.subscription.PurchaseRequest
import com.solvefen.android.domain.model.subscription.RestorePurchaseRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SolveFenApi {

    /**
     * IP_COUNTRY is an absolute URL, so this request ignores the client's base URL.
     */
    @GET(ApiPath.IP_COUNTRY)
    suspend fun getIpCountry(): Response<IpCountryDto>

    @GET(ApiPath.DRIVE_FIRST_ANDROID)
    suspend fun freeSka(
        @Query("version") v: String,
        @Query("install_country") c: String,
        @Query("device") d: String,
        @Query("coords") coordinates: String
    ): Response<SimDto>

    /**
     * Longitude is sent under the query key log, not lng.
     */
    @GET(ApiPath.FIND_CITY_URL)
    suspend fun findCity(
        @Query("lat") lat: Double,
        @Query("log") lng: Double,
        @Query("ska") ska: String,
        @Query("c") c: String,
        @Query("o") o: String,
        @Query("v") v: String
    ): Response<FindCityDto>

    /**
     * The argument named sim goes out as ska, and o is A unless the caller passes another value.
     */
    @GET(ApiPath.NDFD_CYCLE)
    suspend fun getNdFdCycle(
        @Query("ska") sim: String,
        @Query("o") o: String = "A",
    ): Response<CycleDto>

    @GET(ApiPath.SIGMENT_URL)
    suspend fun getSigment(
        @Query("ska") ska: String
    ): Response<List<SigmentDto>>

    /**
     * The icao argument is sent under the query key key.
     */
    @GET(ApiPath.WWA)
    suspend fun getStationWeatherDetails(
        @Query("key") icao: String,
        @Query("v") v: String,
        @Query("o") o: String = "A",
        @Query("c") c: String,
        @Query("ska") ska: String
    ): Response<WwaResponseDto>

    @GET(ApiPath.DRIVE_AREA_URL)
    suspend fun getSolveFen(
        @Query("icao") icao: String,
        @Query("r") r: String,
        @Query("v") v: String,
        @Query("o") o: String,
        @Query("c") c: String,
        @Query("ska") ska: String
    ): Response<Drive7ResponseDto>

    /**
     * The body is typed Any, so the converter serializes whatever runtime object is passed, and
     * Response<Unit> means no reply body is read.
     */
    @POST(ApiPath.DRIVE_LOG)
    suspend fun driveLog(@Body any: Any): Response<Unit>

    /**
     * Purchase details, including the token, are all sent as query parameters of a GET.
     */
    @GET(ApiPath.LOG_PURCHASE)
    suspend fun logPurchase(
        @Query("product_id") productId: String,
        @Query("purchase_date") purchaseDate: String,
        @Query("country") country: String,
        @Query("ver") v: String,
        @Query("purchase_token") purchaseToken: String
    ): Response<SkaDto>

    /**
     * As with getNdFdCycle, the sim argument is sent as ska.
     */
    @GET(ApiPath.CHECK_SUBSCRIPTION)
    suspend fun checkSubscription(
        @Query("ska") sim: String
    ): Response<PurchaseSubscriptionDto>

    @POST(ApiPath.PURCHASE_SUBSCRIPTION)
    suspend fun purchaseSubscription(
        @Body purchaseRequest: PurchaseRequest
    ): Response<PurchaseSubscriptionDto>

    @POST(ApiPath.RESTORE_SUBSCRIPTION)
    suspend fun restorePurchaseSubscription(
        @Body restorePurchaseRequest: RestorePurchaseRequest
    ): Response<PurchaseSubscriptionDto>

    @POST(ApiPath.UPDATE_WEATHER)
    suspend fun updateWeather(
        @Body updateWeatherRequest: UpdateWeatherRequestOptimized
    ): Response<Drive7ResponseDto>

    @POST(ApiPath.DRIVE7_URL)
    suspend fun getDrive7(
        @Body drive7Request: Drive7RequestOptimized
    ): Response<Drive7ResponseDto>


}
