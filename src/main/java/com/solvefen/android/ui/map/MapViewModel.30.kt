package com.solvefen.android.ui.map

import android.location.Location
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.direction.SummaryView
import com.solvefen.android.domain.model.enums.WeatherMode
import com.solvefen.android.domain.util.Global
import com.solvefen.android.domain.util.metersToMiles
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.getValue
import com.solvefen.android.essentials.ext.getWayPointIndex
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.ui.constance.daySliderWidthMap10minHalf
import com.solvefen.android.ui.constance.daySliderWidthMapHalf
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Seconds

@HiltViewModel
class MapViewModel @Inject constructor() : BaseVm(), DialogViewModelDelegate {

    private lateinit var summaryViewPair: Pair<MutableList<SummaryView>, MutableList<CustomWaypoint>>

    fun setSummaryViewPair(pair: Pair<MutableList<SummaryView>, MutableList<CustomWaypoint>>) {
        summaryViewPair = pair
    }

    private lateinit var userLocation: StateFlow<Location?>

    fun setUserLocation(location: StateFlow<Location?>) {
        userLocation = location
    }

    fun setStop() {
        finishStopPointUpdate()
    }

    var waitTime: Double = 0.0

    lateinit var warningPolyLines: MutableList<Polyline>

    var stopTime: Long = 0L

    private var daySlideX = 0

    var daySliderValue = 0.0

    var daySliderValue10min = 0.0

    private lateinit var verticalSliderPosition: StateFlow<Int>
    private lateinit var verticalSliderPositionSpecificTime: StateFlow<Int>
    val weatherMode: StateFlow<WeatherMode>

    val routeStations: StateFlow<List<Station>>

    val stopWayPoints: SharedFlow<List<CustomWaypoint>>

    fun setToWeatherMode() {
        // Only RADAR switches to WX; any other mode stays as it is.
        if (weatherMode.value == WeatherMode.RADAR) {
            viewModelScope.launch {
                weatherMode.asMutable().emit(WeatherMode.WX)
            }
        }
    }

    fun setVerticalSliderPosition(int: StateFlow<Int>) {
        verticalSliderPosition = int
    }

    fun setVerticalSliderPositionSpecificTime(int: StateFlow<Int>) {
        verticalSliderPositionSpecificTime = int
    }

    val is10MinSlider: StateFlow<Boolean>

    fun setSliderStartOffSet() {
        Global.daySliderStartOffSet = 0.0
        val maxWidth = if (is10MinSlider.value) daySliderWidthMap10minHalf else daySliderWidthMapHalf

        // A slider position outside 0..maxWidth leaves the offset at zero.
        if (daySlideX >= 0 && daySlideX <= maxWidth) {
            val currentFlightZoneTime = getStartTimeZoneDiff() - Global.tzDst + Global.getFlightStartTime(
                this.daySliderValue.toInt(),
                this.daySliderValue10min.toInt(),
                is10MinSlider.value
            ) - Global.tzDst
            // The slider time is in seconds, so it is scaled to milliseconds for DateTime.
            val sliderTime = DateTime(currentFlightZoneTime * 1000L).toLocalDateTime()
            val currentTime = DateTime(DateTimeZone.UTC).plusSeconds(getStartTimeZoneDiff()).toLocalDateTime()
            // Both times are local wall-clock values, so the sign shows whether the slider is
            // after or before now.
            val sec = Seconds.secondsBetween(currentTime, sliderTime).seconds
            // Either branch stores -sec. A slider 90 s before now gives sec = -90 and an offset of
            // 90; one 90 s after gives -90.
            if (sec < 0) {
                Global.daySliderStartOffSet = abs(sec).toDouble()
            } else {
                Global.daySliderStartOffSet = -sec.toDouble()
            }
        } else {
            Global.daySliderStartOffSet = 0.0
        }
    }

    val isVisibleSummaryView: StateFlow<Boolean>

    private var isSpecificWayPoints = false

    fun setSpecificWayPoints(boolean: Boolean) {
        isSpecificWayPoints = boolean
    }

    fun setVisibleSummaryView(b: Boolean) {
        viewModelScope.launch {
            isVisibleSummaryView.asMutable().emit(b)
        }
    }

    lateinit var wayPointMarkers: MutableList<Marker>

    /**
     * wayPointMarkers must be assigned before this runs, or the lateinit access throws.
     */
    fun setZIndexOfWayPoint(latLngBounds: LatLngBounds) {
        var startLength = 0.0
        var lastStation = 0.0
        routeStations.value.forEach {
            // The first station inside the bounds only sets the baseline, so it adds nothing.
            // After that each in-bounds station adds its distance from the previous in-bounds one.
            // Stations at 1000, 3000 and 8000 m give 7000 m, including any stretch that leaves the
            // bounds in between.
            if (latLngBounds.contains(it.location)) {
                if (lastStation == 0.0) {
                    lastStation = it.distance
                }
                startLength += it.distance - lastStation
                lastStation = it.distance
            }
        }
        val miles = metersToMiles(startLength).toDouble()
        Log.d(TAG, "setZIndexOfWayPoint: $miles")
        // Stops without a wait time go to the back once the visible route reaches 700 miles
        wayPointMarkers.forEach {
            val currentStop = getValue(stopWayPoints).getOrNull(getWayPointIndex(it))
            // Only stops whose wait time is exactly 0.0 change. A marker whose index has no
            // matching stop gives null, so it keeps its z-index.
            if (currentStop?.waitTime == 0.0) {
                it.zIndex = if (miles >= 700.0) Float.MIN_VALUE else Float.MAX_VALUE
            }
        }
    }
}
