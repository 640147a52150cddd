/*
 * Holds one LatLng map point taken from a route step as a plain value type.
 */
package com.solvefen.android.domain.model.direction

import com.google.android.gms.maps.model.LatLng

data class StepDecodedModelLite(
    val latLng: LatLng
)
