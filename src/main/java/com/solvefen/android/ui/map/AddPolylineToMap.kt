/*
 * Adds line options to the fragment's map; returns null while the fragment has no map.
 */
package com.solvefen.android.ui.map

import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

internal fun addPolylineToMap(fragment: MapFragment, options: PolylineOptions): Polyline? =
    fragment.googleMap?.addPolyline(options)
