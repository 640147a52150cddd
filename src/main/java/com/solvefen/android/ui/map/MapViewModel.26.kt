package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.usecase.direction.UpdateRouteRequestUseCase
import com.solvefen.android.domain.usecase.direction.UpdateRouteUseCase
import com.solvefen.android.domain.usecase.user.SaveLastDrive7PrefUseCase
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.getValue
import com.solvefen.android.essentials.ext.getWayPointIndex
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.ui.map.model.HorizontalScrollRequest
import com.solvefen.android.ui.map.model.RouteAction
import com.google.android.gms.maps.model.Marker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MapViewModel @Inject constructor(
    private val updateRouteUseCase: UpdateRouteUseCase,
    private val updateRouteRequestUseCase: UpdateRouteRequestUseCase,
    private val saveLastDrive7PrefUseCase: SaveLastDrive7PrefUseCase,
) : BaseVm(), DialogViewModelDelegate {

    var draggableMarker: Marker? = null
        private set

    fun onDeleteRoute(item: RouteAction.RouteRemoveAction) {
        viewModelScope.launch {
            val oldRoutes: MutableList<RouteData> = mutableListOf()
            oldRoutes.addAll(routes.value.filter { it.id != item.routeData.id })

            var routeRequest = currentDirectionData.value?.directionRequest

            // Removing the selected route promotes the first remaining route and saves its id; the
            // request's stopRecords is then reset to 0, even when no routes remain.
            if(item.routeData.selected){
                if(oldRoutes.isNotEmpty()){
                    oldRoutes[0] = oldRoutes[0].copy(selected = true)
                    saveLastDrive7PrefUseCase.execute(oldRoutes[0].id.toString())
                }
                routeRequest = currentDirectionData.value?.directionRequest?.copy(
                    stopRecords = 0
                )
            }

            routes.asMutable().emit(
                oldRoutes.map {
                    it.copy()
                }
            )
            setCurrentRoute(animateCamera = true)

            // Without a current direction request, only the route list and camera are updated and
            // nothing is saved.
            val currRouteRequest = routeRequest ?: return@launch

            // The new state is emitted before the request and routes are stored; the last argument
            // is the remaining route count.
            currentDirectionData.asMutable()
                .emit(
                    DirectionData(
                        currRouteRequest, oldRoutes,
                        currentDirectionData.value?.waypoint ?: emptyList(), oldRoutes.size
                    )
                )

            updateRouteRequestUseCase.execute(currRouteRequest)
            updateRouteUseCase.execute(
                DirectionData(
                    currRouteRequest, oldRoutes,
                    currentDirectionData.value?.waypoint ?: emptyList(), oldRoutes.size
                )
            )
        }
    }

    fun onHorizontalScrollView10MinChange(horizontalScrollRequest: HorizontalScrollRequest) {
        viewModelScope.launch {
            onHorizontalScrollRequest10min.asMutable()
                .emit(horizontalScrollRequest)
        }
    }

    fun onHorizontalScrollViewChange(horizontalScrollRequest: HorizontalScrollRequest) {
        viewModelScope.launch {
            onHorizontalScrollRequest.asMutable()
                .emit(horizontalScrollRequest)
        }
    }

    fun onMarkerDragEnd(marker: Marker, isOnRoute: Boolean) {
        // With no draggable marker set, handling goes to onMarkerDragEndUnset instead.
        if (draggableMarker == null) {
            viewModelScope.launch {
                onMarkerDragEndUnset(marker, this@MapViewModel, isOnRoute)
            }
        } else {
            viewModelScope.launch {
                val stopWayPoint = stopWayPoints.getValue().toMutableList()

                // The property is read again inside the coroutine, so if it is null by then, or
                // has no position, the handler ends without changes.
                val draggedMarker = draggableMarker ?: return@launch
                val position = draggedMarker.position ?: return@launch

                val city = this@MapViewModel.findCityWithoutInternet(position)

                // The marker is read again; a missing marker falls back to the first waypoint
                val index = draggableMarker?.getWayPointIndex() ?: 0

                // getOrNull skips every write when index is out of range; a null city blanks the
                // text fields and sets tzdst to 0.
                stopWayPoint.getOrNull(index)?.name = city?.name ?: ""
                stopWayPoint.getOrNull(index)?.state = city?.state ?: ""
                stopWayPoint.getOrNull(index)?.country = city?.country ?: ""
                // A null or non-numeric icao becomes 0.
                stopWayPoint.getOrNull(index)?.icao = city?.icao?.toIntOrNull() ?: 0
                stopWayPoint.getOrNull(index)?.lat = position.latitude.toString()
                stopWayPoint.getOrNull(index)?.lng = position.longitude.toString()
                stopWayPoint.getOrNull(index)?.tzdst = city?.tzDst ?: 0
                stopWayPoint.getOrNull(index)?.tzid = city?.tzId ?: ""

                stopWayPoints.asMutable().emit(stopWayPoint.toList())
                addStopTimeToStations()
                stopWayPoint.getOrNull(index)?.let {
                    // Only an existing waypoint is emitted, as a copy flagged isDragEnded.
                    draggableStopPoint.asMutable().emit(it.copy(isDragEnded = true))
                }

                calculateHeader()
                calculateSummaryViewTimes()
                // This uses the callback's marker position, not the draggable marker's, with the
                // same waypoint index.
                findCity(
                    marker.position,
                    index
                )
            }
        }
    }
}
