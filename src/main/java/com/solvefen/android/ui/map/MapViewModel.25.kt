package com.solvefen.android.ui.map

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.enums.WeatherMode
import com.solvefen.android.domain.usecase.setting.SaveWaypointMode
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.value
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime

@HiltViewModel
class MapViewModel @Inject constructor(
    private val saveWaypointMode: SaveWaypointMode
) : BaseVm(),
    DialogViewModelDelegate {

    var index: Int = 0

    private val stationMarkers = mutableListOf<Marker>()

    private var wayPointMarkers: MutableList<Marker> = mutableListOf()

    val draggableStopPoint: StateFlow<CustomWaypoint?> = MutableStateFlow(null)

    private var draggableMarker: Marker? = null

    private val polyLines = mutableListOf<Polyline>()


    fun onChangeWaypointType(selectedTabPosition: Int) {
        viewModelScope.launch {
            Log.d(TAG, "onChangeWaypointType: $selectedTabPosition")
            saveWaypointMode.execute(selectedTabPosition)
            val waypoints = stopWayPoints.value
            // If no waypoint sits at currentWaypointIndex, stop here; the mode is already saved,
            // but no list is emitted and no slider changes.
            if (waypoints.getOrNull(currentWaypointIndex) == null) return@launch
            // Tab 0 sets a stop duration, the other tabs set a specific stop time
            when (selectedTabPosition) {
                0 -> {
                    waypoints.getOrNull(currentWaypointIndex)?.isDuration = true
                    waypoints.getOrNull(currentWaypointIndex)?.valid = true
                    waypoints.getOrNull(currentWaypointIndex)?.stopDateTime = null
                    // 7200 seconds is two hours, matching the "02:00" label set next.
                    waypoints.getOrNull(currentWaypointIndex)?.waitTime = 7200.0
                    waypoints.getOrNull(currentWaypointIndex)?.time = "02:00"
                }

                // Tab 2 stops at a fixed time `day` days from now, with seconds zeroed; other
                // non-zero tabs use `day + 1` and mark the stop floating.
                2 -> {
                    waypoints.getOrNull(currentWaypointIndex)?.floating = false
                    waypoints.getOrNull(currentWaypointIndex)?.stopDateTime =
                        DateTimeUtil.setSecondToZero(DateTime.now().plusDays(day)).millis
                    waypoints.getOrNull(currentWaypointIndex)?.isDuration = false
                    waypoints.getOrNull(currentWaypointIndex)?.waitTime = 0.toDouble()
                    waypoints.getOrNull(currentWaypointIndex)?.time = "00:00"
                }

                else -> {
                    waypoints.getOrNull(currentWaypointIndex)?.floating = true
                    waypoints.getOrNull(currentWaypointIndex)?.stopDateTime =
                        DateTimeUtil.setSecondToZero(DateTime.now().plusDays(day + 1)).millis
                    waypoints.getOrNull(currentWaypointIndex)?.isDuration = false
                    waypoints.getOrNull(currentWaypointIndex)?.waitTime = 0.toDouble()
                    waypoints.getOrNull(currentWaypointIndex)?.time = "00:00"
                }
            }
            // Waypoints were changed in place; a new list is emitted before wait times are
            // recalculated.
            stopWayPoints.asMutable().emit(waypoints.toList())
            Log.d(TAG, "onChangeWaypointType: ${stopWayPoints.value.map { it.waitTime }}")
            calculateWaitTimeBeforeAddOrEdit()
            Log.d(TAG, "onChangeWaypointType: ${stopWayPoints.value.map { it.waitTime }}")
            // The draggable point follows `index`, not currentWaypointIndex; copy() keeps its
            // edits off the list entry.
            draggableStopPoint.asMutable().emit(stopWayPoints.value.getOrNull(index)?.copy())
            when (selectedTabPosition) {
                0 -> {
                    showWaypointVerticalSlider.asMutable().emit(true)
                    hideSpecificNormalSlider.asMutable().emit(true)
                }

                else -> {
                    hideSpecificNormalSlider.asMutable().emit(false)
                    showWaypointVerticalSliderSpecificTime.asMutable().emit(true)
                }
            }
        }
    }

    fun onChangeWeatherType(wm: WeatherMode) {
        viewModelScope.launch {
            changeWeatherType(wm, this@MapViewModel)
        }
    }

    /**
     * Drops every held marker, polyline and the draggable marker reference when the ViewModel
     * ends.
     */
    public override fun onCleared() {
        super.onCleared()
        wayPointMarkers.clear()
        stationMarkers.clear()
        polyLines.clear()
        draggableMarker = null
    }

    fun onDaySliderScrollStop() {

        // The value is checked again inside the coroutine because it may change before the launch
        // runs.
        if (draggableStopPoint.value != null) {
            viewModelScope.launch {
                // Only a specific-time stop reopens its slider; a duration stop leaves the sliders
                // alone.
                if (draggableStopPoint.value?.isDuration == false) {
                    showWaypointVerticalSliderSpecificTime.asMutable().emit(true)
                }
            }

        }
    }


}
