/*
 * Sends user-related remote calls through a data source on an injected dispatcher, turning the
 * replies into domain results and logging failures. Each method switches to ioDispatcher, calls
 * the matching data source method, and converts the reply with extractResult, or extractListResult
 * for lists. Exceptions thrown along the way are caught and logged. Most methods then return
 * RequestResult.Error, findCity returns null and driveLog returns Unit. Only purchaseSubscription
 * retries, making up to three attempts one second apart.
 */
package com.solvefen.android.data.repository

import com.solvefen.android.data.data_source.RemoteUserDataSource
import com.solvefen.android.data.ext.extractListResult
import com.solvefen.android.data.ext.extractResult
import com.solvefen.android.domain.logs.Logs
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
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.getData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The class holds no mutable state, so its methods can be called in any order and from any
 * coroutine.
 */
class DefaultUserRepository(

    private val remoteUserDataSource: RemoteUserDataSource,
    private val ioDispatcher: CoroutineDispatcher,
    private val logs: Logs
) : UserRepository {

    /**
     * The call is fire-and-forget: a failure is logged and swallowed, so the caller never learns
     * whether the log reached the server.
     */
    override suspend fun driveLog(any: Any): Unit = withContext(ioDispatcher) {
        try {
            remoteUserDataSource.driveLog(any)
        } catch (e: Exception) {
            logs.logException(e)
        }
    }

    /**
     * Unlike the other lookups, this one returns a plain value: the extracted result goes through
     * getData, and a thrown exception becomes null.
     */
    override suspend fun findCity(findCityRequest: FindCityRequest): FindCity? = withContext(ioDispatcher) {
        try {
            return@withContext remoteUserDataSource.findCity(findCityRequest).extractResult().getData()
        } catch (e: Exception) {
            logs.logException(e)
            null
        }
    }

    /**
     * The same pattern is used by the methods below: a thrown exception is logged and wrapped as
     * RequestResult.Error(e).
     */
    override suspend fun freeSka(request: FirstCallRequest): RequestResult<SkaResponse> =
        withContext(ioDispatcher) {
        try {
            remoteUserDataSource.freeSka(request).extractResult()
        } catch (e: Exception) {
            logs.logException(e)
            RequestResult.Error(e)
        }
    }

    override suspend fun getDriveSubscription(ska: String): RequestResult<PurchaseSubscription> =
        withContext(ioDispatcher) {
        try {
            remoteUserDataSource.getDrivePurchases(ska).extractResult()
        } catch (e: Exception) {
            logs.logException(e)
            RequestResult.Error(e)
        }
    }

    override suspend fun getIcaoWeatherDetail(icaoWeatherDetailRequest: IcaoWeatherDetailRequest): RequestResult<WeatherUpdateResponse> =
        withContext(ioDispatcher) {
        try {
            remoteUserDataSource.getIcaoWeatherDetail(icaoWeatherDetailRequest).extractResult()
        } catch (e: Exception) {
            logs.logException(e)
            RequestResult.Error(e)
        }
    }

    override suspend fun getIpCountry(): RequestResult<IpCountry> = withContext(ioDispatcher) {
        try {
            remoteUserDataSource.getIpCountry().extractResult()
        } catch (e: Exception) {
            logs.logException(e)
            RequestResult.Error(e)
        }
    }

    /**
     * The reply is a list, so extractListResult is used in place of extractResult.
     */
    override suspend fun getSigment(ska: String): RequestResult<List<Sigment>> = withContext(ioDispatcher) {
        try {
            remoteUserDataSource.getSigment(ska).extractListResult()
        } catch (e: Exception) {
            logs.logException(e)
            RequestResult.Error(e)
        }
    }

    override suspend fun getWeatherUpdateCycle(ska: String): RequestResult<Cycle> = withContext(ioDispatcher) {
        try {
            remoteUserDataSource.getWeatherUpdateCycle(ska).extractResult()
        } catch (e: Exception) {
            logs.logException(e)
            RequestResult.Error(e)
        }
    }

    override suspend fun logPurchase(request: LogPurchaseRequest): RequestResult<SkaResponse> =
        withContext(ioDispatcher) {
        try {
            remoteUserDataSource.logPurchase(request).extractResult()
        } catch (e: Exception) {
            logs.logException(e)
            RequestResult.Error(e)
        }
    }

    override suspend fun purchaseSubscription(purchaseRequest: PurchaseRequest): RequestResult<PurchaseSubscription> =
        withContext(ioDispatcher) {
        // Only a thrown exception leads to another attempt; a result returned by extractResult
        // ends the method at once, even if it is an error.
        val maxRetries = 3 // Number of attempts

        // Retry logic for API call
        var lastException: Throwable? = null

        // Attempts are numbered 0, 1 and 2.
        repeat(maxRetries) { attempt ->
            try {
                return@withContext remoteUserDataSource.purchaseSubscription(purchaseRequest).extractResult()
            } catch (e: Throwable) {
                lastException = e // Store the exception for later handling
            }
            // Wait for a while before retrying
            if (attempt < maxRetries-1) {
                // The delay runs after attempts 0 and 1 but not after attempt 2, so a call that
                // fails every time waits about two seconds in all before giving up.
                delay(1000) // 1 second delay between retries
            }
        }

        // Handle failure if all retries fail
        lastException?.let {
            // Only the exception from the last attempt is logged; those from earlier attempts are
            // replaced.
            logs.logException(it)
        }
        // The request object is written into the error message through its string form.
        logs.error("purchaseSubscription", "purchase Subscription Api failed with exception ${lastException?.message} and request ${purchaseRequest}")
        // The last exception becomes the cause of a new Throwable, so callers see a wrapper rather
        // than the original error.
        return@withContext RequestResult.Error(Throwable(lastException))
    }

    override suspend fun restorePurchase(restorePurchaseRequest: RestorePurchaseRequest): RequestResult<PurchaseSubscription> =
        withContext(ioDispatcher) {
        try {
            remoteUserDataSource.restorePurchase(restorePurchaseRequest).extractResult()
        } catch (e: Exception) {
            logs.logException(e)
            RequestResult.Error(e)
        }
    }
}
