/*
 * Picks the direction instruction that lies ahead of the user's current position on a route. The
 * route's polyline points are matched against the user's location to find the nearest vertex
 * index. Each instruction key is then parsed into a coordinate, checked against the polyline, and
 * matched to its own nearest vertex. The first instruction whose vertex is at or after the user's
 * vertex is returned, and null is returned when no instruction qualifies.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.DirectionInstructionRequest
import com.solvefen.android.domain.model.Instruction
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.findNearestIndexOfPolyline
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetRouteDirectionInstructionUseCase (
    private val coroutineDispatcher: CoroutineDispatcher,
    private val logs: Logs
    ): UseCase<DirectionInstructionRequest, Instruction?>(){
        override suspend fun execute(param: DirectionInstructionRequest): Instruction? = withContext(coroutineDispatcher){
            val polyLinePoints =  param.routeData.polyLinePoints
            // This index is where the user is along the route. For example, if it is 5, an
            // instruction nearest vertex 3 is passed over and one nearest vertex 7 is chosen.
            val nearestPolyLineIndex = findNearestIndexOfPolyline(polyLinePoints, LatLng(param.location.latitude,
                param.location.longitude))
            // Instruction keys are "lat,lng" strings
            for(instructionLocation in param.routeData.distanceOfInstruction.keys){

                // For a key such as "12.5,77.3", lat is 12.5 and lng is 77.3. A key without a
                // comma gives the same piece to both, and an unparsable piece becomes 0.0.
                val lat = instructionLocation.split(",").firstOrNull()?.toDoubleOrNull() ?: 0.0
                val lng =  instructionLocation.split(",").lastOrNull()?.toDoubleOrNull() ?: 0.0
                val instructionLatLng = LatLng(lat, lng)
                // With geodesic false, the route segments are treated as rhumb lines. Keys that do
                // not fall on the path are skipped.
                if (PolyUtil.isLocationOnPath(
                        instructionLatLng, param.routeData.polyLinePoints, false
                    )
                ){
                    val instructionNearestPolyLineIndex = findNearestIndexOfPolyline(param.routeData.polyLinePoints, LatLng(instructionLatLng.latitude,
                        instructionLatLng.longitude))
                    // Because the test is >=, an instruction at the user's own vertex still counts
                    // as ahead. Keys are checked in the map's iteration order.
                    if(instructionNearestPolyLineIndex >= nearestPolyLineIndex){
                        return@withContext param.routeData.distanceOfInstruction[instructionLocation]
                    }
                }
            }
            // Reached only when no key passed both checks.
            null
        }
}
