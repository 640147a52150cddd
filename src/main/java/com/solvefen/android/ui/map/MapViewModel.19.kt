package com.solvefen.android.ui.map

import android.location.Location
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.timezone.TimeZoneRequest
import com.solvefen.android.domain.usecase.direction.DisableLastRouteUseCase
import com.solvefen.android.domain.usecase.location.LocationUseCase
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.setting.GetTimeSliderOffSetUseCase
import com.solvefen.android.domain.usecase.user.FindUserTimeZoneUseCase
import com.solvefen.android.domain.usecase.user.GetTimeZoneIdUseCase
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase
import com.solvefen.android.domain.util.Global
import com.solvefen.android.domain.util.getData
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.ui.constance.UpdateWeatherStatus
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MapViewModel @Inject constructor(
    private val getSettingUseCase: GetSettingUseCase,
    val locationService: LocationUseCase,
    private val getUserPreferencesUseCase: GetUserPreferencesUseCase,
    private val getTimeSliderOffSetUseCase: GetTimeSliderOffSetUseCase,
    private val getTimeZoneIdUseCase: GetTimeZoneIdUseCase,
    private val findTimeZoneIdUseCase: FindUserTimeZoneUseCase,
    private val disableLastRouteUseCase: DisableLastRouteUseCase
) : BaseVm(), DialogViewModelDelegate {

    val checkHeaderText: StateFlow<Unit> =
        MutableStateFlow(Unit)

    internal var updateWeatherJob: Job? = null
    private var refreshJob: Job? = null
    private var verticalSliderJob: Job? = null
    private var highResolutionJob: Job? = null
    private var findCityJob: Job? = null
    private var drive7Job: Job? = null
    private var radarImageShuffleJob: Job? = null
    private var calculateHeaderJob: Job? = null
    private var checkForTimeZoneJob: Job? = null

    private var searchOpend: Boolean = false

    private var summaryViewJobs: List<Job> = emptyList()

    internal
    val allRouteStation = mutableMapOf<Int, List<Station>>()


    // Time zone id resolved by checkForTimeZone
    private var currentTimeZone: String = ""

    fun checkForTimeZone() {
        // Cancel any earlier lookup so an older request cannot overwrite currentTimeZone after a
        // newer one.
        checkForTimeZoneJob?.cancel()
        checkForTimeZoneJob = viewModelScope.launch(Dispatchers.IO) {
            // Ends quietly when no last location is available or the result is not a Location;
            // currentTimeZone then keeps its previous value.
            val lastLoc = getData(locationService.getLastLocation()) as? Location ?: return@launch
            val currentLocation = LatLng(
                lastLoc.latitude,
                lastLoc.longitude
            )
            findTimeZoneIdUseCase.execute(
                TimeZoneRequest(
                    routeStations.value,
                    currentLocation,
                    userPreferences.value?.sim.orEmpty()
                )
            )
            // Read only after the lookup above has finished, so the id is taken after the request
            // for this location.
            currentTimeZone = getTimeZoneIdUseCase.execute(Unit)
            // The summary is set to null before recalculating, so times computed for the old zone
            // are not shown alongside the new one.
            summaryViewResponse.asMutable().emit(null)
            calculateSummaryViewTimes()
        }
    }

    fun checkForWeatherUpdate(stations: List<Station>) {
        // Only the latest station list is updated; a call still in progress is cancelled.
        updateWeatherJob?.cancel()
        updateWeatherJob = viewModelScope.launch {
            updateWeatherForStations(stations)
        }
    }

    fun checkHeaderText() {
        viewModelScope.launch {
            checkHeaderText.asMutable().emit(Unit)
        }
    }

    fun checkUserAgreement() {
        viewModelScope.launch {
            // searchOpend makes checkForClearOnClose run once per view model, not on every call.
            if (!searchOpend) {
                searchOpend = true
                checkForClearOnClose()
            }
            val userResult = getUserPreferencesUseCase.execute()
            Log.d(TAG, "checkUserAgreement: ${getData(userResult)}")
            getData(userResult)?.let { userPreferences ->
                Log.d(
                    TAG,
                    "checkUserAgreement:# $userPreferences ${!userPreferences.isEulaAgreed}"
                )
                if (!userPreferences.isEulaAgreed) {
                    showUserAgreementDialog.asMutable().emit(userPreferences)
                }
            }
            // The global slider offset is set before settings are collected, so the collector
            // already sees it.
            Global.daySliderOffSet = getTimeSliderOffSetUseCase.execute(Unit)
            // collect suspends until the settings flow completes or the scope is cancelled; no
            // code after it would run before then.
            getSettingUseCase.execute(Unit).collect(
                UserAgreementCollector(
                    this,
                    this@MapViewModel
                )
            )
        }
    }


    fun clearRoute() {
        viewModelScope.launch {
            highResolutionJob?.cancel()
            // Jobs are cancelled before any state is reset, so none can emit route data after the
            // clear.
            summaryViewJobs.forEach(Job::cancel)
            calculateHeaderJob?.cancel()
            radarImageShuffleJob?.cancel()
            drive7Job?.cancel()
            updateWeatherJob?.cancel()
            verticalSliderJob?.cancel()
            highResolutionJob?.cancel()
            findCityJob?.cancel()
            refreshJob?.cancel()
            calculateHeaderJob?.cancel()

            summaryViewResponse.asMutable().emit(null)
            stopWayPoints.asMutable().emit(emptyList())
            routeStations.asMutable().emit(emptyList())
            allRouteStation.clear()
            cleanMap.asMutable().emit(Unit)
            startPlace.asMutable().emit(null)
            endPlace.asMutable().emit(null)
            updateWeatherStatus.asMutable().emit(UpdateWeatherStatus.INIT)
            clearHeader.asMutable().emit(Unit)
            stationMarkers.clear()
            routes.asMutable().emit(emptyList())
            currentDirectionData.asMutable().emit(null)
            currentRoute.asMutable().emit(null)
            polyLines.clear()
            // Runs last, after the in-memory route state and map have been reset.
            disableLastRouteUseCase.execute(Unit)
        }
    }

}
