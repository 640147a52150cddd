/*
 * Map screen state holder that keeps UI state in StateFlows and one-shot UI events in SharedFlows.
 * It writes to private mutable flows and exposes them as read-only views. `setPlaceData` fills the
 * searched place's name and coordinates from a route. `onUpdateWeather` checks those values and
 * hands them to `updateBottomHeader`. That method runs in a coroutine and reports progress through
 * `updateWeatherStatus` (LOADING, then FINISH), emitting the formatted header data in between.
 */
package com.solvefen.android.ui.map

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.solvefen.android.R
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.Instruction
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.drive.Drive7Stations
import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.domain.model.log.LogStateRequest
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.model.setting.SettingData
import com.solvefen.android.domain.model.setting.listRadarTypeFormat
import com.solvefen.android.domain.usecase.direction.GetLastRouteUseCase
import com.solvefen.android.domain.usecase.setting.GetRadarTypeUseCase
import com.solvefen.android.domain.usecase.user.GetTimeZoneIdUseCase
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.ui.constance.MapZoomMode
import com.solvefen.android.ui.constance.UpdateWeatherStatus
import com.solvefen.android.ui.map.model.HorizontalScrollRequest
import com.solvefen.android.ui.map.model.StationClusterItem
import com.solvefen.android.ui.map.model.WarningPolyline
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Each private mutable flow is paired with a public `asStateFlow` or `asSharedFlow` view, so
 * collectors can read but only this class emits.
 */
