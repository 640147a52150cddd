// Stand-in for patloew's colocation (coroutine wrapper of the fused location client; not served by a
// registry): no Play services here, so it reads the platform LocationManager.
package com.patloew.colocation

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@SuppressLint("MissingPermission")
class CoLocation private constructor(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    suspend fun getLastLocation(): Location? =
        manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }

    /**
     * Returns the last known fix and ignores the priority; colocation asks the fused provider for
     * a fresh one.
     */
    suspend fun getCurrentLocation(priority: Int): Location? = getLastLocation()

    fun getLocationUpdates(locationRequest: LocationRequest): Flow<Location> = callbackFlow {
        val listener = LocationListener { trySend(it) }
        manager.getProviders(true).forEach {
            manager.requestLocationUpdates(it, locationRequest.intervalMillis, 0f, listener, Looper.getMainLooper())
        }
        awaitClose { manager.removeUpdates(listener) }
    }

    companion object {
        fun from(context: Context) = CoLocation(context.applicationContext)
    }
}
