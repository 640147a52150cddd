/*
 * Slides a marker in a straight line from its start to its new position over two seconds. Position
 * and rotation update about every 16 ms until the receiver scope is cancelled.
 */
package com.solvefen.android.ui.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.animateMarker(
    startPosition: LatLng,
    newPosition: LatLng,
    marker: Marker,
    bearing: Float
) {
    val startTime = System.currentTimeMillis()
    val duration = 2000L

    while (isActive) {
        val elapsedTime = System.currentTimeMillis() - startTime
        // Capped at 1 so late frames land exactly on newPosition; for example, 1000 ms elapsed
        // gives 0.5, the midpoint.
        val fraction = minOf(1f, elapsedTime.toFloat() / duration)
        val lat = startPosition.latitude * (1 - fraction) + newPosition.latitude * fraction
        val lng = startPosition.longitude * (1 - fraction) + newPosition.longitude * fraction
        marker.position = LatLng(lat, lng)
        marker.rotation = bearing

        // Animation finished: cancel the scope so the next delay ends the loop
        if (fraction >= 1f) cancel()
        delay(16L)
    }
}
