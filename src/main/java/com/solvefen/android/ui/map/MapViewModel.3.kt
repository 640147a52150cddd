package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.station.AddWaitTimeRequestResponse
import com.solvefen.android.domain.model.station.StationEtaCalculateRequest
import com.solvefen.android.domain.usecase.station.AddWaitingTimeToStationsUseCase
import com.solvefen.android.domain.usecase.station.StationEtaCalculationUseCase
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.domain.util.Global
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.value
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.DateTime

// This file shows part of the class MapViewModel: the station ETA and stop-time
// calculations, and the start time. The listed members are declared in other parts:
//   private fun getStartTimeZoneDiff(): Int
//   val currentRoute: StateFlow<RouteData>
//   val defaultSpeed: Double
//   val refreshStationMarker: SharedFlow<Unit>
//   val routeStations: StateFlow<List<Station>>
//   private val setting: StateFlow<Setting>
//   private val is10MinSlider: StateFlow<Boolean>
//   private val stopWayPoints: SharedFlow<List<CustomWaypoint>>
@HiltViewModel
class MapViewModel @Inject constructor(
    private val addWaitingTimeToStationsUseCase: AddWaitingTimeToStationsUseCase,
    private val stationEtaCalculationUseCase: StationEtaCalculationUseCase
) : BaseVm(), DialogViewModelDelegate {
    private var etaJob: Job? = null

    suspend fun addStopTimeToStations() {

        // Without a route, both start and end fall back to LatLng(0.0, 0.0).
        val result = addWaitingTimeToStationsUseCase.execute(
            AddWaitTimeRequestResponse(
                routeStations.value,
                stopWayPoints.value,
                currentRoute.value?.polyLinePoints?.firstOrNull() ?: LatLng(
                    0.0,
                    0.0
                ),
                currentRoute.value?.polyLinePoints?.lastOrNull() ?: LatLng(
                    0.0,
                    0.0
                ),
                setting.value,
                daySliderValue.toInt() * 60.0,
                is10MinSlider.value
            )
        )
        routeStations.asMutable().emit(result.stations.toList())
        // Signals after the stations are replaced, so markers redraw from the updated list.
        refreshStationMarker.asMutable().emit(Unit)
    }

    private fun calculateStartTime(): String {
        val startTime =
            getStartTimeZoneDiff() - Global.tzDst + Global.getFlightStartTime(
                daySliderValue,
                daySliderValue10min,
                is10MinSlider.value
            ) - Global.tzDst
        // startTime is in seconds and DateTime takes milliseconds; multiplying by 1000L scales in
        // Long, so large values do not overflow Int.
        val date = DateTime(startTime * 1000L)

        // Shortens the meridiem marker, e.g. "9:30 AM" becomes "9:30 a".
        return DateTimeUtil.formatDate(date, setting.value.dateFormat)
            .replace("AM", "a")
            .replace("PM", "p")
    }

    fun calculateStationEta() {
        // Cancels any running calculation so an older result cannot overwrite a newer one.
        etaJob?.cancel()
        // With no stations no job starts, though a previous job has already been cancelled.
        if (routeStations.value.isNotEmpty()) {
            etaJob = viewModelScope.launch {
                android.util.Log.d(TAG, "calculateStationEta: S == ${DateTimeUtil.logDate()}")
                val list = stationEtaCalculationUseCase.execute(
                    StationEtaCalculateRequest(
                        routeStations.value,
                        currentRoute.value?.polyLinePoints ?: emptyList(),
                        defaultSpeed,
                        totalDur,
                        totalDist,
                        currentRoute.value?.totalDur ?: 1,
                        currentRoute.value?.totalDist ?: 1
                    )
                )
                android.util.Log.d(TAG, "calculateStationEta: E == ${DateTimeUtil.logDate()}")
                // Emptying the list first makes the new list differ from the current value, so the
                // state flow still emits it when its contents equal the old list.
                routeStations.asMutable().emit(emptyList())
                routeStations.asMutable().emit(list)
                refreshStationMarker.asMutable().emit(Unit)
            }
        }
    }

    private var totalDist: Long = 0
    private var totalDur: Long = 0
    private var daySliderValue10min = 0.0
    private var daySliderValue: Double = 0.0
}
