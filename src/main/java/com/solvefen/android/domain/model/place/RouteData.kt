/*
 * Models one route and decodes its encoded polylines, the route's own polyLine plus any
 * importedPolyLines clips, into point lists on first use. decodePolyLines, polyLinePoints and
 * getImportedPolyLineList fill the shared mutable lists locations and importedLocationsList, and
 * each one decides whether to run by checking if a list is still empty. locations holds clip
 * points first and track points last, and importedLocationsList holds one list per clip.
 * directionInstructions reads polyLinePoints, so asking for instructions can trigger decoding.
 */
package com.solvefen.android.domain.model.place

import android.util.Log
import com.solvefen.android.domain.model.Instruction
import com.solvefen.android.domain.model.direction.ClosedSegment
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.util.metersToMiles
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil

const val CLOSED_ACTIVE = false

const val CLOSED = "closed"

/**
 * The var fields hold mutable lists that are filled in place; copy() hands over the same list
 * objects, so decoding through a copy also fills the original's lists.
 */
data class RouteData(
    val id: Int = 0,
    val selected: Boolean = false,
    val totalDistance: Double = 0.0,
    val totalDuration: Double = 0.0,
    val totalDist: Int = 0,
    val totalDur: Int = 0,
    val stepDecodedModelList: List<LatLng> = mutableListOf(),
    val filteredModelList: List<LatLng> = mutableListOf(),
    val startLocation: LatLng = LatLng(0.0,0.0),
    val endLocation: LatLng = LatLng(0.0,0.0),
    val startLocationFromPoint: LatLng = LatLng(0.0,0.0),
    val endLocationFromPoint: LatLng = LatLng(0.0,0.0),
    var polyLine: String = "",
    var importedPolyLines: List<String> = emptyList(),
    var locations: MutableList<LatLng> = mutableListOf(),
    var locationsTracks: List<List<List<LatLng>>> = mutableListOf(),
    var importedLocationsList:  MutableList<List<LatLng>> = mutableListOf(),
    val isDeleted: Boolean = false,
    val startPlaceId: String = "",
    val endPlaceId: String = "",
    val distanceOfInstruction: Map<String,Instruction> = emptyMap(),
    var htmlInstructions:  MutableList<Instruction> = mutableListOf(),
    val isImported: Boolean = false,
    val segments: List<String> = emptyList(),
    val addedToExisting: Boolean = false,
    val directionRequest: DirectionRequest? = null,
    val customWayPoints: List<CustomWaypoint>? = emptyList(),
    val routeName: String = "",
){

    /**
     * Does nothing once locations has points. Example: clips of 3 and 4 points and a polyLine of 5
     * points give 12 locations (3, 4, then 5) and two lists in importedLocationsList.
     */
    fun decodePolyLines() {
        if (locations.isEmpty()) {
            val trackPolyLines: List<LatLng> = PolyUtil.decode(polyLine).filterNotNull().toMutableList()
            if (importedPolyLines.isNotEmpty()) {
                // Imported points go before the track's own points
                importedLocationsList.clear()
                // The clear just above keeps lists already added by getImportedPolyLineList from
                // appearing twice.
                val importedPolyLines: MutableList<LatLng> = importedPolyLines.flatMap { clip ->
                        val latLngList = PolyUtil.decode(clip).filterNotNull().also {
                            importedLocationsList.add(it)
                        }
                        latLngList
                    }.toMutableList()

                locations.addAll(importedPolyLines)

                // Logging only: each clip is decoded three more times to print its first point,
                // last point and point count.
                this.importedPolyLines.forEach { clip ->
                    val first = PolyUtil.decode(clip).filterNotNull().firstOrNull()
                    val last = PolyUtil.decode(clip).filterNotNull().lastOrNull()

                    val  count = PolyUtil.decode(clip).filterNotNull().size
                    Log.d("TAG", "decodePolyLines: $first | $last $count")
                }
            }
            locations.addAll(trackPolyLines)
        }
    }

    /**
     * Decodes the clips only when importedLocationsList is still empty; otherwise the lists
     * already filled by decodePolyLines or polyLinePoints are returned.
     */
    fun getImportedPolyLineList(): List<List<LatLng>> {
        // If every clip decodes to nothing, the list stays empty and decoding repeats on each
        // call.
        if(importedLocationsList.isEmpty()) {
            val list = importedPolyLines.map { clip ->
                PolyUtil.decode(clip).filterNotNull()
            }
            importedLocationsList.addAll(list)
        }
        return importedLocationsList
    }

    fun checkForClosedRoute(): Boolean {
        return false
    }

    val closedRoutePolyLines: List<List<LatLng>>
        get() {
            return emptyList()
        }

    val directionInstructions: List<Instruction>
        get() {
        // Matches are cached in htmlInstructions; if none match, the scan runs again on every
        // read.
        if (htmlInstructions.isEmpty()) {
            distanceOfInstruction.forEach { (loc, instruction) ->
                // Keys are "latitude,longitude"
                val locKey = loc.split(",")
                val latitude = locKey.firstOrNull()?.toDoubleOrNull() ?: 0.0
                // A key with no comma uses one value twice: "40.1" becomes LatLng(40.1, 40.1); an
                // unparsable part becomes 0.0.
                val longitude = locKey.lastOrNull()?.toDoubleOrNull() ?: 0.0
                val latLng = LatLng(latitude, longitude)

                // Uses rhumb (non-geodesic) segments and the library's default tolerance; the
                // result follows the map's iteration order.
                if (PolyUtil.isLocationOnPath(latLng, polyLinePoints, false)) {
                    distanceOfInstruction[loc]?.let {
                        htmlInstructions.add(it)
                    }
                }
            }
        }
        return htmlInstructions
    }

    val closedSegments: List<ClosedSegment>
        get() {
            return emptyList()
        }

    /**
     * With imported clips, their lengths are summed and converted with metersToMiles, as the
     * single-polyline branch is.
     */
    val initialPolylinePointsDistance: Double
        get() {
        // With clips present, the polyLine track is left out of the total; computeLength gives
        // meters, and decoding is repeated on every read.
        if (importedPolyLines.isNotEmpty()) {
            var distance = 0.0
            importedPolyLines.forEach { clip ->
                val points = PolyUtil.decode(clip).filterNotNull()
                distance += SphericalUtil.computeLength(points)
            }
            return metersToMiles(distance)
        } else {
            val points = PolyUtil.decode(polyLine).filterNotNull()
            return metersToMiles(SphericalUtil.computeLength(points))
        }
    }

    val polyLinePoints: List<LatLng>
        get() {
        // Fills locations once and then returns that same mutable list, so callers share the
        // cached points. Unlike decodePolyLines, it clears importedLocationsList even when there
        // are no clips.
        if(locations.isEmpty()) {
            val trackPolyLines: List<LatLng> = PolyUtil.decode(polyLine).filterNotNull()
            // Like decodePolyLines, this puts the imported points before the track's own points.
            importedLocationsList.clear()
            val importedPolyLines = importedPolyLines.map { clip ->
                PolyUtil.decode(clip).filterNotNull().also {
                    importedLocationsList.add(it)
                }
            }.flatten()

            locations.addAll(importedPolyLines)
            locations.addAll(trackPolyLines)

            // Logging only, decoding each clip twice more.
            this.importedPolyLines.forEach { clip ->
                val first = PolyUtil.decode(clip).filterNotNull().firstOrNull()
                val last = PolyUtil.decode(clip).filterNotNull().lastOrNull()

                Log.d("TAG", "decodePolyLines: $first | $last")
            }
        }
        return locations
    }

}
