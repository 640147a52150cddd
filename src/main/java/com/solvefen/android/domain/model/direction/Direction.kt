/*
 * Turns a parsed directions response into values for a map. It gives the first route's total
 * distance, as whole kilometres or as a readable string, and a PolylineOptions built by decoding
 * each step's encoded polyline. polyLines draws only the first leg of the first route, while
 * allRoutes appends every leg of every route to a single polyline. Each getter recomputes from
 * routes on every access, and nothing is cached.
 */
package com.solvefen.android.domain.model.direction

import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions

data class Direction(
    val routes: List<RoutesItem>,
    val status: String = "",
) {
    // Decodes an encoded polyline string into coordinates with 1e-5 precision
    private fun decodePolyline(encoded: String): List<LatLng> {
        val points = java.util.ArrayList<com.google.android.gms.maps.model.LatLng>()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0
        // Each point is two variable-length values, a latitude delta and then a longitude delta,
        // read from consecutive characters.
        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                // Subtracting 63 leaves five data bits plus the 0x20 continuation flag; chunks are
                // OR'd in five bits at a time, lowest first, until a chunk lacks the flag.
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // The low bit carries the sign: result 3 gives (1).inv() = -2, while result 4 gives 2.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            // Deltas accumulate, so each point is relative to the previous one, and lat and lng
            // persist across loop iterations.
            lat += dlat
            shift = 0
            result = 0
            do {
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng
            val p = com.google.android.gms.maps.model.LatLng((lat / 1E5), (lng / 1E5))
            points.add(p)
        }
        return points
    }

    /**
     * Only legs of the first route are summed, a missing distance counts as 0, and integer
     * division truncates, so 1999 metres gives 1.
     */
    val distance: Long
        get() {
            var distance: Long = 0
            if (routes.isNotEmpty()) {
                routes[0].legs.forEach { itemLeg ->
                    distance += itemLeg.distance?.value ?: 0
                }
            }
            return distance / 1000
        }

    val distanceString: String
        get() {
            var distance: Long = 0
            if (routes.isNotEmpty()) {
                routes[0].legs.forEach { itemLeg ->
                    distance += itemLeg.distance?.value ?: 0
                }
            } else {
                return "0 m"
            }
            // Totals under 1000 stay in metres; above that they are truncated to kilometres, so
            // 2500 gives "2 Km".
            return if (distance < 1000) {
                "$distance" + " m"
            } else
                "${distance / 1000}" + " Km"
        }

    val polyLines: PolylineOptions
        get() {
            val polylineListData = java.util.ArrayList<java.util.ArrayList<LatLng>>()
            var polylineList: java.util.ArrayList<LatLng>? = null
            val polylineOptions: PolylineOptions = PolylineOptions()

            if (routes.isNotEmpty()) {
                if (routes[0].legs.isNotEmpty()) {
                    // Only the first leg is decoded; any later legs and routes are ignored here.
                    val itemLeg = routes[0].legs[0]
                    polylineList = java.util.ArrayList()
                    var points = ""
                    for (i in 0 until itemLeg.steps.size) {
                        // A step without a polyline decodes the empty string, which adds no
                        // points.
                        points = itemLeg.steps[i].polyline?.points ?: ""
                        polylineList?.addAll(decodePolyline(points))
                    }
                    polylineListData.add(polylineList!!)
                }

                // Styling is applied only when routes is non-empty, so an empty response returns
                // unstyled options with no points.
                for (i in 0 until polylineListData.size) {
                    polylineOptions.addAll(polylineListData[i])
                    polylineOptions.width(12f)
                    polylineOptions.color(Color.BLUE)
                    polylineOptions.geodesic(true)
                }
            }
            return polylineOptions
        }


    val allRoutes: PolylineOptions
        get() {
            val polylineListData = java.util.ArrayList<java.util.ArrayList<LatLng>>()
            var polylineList: java.util.ArrayList<LatLng>? = null
            val polylineOptions: PolylineOptions = PolylineOptions()

            if (routes.isNotEmpty()) {
                routes.forEach { route ->
                // Unlike polyLines, every leg of every route is drawn, in order.
                for (leg in route.legs) {
                    val itemLeg = leg
                    polylineList = java.util.ArrayList()
                    var points = ""
                    for (i in 0 until itemLeg.steps.size) {
                        points = itemLeg.steps[i].polyline?.points ?: ""
                        polylineList?.addAll(decodePolyline(points))
                    }
                    polylineListData.add(polylineList!!)
                }
                }

                // All legs go into one PolylineOptions, so the end of one leg is joined by a
                // straight segment to the start of the next.
                for (i in 0 until polylineListData.size) {
                    polylineOptions.addAll(polylineListData[i])
                    polylineOptions.width(12f)
                    polylineOptions.color(Color.BLUE)
                    polylineOptions.geodesic(true)
                }
            }
            return polylineOptions
        }
}
