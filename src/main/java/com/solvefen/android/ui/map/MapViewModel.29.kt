package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.usecase.direction.DeleteRouteUseCase
import com.solvefen.android.domain.usecase.direction.GetRouteUseCase
import com.solvefen.android.domain.usecase.setting.SaveTimeSliderOffSetUseCase
import com.solvefen.android.domain.usecase.setting.SaveTimeSliderUseCase
import com.solvefen.android.domain.usecase.user.GetUserPaidStatusUseCase
import com.solvefen.android.domain.usecase.user.ObserveUserPreferencesUseCase
import com.solvefen.android.domain.usecase.user.RefreshSkaUseCase
import com.solvefen.android.domain.util.Global
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.getValue
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.ui.constance.MapZoomMode
import com.solvefen.android.ui.map.annotation.AnnotationManager
import com.solvefen.android.ui.map.model.StationClusterItem
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MapViewModel @Inject constructor(
    private val getRouteUseCase: GetRouteUseCase,
    private val deleteRouteUseCase: DeleteRouteUseCase,
    private val observeUserPreferencesUseCase: ObserveUserPreferencesUseCase,
    private val getUserPaidStatusUseCase: GetUserPaidStatusUseCase,
    private val refreshSkaUseCase: RefreshSkaUseCase,
    private val saveTimeSliderUseCase: SaveTimeSliderUseCase,
    private val saveTimeSliderOffSetUseCase: SaveTimeSliderOffSetUseCase
) : BaseVm(), DialogViewModelDelegate {

    var containsWindChill = false

    var currentWaitTIme: Double = 0.0

    var day = 0

    var daySlideX = 0

    var daySliderValue: Double = 0.0

    var daySliderValue10min: Double = 0.0

    var draggableMarker: Marker? = null

    var drive7ErrorHandle = false

    private var initialized = false

    private var startUpJob: Job? = null

    private val routeStations: StateFlow<List<Station>> = MutableStateFlow(emptyList())

    private var clusterItems: List<StationClusterItem> = emptyList()

    /** user preferences, used to check whether the user is paid or not */
    private val userPreferences: StateFlow<UserPreferences?> = MutableStateFlow(null)

    val is10MinSlider: StateFlow<Boolean> = MutableStateFlow(false)

    var daySlider: StateFlow<Double> = MutableStateFlow(0.0)

    var headerCalculation: StateFlow<Double> = MutableStateFlow(0.0)

    /**
     * With replay, a collector that subscribes late still gets the last waypoint list.
     */
    private val stopWayPoints: SharedFlow<List<CustomWaypoint>> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 1
    )

    var cumulative: StateFlow<Boolean> = MutableStateFlow(false)

    private val resetTimeSlider: SharedFlow<Boolean> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 1
    )

    var currentWaypointIndex = 0

    var installCountry: String = ""

    var indexOfStationToBeCircle: Int = 0

    var isNewRoute = false

    lateinit var annotationManager: AnnotationManager

    var openRouteSegment: List<List<LatLng>> = emptyList()

    var openRoutePolyLines: List<Polyline> = emptyList()

    lateinit var currentZoomMode: MapZoomMode

    /** Starts the start-up tasks once. */
    fun runStartUpTask() {
        // Guards the whole start-up so repeated calls, such as after the view is recreated, do not
        // launch duplicate collectors.
        if (!initialized) {
            initialized = true
            startUpJob?.cancel()
            viewModelScope.launch {
                launch {
                    startUpTaskOne(coroutineScope = this)
                }
                launch {
                    startUpTaskTwo(coroutineScope = this)
                }
                launch {
                    startUpTaskThree(coroutineScope = this)
                }
                // observe user preferences
                observeUserPreferencesUseCase.execute()
                    .collect { preferences ->
                        userPreferences.asMutable().emit(preferences)
                        // Free users get a fresh shuffle on every preferences emission; a null
                        // emission leaves cluster items unchanged.
                        if (preferences?.paidUser == false) setClusterItemFromStations()
                    }
            }
            // These three calls run one after another in this coroutine, so initializeTasks only
            // starts once both earlier calls have returned.
            startUpJob = viewModelScope.launch {
                getUserPaidStatusUseCase.execute()
                refreshSkaUseCase.execute()
                initializeTasks()
            }
            startRunningAtStartOfMinute()
            stopWayPoints.getValue()
        }
    }

    /** Saves the slider's start time, without the time zone offset, in milliseconds. */
    fun saveDaySliderValue() {
        viewModelScope.launch(Dispatchers.IO) {
            val startTimeWitOffset = Global.getFlightStartTime(
                t = daySliderValue,
                t2 = daySliderValue10min,
                Is10MinSliderSelected = is10MinSlider.value
            )
            // The offset is removed before the seconds-to-milliseconds conversion, e.g. 7200 with
            // a tzDst of 3600 is stored as 3,600,000.
            val startTimeStampWithOutOffset = startTimeWitOffset.minus(Global.tzDst)
            saveTimeSliderUseCase.execute(startTimeStampWithOutOffset * 1000L)
        }
    }

    fun scrollToPositionSpecificTime(waitTime: Int) {
        viewModelScope.launch {
            verticalSliderPositionSpecificTime.asMutable().emit(waitTime)
        }
    }

    fun selectRoute(directionRequest: DirectionRequest) {
            viewModelScope.launch {
                resetToDriveMode()
                // Deletion runs with the same copied request before the fetch, and drive mode is
                // reset first even if no route comes back.
                val data = directionRequest.copy(timestamp = System.currentTimeMillis(), isSelected = true)
                deleteRouteUseCase.execute(data)
                // A null route stops here, so the slider offset is left as it was.
                getRouteUseCase.execute(data)?.let {
                    // The offset is reset both in storage and in Global so the two stay in step
                    // before the slider reset reads them.
                    saveTimeSliderOffSetUseCase.execute(0)
                    Global.daySliderOffSet = 0
                    resetTimeSlider()
                    loadRoute(it)
                    openVehicleChangeFlow()
                }

        }
    }

    fun setClusterItemFromStations() {

        val stations = routeStations.value

        // Indices are assigned after filtering, so they run 0..n-1 over visible stations only, in
        // route order; shuffling afterwards changes list order but not each item's index.
        val clusterItem = stations.filter { it.showOnMap }.mapIndexed { index, station ->
            StationClusterItem(index, station)
        }.toMutableList()

        // Null preferences count as not free, so the list keeps route order until preferences
        // arrive.
        val isFreeUser = userPreferences.value?.paidUser == false

        if (isFreeUser)
            clusterItem.shuffle()

        clusterItems = clusterItem
    }

    fun setOnMapReady() {
        viewModelScope.launch {
            onMapReadyFlow.asMutable().emit(
                   Unit
            )
        }
    }
}
