package com.solvefen.android.ui.map

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.usecase.direction.NewRouteSegment
import com.solvefen.android.domain.usecase.direction.UpdateClosedRoutesUseCase
import com.solvefen.android.domain.usecase.direction.UpdateRouteRequestUseCase
import com.solvefen.android.domain.usecase.direction.UpdateRouteUseCase
import com.solvefen.android.domain.usecase.waypoint.SaveWayPointInvalidStateCheckedPreferenceUseCase
import com.solvefen.android.domain.util.Global
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.findNearestLocationFromPoints
import com.solvefen.android.domain.util.succeeded
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.google.maps.android.PolyUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.absoluteValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime

@HiltViewModel
class MapViewModel @Inject constructor(
	internal val updateRouteRequestUseCase: UpdateRouteRequestUseCase,
	private val updateRouteUseCase: UpdateRouteUseCase,
	private val saveWayPointInvalidStateCheckedPreferenceUseCase: SaveWayPointInvalidStateCheckedPreferenceUseCase,
	private val updateClosedRoutesUseCase: UpdateClosedRoutesUseCase,
) : BaseVm(), DialogViewModelDelegate {

	val currentDirectionData: StateFlow<DirectionData?> = MutableStateFlow(null)

	val currentRoute: StateFlow<RouteData?> = MutableStateFlow(null)

	val routes: StateFlow<List<RouteData>?> = MutableStateFlow(null)

	val is10MinSlider: StateFlow<Boolean> = MutableStateFlow(false)

	private var resetTimeSliderJob: Job? = null

	/**
	 * Moves the waypoints that are off the selected route onto its nearest point,
	 * then publishes and saves the updated direction data.
	 */
	private suspend fun snapWayPointsToRoute(
		routes: List<RouteData>,
		directionData: DirectionData
	): List<CustomWaypoint> {
		val snappedWaypoints = ArrayList<CustomWaypoint>()
		// Waypoints are collected only when a route is selected (the last selected one wins);
		// otherwise the list stays empty and is published and saved empty below.
		routes.lastOrNull { it.selected }?.let { selectedRoute ->
			for (waypoint in directionData.waypoint) {
				// Waypoints are changed in place, so the objects in directionData.waypoint end up
				// snapped too. With geodesic false, the path segments are tested as straight rhumb
				// lines.
				if (!PolyUtil.isLocationOnPath(waypoint.latLng, selectedRoute.polyLinePoints, false)) {
					// When no nearest point is found, the waypoint keeps its old coordinates.
					findNearestLocationFromPoints(selectedRoute.polyLinePoints, waypoint.latLng)?.let { nearest ->
						waypoint.lat = nearest.latitude.toString()
						waypoint.lng = nearest.longitude.toString()
					}
				}
				// Every waypoint is kept, moved or not, so the order and count match the input.
				snappedWaypoints.add(waypoint)
			}
		}
		// For a route added to an existing one, only that route takes the snapped waypoints and is
		// marked selected; the route request is left untouched.
		if (currentRoute.value?.addedToExisting == true) {
			val updatedDirectionData = DirectionData(
				directionData.directionRequest,
				directionData.routes.map { route ->
					if (route.id == currentRoute.value?.id) {
						route.copy(selected = true, waypoint = snappedWaypoints)
					} else {
						route
					}
				},
				snappedWaypoints,
				directionData.initialRouteCount
			)
			currentDirectionData.asMutable().emit(updatedDirectionData)
			this.routes.asMutable().emit(updatedDirectionData.routes)
			updateRouteUseCase.execute(updatedDirectionData)
			return snappedWaypoints
		}
		val cities = snappedWaypoints.map { waypoint ->
			City(
				waypoint.id.toIntOrNull() ?: 0,
				waypoint.country,
				waypoint.icao,
				waypoint.lat,
				waypoint.lng,
				waypoint.name,
				waypoint.pop.toIntOrNull() ?: 0,
				waypoint.state,
				waypoint.time,
				waypoint.tz,
				waypoint.tzid,
				stopDateTime = waypoint.stopDateTime,
				isDuration = waypoint.isDuration,
				isFloating = waypoint.isFloating
			)
		}
		val request = directionData.directionRequest.copy(
			id = directionData.directionRequest.id,
			cities = cities
		)
		Log.d(TAG, "snapWayPointsToRoute: updateRouteRequestUseCase")
		updateRouteRequestUseCase.execute(request)
		val updatedDirectionData = DirectionData(
			directionData.directionRequest,
			directionData.routes.map { route ->
				route.copy(selected = route.id == currentRoute.value?.id)
			},
			directionData.waypoint,
			directionData.initialRouteCount
		)
		// FASTEST shows just the selected route; if none is selected, the list is empty.
		if (directionData.directionRequest.routeRequestType == RouteRequestType.FASTEST) {
			this.routes.asMutable().emit(listOfNotNull(updatedDirectionData.routes.firstOrNull { it.selected }))
		} else {
			this.routes.asMutable().emit(updatedDirectionData.routes)
		}
		currentDirectionData.asMutable().emit(updatedDirectionData)
		updateRouteUseCase.execute(updatedDirectionData)
		return snappedWaypoints
	}

	private fun startRunningAtStartOfMinute() {
		// Cancels any earlier loop so only one runs at a time.
		resetTimeSliderJob?.cancel()
		resetTimeSliderJob = viewModelScope.launch(Dispatchers.IO) {
			while (true) {
				if (!lockTimeSlider.value) {
					// Waits until the next minute starts: at second 45 it waits 15 s, at second 0
					// a full 60 s.
					val seconds = 60 - DateTime.now().secondOfMinute.absoluteValue
					delay(seconds * 1000L)
					// The lock is checked again because it may have been set during the wait. The
					// start time is in seconds, so it is multiplied by 1000 for DateTime.
					if (DateTime(
							(Global.getFlightStartTime(
								daySliderValue,
								daySliderValue10min,
								is10MinSlider.value
							) - Global.getTzDst()) * 1000L
						).isBeforeNow && !lockTimeSlider.value
					) {
						scrollDaySlider.asMutable().emit(0)
						resetTimeSlider.asMutable().emit(true)
					}
				}
				delay(1500)
			}
		}
	}

	private fun stopCheckingInvalidStopTime() {
		currentRoute.value?.id?.let {
			saveWayPointInvalidStateCheckedPreferenceUseCase.execute(
				Pair(it, true)
			)
		}
	}

	/**
	 * Updates the closed routes of the current direction data; on success it stores the
	 * new open segments, clears the map and reloads the last route.
	 */
	private fun updateClosedRouteIfAny() {
		viewModelScope.launch(Dispatchers.IO) {
			val oldDirectionData = currentDirectionData.value ?: return@launch
			val result = updateClosedRoutesUseCase.execute(oldDirectionData)
			// On failure nothing changes and no alert is shown.
			if (!result.succeeded) return@launch
			showUpdateClosedRouteAlert()
			// Null data counts as no open segments.
			val newDirectionData = result.data as List<NewRouteSegment>?
			val openRouteSegment = newDirectionData?.map {
				it.routeData.polyLinePoints
			} ?: emptyList()
			// The segments are stored before the map is cleared and the last route is reloaded.
			setOpenRouteSegment(openRouteSegment.toMutableList())
			cleanMap.asMutable().emit(Unit)
			currentRoute.asMutable().emit(null)
			getLastRoute(null)
		}
	}
}
