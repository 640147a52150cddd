/*
 * One decoded route point; its distance and duration default to zero.
 */
package com.solvefen.android.domain.model.direction

import com.google.android.gms.maps.model.LatLng

data class StepDecodedModel(val latLng: LatLng, val distance: Double = 0.0, val duration: Double = 0.0) {
}
