/*
 * Reroutes the selected route around its closed segments and stores the patched result. Once the
 * request is old enough, each closed segment gets a fastest-route request between its ends, and
 * only a closure-free detour is kept. Kept detours are spliced into the route's points and its
 * ordered instructions, and the patched route replaces the old one at the same index. The
 * repository is written only when at least one detour is kept.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.Instruction
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.domain.util.RequestResult
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import kotlin.random.Random
import org.joda.time.DateTime
import org.joda.time.Minutes

class UpdateClosedRoutesUseCase(private val routeRepository: RouteRepository) : UseCase<DirectionData, RequestResult<List<NewRouteSegment>>>() {
    private val TAG = "UpdateClosedRoutesUseCa"
    override suspend fun execute(param: DirectionData): RequestResult<List<NewRouteSegment>> {
        val minutesFromLastUpdate = Minutes.minutesBetween(
            DateTimeUtil.toDateTime(param.directionRequest.createdAt),
            DateTime.now()
        ).minutes
        // A request younger than MINUTES_TO_UPDATE_CALL minutes ends here with a message-less
        // Error, before any repository call.
        if(minutesFromLastUpdate < MINUTES_TO_UPDATE_CALL) {
            return RequestResult.Error(Exception())
        }
        // All routes
        val allRoutes = param.routes.toMutableList()
        // Current route
        val currentRoute = allRoutes.getOrNull(param.directionRequest.selectedRouteIndex)
        // New segments
        val newRouteSegments = mutableListOf<NewRouteSegment>()
        // Request an alternative route for each closed segment of the current route
        currentRoute?.closedSegments?.forEach {singleClosedSegment ->
            val newRequest = param.directionRequest.copy(
                id = Random.nextInt(),
                fromLatitude = singleClosedSegment.start.latitude.toString(),
                fromLongitude = singleClosedSegment.start.longitude.toString(),
                toLatitude = singleClosedSegment.end.latitude.toString(),
                toLongitude = singleClosedSegment.end.longitude.toString(),
                startCity = City(lat = singleClosedSegment.start.latitude.toString(), lng = singleClosedSegment.start.longitude.toString()),
                endCity = City(lat = singleClosedSegment.end.latitude.toString(), lng = singleClosedSegment.end.longitude.toString()),
                routeRequestType = RouteRequestType.FASTEST,
                routeType = RouteType.ROUTE
            )
            val alternatives = routeRepository.getSingleRouteFromGoogle(newRequest).orEmpty()
            // Only the first alternative is checked, and a null closed-segment list counts as
            // none.
            if(alternatives.isNotEmpty() && (alternatives.first().closedSegments?.size ?: 0) == 0) {
                newRouteSegments.add(
                    NewRouteSegment(
                        closedSegment = singleClosedSegment,
                        routeData = alternatives.first()
                    )
                )
            } // else discard
        }
        if(newRouteSegments.isNotEmpty()) {
            // All points of main route
            val allPoints = arrayListOf<LatLng>()
            val routePoints = (currentRoute?.polyLinePoints ?: listOf()).toMutableList()
            var index = 0
            for (segment in newRouteSegments.indices) {
                // Segments must come in ascending order with indices inside the list, or subList
                // throws. Example: 10 points with a closure 3..6 give points 0-2, then the detour,
                // then points 6-9 from the line after the loop.
                allPoints.addAll(routePoints.subList(index, newRouteSegments[segment].closedSegment.startIndex) + newRouteSegments[segment].routeData.polyLinePoints)
                index = newRouteSegments[segment].closedSegment.endIndex
            }
            allPoints.addAll(routePoints.subList(index, routePoints.size))
            // Uncompressed points
            val polyLinePoints = PolyUtil.decode(PolyUtil.encode(allPoints)) ?: listOf()

            // All instructions of main route
            val newDistanceOfInstruction = mutableListOf<Pair<String, Instruction>>()
            val distanceOfInstruction = currentRoute?.distanceOfInstruction ?: mapOf()
            val oldWithKeys = distanceOfInstruction.toList().toMutableList()
            var lastIndex = 0
            for (segment in newRouteSegments.indices) {
                // Example: with keys a,b,c,d and closure key c, entries a and b go in, then the
                // detour's instructions, and lastIndex becomes 3, so d is added after the loop.
                val indexOfKey = oldWithKeys.indexOfFirst { index -> index.first == newRouteSegments[segment].closedSegment.keyOfInstruction }
                // A missing, first or last key copies nothing here, yet lastIndex still moves past
                // it, or to 0 when the key is missing.
                if (indexOfKey != -1 && indexOfKey != 0 && indexOfKey < oldWithKeys.size - 1) {
                    newDistanceOfInstruction.addAll(oldWithKeys.subList(lastIndex, indexOfKey))
                    newDistanceOfInstruction.addAll(newRouteSegments[segment].routeData.distanceOfInstruction.toList())
                }
                lastIndex = indexOfKey + 1
            }
            if(lastIndex < oldWithKeys.size)
                newDistanceOfInstruction.addAll(oldWithKeys.subList(lastIndex, oldWithKeys.size))

            // When a detour reuses a key of the old route, toMap keeps the later entry.
            val newRoute = currentRoute?.copy(
                id = Random.nextInt(),
                polyLine = PolyUtil.encode(polyLinePoints),
                distanceOfInstruction = newDistanceOfInstruction.toMap(),
            )

            // currentRoute is non-null whenever a segment was kept, so this index is in range.
            allRoutes.removeAt(param.directionRequest.selectedRouteIndex)
            newRoute?.let { allRoutes.add(param.directionRequest.selectedRouteIndex, it) }
        }
        val newDirectionData = param.copy(
            routes = allRoutes,
        )
        // With no kept segment nothing is written: an empty route list gives Success, and any
        // other case gives an Error.
        return if(newRouteSegments.isEmpty()) {
            if(allRoutes.isEmpty()) RequestResult.Success(listOf()) else RequestResult.Error(Exception("No new routes found"))
        } else {
            routeRepository.updateDirectionRoute(newDirectionData)
            RequestResult.Success(newRouteSegments)
        }
    }

    companion object {
        /**
         * Minimum age in minutes of the direction request before closures are checked.
         */
        const val MINUTES_TO_UPDATE_CALL = 30
    }
}
