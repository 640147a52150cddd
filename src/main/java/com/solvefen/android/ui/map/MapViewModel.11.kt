package com.solvefen.android.ui.map

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.drive.Drive7Setting
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingVehicleType
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.usecase.location.LocationUseCase
import com.solvefen.android.domain.usecase.setting.GetDrive7SettingUseCase
import com.solvefen.android.domain.usecase.user.GetDriveModeModeUseCase
import com.solvefen.android.domain.usecase.user.GetShowVehicleSettingUseCase
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.sphericalDistance
import com.solvefen.android.domain.util.succeeded
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.milesToMeters
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.ui.map.annotation.AnnotationManager
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class MapViewModel @Inject constructor(
    private val locationService: LocationUseCase,
    private val getDrive7SettingUseCase: GetDrive7SettingUseCase,
    private val getDriveMode: GetDriveModeModeUseCase,
    private val getShowVehicleSettingUseCase: GetShowVehicleSettingUseCase,
    val currentDirectionData: StateFlow<DirectionData?>,
    private val setting: StateFlow<Setting>,
    private val routes: StateFlow<List<@JvmSuppressWildcards RouteData>>,
    val routeStations: StateFlow<List<@JvmSuppressWildcards Station>>,
    private val userPreferences: StateFlow<UserPreferences?>,
    private val drive7setting: StateFlow<Drive7Setting>,
    private val stopWayPoints: SharedFlow<List<@JvmSuppressWildcards CustomWaypoint>?>,
    private val showWaypointVerticalSlider: SharedFlow<Boolean?>,
    private val showWaypointVerticalSliderSpecificTime: SharedFlow<Boolean?>,
    private val draggableStopPoint: StateFlow<CustomWaypoint?>
 ) : BaseVm(), DialogViewModelDelegate {

    private var calculateHeaderJob: Job? = null
    private var drivingModeJob: Job? = null
    private var findCityJob: Job? = null
    private var highResolutionJob: Job? = null
    private var uflJob: Job? = null
    private var summaryViewJobs: List<Job> = emptyList()
    private lateinit var routeRequestType: RouteRequestType
    /**
     * Must be assigned before removeAllStopPoints runs; a lateinit read before that throws.
     */
    private lateinit var annotationManager: AnnotationManager

    private fun observeDriveModeSpeed() {
        // Cancelling first keeps a single collector of the drive-mode speed.
        drivingModeJob?.cancel()
        // Speed changes are handled on the IO dispatcher, not the main thread.
        drivingModeJob = viewModelScope.launch(Dispatchers.IO) {
            getDriveMode.execute(Unit).collect { driveModeSpeed ->
                onDriveModeSpeedChanged(driveModeSpeed)
            }
        }
    }

    private fun openVehicleChangeFlow() {
        val showVehicleSetting = getShowVehicleSettingUseCase.execute(Unit)
        // A missing search count counts as 0, so the popup needs at least two searches.
        val hasMoreThanOneSearch = userPreferences.value?.searchCount ?: 0 > 1
        val vehicleNoneSelected = setting.value.vehicleType == SettingVehicleType.NONE
        val needVehicleSettingPopup = showVehicleSetting && hasMoreThanOneSearch && vehicleNoneSelected
        Log.d(TAG, "openVehicleChangeFlow: $needVehicleSettingPopup")
        Log.d(TAG, "openVehicleChangeFlow: ${setting.value.vehicleType == SettingVehicleType.NONE}")
        viewModelScope.launch {
            openVehicleChangeFlowBody(needVehicleSettingPopup)
        }
    }

    var allowedLocation = false

    private var isEverGoneToBackGround = false
    private var runUFL = false

    // Update-from-location: while allowed, polls the last known location and reroutes
    // when the user is on the current route but away from its start and end.
    private fun performUFL(ignoreUpdateTime: Boolean) {
        // Rerouting from location needs all four conditions; otherwise control falls through to
        // the weather refresh at the end.
        if (runUFL && setting.value.updateFromLocation && locationService.isLocationPermissionAllowed() && allowedLocation) {
            // A missing search count counts as 0 and a missing paid flag as unpaid, so users with
            // three or fewer searches get no location updates unless they have paid.
            if ((userPreferences.value?.searchCount ?: 0) <= 3) {
                if (userPreferences.value?.paidUser != true) {
                    return
                }
            }
            // While several routes are being compared, location updates are skipped so the
            // comparison is not replaced by one rerouted path.
            if (currentDirectionData.value?.directionRequest?.routeRequestType == RouteRequestType.COMPARE && routes.value.size > 1)
                return
            // Only one polling loop may run; starting again cancels the previous one.
            uflJob?.cancel()
            uflJob = viewModelScope.launch {
                if (!isActive)
                    return@launch
                var res = locationService.getLastLocation()
                while (true) {
                    if (res.succeeded) {
                        res.data?.let { location ->
                            val polyline: List<LatLng>? = currentRoute.value?.polyLinePoints
                            if (polyline != null) {
                                val polyLineOriginLatLng = currentRoute.value?.polyLinePoints?.firstOrNull()
                                val polyLineDestinationLatLng = currentRoute.value?.polyLinePoints?.lastOrNull()
                                val locationLatLng = LatLng(location.latitude, location.longitude)

                                // The location must lie within 10 miles of the route, treated as
                                // an open geodesic path; -1 means it does not.
                                if (polyLineOriginLatLng != null && polyLineDestinationLatLng != null && PolyUtil.locationIndexOnEdgeOrPath(locationLatLng, polyline, false, true, 10.milesToMeters()) != -1) {
                                    // A location within 15 miles of either end is skipped, so
                                    // nothing reroutes near the start or when arriving.
                                    if ((sphericalDistance(polyLineOriginLatLng, locationLatLng) > 15.milesToMeters()) && (sphericalDistance(
                                            polyLineDestinationLatLng,
                                            locationLatLng
                                        ) > 15.milesToMeters())) {
                                        val newLatLng = LatLng(location.latitude, location.longitude)
                                        startPlace.value?.let { startPlace ->
                                            currentDirectionData.value?.directionRequest?.let {
                                                // This runs on viewModelScope rather than as a child
                                                // of uflJob, so cancelling the poll does not cancel
                                                // a reroute already in progress.
                                                this@MapViewModel.viewModelScope.launch {
                                                    rerouteFromLocation(newLatLng, startPlace, it, ignoreUpdateTime, polyline)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // When no location is available, the current stations are re-emitted so
                        // their weather is still rechecked.
                        if (routeStations.value.isNotEmpty())
                            checkForWeatherFlow.asMutable().emit(routeStations.value)
                    }
                    // 10 minutes
                    delay(600000)
                    // The loop ends once uflJob is cancelled; each pass otherwise fetches a fresh
                    // location.
                    if (!isActive) {
                        break
                    }
                    res = locationService.getLastLocation()
                }
            }
            // The background weather refresh below runs only when location updates are not active.
            return
        }
        // Weather is rechecked only after the app has been in the background and only if there are
        // stations.
        if (isEverGoneToBackGround)
            if (routeStations.value.isNotEmpty())
                viewModelScope.launch {
                    checkForWeatherFlow.asMutable().emit(routeStations.value)
                }
    }

    private suspend fun removeAllStopPoints(): RequestResult<Unit> {
        // The saved setting is emitted first so the limits copied into annotationManager match it.
        drive7setting.asMutable().emit(getDrive7SettingUseCase.execute(Unit))
        annotationManager.mileLimit = drive7setting.value.mileLimit
        annotationManager.dayLimit = drive7setting.value.timeSlider
        // Pending header, city, summary and resolution work is cancelled before stops are cleared,
        // so none of it can finish with the old stops.
        findCityJob?.cancel()
        calculateHeaderJob?.cancel()
        summaryViewJobs.forEach {
            it.cancel()
        }
        highResolutionJob?.cancel()
        stopWayPoints.asMutable().emit(listOf())
        draggableStopPoint.asMutable().emit(null)
        showWaypointVerticalSlider.asMutable().emit(false)
        showWaypointVerticalSliderSpecificTime.asMutable().emit(false)
        // The header, resolution and stop times are recomputed only after the cleared state has
        // been emitted and a 500 ms pause.
        delay(500)
        calculateHeader()
        calculateHighResolution()
        addStopTimeToStations()
        stopCheckingInvalidStopTime()
        return RequestResult.Success(Unit)
    }

}
