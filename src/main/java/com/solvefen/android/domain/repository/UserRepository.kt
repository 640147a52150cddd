/*
 * Groups the calls for the IP country, a free ska, subscription lookup, purchase, restore and
 * purchase logging, Sigment lists, ICAO weather detail, city lookup and the weather update cycle.
 * Every member is suspend, so callers must run them from a coroutine.
 */
package com.solvefen.android.domain.repository

import com.solvefen.android.domain.model.FirstCallRequest
import com.solvefen.android.domain.model.IpCountry
import com.solvefen.android.domain.model.Sigment
import com.solvefen.android.domain.model.direction.FindCityRequest
import com.solvefen.android.domain.model.drive.Cycle
import com.solvefen.android.domain.model.drive.FindCity
import com.solvefen.android.domain.model.drive.SkaResponse
import com.solvefen.android.domain.model.drive.WeatherUpdateResponse
import com.solvefen.android.domain.model.subscription.IcaoWeatherDetailRequest
import com.solvefen.android.domain.model.subscription.LogPurchaseRequest
import com.solvefen.android.domain.model.subscription.PurchaseRequest
import com.solvefen.android.domain.model.subscription.PurchaseSubscription
import com.solvefen.android.domain.model.subscription.RestorePurchaseRequest
import com.solvefen.android.domain.util.RequestResult

/**
 * Most members wrap results in a RequestResult. findCity returns a nullable FindCity directly,
 * and driveLog returns nothing. Several calls take only the ska string as input.
 */
interface UserRepository {
    suspend fun getIpCountry(): RequestResult<IpCountry>

    /**
     * freeSka and logPurchase share the SkaResponse result type, so both give back the same shape.
     */
    suspend fun freeSka(request: FirstCallRequest): RequestResult<SkaResponse>

    suspend fun getDriveSubscription(ska: String): RequestResult<PurchaseSubscription>

    suspend fun getSigment(ska: String): RequestResult<List<Sigment>>
    /**
     * purchaseSubscription, restorePurchase and getDriveSubscription each resolve to a
     * PurchaseSubscription, each from a different input.
     */
    suspend fun purchaseSubscription(purchaseRequest: PurchaseRequest): RequestResult<PurchaseSubscription>
    suspend fun restorePurchase(restorePurchaseRequest: RestorePurchaseRequest): RequestResult<PurchaseSubscription>

    suspend fun getIcaoWeatherDetail(icaoWeatherDetailRequest: IcaoWeatherDetailRequest): RequestResult<WeatherUpdateResponse>

    suspend fun findCity(findCityRequest: FindCityRequest): FindCity?
    suspend fun getWeatherUpdateCycle(ska: String): RequestResult<Cycle>

    suspend fun logPurchase(request: LogPurchaseRequest): RequestResult<SkaResponse>

    /**
     * Like RouteRepository.logError, it takes Any, so nothing in the type limits what is passed.
     */
    suspend fun driveLog(any: Any)

}
