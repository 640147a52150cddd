package com.calrira.locus

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/** Asks the device's location providers for one current location. */
object Locus {

    fun getCurrentLocation(context: Context, onResult: (LocusResult) -> Unit) {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) {
            onResult(LocusResult(error = SecurityException("permission_denied")))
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
}
