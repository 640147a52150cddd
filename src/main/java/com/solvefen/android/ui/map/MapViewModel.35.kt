package com.solvefen.android.ui.map

import android.location.Location
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DirectionInstructionRequest
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingRadarTypeFormat
import com.solvefen.android.domain.usecase.direction.GetRouteDirectionInstructionUseCase
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase
import com.solvefen.android.domain.usecase.setting.SaveRadarTypeUseCase
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.domain.util.distance
import com.solvefen.android.domain.util.metersToMiles
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.ui.constance.MapZoomMode
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.joda.time.DateTime

@HiltViewModel
class MapViewModel @Inject constructor(
    private val insertSettingUseCase: InsertSettingUseCase,
    private val saveRadarTypeUseCase: SaveRadarTypeUseCase,
    private val getRouteDirectionInstructionUseCase: GetRouteDirectionInstructionUseCase,
    private val dialogViewModelDelegate: DialogViewModelDelegate
) : BaseVm(),
    DialogViewModelDelegate by dialogViewModelDelegate {
    
    private var getDirectionInstructionJob: Job? = null
    private var totalDist: Long = 0
    private var totalDur: Long = 0
    private var totalDurHighResolution = 0L
    private var zoomJob: Job? = null

    val currentRoute: StateFlow<RouteData?> = MutableStateFlow(null)

    var userLocation: StateFlow<Location?> = MutableStateFlow(null)

    companion object

    fun updateRadarType(item: String) {
        // True is saved for any item other than the RADAR value.
        saveRadarTypeUseCase.execute(item != SettingRadarTypeFormat.RADAR.value)
    }

    fun updateSetting(setting: Setting) {
        viewModelScope.launch { insertSettingUseCase.execute(setting) }
    }

    fun updateZoomAfter10Min() {
        zoomJob?.cancel()
        // Each call restarts the timer. Zoom resets only after 300 000 ms (five minutes) with no
        // newer call.
        zoomJob = viewModelScope.launch {
            delay(300_000L)
            setCurrentZoomMode(MapZoomMode.NO_ZOOM)
        }
    }

    fun updatedRouteTotalDistDur() {
        var dist = 0.0
        var dur: Double

        if (currentRoute.value?.polyLinePoints.orEmpty().isNotEmpty()) {
            var i = 0
            // The route is re-read on every pass, so the loop stops early if it becomes null. It
            // sums the size minus 1 consecutive segments.
            while (i < currentRoute.value?.polyLinePoints.orEmpty().size - 1 && currentRoute.value != null) {
                // A missing point falls back to (0,0) rather than ending the loop.
                val start =
                    currentRoute.value?.polyLinePoints.orEmpty().getOrNull(i) ?: LatLng(
                        0.0,
                        0.0,
                    )
                val end =
                    currentRoute.value?.polyLinePoints.orEmpty().getOrNull(i + 1)
                        ?: LatLng(0.0, 0.0)

                dist += distance(start = start, end = end)
                i++
            }

            // The distance is rounded up before deriving the duration, so 1234.2 becomes 1235.
            dist = ceil(dist)
            dur = dist / defaultSpeed
        } else {
            dur = 0.0
        }

        totalDist = dist.toLong()
        totalDur = dur.toLong()

        // The route's own totals act as upper bounds. When the route or its value is null,
        // Int.MAX_VALUE means no clamp is applied.
        if ((currentRoute.value?.totalDist ?: Int.MAX_VALUE) < totalDist) {
            totalDist = currentRoute.value?.totalDist?.toLong() ?: 0L
        }

        if ((currentRoute.value?.totalDur ?: Int.MAX_VALUE) < totalDur) {
            totalDur = currentRoute.value?.totalDur?.toLong() ?: 0L
        }

        val totalMiles = metersToMiles(totalDist).toDouble()
        val routeTotalMiles = metersToMiles(currentRoute.value?.totalDist ?: totalDist).toDouble()
        // The route duration is divided by 60 to get hours.
        val routeTotalHours = (currentRoute.value?.totalDur ?: totalDur).toDouble() / 60.0

        // With a zero route duration this division yields Infinity or NaN, and the result below
        // then becomes 0.
        val avgSpeedHr = routeTotalMiles / routeTotalHours

        // The computed polyline distance is scaled by the route's average speed. For example, 10
        // miles at 40 mph gives 0.25, which toLong truncates to 0.
        totalDurHighResolution = (totalMiles / avgSpeedHr).toLong()
    }

    private fun getStopTime(stop: CustomWaypoint): String {
        Log.d(
            TAG,
            "getStopTime: 1 ${stop.isDuration} ${stop.isFloating} ${stop.name}"
        )
        return if (stop.isDuration) {
            val timeS = stop.time
            // An "HH:mm" value is expected. An empty value yields "", and a non-numeric hour makes
            // toInt throw.
            if (timeS.isNotEmpty()) {
                val timeH =
                    timeS.split(":")
                        .firstOrNull()
                        .orEmpty()
                val timeM = timeS.split(":").lastOrNull().orEmpty()

                // two-digit hour is kept as it is
                if (timeH.toInt() > 9) {
                    timeS
                } else {
                    // drop the leading zero of the hour
                    "${timeH.substring(1)}:$timeM"
                }
            } else {
                ""
            }
        } else {
            Log.d(
                TAG,
                "getStopTime: 2 ${
                    stop.durationLeaveDateTime?.let {
                        DateTimeUtil.getWaypointTime(
                            DateTime(it.toLong())
                        )
                    }.orEmpty()
                }"
            )
            Log.d(TAG, "getStopTime: 3 ${DateTime(stop.stopDateTime)}")
            Log.d(TAG, "getStopTime: 33 ${DateTime(stop.durationLeaveDateTime)}")
            // For non-duration stops the leave time is read as epoch millis. A null leave time
            // yields "".
            stop.durationLeaveDateTime?.let { DateTimeUtil.getWaypointTime(DateTime(it.toLong())) }
                ?: ""
        }
    }

    /**
     * get user location
     * @return Location?
     */
    private fun latestUserLocation(): Location? = userLocation.value

    /**
     * Get updated direction instruction every 60 seconds
     */
    fun startDirectionInstructionLoop() {
        // Any previous loop is cancelled so that only one polls at a time.
        getDirectionInstructionJob?.cancel()
        getDirectionInstructionJob = viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                // If the location or the route is absent, this tick is skipped, but the 60 s wait
                // still applies.
                userLocation.value?.let { userLoc ->
                    currentRoute.value?.let { route ->
                        val request = DirectionInstructionRequest(
                            userLocation = userLoc, currentRoute = route
                        )
                        val instruction = getRouteDirectionInstructionUseCase.execute(request)
                        Log.d(TAG, "getDirectionInstruction: $instruction")
                        directionInstruction.asMutable().emit(instruction)
                    }
                }
                // This is also the cancellation point between requests.
                delay(60_000L)
            }
        }
    }
}