@HiltViewModel
class MapViewModel @Inject constructor(
    private val app: SolveFenApplication,
    private val context: Context,
    private val saveLastRouteUseCase: SaveLastRouteUseCase,
    private val getLastRouteUseCase: GetLastRouteUseCase,
    private val getTimeZoneIdUseCase: GetTimeZoneIdUseCase,
    private val normalizeCustomTimeSliderValueUseCase: NormalizeCustomTimeSliderValueUseCase,
    private val saveRadarTypeUseCase: SaveRadarTypeUseCase,
    private val getRadarTypeUseCase: GetRadarTypeUseCase,
    private val setMiledUseCase: SetMiledUseCase,
    private val setSettingUseCase: SetSettingUseCase,
    private val setZoneIdUseCase: SetZoneIdUseCase,
    private val drive7Repository: Drive7RepositoryImpl,
    private val settingRepository: SettingRepositoryImpl,
    private val userRepository: UserRepositoryImpl,
    val logs: Logs,
    private val logBottomHeaderFormatter: LogBottomHeaderFormatter,
    private val logBottomHeaderRepository: LogBottomHeaderRepository,
    private val defaultLocationLogic: DefaultLocationLogic,
) : BaseVm(), DialogViewModelDelegate {

    /**
     * With default arguments a MutableSharedFlow has no replay or buffer, so an event emitted
     * while nothing collects is dropped, and `emit` suspends until every active collector has
     * taken it.
     */
    private val _clearHeader = MutableSharedFlow<Unit>()
    val clearHeader = _clearHeader.asSharedFlow()

    /**
     * Starts at INIT; `updateBottomHeader` moves it to LOADING and then FINISH for each header
     * request.
     */
    private val _updateWeatherStatus = MutableStateFlow(UpdateWeatherStatus.INIT)
    val updateWeatherStatus = _updateWeatherStatus.asStateFlow()

    private val _onWarningPolylineChange = MutableSharedFlow<List<WarningPolyline>>()
    val onWarningPolylineChange = _onWarningPolylineChange.asSharedFlow()

    private val _onPerformLastRoute = MutableSharedFlow<Unit>()

    /**
     * Stays null until a route is set. `updateBottomHeader` clears the header only while this is
     * null, and sends an empty `DirectionData` in its place.
     */
    private val _currentDirectionData = MutableStateFlow<DirectionData?>(null)
    val currentDirectionData = _currentDirectionData.asStateFlow()

    /**
     * Starts at -1, which is outside any list index; only this class can change it.
     */
    var currentWaypointIndex = -1
        private set

    private val _currentRoute = MutableStateFlow<RouteData?>(null)
    val currentRoute = _currentRoute.asStateFlow()

    private val _onDeleteOtherRoute = MutableSharedFlow<RouteData>()
    val onDeleteOtherRoute = _onDeleteOtherRoute.asSharedFlow()

    private val _endPlace = MutableStateFlow<City?>(null)
    val endPlace = _endPlace.asStateFlow()

    /**
     * This mode is passed to the header formatter as `currentZoomMode`.
     */
    var currentZoomMode: MapZoomMode = MapZoomMode.START_FULL
        private set

    private val _onChangeDaySliderValue = MutableSharedFlow<Double>()
    private val onChangeDaySliderValue = _onChangeDaySliderValue.asSharedFlow()

    private val _onHorizontalScrollRequest = MutableSharedFlow<HorizontalScrollRequest>()
    val onHorizontalScrollRequest = _onHorizontalScrollRequest.asSharedFlow()

    private val _onHorizontalScrollRequest10min = MutableSharedFlow<HorizontalScrollRequest>()
    val onHorizontalScrollRequest10min = _onHorizontalScrollRequest10min.asSharedFlow()

    private val _onShowBottomHeaderLoading = MutableSharedFlow<Boolean>()
    val onShowBottomHeaderLoading = _onShowBottomHeaderLoading.asSharedFlow()

    private val _onMovingTimeSlider = MutableSharedFlow<Boolean>()
    val onMovingTimeSlider = _onMovingTimeSlider.asSharedFlow()

    private val _onShowPrediction10min = MutableSharedFlow<Boolean>()
    private val onShowPrediction10min = _onShowPrediction10min.asSharedFlow()

    /**
     * Starts unlocked (false).
     */
    private val _lockTimeSlider = MutableStateFlow(false)
    val lockTimeSlider = _lockTimeSlider.asStateFlow()

    private var clusterItems: List<StationClusterItem> = emptyList()

    private val _refreshStationMarker = MutableSharedFlow<Unit>()
    val refreshStationMarker = _refreshStationMarker.asSharedFlow()
    /**
     * Declared with the read-only SharedFlow type although the instance is mutable, so outside
     * callers see only the read side.
     */
    val onUserAgreementAgreed: SharedFlow<Unit> = MutableSharedFlow<Unit>()

    private val _enableLocation = MutableStateFlow(true)
    val enableLocation = _enableLocation.asStateFlow()

    private val _disagreeDialog = MutableStateFlow<Unit?>(null)
    val disagreeDialog = _disagreeDialog.asStateFlow()
    private val _openSearchScreen = MutableSharedFlow<Unit>()
    val openSearchScreen = _openSearchScreen.asSharedFlow()

    private val _openPlayStoreForRating = MutableSharedFlow<Unit>()
    val openPlayStoreForRating = _openPlayStoreForRating.asSharedFlow()

    private val _openSubscriptionScreen = MutableSharedFlow<Unit>()
    val openSubscriptionScreen = _openSubscriptionScreen.asSharedFlow()

    private val _hideInfoWindow = MutableSharedFlow<Unit>()
    val hideInfoWindow = _hideInfoWindow.asSharedFlow()

    private val _onScrollDaySliderStop = MutableSharedFlow<Unit>()
    val onScrollDaySliderStop = _onScrollDaySliderStop.asSharedFlow()

    private val _isMapReady = MutableStateFlow(false)
    private val _onMapReadyFlow = MutableSharedFlow<Unit>()
    val onMapReadyFlow = _onMapReadyFlow.asSharedFlow()

    /**
     * Null at start. `updateBottomHeader` reads this flow before building the header.
     */
    private val _lastRouteFlow = MutableStateFlow<Pair<DirectionData?, Drive7Stations?>?>(null)
    val lastRouteFlow = _lastRouteFlow.asStateFlow()

    private val _performLastRoute = MutableSharedFlow<Unit>()
    val performLastRoute = _performLastRoute.asSharedFlow()

    private val _onLogBookHotel = MutableSharedFlow<LogStateRequest>()
    val onLogBookHotel = _onLogBookHotel.asSharedFlow()
    /**
     * Public and writable from outside this class, unlike most fields here.
     */
    var drive7ErrorHandle = false

    private val _refreshTempTab = MutableSharedFlow<Unit>()
    val refreshTempTab = _refreshTempTab.asSharedFlow()

    private val _daySlider = MutableStateFlow<Double?>(null)
    val daySlider = _daySlider.asStateFlow()
    private val _headerCalculation = MutableStateFlow<Double?>(null)
    val headerCalculation = _headerCalculation.asStateFlow()

    /**
     * Starts as an empty string.
     */
    private val _endTime = MutableStateFlow("")
    val endTime = _endTime.asStateFlow()

    private val _cumulative = MutableStateFlow(false)
    val cumulative = _cumulative.asStateFlow()

    private val _onHideSpecificNormalSlider = MutableSharedFlow<Boolean>()
    val hideSpecificNormalSlider = _onHideSpecificNormalSlider.asSharedFlow()

    private val _onOpenBookHotel = MutableSharedFlow<LatLng>()
    val openBookHotel = _onOpenBookHotel.asSharedFlow()

    private val _resetTimeSlider = MutableSharedFlow<Boolean>()
    val resetTimeSlider = _resetTimeSlider.asSharedFlow()

    private val _onDirectionInstructionUpdate = MutableSharedFlow<Instruction>()
    val directionInstruction = _onDirectionInstructionUpdate.asSharedFlow()

    private val _openSubscription = MutableStateFlow<Unit?>(null)
    val openSubscription = _openSubscription.asStateFlow()
    /**
     * The four values below follow the same pattern: read-only StateFlow types backed by mutable
     * instances, each with an initial value.
     */
    val radarTypeTabBar: StateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Read from the repository once, when the ViewModel is constructed.
     */
    val filterSetting: StateFlow<Filter> = logBottomHeaderRepository.getFilter()
    val disableRadar: StateFlow<Boolean> = MutableStateFlow(true)
    val draggableStopPoint: StateFlow<CustomWaypoint> = MutableStateFlow(CustomWaypoint())
    /**
     * A shared mutable list of map Polyline objects that callers can add to and remove from
     * directly.
     */
    val polyLines = mutableListOf<Polyline>()

    /**
     * Only `setInstallCountry` writes this; it stays empty until that is called.
     */
    private var installCountry: String = ""

    var indexOfStationToBeCircle = 0
        private set

    var currentWaitTIme: Double = 0.0
        private set
    var draggableMarker: Marker? = null
        private set

    private var currentTimeZone: String = ""

    var containsWindChill = false
        private set
    var day = 0
        private set
    var daySliderValue = 0.0
        private set
    var daySliderValue10min = 0.0
        private set

    //used to show polyline to open directions
    var openRouteSegment = emptyList<List<LatLng>>()
        private set
    var openRoutePolyLines = emptyList<Polyline>()
        private set

    var daySlideX = 0
        private set

    /**
     * Takes the first and last city of the route. If the first city's locality equals the
     * localized "my location" string, the name and coordinates come from the end city; otherwise
     * they come from the first city. For example, "my location"→Paris gives Paris, while
     * Lyon→Paris gives Lyon. `endPlace` is always the last city. `first()` and `last()` throw if
     * `listCity` is empty.
     */
    fun setPlaceData(directionData: DirectionData) {
        val firstCity = directionData.listCity.first()
        val endCity = directionData.listCity.last()
        name.value = if (firstCity.locality == context.getString(R.string.my_location)) endCity.locality
        else firstCity.locality
        // Coordinates are stored as strings; `onUpdateWeather` parses them back to Double.
        latitude.value = if (firstCity.locality == context.getString(R.string.my_location)) endCity.lat
            .toString() else firstCity.lat.toString()
        longitude.value = if (firstCity.locality == context.getString(R.string.my_location)) endCity.lng
            .toString() else firstCity.lng.toString()
        _endPlace.value = endCity
    }

    fun onUpdateWeather(ufl: Boolean, currentDirectionPosition: Int) {
        if (latitude.value.isBlank() || longitude.value.isBlank() || name.value.isBlank()) clearValue()
        else {
            val searchLatLng = LatLng(latitude.value.toDouble(), longitude.value.toDouble())
            updateBottomHeader(searchLatLng, ufl, currentDirectionPosition)
        }
    }

    /**
     * Returns at once; the work runs in `viewModelScope`, so it is cancelled when the ViewModel is
     * cleared. A `currentDirectionPosition` of -1 is the default when the caller gives none.
     */
    fun updateBottomHeader(
        searchLatLng: LatLng, ufl: Boolean, currentDirectionPosition: Int = -1
    ) {
        viewModelScope.launch {
            // Waits for `lastRouteJob` to finish when one is stored; when it is null, this step is
            // skipped.
            lastRouteJob?.join()
            lastRouteFlow.first()
            // Adds a fixed 100 ms pause before the header work begins.
            delay(100L)
            if (_currentDirectionData.value == null) _clearHeader.emit(Unit)  //Only clear header before user search first route
            // On a MutableStateFlow, `emit` just sets the value, so this never suspends.
            _updateWeatherStatus.emit(UpdateWeatherStatus.LOADING)
            // The formatter is given an empty route list, together with the current day, zoom
            // mode, time zone and my-location position.
            val data = logBottomHeaderFormatter.getBottomHeaderData(
                routes = emptyList(),
                searchLatLng = searchLatLng,
                mylocationLatLng = currentLatLng,
                updateFromLocationEnabled = ufl,
                currentDay = day,
                currentZoomMode = currentZoomMode,
                currentDirectionPosition = currentDirectionPosition,
                currentTimeZoneId = currentTimeZoneId,
            )
            // Sends the current direction data, or a default `DirectionData` when there is none,
            // paired with the computed header data.
            _onLogData.emit(
                (_currentDirectionData.value ?: DirectionData()) to data
            )
            // This is reached only if the formatter returns normally; an exception from it leaves
            // the status at LOADING.
            _updateWeatherStatus.emit(UpdateWeatherStatus.FINISH)
        }
    }

    /**
     * The empty strings set here count as blank, so the next `onUpdateWeather` call clears again
     * instead of updating.
     */
    private fun clearValue() {
        name.value = ""; longitude.value = ""; latitude.value = ""
    }

    fun setInstallCountry(c: String) {
        installCountry = c
    }
    /**
     * Null at start, in which case `updateBottomHeader` skips the join.
     */
    private var lastRouteJob: Job? = null
}
