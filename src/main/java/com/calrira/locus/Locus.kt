package com.calrira.locus

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/**
 * Asks the device's location providers for one current location. When neither location permission
 * is granted it first asks the user through the system's request ([PermissionActivity]).
 */
object Locus {

    internal val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** The caller waiting for the user's answer to the last request. */
    private var waiting: Pair<Context, (LocusResult) -> Unit>? = null

    private fun isGranted(context: Context) =
        PERMISSIONS.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun getCurrentLocation(context: Context, onResult: (LocusResult) -> Unit) {
        if (!isGranted(context)) {
            waiting = context to onResult
            context.startActivity(Intent(context, PermissionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { locationManager.isProviderEnabled(it) }
        if (provider == null) {
            onResult(LocusResult(error = IllegalStateException("no_location_provider")))
            return
        }
        try {
            LocationManagerCompat.getCurrentLocation(
                locationManager, provider, null, ContextCompat.getMainExecutor(context)
            ) { location ->
                onResult(LocusResult(location, if (location == null) IllegalStateException("location_unavailable") else null))
            }
        } catch (e: SecurityException) {
            onResult(LocusResult(error = e))
        }
    }

    /** The user answered the system's request: the waiting caller gets a location, or the denial. */
    internal fun onPermissionResult() {
        val (context, onResult) = waiting ?: return
        waiting = null
        if (isGranted(context)) getCurrentLocation(context, onResult)
        else onResult(LocusResult(error = SecurityException("permission_denied")))
    }
}
