package com.solvefen.android.ui.map

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.Sigment
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.model.station.StationEtaCalculateRequest
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.usecase.direction.GetFilterUseCase
import com.solvefen.android.domain.usecase.lifecycle.LifecycleEventProvider
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.station.StationIndexCalculationUseCase
import com.solvefen.android.domain.usecase.user.ISigmentUseCase
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.succeeded
import com.solvefen.android.essentials.ext.getValue
import com.solvefen.android.essentials.ext.milesToMeters
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.ui.constance.USA_ICAO_RANGE
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class MapViewModel @Inject constructor(
    private val apiUseCase: ISigmentUseCase,
    private val getSettingUseCase: GetSettingUseCase,
    private val getFilterUseCase: GetFilterUseCase,
    private val lifecycleEventProvider: LifecycleEventProvider,
    private val stationIndexCalculationUseCase: StationIndexCalculationUseCase,
) : BaseVm(), DialogViewModelDelegate {

    var totalDist: Long = 0
    var totalDur: Long = 0

    private val getWarningPolyLine: GetWarningPolyLine by lazy { GetWarningPolyLine() }

    private val currentRoute: StateFlow<RouteData?>
    private val startPlace: StateFlow<City?>
    private val endPlace: StateFlow<City?>
    private val routeStations: StateFlow<List<Station>>
    private var sigments: List<Sigment>
    private val userPreferences: StateFlow<UserPreferences?>
    private val showTimeSliderAlert: SharedFlow<Boolean>
    private val stopWayPoints: SharedFlow<List<CustomWaypoint>>

    // Falls back to the last route station's offset when the destination has none.
    private val endTimeZoneDiff: Int
        get() = endPlace.value?.timeZoneDiff ?: routeStations.value.lastOrNull()?.tzDst ?: 0

    internal fun getIcaoDetails() {
        // A null preference counts as not paid, so no lookup happens until preferences load.
        val isEnabled = userPreferences.value?.paidUser
        if (isEnabled == true) {
            // Only numeric ICAO codes inside the US range are looked up.
            val stations =
                this.routeStations.value.map { it.icao.toIntOrNull() ?: 0 }.filter {
                    it in USA_ICAO_RANGE
                }
            // No coroutine is started when no station passes the range filter.
            if (stations.isNotEmpty()) viewModelScope.launch(Dispatchers.IO) {
                loadIcaoDetails(stations, this@MapViewModel)
            }
        }
    }

    // Falls back to the first route station's offset when the origin has none.
    private val startTimeZoneDiff: Int
        get() = startPlace.value?.timeZoneDiff ?: routeStations.value.firstOrNull()?.tzDst ?: 0

    /**
     * Without a current route, the polyline is empty and both route totals are 1 rather than 0.
     */
    private suspend fun getStationsWithHighResolutionIndex(stations: List<Station>): List<Station> =
        stationIndexCalculationUseCase.execute(
            StationEtaCalculateRequest(
                stations,
                currentRoute.value?.polyLinePoints ?: emptyList(),
                defaultSpeed,
                totalDur,
                totalDist,
                currentRoute.value?.totalDur ?: 1,
                currentRoute.value?.totalDist ?: 1
            )
        )

    /**
     * Each flow gets its own coroutine because collect suspends until its flow ends, so collecting
     * them in sequence would stall every later one.
     */
    private fun initializeTasks() {

        viewModelScope.launch {
            // collectLatest cancels the handling of the previous lifecycle event as soon as a
            // newer one arrives.
            lifecycleEventProvider.observeLifecycleEvents().collectLatest(lifecycleEventCollector(this@MapViewModel))
        }

        viewModelScope.launch {
            showTimeSliderAlert.collect(timeSliderAlertCollector())
        }

        viewModelScope.launch {
            getSettingUseCase.execute(Unit).collect(settingCollector(this@MapViewModel))
        }
        viewModelScope.launch {
            // The sigments list is replaced only on success, so a failed call keeps the previous
            // list; a success with null data clears it.
            val response = apiUseCase.getSigments("Y")
            if (response.succeeded) sigments = response.data ?: emptyList()
        }
        viewModelScope.launch {
            getFilterUseCase.execute(Unit).collect(filterCollector())
        }
    }

    // True when the location lies within 10 miles of the current route's polyline.
    private fun isLocationNearCurrentRoute(location: Location?): Boolean {
        // A missing location never counts as near the route.
        if (location == null) return false
        val latLng = LatLng(location.latitude, location.longitude)
        // locationIndexOnEdgeOrPath treats the points as an open polyline (closed = false) with
        // geodesic segments, and returns -1 when no segment is within the tolerance of 10 miles,
        // about 16,093 m.
        val result = PolyUtil.locationIndexOnEdgeOrPath(
            latLng, currentRoute.value?.polyLinePoints, false, true, 10.milesToMeters()
        )
        return result != -1
    }

    /**
     * An empty waypoint list gives false; one waypoint with isDuration false is enough for true.
     */
    private fun isSpecificStopRoute(): Boolean = stopWayPoints.getValue().any { !it.isDuration }
}
