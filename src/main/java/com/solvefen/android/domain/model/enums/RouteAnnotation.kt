/*
 * Immutable data class bundling optional first, middle and last stations with their bitmaps, start
 * and end map locations, a duration and hotel link flags.
 */
package com.solvefen.android.domain.model.enums

import android.graphics.Bitmap
import com.solvefen.android.domain.model.direction.Station
import com.google.android.gms.maps.model.LatLng

/**
 * Only showAnnotation must be passed; every other field defaults to null, zero or false.
 */
data class RouteAnnotation(
    val firstStation: Station? = null,
    val middleStation: Station? = null,
    val lastStation: Station? = null,
    val firstStationBitMap: Bitmap? = null,
    val middleStationBitMap: Bitmap? = null,
    val lastStationBitMap: Bitmap? = null,
    val showAnnotation: Boolean,
    val duration: Long = 0,
    val firstLocation: LatLng? = null,
    val endLocation: LatLng? = null,
    val showHotelLinkMiddle: Boolean = false,
    val showHotelLinkEnd: Boolean = false
)
