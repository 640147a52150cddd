package com.solvefen.android.domain.util

import com.solvefen.android.domain.model.direction.Station
import com.google.android.gms.maps.model.LatLng

/**
 * Returns stations from the one nearest the UFL location onward, including that station.
 */
fun removeStationsBeforeUflPerform(
    uflLocation: LatLng,
    stations: List<Station>
): List<Station> {
    // Edge case where no UFL is performed
    if (uflLocation.latitude == 0.0 || uflLocation.longitude == 0.0) {
        // A coordinate of exactly 0.0 on either axis counts as no UFL, so the full list is
        // returned.
        return stations
    }

    // Find the index of the nearest station based on UFL perform location
    val nearestIndex = findNearestStationIndex(uflLocation, stations)

    // Slice the stations list from the nearest index
    return if (nearestIndex != -1) stations.subList(nearestIndex, stations.size) else stations
}
