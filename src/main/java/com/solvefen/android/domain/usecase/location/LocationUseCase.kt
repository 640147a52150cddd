/*
 * Resolves the device location and returns it as a RequestResult. getCurrentLocation switches to
 * the IO dispatcher and runs the Locus request on the main dispatcher with a 15-second limit. It
 * falls back to CoLocation when Locus times out, throws or returns no location, and a fix from a
 * mock provider becomes an error. getLastLocation and getLocationUpdates use CoLocation alone.
 */
package com.solvefen.android.domain.usecase.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.util.Log
import androidx.core.content.ContextCompat
import com.calrira.locus.Locus
import com.calrira.locus.LocusResult
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.getData
import com.solvefen.android.domain.util.getSucceeded
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.patloew.colocation.CoLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Obtains the current location using Locus, falling back to CoLocation, and reads the last known location from CoLocation.
 */
class LocationUseCase(
    private val context : Context,
    private val logs: Logs
) {

    companion object {
        private const val TAG = "LocationService"

        private const val PREF_LOCATION_DENY_KEY = "pref_location_deny_key"
        /**
         * These two values are matched against the Locus error message. Either one makes
         * getCurrentLocation return an error without trying CoLocation.
         */
        private const val RESOLUTION_FAILED = "resolution_failed"
        private const val LOCATION_SETTINGS_DENIED = "location_settings_denied"
    }

    /**
     * Created from the context on first use, then shared by the last-location, current-location
     * and update calls.
     */
    private val coLocation: CoLocation by lazy { CoLocation.from(context) }

    /**
     * Both coarse and fine permission must be granted. If either is missing, this returns null
     * without calling CoLocation, and getLastLocation reports that as no location found.
     */
    @SuppressLint("MissingPermission")
    private suspend fun getLastLocationFromCoLocation() : Location? {
        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            coLocation.getLastLocation()
        } else {
            null
        }
    }

    /**
     * Uses the same permission rule as the last-location helper but asks for a fresh high-accuracy
     * fix and logs when permission is missing. A null result here lets getCurrentLocation return
     * its generic error.
     */
    @SuppressLint("MissingPermission")
    private suspend fun getLocationFromCoLocation() : Location? {
        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            coLocation.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY)
        } else {
            Log.e(TAG, "Location permission not provided")
            return null
        }
    }

    /**
     * Turns the Locus callback into a suspend call by resuming with whatever LocusResult arrives,
     * whether it holds a location, an error or neither.
     */
    private suspend fun getLocationFromLocus(): LocusResult = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { continuation.cancel() }
        Locus.getCurrentLocation(context) { result ->
            val loc = result.location
            val err = result.error
            Log.e(TAG, "Result found from Locus location : $loc, error : $err")
            continuation.resume(result)
        }
    }


    suspend fun getCurrentLocation(): RequestResult<Location> {
        logs.debug("CHECK_DATA_LOADING", "getCurrentLocation() called ")

        val locationResponse: RequestResult<Location> = withContext(Dispatchers.IO) locationResponse@{
            var locationFetched: Location? = null
            //Get Location from Locus
            try {
                // On timeout, withTimeoutOrNull returns null instead of throwing, so locusResult
                // is null and the code below moves on to CoLocation.
                val locusResult = withTimeoutOrNull(LOCATION_TIMEOUT_MS) {
                    withContext(Dispatchers.Main) {
                        logs.debug("CHECK_DATA_LOADING", "getCurrentLocation getLocationFromLocus() called  ")
                        getLocationFromLocus()
                    }
                }
                // A null result or a null error never matches either message, so only these two
                // named Locus failures stop the fallback.
                if(listOf(RESOLUTION_FAILED, LOCATION_SETTINGS_DENIED).contains(locusResult?.error?.message ?: "")){
                    return@locationResponse RequestResult.Error(Exception(locusResult?.error?.message))
                }
                // A non-null location is returned at once. Any other Locus error leaves it null,
                // and the code falls through to CoLocation.
                locationFetched = locusResult?.location
                locationFetched?.let {
                    logs.debug("CHECK_DATA_LOADING", "location process finish  ")
                    return@locationResponse RequestResult.Success(it)
                }
            } catch (e: Exception) {
                logs.debug("CHECK_DATA_LOADING", "unable to get location from locus ")
                //do nothing but fall back
                Log.e(TAG, "unable to get location from locus", e)
            }

            //Get Location from CoLocation
            try {
                logs.debug("CHECK_DATA_LOADING", "getLocationFromCoLocation() called ")
                // An exception from this call is caught below and returned as the error itself,
                // instead of the generic message.
                val result = getLocationFromCoLocation()
                logs.debug("CHECK_DATA_LOADING", "getLocationFromCoLocation() result $result ")
                result?.run {
                    return@locationResponse RequestResult.Success(this)
                }
                locationFetched?.let {
                    return@locationResponse RequestResult.Success(it)
                }
                RequestResult.Error(Exception("Unable to get location"))
            } catch (e: Exception) {
                RequestResult.Error(e)
            }
        }

        // Locations reported by a mock provider are rejected
        if (locationResponse.getSucceeded() && locationResponse.getData()?.isFromMockProvider == true) {
            // Unlike the other error paths in this method, the returned exception carries no
            // message.
            return RequestResult.Error(Exception())
        }
        logs.debug("CHECK_DATA_LOADING", "location process finish  ")
        return locationResponse
    }

    /**
     * A missing permission and a null from CoLocation both end as the same "no location found"
     * error.
     */
    suspend fun getLastLocation(): RequestResult<Location> = withContext(Dispatchers.IO) {
        getLastLocationFromCoLocation()?.run {
            RequestResult.Success(this)
        } ?: run {
             RequestResult.Error(Exception("no location found"))
        }
    }

    /**
     * Requests high-accuracy updates every 1000 ms and waits for an accurate fix first. Unlike the
     * other lookups, it checks no permission before subscribing.
     */
    @SuppressLint("MissingPermission")
    fun getLocationUpdates(): Flow<Location> {
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L)
            .setIntervalMillis(1000L)
            .setWaitForAccurateLocation(true)
            .build()

        return coLocation.getLocationUpdates(locationRequest)
    }

    /**
     * Checks whether both the coarse and the fine location permissions are granted
     * @return true if both permissions are granted, false otherwise
     */
    fun isLocationPermissionAllowed(): Boolean {
        Log.d(TAG, "isLocationPermissionDenied: ")

        val coarseLocationPermitted =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val fineLocationPermitted =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

        return coarseLocationPermitted && fineLocationPermitted
    }
}

/**
 * Limits only the Locus wait in getCurrentLocation to 15000 ms. The CoLocation fallback has no
 * timeout here.
 */
private const val LOCATION_TIMEOUT_MS = 15000L
