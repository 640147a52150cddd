/*
 * Declares the suspendable remote calls behind weather, address lookup, city finding and purchase
 * features. Most calls hand back a raw Retrofit Response, so each caller must check success and a
 * possibly null body itself. The two address lookups return RequestResult instead, so they already
 * carry their outcome. Several calls take an ska string, so callers need that value before asking
 * for purchases, update cycles or sigments.
 */
package com.solvefen.android.data.data_source

import com.solvefen.android.data.model.IpCountryDto
import com.solvefen.android.data.model.SigmentDto
import com.solvefen.android.data.model.drive.CycleDto
import com.solvefen.android.data.model.drive.Drive7ResponseDto
import com.solvefen.android.data.model.drive.FindCityDto
import com.solvefen.android.data.model.drive.PurchaseSubscriptionDto
import com.solvefen.android.data.model.drive.SimDto
import com.solvefen.android.data.model.drive.SkaDto
import com.solvefen.android.data.model.drive.WwaResponseDto
import com.solvefen.android.domain.model.FirstCallRequest
import com.solvefen.android.domain.model.direction.Drive7Request
import com.solvefen.android.domain.model.direction.DriveAreaWeatherRequest
import com.solvefen.android.domain.model.direction.FindCityRequest
import com.solvefen.android.domain.model.direction.UpdateWeatherRequest
import com.solvefen.android.domain.model.place.LookUpPlace
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.subscription.IcaoWeatherDetailRequest
import com.solvefen.android.domain.model.subscription.LogPurchaseRequest
import com.solvefen.android.domain.model.subscription.PurchaseRequest
import com.solvefen.android.domain.model.subscription.RestorePurchaseRequest
import com.solvefen.android.domain.util.RequestResult
import retrofit2.Response

interface RemoteUserDataSource {
    suspend fun getIpCountry(): Response<IpCountryDto>

    /**
     * Shares Drive7ResponseDto with getAreaWeather and updateWeather, so one mapping can serve all
     * three.
     */
    suspend fun getDrive7(drive7Request: Drive7Request): Response<Drive7ResponseDto>

    /**
     * Position and each bounding-box string are nullable, and the region flags and includePlaces
     * are passed as separate booleans for the implementation to apply.
     */
    suspend fun lookUpAddress(
        query: String,
        lat: String?,
        lng: String?,
        bBoxUsa: String?,
        bBoxSa: String?,
        bBoxEurope: String?,
        isUsCaMx: Boolean,
        isSa: Boolean,
        isEurope: Boolean,
        includePlaces: Boolean
    ): RequestResult<LookUpPlace>

    suspend fun getAreaWeather(
        request: DriveAreaWeatherRequest
    ): Response<Drive7ResponseDto>

    suspend fun findCity(findCityRequest: FindCityRequest): Response<FindCityDto>

    suspend fun lookUpAddressText(
        setting: Setting
    ): RequestResult<LookUpPlace>

    /**
     * Typed as Any, so the compiler does not check the payload; the Unit body means only the
     * response status carries meaning.
     */
    suspend fun driveLog(any: Any): Response<Unit>

    suspend fun logPurchase(
        request: LogPurchaseRequest
    ): Response<SkaDto>

    suspend fun getDrivePurchases(
        ska: String
    ): Response<PurchaseSubscriptionDto>

    /**
     * Shares PurchaseSubscriptionDto with getDrivePurchases and purchaseSubscription.
     */
    suspend fun restorePurchase(
        resStorePurchaseRequest: RestorePurchaseRequest
    ): Response<PurchaseSubscriptionDto>

    suspend fun updateWeather(updateWeatherRequest: UpdateWeatherRequest): Response<Drive7ResponseDto>

    suspend fun getWeatherUpdateCycle(ska: String): Response<CycleDto>

    /**
     * The body, when present, is a list that may hold no entries.
     */
    suspend fun getSigment(ska: String): Response<List<SigmentDto>>

    suspend fun getIcaoWeatherDetail(
        icaoWeatherDetailRequest: IcaoWeatherDetailRequest
    ): Response<WwaResponseDto>

    suspend fun freeSka(
        firstCallRequest: FirstCallRequest
    ) : Response<SimDto>

    suspend fun purchaseSubscription(
        purchaseRequest: PurchaseRequest
    ) : Response<PurchaseSubscriptionDto>
}
