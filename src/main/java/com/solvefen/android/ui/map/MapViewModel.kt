package com.solvefen.android.ui.map

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.Instruction
import com.solvefen.android.domain.model.Sigment
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.direction.SummaryView
import com.solvefen.android.domain.model.direction.SummaryViewResponse
import com.solvefen.android.domain.model.drive.Drive7Setting
import com.solvefen.android.domain.model.drive.Drive7Stations
import com.solvefen.android.domain.model.enums.DriveConfig
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.enums.WeatherMode
import com.solvefen.android.domain.model.log.LogStateRequest
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.service.INetworkStatusService
import com.solvefen.android.domain.usecase.direction.AddToExistingRouteUseCase
import com.solvefen.android.domain.usecase.direction.DeleteRouteUseCase
import com.solvefen.android.domain.usecase.direction.DisableLastRouteUseCase
import com.solvefen.android.domain.usecase.direction.Drive7UseCase
import com.solvefen.android.domain.usecase.direction.FindCityUseCase
import com.solvefen.android.domain.usecase.direction.GetDriveAreaWeatherUseCase
import com.solvefen.android.domain.usecase.direction.GetFilterUseCase
import com.solvefen.android.domain.usecase.direction.GetLastRouteUseCase
import com.solvefen.android.domain.usecase.direction.GetRouteDirectionInstructionUseCase
import com.solvefen.android.domain.usecase.direction.GetRouteUseCase
import com.solvefen.android.domain.usecase.direction.UpdateClosedRoutesUseCase
import com.solvefen.android.domain.usecase.direction.UpdateRouteRequestUseCase
import com.solvefen.android.domain.usecase.direction.UpdateRouteUseCase
import com.solvefen.android.domain.usecase.direction.UpdateWeatherUseCase
import com.solvefen.android.domain.usecase.lifecycle.LifecycleEventProvider
import com.solvefen.android.domain.usecase.location.LocationUseCase
import com.solvefen.android.domain.usecase.rating.GetRatingPreferenceUseCase
import com.solvefen.android.domain.usecase.rating.SaveRatingPreferenceUseCase
import com.solvefen.android.domain.usecase.setting.GetAreaRadiusUseCase
import com.solvefen.android.domain.usecase.setting.GetDrive7SettingUseCase
import com.solvefen.android.domain.usecase.setting.GetRadarTypeUseCase
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.setting.GetTimeSliderOffSetUseCase
import com.solvefen.android.domain.usecase.setting.GetTimeSliderUseCase
import com.solvefen.android.domain.usecase.setting.GetWayPointModeUseCase
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase
import com.solvefen.android.domain.usecase.setting.SaveRadarTypeUseCase
import com.solvefen.android.domain.usecase.setting.SaveTimeSliderOffSetUseCase
import com.solvefen.android.domain.usecase.setting.SaveTimeSliderUseCase
import com.solvefen.android.domain.usecase.setting.SaveWaypointMode
import com.solvefen.android.domain.usecase.station.AddWaitingTimeToStationsUseCase
import com.solvefen.android.domain.usecase.station.FreeStationUseCase
import com.solvefen.android.domain.usecase.station.IcaoWeatherDetailUseCase
import com.solvefen.android.domain.usecase.station.IsWeatherUpdateRequired
import com.solvefen.android.domain.usecase.station.SaveUpdateWeatherCallTimeUseCase
import com.solvefen.android.domain.usecase.station.StationEtaCalculationUseCase
import com.solvefen.android.domain.usecase.station.StationIndexCalculationUseCase
import com.solvefen.android.domain.usecase.summary.SummeryViewListWithHighResolutionUseCase
import com.solvefen.android.domain.usecase.ufl.PerformUFLUseCase
import com.solvefen.android.domain.usecase.user.FindUserTimeZoneUseCase
import com.solvefen.android.domain.usecase.user.GetClearOnCloseUseCase
import com.solvefen.android.domain.usecase.user.GetDriveModeModeUseCase
import com.solvefen.android.domain.usecase.user.GetFreeSkaUseCase
import com.solvefen.android.domain.usecase.user.GetShowBookHotelLinkUseCase
import com.solvefen.android.domain.usecase.user.GetShowVehicleSettingUseCase
import com.solvefen.android.domain.usecase.user.GetTimeZoneIdUseCase
import com.solvefen.android.domain.usecase.user.GetUserPaidStatusUseCase
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase
import com.solvefen.android.domain.usecase.user.GetVehicleDialogDismissedUseCase
import com.solvefen.android.domain.usecase.user.ISigmentUseCase
import com.solvefen.android.domain.usecase.user.LogStateUseCase
import com.solvefen.android.domain.usecase.user.ObserveDrivingModePrefUseCase
import com.solvefen.android.domain.usecase.user.ObserveShowHotelLinkUseCase
import com.solvefen.android.domain.usecase.user.ObserveUserPreferencesUseCase
import com.solvefen.android.domain.usecase.user.RefreshSkaUseCase
import com.solvefen.android.domain.usecase.user.SaveLastDrive7PrefUseCase
import com.solvefen.android.domain.usecase.user.SaveShowBookHotelLinkUseCase
import com.solvefen.android.domain.usecase.user.SaveUserPreferencesUseCase
import com.solvefen.android.domain.usecase.user.SaveVehicleDialogDismissUseCase
import com.solvefen.android.domain.usecase.waypoint.GetLastTimePreferenceUseCase
import com.solvefen.android.domain.usecase.waypoint.GetWayPointInvalidStateCheckedPreferenceUseCase
import com.solvefen.android.domain.usecase.waypoint.SaveLastTimePreferenceUseCase
import com.solvefen.android.domain.usecase.waypoint.SaveWayPointInvalidStateCheckedPreferenceUseCase
import com.solvefen.android.domain.usecase.waypoint.SetWayPointInvalidUseCase
import com.solvefen.android.domain.usecase.waypoint.SetWayPointWaitTimeUseCase
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.utils.ContextUtils
import com.solvefen.android.essentials.utils.CountryCodeConvertUtils
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.ui.constance.UpdateWeatherStatus
import com.solvefen.android.ui.map.model.HorizontalScrollRequest
import com.solvefen.android.ui.map.model.StationClusterItem
import com.solvefen.android.ui.map.model.VerticalSliderResponse
import com.solvefen.android.ui.map.model.WarningPolyline
import com.solvefen.android.ui.place.model.RouteRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Dialog handling comes from the injected DialogViewModelDelegate through Kotlin class delegation.
 * Its members can be called on this view model and forward to that instance.
 */
