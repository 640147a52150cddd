/*
 * Stores a segment's start and end coordinates, an instruction key, and start and end indices.
 */
package com.solvefen.android.domain.model.direction

import com.google.android.gms.maps.model.LatLng

data class ClosedSegment (
    val start: LatLng,
    val end:   LatLng,
    val keyOfInstruction: String,
    val startIndex: Int,
    val endIndex: Int
)