@HiltViewModel
class MapViewModel @Inject constructor(
    private val getRouteUseCase: GetRouteUseCase,
    private val addToExistingRouteUseCase: AddToExistingRouteUseCase,
    private val apiUseCase: ISigmentUseCase,
    private val driveIDrive7UseCase: Drive7UseCase,
    private val highResolutionUseCase: SummeryViewListWithHighResolutionUseCase,
    private val freeStationUseCase: FreeStationUseCase,
    private val getLastRouteUseCase: GetLastRouteUseCase,
    private val getSettingUseCase: GetSettingUseCase,
    private val insertSettingUseCase: InsertSettingUseCase,
    private val locationService: LocationUseCase,
    private val findCityUseCase: FindCityUseCase,
    private val updateRouteUseCase: UpdateRouteUseCase,
    private val updateRouteRequestUseCase: UpdateRouteRequestUseCase,
    private val deleteRouteUseCase: DeleteRouteUseCase,
    private val getDriveAreaWeatherUseCase: GetDriveAreaWeatherUseCase,
    private val getFilterUseCase: GetFilterUseCase,
    private val lifecycleEventProvider: LifecycleEventProvider,
    private val saveUserPreferencesUseCase: SaveUserPreferencesUseCase,
    private val getUserPreferencesUseCase: GetUserPreferencesUseCase,
    private val observeUserPreferencesUseCase: ObserveUserPreferencesUseCase,
    private val performUFLUseCase: PerformUFLUseCase,
    private val getUserPaidStatusUseCase: GetUserPaidStatusUseCase,
    private val refreshSkaUseCase: RefreshSkaUseCase,
    private val networkStatusService: INetworkStatusService,
    private val addWaitingTimeToStationsUseCase: AddWaitingTimeToStationsUseCase,
    private val getDrive7SettingUseCase: GetDrive7SettingUseCase,
    private val getTimeSliderUseCase: GetTimeSliderUseCase,
    private val saveTimeSliderUseCase: SaveTimeSliderUseCase,
    private val getTimeSliderOffSetUseCase: GetTimeSliderOffSetUseCase,
    private val saveTimeSliderOffSetUseCase: SaveTimeSliderOffSetUseCase,
    private val getRatingPreferenceUseCase: GetRatingPreferenceUseCase,
    private val saveRatingPreferenceUseCase: SaveRatingPreferenceUseCase,
    private val updateWeatherUseCase: UpdateWeatherUseCase,
    private val getWayPointInvalidStateCheckedPreferenceUseCase: GetWayPointInvalidStateCheckedPreferenceUseCase,
    private val saveWayPointInvalidStateCheckedPreferenceUseCase: SaveWayPointInvalidStateCheckedPreferenceUseCase,
    private val setWayPointInvalidUseCase: SetWayPointInvalidUseCase,
    private val setWayPointWaitTimeUseCase: SetWayPointWaitTimeUseCase,
    private val contextUtils: ContextUtils,
    private val isWeatherUpdateRequired: IsWeatherUpdateRequired,
    private val saveUpdateWeatherCallTimeUseCase: SaveUpdateWeatherCallTimeUseCase,
    private val countryCodeConvertUtils: CountryCodeConvertUtils,
    private val getTimeZoneIdUseCase: GetTimeZoneIdUseCase,
    private val findTimeZoneIdUseCase: FindUserTimeZoneUseCase,
    private val icaoWeatherDetailUseCase: IcaoWeatherDetailUseCase,
    private val stationEtaCalculationUseCase: StationEtaCalculationUseCase,
    private val stationIndexCalculationUseCase: StationIndexCalculationUseCase,
    private val saveLastDrive7PrefUseCase: SaveLastDrive7PrefUseCase,
    private val getRadarTypeUseCase: GetRadarTypeUseCase,
    private val saveRadarTypeUseCase: SaveRadarTypeUseCase,
    private val getWayPointModeUseCase: GetWayPointModeUseCase,
    private val saveWaypointMode: SaveWaypointMode,
    private val getLastTimePreferenceUseCase: GetLastTimePreferenceUseCase,
    private val saveLastTimePreferenceUseCase: SaveLastTimePreferenceUseCase,
    private val getDriveMode: GetDriveModeModeUseCase,
    private val disableLastRouteUseCase: DisableLastRouteUseCase,
    private val observeDrivingModePrefUseCase: ObserveDrivingModePrefUseCase,
    private val observeShowHotelLinkUseCase: ObserveShowHotelLinkUseCase,
    private val getShowHotelLinkUseCase: GetShowBookHotelLinkUseCase,
    private val getShowVehicleSettingUseCase: GetShowVehicleSettingUseCase,
    private val saveShowBookHotelLinkUseCase: SaveShowBookHotelLinkUseCase,
    private val getVehicleDialogDismissedUseCase: GetVehicleDialogDismissedUseCase,
    private val saveVehicleDialogDismissUseCase: SaveVehicleDialogDismissUseCase,
    private val updateClosedRoutesUseCase: UpdateClosedRoutesUseCase,
    private val getRouteDirectionInstructionUseCase: GetRouteDirectionInstructionUseCase,
    private val getClearOnCloseUseCase: GetClearOnCloseUseCase,
    private val getFreeSkaUseCase: GetFreeSkaUseCase,
    private val logStateUseCase: LogStateUseCase,
    private val getAreaRadiusUseCase: GetAreaRadiusUseCase,
    private val logs: Logs,
    dialogViewModelDelegate: DialogViewModelDelegate,
) : BaseVm(), DialogViewModelDelegate by dialogViewModelDelegate {

    companion object {
        /**
         * If read as milliseconds, 600000 is 10 × 60 × 1000, which is ten minutes.
         */
        private const val UFL_REPEAT_DURATION = 600000L
    }

    // Built on first access through lazy, so no flow exists until something reads it. It uses the
    // default arguments: no replay, and an emission with no subscriber is lost.
    private val getWarningPolyLine by lazy { MutableSharedFlow<List<WarningPolyline>>() }

    // These are the Polyline objects drawn on the map. They are kept apart from the
    // WarningPolyline data emitted through onWarningPolylineChange.
    private var warningPolyLines: List<Polyline> = emptyList()

    // Typed as SharedFlow, so outside code sees only the read-only view even though the object
    // underneath is a MutableSharedFlow.
    val onWarningPolylineChange: SharedFlow<List<WarningPolyline>> = MutableSharedFlow()

    // A MutableSharedFlow made with no arguments has no replay and no buffer. An emit suspends
    // until every current subscriber takes it, and with no subscriber the event is dropped, so a
    // screen that starts collecting late misses earlier events.
    val zoomToRoute: SharedFlow<Unit> = MutableSharedFlow()

    val zoomToStation: SharedFlow<List<LatLng>> = MutableSharedFlow()

    // Declared var, so assigning a new flow leaves existing collectors attached to the old
    // instance; they see no later values.
    private var verticalSliderPosition: StateFlow<Int> = MutableStateFlow(0)

    // Same as verticalSliderPosition: reassigning replaces the flow under any current collectors.
    private var verticalSliderPositionSpecificTime: StateFlow<Int> = MutableStateFlow(0)

    // Starts as null. A StateFlow always holds a value, so collectors receive null first and have
    // to treat it as no direction data.
    val currentDirectionData: StateFlow<DirectionData?> = MutableStateFlow(null)

    val weatherMode: StateFlow<WeatherMode?> = MutableStateFlow(null)

    val currentRoute: StateFlow<RouteData?> = MutableStateFlow(null)

    val onDeleteOtherRoute: SharedFlow<RouteData> = MutableSharedFlow()

    val setting: StateFlow<Setting?> = MutableStateFlow(null)

    val routes: StateFlow<List<RouteData>> = MutableStateFlow(emptyList())

    private val startPlace: StateFlow<City?> = MutableStateFlow(null)

    private val endPlace: StateFlow<City?> = MutableStateFlow(null)

    private val routeStations: StateFlow<List<Station>?> = MutableStateFlow(null)

    val onHorizontalScrollRequest: SharedFlow<HorizontalScrollRequest> = MutableSharedFlow()

    val onHorizontalScrollRequest10min: SharedFlow<HorizontalScrollRequest> = MutableSharedFlow()

    val lockTimeSlider: StateFlow<Boolean> = MutableStateFlow(false)

    // The list itself is never reassigned (val), so markers are added to it and removed from it in
    // place.
    private val stationMarkers: MutableList<Marker> = mutableListOf()

    private var sigments: List<Sigment> = emptyList()

    private var clusterItems: List<StationClusterItem> = emptyList()

    val refreshStationMarker: SharedFlow<Unit> = MutableSharedFlow()

    val cancelAnnotationAnimator: SharedFlow<Unit> = MutableSharedFlow()

    val selectedRadarImage: StateFlow<File?> = MutableStateFlow(null)

    val showLoading: StateFlow<Boolean> = MutableStateFlow(false)

    val showRadar: StateFlow<Boolean> = MutableStateFlow(false)

    // Starts from a default-constructed UserPreferences and is never null. The first value
    // collectors see is that default.
    val userPreferences: StateFlow<UserPreferences> = MutableStateFlow(UserPreferences())

    val showUserAgreementDialog: SharedFlow<UserPreferences> = MutableSharedFlow()

    val onUserAgreementAgreed: SharedFlow<Unit> = MutableSharedFlow()

    val enableLocation: StateFlow<Boolean> = MutableStateFlow(false)

    // A StateFlow skips any value equal to the one it already holds. Setting Unit while it already
    // holds Unit reaches no collector, so it must go back to null before it can signal again.
    val disagreeDialog: StateFlow<Unit?> = MutableStateFlow(null)

    // The same rule as disagreeDialog applies: Unit fires again only after a reset to null.
    val checkHeaderText: StateFlow<Unit?> = MutableStateFlow(null)

    val showUserLocationCustomMarker: StateFlow<Boolean> = MutableStateFlow(false)

    private val drive7setting: StateFlow<Drive7Setting?> = MutableStateFlow(null)

    val shareDialogAction: SharedFlow<DialogConfig.ShareDialogAction> = MutableSharedFlow()

    val openSearchScreen: SharedFlow<Unit?> = MutableSharedFlow()

    val openPlayStoreForRating: SharedFlow<Unit?> = MutableSharedFlow()

    val openSubscriptionScreen: SharedFlow<Unit?> = MutableSharedFlow()

    val showTimeSliderAlert: SharedFlow<Boolean> = MutableSharedFlow()

    val showInfoWindow: SharedFlow<Unit> = MutableSharedFlow()

    val hideInfoWindow: SharedFlow<Unit> = MutableSharedFlow()

    val onMapReadyFlow: SharedFlow<Unit> = MutableSharedFlow()

    val showVehicleDialog: SharedFlow<Unit?> = MutableSharedFlow()

    val clearHeader: SharedFlow<Unit?> = MutableSharedFlow()

    val showReRouteCancelOption: StateFlow<Boolean?> = MutableStateFlow(null)

    // Pairs DirectionData with its Drive7Stations, so both arrive together in one emission; null
    // means no pair is set.
    val lastRouteFlow: StateFlow<Pair<DirectionData, Drive7Stations>?> = MutableStateFlow(null)

    val checkForWeatherFlow: SharedFlow<List<Station>> = MutableSharedFlow()

    val performLastRoute: SharedFlow<Unit> = MutableSharedFlow()

    var updateRouteWithAPI: Boolean = true
    var isEverGoneToBackGround: Boolean = false

    // Public MutableList: callers change it in place, and every reader sees the same instance.
    val oldStopPoints: MutableList<CustomWaypoint> = mutableListOf()

    val userDrivingMode: SharedFlow<DriveConfig?> =
        MutableSharedFlow()

    val onScrollDaySliderStop: SharedFlow<Unit?> = MutableSharedFlow()

    // replay = 0 is also the default. A subscriber gets only the log requests emitted after it
    // starts collecting.
    val onLogBookHotel: SharedFlow<LogStateRequest> = MutableSharedFlow(replay = 0)

    var totalDist: Long = 0L

    var totalDur: Long = 0L

    private var totalDurHighResolution: Long = 0L

    var totalPathMinusFromHighResolution: Int? = null

    var index: Int = 0

    var day: Int = 0

    private var daySlideX: Int = 0

    private var daySliderValue: Double = 0.0

    private var daySliderValue10min: Double = 0.0

    private var currentWaitTIme: Double = 0.0

    private var waitTime: Double = 0.0

    private var containsWindChill: Boolean = false

    private var drive7ErrorHandle: Boolean = false

    private var isSpecificWayPoints: Boolean = false

    private var searchOpend: Boolean = false

    private var draggableMarker: Marker? = null

    var endLocationIndividualMinutes = 0.0

    var endLocationIndividualMiles = 0.0

    var delayExtraTime: Int = 0

    var highResTotalPathMinutes: Int = 0

    // A null Job means nothing has been launched into this slot yet. Keeping the reference lets a
    // later call check or cancel the running job.
    var startUpJob: Job? = null

    private var lastRouteJob: Job? = null

    private var zoomJob: Job? = null

    private var etaJob: Job? = null

    var uflJob: Job? = null

    private var getDirectionInstructionJob: Job? = null

    private var resetTimeSliderJob: Job? = null

    private var calculateHeaderJob: Job? = null

    private var showHideInfoWindowJob: Job? = null

    private var radarImageShuffleJob: Job? = null

    private var refreshJob: Job? = null

    private var verticalSliderJob: Job? = null

    private var checkForTimeZoneJob: Job? = null

    private var updateWeatherJob: Job? = null

    private var warningPolyLineJob: Job? = null

    private var drive7Job: Job? = null

    private var drivingModeJob: Job? = null

    private var findCityJob: Job? = null

    private var highResolutionJob: Job? = null

    private var isReRouteCall = false

    private var stopTime = 0L

    private var initialized: Boolean = false

    var allowedLocation: Boolean = false

    private val routeColorMap = HashMap<Int, String>()

    val updateWeatherStatus: StateFlow<UpdateWeatherStatus?> = MutableStateFlow(null)

    // Both halves start empty, so readers get empty lists rather than null before any summary is
    // built.
    private var summaryViewPair: Pair<List<SummaryView>, List<CustomWaypoint>> = Pair(emptyList(), emptyList())

    private var summaryViewJobs: List<Job> = emptyList()

    // lateinit: reading this before the first assignment throws
    // UninitializedPropertyAccessException.
    private lateinit var routeRequestType: RouteRequestType

    // Same as routeRequestType: it must be assigned before it is read.
    private lateinit var routeType: RouteType

    // Public and mutable, so any holder of the view model can add, replace or remove the station
    // list for a key. All readers share this one map.
    val allRouteStation: MutableMap<Int, List<Station>> = mutableMapOf()

    val is10MinSlider: StateFlow<Boolean> = MutableStateFlow(false)

    val refreshTempTab: SharedFlow<Unit> = MutableSharedFlow(replay = 0)

    // Starts at -1.0 rather than 0.0, so a first real value of 0.0 still differs from the initial
    // one and StateFlow delivers it.
    private var daySlider: StateFlow<Double> = MutableStateFlow(-1.0)

    private var headerCalculation: StateFlow<Double> = MutableStateFlow(0.0)

    val startTime: StateFlow<String?> = MutableStateFlow(null)

    val endTime: StateFlow<String?> = MutableStateFlow(null)

    val stopWayPoints: SharedFlow<List<CustomWaypoint>> = MutableSharedFlow()

    private var cumulative: StateFlow<Boolean> = MutableStateFlow(false)

    val summaryViewResponse: StateFlow<SummaryViewResponse?> = MutableStateFlow(null)

    val verticalSummaryList: StateFlow<List<SummaryView>> = MutableStateFlow(emptyList())

    val showWaypointVerticalSlider: SharedFlow<Boolean> = MutableSharedFlow()

    val hideSpecificNormalSlider: SharedFlow<Boolean> = MutableSharedFlow()

    val SliderDayChange: SharedFlow<Int> = MutableSharedFlow()

    val showWaypointVerticalSliderSpecificTime: SharedFlow<Boolean> = MutableSharedFlow()

    val openBookHotel: SharedFlow<LatLng> = MutableSharedFlow()

    val resetTimeSlider: SharedFlow<Boolean> = MutableSharedFlow()

    val scrollDaySlider: SharedFlow<Int> = MutableSharedFlow()

    val directionInstruction: SharedFlow<Instruction> = MutableSharedFlow()

    val cleanMap: SharedFlow<Unit> = MutableSharedFlow()

    private val openSubscription: StateFlow<Unit?> = MutableStateFlow(null)

    var currentWaypointIndex: Int = 0

    private var wayPointMarkers: List<Marker> = emptyList()

    val verticalSliderResponse: StateFlow<VerticalSliderResponse?> = MutableStateFlow(null)

    // replay = 0, as in onLogBookHotel: a late collector misses earlier emissions.
    val is10MinSliderAction: SharedFlow<Boolean> = MutableSharedFlow(replay = 0)

    var lastRouteRequest: RouteRequest? = null
}
