/*
 * Holds the map screen's state: the loaded directions, the selected route, its weather stations,
 * the user's stop waypoints, the day and stop-time sliders and the weather display mode. Each
 * piece is published as a read-only StateFlow or SharedFlow that only this class writes, through
 * asMutable(). A route arrives through getRoute, addToExisting or getLastRoute (via loadRoute).
 * Each fills routes and currentDirectionData. setCurrentRoute then takes the route flagged
 * selected and either reuses its cached stations from allRouteStation or fetches them in
 * getDrive7. After any change to stations, stops or sliders, addStopTimeToStations,
 * calculateHeader and calculateSummaryViewTimes recompute station times, header times and the
 * summary list. Long-running work sits in Job fields that each starter cancels before launching
 * again. Stop edits open by saving oldStopPoints and setting currentWaypointIndex and
 * draggableStopPoint, and every path that ends an edit resets all three.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.ui.map.onSelectRoute as selectRouteSuspend
import com.solvefen.android.ui.map.onScrollVerticalSliderSpecificTime as scrollVerticalSliderSpecificTime
import com.solvefen.android.ui.map.openVehicleChangeFlow as openVehicleChangeFlowBody
import com.solvefen.android.ui.map.performUFLRoute as rerouteFromLocation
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
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import android.location.Location
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.drive.IcaoDetail
import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.domain.model.setting.defaultFilter
import com.solvefen.android.domain.model.setting.defaultSetting
import com.solvefen.android.domain.usecase.direction.GetLastRouteFlowUseCase
import com.solvefen.android.domain.usecase.user.GetAllowDrivingModeUseCase
import com.solvefen.android.domain.usecase.user.GetAnnotationDurationUseCase
import com.solvefen.android.ui.constance.MapZoomMode
import com.solvefen.android.ui.map.annotation.AnnotationManager
import com.solvefen.android.domain.model.station.AddWaitTimeRequestResponse
import com.solvefen.android.domain.model.station.StationEtaCalculateRequest
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.domain.util.Global
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.value
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import org.joda.time.DateTime
import android.util.Log
import com.solvefen.android.domain.model.direction.UpdateWayPointRequest
import com.solvefen.android.domain.model.setting.SettingCountry
import com.solvefen.android.domain.model.setting.SettingMode
import com.solvefen.android.domain.util.getStopOrWaypointTime
import com.solvefen.android.domain.util.getTotalWaitTime
import com.solvefen.android.domain.util.metersToMiles
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import com.solvefen.android.domain.util.isSouthAmericaCountry
import kotlinx.coroutines.delay
import com.solvefen.android.domain.model.direction.FindCityRequest
import com.solvefen.android.domain.model.drive.FindCity
import com.solvefen.android.domain.model.setting.SettingDistanceUnit
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.findNearestStationIndex
import com.solvefen.android.domain.util.kmToMile
import kotlin.math.round
import com.solvefen.android.domain.model.direction.Drive7Request
import com.solvefen.android.domain.model.direction.Endcoords
import com.solvefen.android.domain.model.direction.Startcoords
import com.solvefen.android.domain.model.direction.StepCoordinatesItem
import com.solvefen.android.domain.util.getData
import com.solvefen.android.domain.util.getSucceeded
import com.solvefen.android.domain.util.removeStationsBeforeUflPerform
import com.solvefen.android.essentials.ext.getValue
import kotlinx.coroutines.withContext
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.succeeded
import com.solvefen.android.essentials.ext.milesToMeters
import com.solvefen.android.ui.constance.USA_ICAO_RANGE
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.flow.collectLatest
import com.solvefen.android.domain.model.direction.DriveAreaWeatherRequest
import com.solvefen.android.domain.util.toCountryCode
import com.solvefen.android.domain.model.setting.SettingVehicleType
import com.solvefen.android.domain.util.sphericalDistance
import kotlinx.coroutines.isActive
import java.text.NumberFormat
import com.solvefen.android.domain.util.findNearestLocationFromPoints
import kotlin.math.absoluteValue
import com.solvefen.android.domain.model.drive.ResInfo
import com.solvefen.android.domain.model.direction.AddToExistingRouteRequest
import com.solvefen.android.domain.model.direction.DirectionRequest
import java.util.Random
import com.solvefen.android.domain.model.direction.SummaryViewRequest
import com.solvefen.android.domain.model.timezone.TimeZoneRequest
import com.solvefen.android.domain.util.secondsToMinutes
import android.content.Context
import com.solvefen.android.R
import com.solvefen.android.domain.model.setting.SettingData
import com.solvefen.android.domain.model.setting.listRadarTypeFormat
import com.solvefen.android.domain.model.setting.getDefaultDrive7Setting
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import com.solvefen.android.domain.model.enums.DrivingMode
import com.solvefen.android.domain.util.findLocationFromDistanceWithSpecificLocation
import com.solvefen.android.essentials.widget.StationView
import com.solvefen.android.ui.constance.ROUTE_COLORS
import com.solvefen.android.ui.map.model.AdvisoryPolyLineRequest
import com.google.maps.android.SphericalUtil
import org.joda.time.Hours
import org.joda.time.Minutes
import com.solvefen.android.domain.model.log.LogStateLocation
import com.solvefen.android.ui.constance.BookHotelFrom
import com.solvefen.android.essentials.ext.getWayPointIndex
import com.solvefen.android.ui.map.model.RouteAction
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.domain.model.rating.Rating
import com.solvefen.android.domain.model.station.FreeStationRequest
import com.solvefen.android.ui.constance.daySliderWidthMap10minHalf
import com.solvefen.android.ui.constance.daySliderWidthMapHalf
import com.solvefen.android.ui.constance.DEFAULT_USER_SPEED
import com.solvefen.android.ui.constance.DRIVE_MODE_CURRENT_LIMIT
import com.solvefen.android.ui.constance.DRIVE_MODE_CURRENT_LIMIT_UK
import com.solvefen.android.ui.constance.MILE_100
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.abs
import org.joda.time.DateTimeZone
import org.joda.time.Seconds
import com.solvefen.android.domain.model.timezone.WayPointMode
import com.solvefen.android.domain.util.getHighResolutionIndex
import org.joda.time.DateTimeFieldType
import com.solvefen.android.domain.util.populateSummaryViewListHighResData
import com.solvefen.android.domain.model.DirectionInstructionRequest
import com.solvefen.android.domain.model.setting.SettingRadarTypeFormat
import com.solvefen.android.domain.util.distance
import kotlin.math.ceil

/**
 * Hilt builds this view model from the injected use cases. getLastRouteFlowUseCase,
 * getAllowDrivingModeUseCase and getAnnotationDurationUseCase are plain constructor parameters:
 * only the property initializers below read them, and they are not kept as fields.
 * DialogViewModelDelegate is implemented by Kotlin class delegation, so every member of that
 * interface is forwarded to dialogDelegate.
 */
@HiltViewModel
class MapViewModel @Inject constructor(
    private val getRouteUseCase: GetRouteUseCase,
    private val addToExistingRouteUseCase: AddToExistingRouteUseCase,
    private val apiUseCase: ISigmentUseCase,
    private val driveIDrive7UseCase: Drive7UseCase,
    internal val highResolutionUseCase: SummeryViewListWithHighResolutionUseCase,
    internal val freeStationUseCase: FreeStationUseCase,
    private val getLastRouteUseCase: GetLastRouteUseCase,
    private val getSettingUseCase: GetSettingUseCase,
    private val insertSettingUseCase: InsertSettingUseCase,
    internal val locationService: LocationUseCase,
    private val findCityUseCase: FindCityUseCase,
    private val updateRouteUseCase: UpdateRouteUseCase,
    internal val updateRouteRequestUseCase: UpdateRouteRequestUseCase,
    private val deleteRouteUseCase: DeleteRouteUseCase,
    private val getDriveAreaWeatherUseCase: GetDriveAreaWeatherUseCase,
    private val getFilterUseCase: GetFilterUseCase,
    private val lifecycleEventProvider: LifecycleEventProvider,
    internal val saveUserPreferencesUseCase: SaveUserPreferencesUseCase,
    private val getUserPreferencesUseCase: GetUserPreferencesUseCase,
    private val observeUserPreferencesUseCase: ObserveUserPreferencesUseCase,
    internal val performUFLUseCase: PerformUFLUseCase,
    private val getUserPaidStatusUseCase: GetUserPaidStatusUseCase,
    private val refreshSkaUseCase: RefreshSkaUseCase,
    private val networkStatusService: INetworkStatusService,
    private val addWaitingTimeToStationsUseCase: AddWaitingTimeToStationsUseCase,
    internal val getDrive7SettingUseCase: GetDrive7SettingUseCase,
    private val getTimeSliderUseCase: GetTimeSliderUseCase,
    private val saveTimeSliderUseCase: SaveTimeSliderUseCase,
    private val getTimeSliderOffSetUseCase: GetTimeSliderOffSetUseCase,
    private val saveTimeSliderOffSetUseCase: SaveTimeSliderOffSetUseCase,
    private val getRatingPreferenceUseCase: GetRatingPreferenceUseCase,
    internal val saveRatingPreferenceUseCase: SaveRatingPreferenceUseCase,
    internal val updateWeatherUseCase: UpdateWeatherUseCase,
    private val getWayPointInvalidStateCheckedPreferenceUseCase: GetWayPointInvalidStateCheckedPreferenceUseCase,
    private val saveWayPointInvalidStateCheckedPreferenceUseCase: SaveWayPointInvalidStateCheckedPreferenceUseCase,
    private val setWayPointInvalidUseCase: SetWayPointInvalidUseCase,
    private val setWayPointWaitTimeUseCase: SetWayPointWaitTimeUseCase,
    private val contextUtils: ContextUtils,
    internal val isWeatherUpdateRequired: IsWeatherUpdateRequired,
    internal val saveUpdateWeatherCallTimeUseCase: SaveUpdateWeatherCallTimeUseCase,
    internal val countryCodeConvertUtils: CountryCodeConvertUtils,
    private val getTimeZoneIdUseCase: GetTimeZoneIdUseCase,
    private val findTimeZoneIdUseCase: FindUserTimeZoneUseCase,
    internal val icaoWeatherDetailUseCase: IcaoWeatherDetailUseCase,
    private val stationEtaCalculationUseCase: StationEtaCalculationUseCase,
    private val stationIndexCalculationUseCase: StationIndexCalculationUseCase,
    internal val saveLastDrive7PrefUseCase: SaveLastDrive7PrefUseCase,
    private val getRadarTypeUseCase: GetRadarTypeUseCase,
    private val saveRadarTypeUseCase: SaveRadarTypeUseCase,
    private val getWayPointModeUseCase: GetWayPointModeUseCase,
    private val saveWaypointMode: SaveWaypointMode,
    private val getLastTimePreferenceUseCase: GetLastTimePreferenceUseCase,
    private val saveLastTimePreferenceUseCase: SaveLastTimePreferenceUseCase,

    private val getDriveMode: GetDriveModeModeUseCase,
    private val disableLastRouteUseCase: DisableLastRouteUseCase,
    private val observeDrivingModePrefUseCase: ObserveDrivingModePrefUseCase,
    internal val observeShowHotelLinkUseCase: ObserveShowHotelLinkUseCase,
    private val getShowHotelLinkUseCase: GetShowBookHotelLinkUseCase,
    private val getShowVehicleSettingUseCase: GetShowVehicleSettingUseCase,
    private val saveShowBookHotelLinkUseCase: SaveShowBookHotelLinkUseCase,
    private val getVehicleDialogDismissedUseCase: GetVehicleDialogDismissedUseCase,
    internal val saveVehicleDialogDismissUseCase: SaveVehicleDialogDismissUseCase,
    private val updateClosedRoutesUseCase: UpdateClosedRoutesUseCase,
    private val getRouteDirectionInstructionUseCase: GetRouteDirectionInstructionUseCase,
    private val getClearOnCloseUseCase: GetClearOnCloseUseCase,
    private val getFreeSkaUseCase: GetFreeSkaUseCase,
    private val logStateUseCase: LogStateUseCase,
    private val getAreaRadiusUseCase: GetAreaRadiusUseCase,
    getLastRouteFlowUseCase: GetLastRouteFlowUseCase,

    getAllowDrivingModeUseCase: GetAllowDrivingModeUseCase,
    getAnnotationDurationUseCase: GetAnnotationDurationUseCase,

    internal val logs: Logs,

    dialogDelegate: DialogViewModelDelegate,
) : BaseVm(), DialogViewModelDelegate by dialogDelegate {
    companion object {
        /**
         * 600 000 ms is ten minutes: the pause between two location reads in the performUFL poll
         * loop.
         */
        private const val UFL_REPEAT_DURATION = 600000L
        /**
         * A distance in miles. isStopFarFrom7Mile converts the marker's distance to its nearest
         * path point into miles and counts the stop as far from 7.0 miles up.
         */
        private const val WAY_POINT_DISTANCE_LIMIT = 7.0
    }

    // Built on first use and kept for the view model's life. getWaringPolyLines runs it on the IO
    // dispatcher for each new request.
    private val getWarningPolyLine: GetWarningPolyLine by lazy { GetWarningPolyLine() }

    var warningPolyLines: MutableList<Polyline> = mutableListOf()

    // Like the other public flows here, it is typed read-only but built mutable, and this class
    // emits into it through asMutable(). With no replay and no buffer, an emit waits until every
    // current collector has taken the value, and a value emitted while nobody collects is dropped.
    val onWarningPolylineChange: SharedFlow<List<WarningPolyline>> = MutableSharedFlow()

    val zoomToRoute: SharedFlow<Unit> = MutableSharedFlow()

    val zoomToStation: SharedFlow<List<LatLng>> = MutableSharedFlow()

    // A var, so setVerticalSliderPosition can swap in the UI's own flow. After that,
    // syncVerticalSlider reads the chosen minutes from that flow, and onScrollVerticalSlider emits
    // into whichever flow is set.
    internal var verticalSliderPosition: StateFlow<Int> = MutableStateFlow(0)

    // Minutes picked on the fixed-time stop slider. syncVerticalSliderSpecificTime multiplies them
    // by 60 to get seconds. setVerticalSliderPositionSpecificTime can replace the flow.
    internal var verticalSliderPositionSpecificTime: StateFlow<Int> = MutableStateFlow(0)

    // The loaded direction request with all its routes and stops. It is null after loadRoute or
    // clearRoute clears the screen. For area searches it holds a request with an empty route list.
    val currentDirectionData: StateFlow<DirectionData?> = MutableStateFlow(null)

    val weatherMode: StateFlow<WeatherMode> = MutableStateFlow(WeatherMode.WX)

    // The route being shown. setCurrentRoute sets it to the route flagged selected in routes.
    // While it is null, the calculations here use empty paths and route totals of 1.
    val currentRoute: StateFlow<RouteData?> = MutableStateFlow(null)

    val onDeleteOtherRoute: SharedFlow<RouteData> = MutableSharedFlow()

    val setting: StateFlow<Setting> = MutableStateFlow(defaultSetting)

    // Routes drawn on the map: only the selected one for FASTEST requests, all of them for
    // COMPARE, and none after an area search or clearRoute.
    val routes: StateFlow<List<RouteData>> = MutableStateFlow(emptyList())

    val startPlace: StateFlow<City?> = MutableStateFlow(null)

    val endPlace: StateFlow<City?> = MutableStateFlow(null)

    // Stations of the current route. Several writers emit an empty list before the new one. A
    // StateFlow drops a value equal to the one it holds, so this makes a replacement that equals
    // the old list still reach collectors.
    val routeStations: StateFlow<List<Station>> = MutableStateFlow(emptyList())

    val onHorizontalScrollRequest: SharedFlow<HorizontalScrollRequest> = MutableSharedFlow()

    val onHorizontalScrollRequest10min: SharedFlow<HorizontalScrollRequest> = MutableSharedFlow()

    val lockTimeSlider: StateFlow<Boolean> = MutableStateFlow(false)

    // Markers of the stations. Cleared on each route load, in setCurrentRoute and in onCleared.
    internal val stationMarkers: MutableList<Marker> = mutableListOf()

    // Filled once in initializeTasks when the sigments call succeeds; otherwise it stays empty.
    private var sigments: List<Sigment> = emptyList()

    // Rebuilt by setClusterItemFromStations and read through clusterItem.
    private var clusterItems: List<StationClusterItem> = emptyList()

    val refreshStationMarker: SharedFlow<Unit> = MutableSharedFlow()

    val cancelAnnotationAnimator: SharedFlow<Unit> = MutableSharedFlow()

    val selectedRadarImage: StateFlow<File?> = MutableStateFlow(null)

    val showLoading: StateFlow<Boolean> = MutableStateFlow(false)

    val showRadar: StateFlow<Boolean> = MutableStateFlow(false)

    // Holds a default UserPreferences() until the preferences collector in runStartUpTask emits.
    // Each later value replaces it.
    val userPreferences: StateFlow<UserPreferences> = MutableStateFlow(UserPreferences())

    val showUserAgreementDialog: SharedFlow<UserPreferences> = MutableSharedFlow()

    val onUserAgreementAgreed: SharedFlow<Unit> = MutableSharedFlow()

    val enableLocation: StateFlow<Boolean> = MutableStateFlow(false)

    val disagreeDialog: StateFlow<Unit?> = MutableStateFlow(null)

    val checkHeaderText: StateFlow<Unit?> = MutableStateFlow(null)

    val showUserLocationCustomMarker: StateFlow<Boolean> = MutableStateFlow(false)

    // Starts at getDefaultDrive7Setting(). It is reloaded from getDrive7SettingUseCase after each
    // station fetch and when all stops are removed.
    val drive7setting: StateFlow<Drive7Setting> = MutableStateFlow(getDefaultDrive7Setting())

    val shareDialogAction: SharedFlow<DialogConfig.ShareDialogAction> = MutableSharedFlow()

    val openSearchScreen: SharedFlow<Unit?> = MutableSharedFlow()

    val openPlayStoreForRating: SharedFlow<Unit> = MutableSharedFlow()

    val openSubscriptionScreen: SharedFlow<Unit> = MutableSharedFlow()

    val showTimeSliderAlert: SharedFlow<Boolean> = MutableSharedFlow()

    val showInfoWindow: SharedFlow<Unit> = MutableSharedFlow()

    val hideInfoWindow: SharedFlow<Unit> = MutableSharedFlow()

    val onMapReadyFlow: SharedFlow<Unit> = MutableSharedFlow()

    val showVehicleDialog: SharedFlow<Unit> = MutableSharedFlow()

    val clearHeader: SharedFlow<Unit> = MutableSharedFlow()

    // True while the edit bar offers Cancel. reRoute and cancelReRoute set it back to false.
    val showReRouteCancelOption: StateFlow<Boolean> = MutableStateFlow(false)

    // Pairs DirectionData with its Drive7Stations, so both arrive together in one emission; null
    // means no pair is set. It is the last route that start-up preloads.
    val lastRouteFlow: StateFlow<Pair<DirectionData?, Drive7Stations?>?> = getLastRouteFlowUseCase.lastRoute

    // Carries the stations to check for a weather refresh. It is emitted after a route or area
    // load, when a request fails while stations are listed, and when a UFL location read fails.
    val checkForWeatherFlow: SharedFlow<List<Station>> = MutableSharedFlow()

    val performLastRoute: SharedFlow<Unit> = MutableSharedFlow()

    // Passed unchanged as updateRouteWithAPI in every SummaryViewRequest built here.
    var updateRouteWithAPI: Boolean = true

    // Read by performUFL: when UFL does not start and this is true, a weather check runs for the
    // current stations.
    var isEverGoneToBackGround: Boolean = false

    // Copies of the stops as they stood when a stop's edit began (+ or the stop dialog's edit): the
    // edit bar's Cancel puts them back.
    val oldStopPoints: MutableList<CustomWaypoint> = mutableListOf()

    // The latest driving-mode config. isDrivingModeEnable reads its driveMode and location.
    val userDrivingMode: SharedFlow<DriveConfig> =
        MutableSharedFlow()

    val onScrollDaySliderStop: SharedFlow<Unit?> = MutableSharedFlow()

    // replay = 0, so a log request emitted while no collector listens is lost. logBookHotel only
    // reaches a collector that is already subscribed.
    val onLogBookHotel: SharedFlow<LogStateRequest> = MutableSharedFlow(replay = 0)

    // Length of the current path, summed point to point by updatedRouteTotalDistDur and capped at
    // the route's own totalDist. It is 0 while no route is set.
    var totalDist: Long = 0L

    // Path length divided by defaultSpeed and capped at the route's totalDur. It uses the same
    // units as totalDur, which updatedRouteTotalDistDur divides by 60 to get hours.
    var totalDur: Long = 0L

    // totalDist in miles divided by the route's average miles per hour, truncated to a whole
    // number. calculateHeader adds the stops' total wait to it to get the end time.
    private var totalDurHighResolution: Long = 0L

    // Keeps the last non-zero highResTotalPathMinutes from a summary response. A response with
    // zero leaves it unchanged.
    var totalPathMinusFromHighResolution: Int? = null

    var index: Int = 0

    // Day offset of the slider. New fixed-time stops are dated day or day + 1 days from now.
    // resetTimeSlider scrolls free users back when it is above 1.
    var day: Int = 0

    // X position of the day slider. setSliderStartOffSet computes an offset only while this lies
    // between 0 and half the slider width.
    var daySlideX: Int = 0

    // Value of the hourly day slider. It goes to Global.getFlightStartTime for the start time, and
    // is multiplied by 60 wherever a minute count is expected.
    var daySliderValue: Double = 0.0

    var daySliderValue10min: Double = 0.0

    var currentWaitTIme: Double = 0.0

    // Seconds that syncVerticalSliderSpecificTime subtracts from the chosen minutes before the
    // difference moves the stop's time.
    var waitTime: Double = 0.0

    // Set from the last drive response. refreshTempTab is emitted right after, so the temperature
    // tab can read it again.
    var containsWindChill: Boolean = false

    // Set on the first failed drive fetch, so the retry through getRoute and the error dialog
    // happen only once. The next successful fetch clears it.
    var drive7ErrorHandle: Boolean = false

    // Set by setSpecificWayPoints. When true, calculateHeader recomputes the stops with
    // setWayPointWaitTimeUseCase. sliderChangeValue, unless forced, then emits headerCalculation
    // instead of calling calculateHeader.
    private var isSpecificWayPoints: Boolean = false

    // Makes checkUserAgreement run checkForClearOnClose only on its first call.
    private var searchOpend: Boolean = false

    // The marker of the stop being edited. With currentWaypointIndex, it decides whether header
    // and summary recalculations also refresh the edited stop and its slider values.
    var draggableMarker: Marker? = null

    // This and endLocationIndividualMiles are taken from each summary response and sent back in
    // the next SummaryViewRequest.
    var endLocationIndividualMinutes = 0.0

    var endLocationIndividualMiles = 0.0

    var delayExtraTime: Int = 0

    // Reset to 0 before each route load and set from each summary response.
    var highResTotalPathMinutes: Int = 0

    // Started by runStartUpTask. getDrive7 joins it, so a station request is built only after the
    // paid-status and ska use cases have run.
    var startUpJob: Job? = null

    private var lastRouteJob: Job? = null

    private var zoomJob: Job? = null

    private var etaJob: Job? = null

    // The running UFL poll loop. performUFL cancels it before starting another.
    var uflJob: Job? = null

    private var getDirectionInstructionJob: Job? = null

    private var resetTimeSliderJob: Job? = null

    private var calculateHeaderJob: Job? = null

    private var showHideInfoWindowJob: Job? = null

    private var radarImageShuffleJob: Job? = null

    private var refreshJob: Job? = null

    private var verticalSliderJob: Job? = null

    private var checkForTimeZoneJob: Job? = null

    // Public so callers can stop a running weather update. Every route load and clear also cancels
    // it.
    var updateWeatherJob: Job? = null

    private var warningPolyLineJob: Job? = null

    var drive7Job: Job? = null

    private var drivingModeJob: Job? = null

    private var findCityJob: Job? = null

    private var highResolutionJob: Job? = null

    // Set by reRoute just before getRoute. getRoute then snaps the stops onto the new route, and
    // getDrive7 reads the flag once and clears it.
    private var isReRouteCall = false

    // Base time in milliseconds that syncVerticalSliderSpecificTime moves for a stop whose isValid
    // is true.
    var stopTime = 0L

    // Guards runStartUpTask so its tasks start only once.
    private var initialized: Boolean = false

    // One of the conditions performUFL checks before polling the location.
    var allowedLocation: Boolean = true

    // Maps a route id to its colour. getRouteColor fills it, and later calls for the same id
    // return the stored colour.
    val routeColorMap = HashMap<Int, String>()

    val updateWeatherStatus: StateFlow<UpdateWeatherStatus> = MutableStateFlow(UpdateWeatherStatus.INIT)

    // The last pair of summary views and stops from highResolutionUseCase. It is sent back with
    // the next request so that request can build on it. reRoute and useNewData replace it with
    // empty lists to force a fresh start.
    private var summaryViewPair: Pair<List<SummaryView>, List<CustomWaypoint>> = Pair(emptyList(), emptyList())

    @Volatile
    private var summaryViewJobs: MutableList<Job> = CopyOnWriteArrayList()

    // Set by getRoute and addToExisting before they read it. Reading it before the first set
    // throws UninitializedPropertyAccessException.
    lateinit var routeRequestType: RouteRequestType

    private lateinit var routeType: RouteType

    // Stations fetched per route id, or per request id for area searches. setCurrentRoute reuses
    // an entry instead of fetching again. getRoute, addToExisting and clearRoute empty the map.
    val allRouteStation: MutableMap<Int, List<Station>> = mutableMapOf()

    val is10MinSlider: StateFlow<Boolean> = MutableStateFlow(false)

    val refreshTempTab: SharedFlow<Unit> = MutableSharedFlow(replay = 0)

    // Holds -1.0 until sliderChangeValue emits the first slider value.
    var daySlider: StateFlow<Double> = MutableStateFlow(-1.0)

    var headerCalculation: StateFlow<Double> = MutableStateFlow(0.0)

    val startTime: StateFlow<String> = MutableStateFlow("")

    val endTime: StateFlow<String> = MutableStateFlow("")

    // replay = 1 keeps the latest stop list for new collectors and for the value reads in this
    // class. The extra buffer slot lets an emit return without waiting for a slow collector.
    val stopWayPoints: SharedFlow<List<CustomWaypoint>> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 1
    )

    // True when changeDriveModeAndFirstTimeFlag picks DRIVE mode, false for CURRENT. Sent as
    // cumulative in every summary request.
    var cumulative: StateFlow<Boolean> = MutableStateFlow(false)

    val summaryViewResponse: StateFlow<SummaryViewResponse?> = MutableStateFlow(null)

    // Built once by the vertical slider sync while it is empty, sorted by distance. reset()
    // empties it so the next sync builds it again.
    val verticalSummaryList: StateFlow<List<SummaryView>> = MutableStateFlow(emptyList())

    val showWaypointVerticalSlider: SharedFlow<Boolean> = MutableSharedFlow()

    val hideSpecificNormalSlider: SharedFlow<Boolean> = MutableSharedFlow()

    val SliderDayChange: SharedFlow<Int> = MutableSharedFlow()

    val showWaypointVerticalSliderSpecificTime: SharedFlow<Boolean> = MutableSharedFlow()

    val openBookHotel: SharedFlow<LatLng> = MutableSharedFlow()

    // replay = 1, so a collector that subscribes late still gets the last reset request.
    val resetTimeSlider: SharedFlow<Boolean> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 1
    )

    val scrollDaySlider: SharedFlow<Int> = MutableSharedFlow()

    val directionInstruction: SharedFlow<Instruction?> = MutableSharedFlow()

    val cleanMap: SharedFlow<Unit> = MutableSharedFlow()

    val openSubscription: StateFlow<Unit?> = MutableStateFlow(null)

    // Index in stopWayPoints of the stop being edited, or -1 when none is. The stop dialog's
    // actions and setupAddStopPoint set it. finishStopPointUpdate, convertToWaypoint,
    // cancelReRoute and reset() put it back to -1.
    var currentWaypointIndex = -1

    var wayPointMarkers: MutableList<Marker> = mutableListOf()

    val verticalSliderResponse: StateFlow<VerticalSliderResponse> = MutableStateFlow(VerticalSliderResponse())

    val is10MinSliderAction: SharedFlow<Boolean> = MutableSharedFlow(replay = 0)

    // The last request that getRoute or addToExisting accepted. getDrive7 repeats it once after a
    // failed drive fetch.
    var lastRouteRequest: RouteRequest? = null

    internal val windFormatTabBar: StateFlow<Boolean> = MutableStateFlow(false)

    internal val tempSettingTabBar: StateFlow<Boolean> = MutableStateFlow(false)

    internal val radarTypeTabBar: StateFlow<Boolean> = MutableStateFlow(false)

    internal val filterSetting: StateFlow<Filter> = MutableStateFlow(defaultFilter)

    val isVisibleSummaryView: StateFlow<Boolean> = MutableStateFlow(false)

    val disableRadar: StateFlow<Boolean> = MutableStateFlow(false)

    // A copy of the stop being edited, so the UI works on an object the stop list does not hold.
    // It is null whenever no stop is being edited.
    val draggableStopPoint: StateFlow<CustomWaypoint?> = MutableStateFlow(null)

    // Set false when getRoute or addToExisting loads new routes. From then on performUFL returns
    // without polling.
    var runUFL = true

    internal val polyLines: MutableList<Polyline> = ArrayList()

    // Sent in every Drive7Request.
    var installCountry = ""

    // The frames that showRadar cycles through. onRadarImagesRefreshed replaces the whole list.
    private val radarImages: MutableList<File> = ArrayList()

    // -1 while no station is highlighted
    var indexOfStationToBeCircle = -1

    private var currentTimeZone = ""
    // Cached time zone id. The first read asks getTimeZoneIdUseCase and later reads return the
    // cache; checkForTimeZone overwrites it after a new lookup. If the use case returns an empty
    // id, the lookup repeats on every read.
    val currentTimeZoneId: String
        get() {
            if (currentTimeZone.isEmpty())
                currentTimeZone = getTimeZoneIdUseCase.execute(Unit)
            return currentTimeZone
        }

    // setUserLocation replaces this with the UI's location flow. The setter is private, so no
    // other class can assign it.
    var userLocation: StateFlow<Location?> = MutableStateFlow(null)
        private set

    // Set true each time getRoute or addToExisting loads routes.
    var isNewRoute = true

    // Created with the view model. removeAllStopPoints refreshes its mile and day limits, and each
    // new route request resets it.
    var annotationManager = AnnotationManager(
        contextUtils.context,
        viewModelScope,
        getAnnotationDurationUseCase
    )

    // Polylines of the reopened route segments, replaced by updateClosedRouteIfAny.
    var openRouteSegment: MutableList<List<LatLng>> = ArrayList()

    var openRoutePolyLines: MutableList<Polyline> = ArrayList()

    // Starts at FULL_ROUTE_ZOOM. updateZoomAfter10Min switches it to NO_ZOOM after its delay.
    var currentZoomMode = MapZoomMode.FULL_ROUTE_ZOOM

    // Read once when the view model is built; later preference changes do not reach it.
    val allowDrivingModePref: StateFlow<Boolean> =
        MutableStateFlow(getAllowDrivingModeUseCase.execute(Unit))

    // Decided by setShowHotelLink from the user's paid status, the trip alert flag and the
    // book-hotel setting.
    internal val showHotelLink: StateFlow<Boolean> = MutableStateFlow(true)

    internal val stationsWithWeather: StateFlow<Map<String, List<IcaoDetail>>> = MutableStateFlow(emptyMap())

    // Sends the stations, the stops, the route's two ends (0,0 when there is no route), the
    // setting and the day slider in minutes to addWaitingTimeToStationsUseCase. It then publishes
    // the returned stations and asks for a marker refresh. The slider value is truncated before
    // the multiply, so 5.7 becomes 5 and then 300.0.
    suspend fun addStopTimeToStations() {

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
        refreshStationMarker.asMutable().emit(Unit)
    }

    // Start time in seconds: startTimeZoneDiff, minus Global.tzDst, plus the flight start from the
    // sliders, minus Global.tzDst again. The result is formatted with the user's date format and
    // AM/PM is shortened to a or p. With startTimeZoneDiff = -18000 and tzDst = 3600, the result
    // is the flight start minus 25200 seconds.
    private fun calculateStartTime(): String {
        val startTime =
            startTimeZoneDiff - Global.tzDst + Global.getFlightStartTime(
                daySliderValue,
                daySliderValue10min,
                is10MinSlider.value
            ) - Global.tzDst
        val date = DateTime(startTime * 1000L)

        return DateTimeUtil.formatDate(date, setting.value.dateFormat)
            .replace("AM", "a")
            .replace("PM", "p")
    }

    // Recomputes station ETAs from the current route in a new job, after cancelling any earlier
    // one. With no stations, no job starts. Route totals of 1 are passed when no route is set.
    fun calculateStationEta() {
        etaJob?.cancel()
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
                // The empty emit comes first, so the new list is published even when it equals the
                // old one. Collectors briefly see an empty list.
                routeStations.asMutable().emit(emptyList())
                routeStations.asMutable().emit(list)
                refreshStationMarker.asMutable().emit(Unit)
            }
        }
    }

    // Refreshes the start time, stop and station times, the end time and the markers after a
    // stop's type changes. onChangeWaypointType calls it after writing the new type into the stop
    // object.
    private suspend fun calculateWaitTimeBeforeAddOrEdit() {
        // The hourly day slider value is read once here, so the station step and the end time below
        // use the same value even if the slider changes while this suspends.
        val isSmallDayWaitTime = daySliderValue

        // Shadows the is10MinSlider property with its current value. The end-time step below reads
        // the flow again through this.
        val is10MinSlider = is10MinSlider.value

        val directionData = currentDirectionData.value
        // A ROUTE request formats the slider start with calculateStartTime. Any other type, or no
        // direction data, uses getCurrentModeTime.
        if (directionData?.directionRequest?.routeType == RouteType.ROUTE) {
            startTime.asMutable().emit(calculateStartTime())
        } else {
            startTime.asMutable().emit(getCurrentModeTime())
        }
        var updatedStations = stopWayPoints.value.toList()
        // Stops and stations are recomputed only when at least one stop has a fixed time. With
        // duration stops only, the stop list stays as it is and only the end time and markers are
        // refreshed.
        if (stopWayPoints.value.any { it.isDuration == false }) {
            /**Stop and Location based Weather**/
            updatedStations = setWayPointWaitTimeUseCase.execute(UpdateWayPointRequest(path = currentRoute.value?.polyLinePoints
                    ?: emptyList(),
                    stations = routeStations.value,
                    wayPoints = stopWayPoints.value,
                    totalDist = totalDist,
                    totalDur = totalDur,
                    daySlider = daySliderValue,
                    daySlider10min = daySliderValue10min,
                    tweakerValue = timeTweakerValue,
                    is10min = is10MinSlider,
                    routeInitialTotalDistance = currentRoute.value?.totalDist
                            ?: 1,
                    routeInitialTotalDuration = currentRoute.value?.totalDur
                            ?: 1,
                    delayExtraTime = delayExtraTime,
                    currentTimezoneId = currentTimeZoneId,
                    setting = setting.value,
                    days = day,
                    summaryViewPair = summaryViewPair))
            // Stops are published before the stations are recomputed, so the station step below
            // gets the new stop times through updatedStations.
            stopWayPoints.asMutable().emit(updatedStations)
            /**Stop and Location based Weather**/


            /**Route based Weather**/
            val stations = addWaitingTimeToStationsUseCase.execute(AddWaitTimeRequestResponse(stations = routeStations.value,
                    stopWaypoints = updatedStations,
                    polyStart = currentRoute.value?.polyLinePoints?.firstOrNull()
                            ?: LatLng(0.0, 0.0),
                    polyStop = currentRoute.value?.polyLinePoints?.lastOrNull()
                            ?: LatLng(0.0, 0.0),
                    setting = setting.value,
                    daySlider = (isSmallDayWaitTime * 60),
                    is10Min = is10MinSlider))
            routeStations.asMutable().emit(stations.stations.toList())
            /**Route based Weather**/
        }
        /**Calculating end time**/
        endTime.asMutable().emit(
                (getStopOrWaypointTime(endTimeZoneDiff, totalDurHighResolution.toInt() + getTotalWaitTime(updatedStations), 0,
                        isSmallDayWaitTime, daySliderValue10min, this.is10MinSlider.value, setting.value.dateFormat, timeTweakerValue)))

        /**Refreshing Station Markers**/
        refreshStationMarker.asMutable().emit(Unit)
        Log.d(TAG, "calculateWaitTimeBeforeAddOrEdit: onChangeWaypointType finish ")
        /**Calculating Summary View Time while changing dragOrClickedPosition when pin is dragged **/
        if (draggableMarker != null && currentWaypointIndex != -1) {
            // Summary times, and with them the edited stop's slider values, are recomputed only
            // while a dragged stop with a known index is being edited.
            calculateSummaryViewTimes()
        }
        /**Calculating Summary View Time while changing dragOrClickedPosition when pin is dragged **/
    }

    // Sends the log on the IO dispatcher. The result is not checked or reported.
    internal fun callLogBookHotelApi(logStateRequest: LogStateRequest) {
        viewModelScope.launch(Dispatchers.IO) { logStateUseCase.execute(logStateRequest) }
    }

    // Chooses DRIVE or CURRENT mode from the route length and clears the first-time flag in both
    // cases. The new mode also decides the cumulative flag sent with summary requests.
    private suspend fun changeDriveModeAndFirstTimeFlag(routeData: RouteData) {
        /**limit in miles: 10 for UK starting places, 25 elsewhere**/
        val limitMile = if (startPlace.value?.countryCode?.toUpperCase(Locale.ROOT)
                        ?: "" != SettingCountry.UK.value) {
            // Reached when the country code is not the UK value. The UK_GB value still takes the
            // UK limit; any other code, or none, takes DRIVE_MODE_CURRENT_LIMIT.
            if (startPlace.value?.countryCode?.toUpperCase(Locale.ROOT) == SettingCountry.UK_GB.value) DRIVE_MODE_CURRENT_LIMIT_UK else DRIVE_MODE_CURRENT_LIMIT
        } else {
            DRIVE_MODE_CURRENT_LIMIT_UK
        }

        /**above the limit the drive mode becomes DRIVE with cumulative on, otherwise CURRENT with cumulative off**/
            if (metersToMiles(routeData.totalDist) > limitMile) {
            // The test is strictly greater than, so a route exactly at the limit stays in CURRENT
            // mode.
            insertSettingUseCase.execute(setting.value.copy(mode = SettingMode.DRIVE, firstTime = false))
            cumulative.asMutable().emit(true)
        } else {
            insertSettingUseCase.execute(setting.value.copy(mode = SettingMode.CURRENT, firstTime = false))
            cumulative.asMutable().emit(false)
        }
    }

    // Writes only while the flag is still set, so repeated route loads do not rewrite the setting.
    private fun changeFirstTimeFlag() {
        if (setting.value.firstTime) {
            viewModelScope.launch {
                insertSettingUseCase.execute(setting.value.copy(firstTime = false))
            }
        }
    }

    // Looks at the first route flagged selected and shows the closed-route alert when that route
    // reports itself closed.
    private fun checkForClosedRoute() {
        val data = routes.value.find { it.selected }
        if (data != null && data.checkForClosedRoute()) {
            showClosedRouteAlert()
        }
    }

    // Emits true on resetTimeSlider when the slider's start instant has already passed, and false
    // otherwise. Does nothing while the slider is locked.
    private fun checkTimeSliderInPast() {
        if (!lockTimeSlider.value) {
            viewModelScope.launch {
                // Flight start time is in seconds; shift by the DST offset and convert to millis
                val instant = DateTime(
                    (Global.getFlightStartTime(
                        daySliderValue = daySliderValue,
                        daySliderValue10min = daySliderValue10min,
                        is10MinSlider = is10MinSlider.value
                    ) - Global.tzDst) * 1000L
                )

                resetTimeSlider.asMutable().emit(instant.isBeforeNow)
            }
        }
    }

    // Turns the stop being edited into a plain waypoint by zeroing its wait, closes the edit,
    // recomputes the times and saves the new stop list.
    fun convertToWaypoint() {
        // Read before launching, so the save below follows the route as it was when the call was
        // made.
        val isAddToExisting = currentRoute.value?.addedToExisting == true
        findCityJob?.cancel()
        viewModelScope.launch {
            // Each stop is copied, so zeroing the edited one does not change the list that
            // stopWayPoints still holds.
            val updatedStopWaypoints = stopWayPoints.value.map { waypoint ->
                waypoint.copy()
            }.toMutableList()

            // With no stop being edited, the list is saved unchanged.
            if (currentWaypointIndex != -1) {
                val mainWaypoint =
                    updatedStopWaypoints.getOrNull(index = currentWaypointIndex)?.copy(
                        waitTime = 0.0,
                        time = "00:00"
                    )

                mainWaypoint?.let {
                    updatedStopWaypoints[currentWaypointIndex] = it
                }
            }

            // Header, summary and high-resolution jobs are cancelled before the new list is
            // published, so none of them emits results for the old stops afterwards.
            calculateHeaderJob?.cancel()
            summaryViewJobs.forEach { it.cancel() }
            highResolutionJob?.cancel()

            stopWayPoints.asMutable().emit(updatedStopWaypoints)
            currentWaypointIndex = -1
            draggableMarker?.remove()
            draggableMarker = null
            draggableStopPoint.asMutable().emit(null)
            showWaypointVerticalSlider.asMutable().emit(false)
            showWaypointVerticalSliderSpecificTime.asMutable().emit(false)
            delay(500)
            calculateHeader()
            calculateHighResolution()
            addStopTimeToStations()
            // Nothing is saved when no direction data is loaded. A route added to an existing one
            // keeps its stops on the route itself. Any other route keeps them as cities in the
            // stored direction request.
            currentDirectionData.value?.let { data ->
                if (isAddToExisting) {
                    // Create a new list of RouteData with updated selection status
                    val updatedRoutes = data.routes.map { route ->
                        if (route.id == currentRoute.value?.id) {
                            // Select the current route and attach stop waypoints
                            route.copy(
                                selected = true,
                                customWayPoints = updatedStopWaypoints
                            )
                        } else {
                            // Deselect all other routes
                            route.copy(selected = false)
                        }
                    }

                    // Construct the updated DirectionData with modified routes
                    val updatedData = DirectionData(
                        directionRequest = data.directionRequest,
                        routes = updatedRoutes,
                        waypoint = data.waypoint,
                        initialRouteCount = data.initialRouteCount
                    )

                    // Emit the updated DirectionData to the state flow
                    currentDirectionData.asMutable().emit(updatedData)
                    routes.asMutable().emit(updatedData.routes)
                    // Persist the updated direction data
                    updateRouteUseCase.execute(updatedData)
                    stopCheckingInvalidStopTime()
                } else {
                    // Build list of City objects based on stop waypoints
                    val cities = updatedStopWaypoints.map { waypoint ->
                        City(
                            id = waypoint.id.toIntOrNull() ?: 0,
                            country = waypoint.country,
                            icao = waypoint.icao,
                            lat = waypoint.lat,
                            lng = waypoint.lng,
                            name = waypoint.name,
                            pop = waypoint.pop.toIntOrNull() ?: 0,
                            state = waypoint.state,
                            time = waypoint.time,
                            tz = waypoint.tz,
                            tzid = waypoint.tzid,
                            stopDateTime = waypoint.stopDateTime,
                            isDuration = waypoint.isDuration,
                            isFloating = waypoint.isFloating
                        )
                    }

                    // Store the stop waypoints as push pins in the direction request
                    val updatedDirectionRequest = data.directionRequest.copy(
                        id = data.directionRequest.id,
                        waypoints = cities
                    )
                    // Only the stored request gets the new cities. The DirectionData published
                    // below keeps data.directionRequest and data.waypoint as they were.
                    updateRouteRequestUseCase.execute(updatedDirectionRequest)

                    // Mark only the current route as selected
                    val updatedRoutes = data.routes.map { route ->
                        route.copy(selected = route.id == currentRoute.value?.id)
                    }

                    // Recreate DirectionData with the updated routes
                    val updatedDirectionData = DirectionData(
                        directionRequest = data.directionRequest,
                        routes = updatedRoutes,
                        waypoint = data.waypoint,
                        initialRouteCount = data.initialRouteCount
                    )

                    // Emit updated direction data
                    currentDirectionData.asMutable().emit(updatedDirectionData)

                    // If route type is FASTEST, only keep the selected route
                    if (data.directionRequest.routeRequestType == RouteRequestType.FASTEST) {
                        routes.asMutable().emit(
                            listOfNotNull(
                                updatedDirectionData.routes.firstOrNull { it.selected }
                            )
                        )
                    } else {
                        routes.asMutable().emit(updatedDirectionData.routes)
                    }

                    // Persist updated direction data
                    updateRouteUseCase.execute(updatedDirectionData)
                    stopCheckingInvalidStopTime()
                }
            }
        }
    }

    // Radar is disabled only when both the start and the end country are South American. A missing
    // place or country leaves radar enabled.
    private fun disableRadar() {
        viewModelScope.launch {
            disableRadar.asMutable()
                .emit(
                    value = startPlace.value?.country?.isSouthAmericaCountry() == true
                            && endPlace.value?.country?.isSouthAmericaCountry() == true
                )

        }
    }

    // Looks up the city at position online and writes its name, region, ICAO and time zones into
    // the stop at index. Then it republishes the stops and recomputes station, header and summary
    // times. Without a network, or when the lookup returns null, nothing changes.
    fun findCity(position: LatLng, index: Int) {
        // Cancels an earlier lookup, so an older answer cannot overwrite the result for a newer
        // drag.
        findCityJob?.cancel()
        findCityJob = viewModelScope.launch(Dispatchers.IO) {
            if (networkStatusService.isNetworkAvailable()) {


                val city = findCityUseCase.execute(
                    FindCityRequest(
                        position.latitude,
                        position.longitude,
                        userPreferences.value?.sim ?: ""
                    )
                )

                // toMutableList copies the list but not the waypoints, so the writes below change
                // the same objects the current stop list holds.
                val list = stopWayPoints.value.toMutableList()



                city?.let {
                    // An index past the end of the list turns every write into a no-op, but the
                    // list is still published and the times recomputed.
                    list.getOrNull(index)?.name = it.name
                    list.getOrNull(index)?.state = it.state
                    list.getOrNull(index)?.country = it.country
                    // A non-numeric ICAO is stored as 0.
                    list.getOrNull(index)?.icao = it.icao.toIntOrNull() ?: 0
                    list.getOrNull(index)?.tzdst = it.tzDst
                    list.getOrNull(index)?.tzid = it.tzId
                    list.getOrNull(index)?.tz = it.tz

                    stopWayPoints.asMutable().emit(list.toList())
                    addStopTimeToStations()
                    // The updated stop point is handed on as a draggable copy
                    stopWayPoints.value.getOrNull(index)?.copy(draggable = true)
                        ?.let { draggableStopPoint.asMutable().emit(it) }

                    addStopTimeToStations()
                    calculateHeader()

                    calculateSummaryViewTimes()
                }
            }
        }
    }

    // Names a point from the nearest station of the current route, without a network call. Returns
    // null when no station is listed or the nearest-index search finds none.
    fun findCityWithoutInternet(current: LatLng): FindCity? {
        val nearestCityIndex = current.findNearestStationIndex(routeStations.value)
        val nearestCity = routeStations.value.getOrNull(nearestCityIndex)
        return nearestCity?.let {
            FindCity(
                it.name,
                it.state,
                0,
                it.icao,
                it.tz,
                it.tzDst,
                "",
                it.country
            )
        }
    }

    // Returns an error while no route or no stop is loaded, which makes onAppDowngrade try again.
    // Otherwise it removes every stop, which always succeeds.
    private suspend fun finishDowngrade(): RequestResult<Unit> {
        val error = RequestResult.Error(Exception("Error while finish Downgrade"))
        if (currentDirectionData.value == null) return error
        if ((currentDirectionData.value?.waypoint ?: emptyList()).isEmpty()) return error
        val result = removeAllStopPoints()
        return result
    }

    // Radius sent with area weather requests. Paid users get their setting, converted from km to
    // miles and rounded when the unit is not miles, so 100 km becomes 62. Free users always get
    // 35.
    private fun getAreaRadius(): Int {
        val areaRadius: Int = if (userPreferences.value?.paidUser == true) {
            var areaRadiusWithTextFiled = getAreaRadiusUseCase.execute(setting.value)
            if (setting.value.distanceUnit != SettingDistanceUnit.MILES) {
                areaRadiusWithTextFiled =
                    round(areaRadiusWithTextFiled.kmToMile().toDouble()).toFloat()
            }
            areaRadiusWithTextFiled.toInt()
        } else 35

        return areaRadius
    }

    // Uses the same seconds formula as calculateStartTime (zone offset plus flight start, with
    // tzDst taken off twice) but formats with formattedDateTime. Used for requests that are not
    // ROUTE.
    private fun getCurrentModeTime(): String {
        val getFlightStartTime = Global.getFlightStartTime(
            daySliderValue,
            daySliderValue10min,
            is10MinSlider.value
        )
        val departureTime =
            startTimeZoneDiff - Global.tzDst + getFlightStartTime - Global.tzDst

        return DateTimeUtil.formattedDateTime(departureTime * 1000L, setting.value.dateFormat)
            .replace("AM", "a")  // Replace 'AM' with 'a'
            .replace("PM", "p")
    }

    // Fetches the stations of the selected route, or wraps preloaded ones. It then prunes stops
    // that no longer fit, updates settings and weather state, and recomputes the times. Runs as
    // drive7Job, replacing any earlier fetch.
    internal fun getDrive7(drive7Stations: Drive7Stations?) {
        // With no selected route it returns before the cancel below, so an earlier fetch keeps
        // running.
        val data = routes.value.find { it.selected } ?: return
        drive7Job?.cancel()
        // 0,0 when no direction request is loaded.
        val uflLocation = LatLng(
            currentDirectionData.value?.directionRequest?.uflLat ?: 0.0,
            currentDirectionData.value?.directionRequest?.uflLng ?: 0.0
        )
        // ICAOs in route order: the start, each stop, then the end.
        val routeIcaos = arrayListOf<Any>()
        startPlace.value?.icaos?.let { routeIcaos.add(it) }
        val places = arrayListOf<City>()
        startPlace.value?.let { places.add(it) }
        stopWayPoints.getValue().forEach { routeIcaos.add(it.getIcaos(true)) }
        endPlace.value?.icaos?.let { routeIcaos.add(it) }
        // The selected route id is saved as the last drive before the request is made.
        saveLastDrive7PrefUseCase.execute(data.id.toString())
        // Read before it is cleared, so only this call carries the reroute marker.
        val reRouteCall = isReRouteCall
        // Cleared before the job starts, so the reroute marker goes with this request only, even
        // if the job is cancelled later.
        isReRouteCall = false
        // Runs on the IO dispatcher and is stored as drive7Job, so new route requests and
        // clearRoute can cancel it.
        drive7Job = viewModelScope.launch(Dispatchers.IO) {
            // Waits for the start-up job from runStartUpTask, if one exists; a null job means no
            // wait.
            startUpJob?.join()
            if (userPreferences.value?.sim == "Y" && getUserPreferencesUseCase.execute()
                    .getData() != null
            ) {
                getFreeSkaUseCase.execute(
                    userLocation.value, contextUtils.getDeviceCountry()
                )
            }
            val drive7Request = Drive7Request(
                data.id,
                data.startLocationFromPoint.longitude,
                data.startPlaceId,
                userPreferences.value?.sim?.ifEmpty { "Y" } ?: "Y",
                Endcoords(
                    data.endLocation.latitude, data.endLocation.longitude
                ),
                Startcoords(
                    data.startLocation.latitude, data.startLocation.longitude
                ),
                data.filteredModelList.map { StepCoordinatesItem(it.longitude, it.latitude) },
                userPreferences.value?.searchCount ?: 0,
                1,
                data.totalDistance.toInt().toString(),
                setting.value.vehicleType.value.lowercase(),
                endPlace.value?.address.toString(),
                startPlace.value?.icaoOrEmpty ?: "",
                userPreferences.value?.installSecs ?: 0,
                30,
                startPlace.value?.address.toString(),
                endPlace.value?.icaoOrEmpty ?: "",
                "A",
                data.endLocationFromPoint.longitude,
                data.totalDuration.toInt().toString(),
                "9.14.0",
                data.endLocationFromPoint.latitude,
                data.startLocationFromPoint.latitude,
                data.endPlaceId,
                routeIcaos,
                installCountry,
                if (reRouteCall) "Reroute" else "",
                uflLocation
            )
            showLoading.asMutable().emit(true)
            // Set by stopCheckingInvalidStopTime for this route id. Once true, the invalid-stop
            // pass below is skipped for this route.
            val isClearedState =
                getWayPointInvalidStateCheckedPreferenceUseCase.execute(data.id)
            // Preloaded stations are wrapped as a success and no network call is made.
            val result: RequestResult<Drive7Stations> = if (drive7Stations != null) {
                RequestResult.Success(drive7Stations)
            } else {
                driveIDrive7UseCase.getDrive7(drive7Request)
            }
            containsWindChill = result.getData()?.containsWindChill == true
            Log.d(TAG, "getDrive7: containsWindChill = $containsWindChill")
            refreshTempTab.asMutable().emit(Unit)
            // A failed fetch goes on with an empty station list, so the screen is still updated
            // and the failure is handled at the end.
            val stations = if (result.getSucceeded()) {
                result.getData()?.stations?.toMutableList() ?: emptyList()
            } else mutableListOf()

            var finalStation: List<Station> = stations
            // Only preloaded stations are trimmed against the UFL location; fetched stations are
            // used as they come.
            if (drive7Stations != null) {
                finalStation = removeStationsBeforeUflPerform(drive7Request.uflLocation, finalStation)
            }
            updateDrive7Settings()
            withContext(Dispatchers.IO) {
                updateStartAndRecentFromDrive7(result)
            }
            // Below part is for auto calculate invalid stop position
            if (userPreferences.value?.paidUser == true && !isClearedState) {
                // Both maxima come from Global. They are divided by 60 and truncated to whole
                // numbers before going in as the request's two day slider values.
                val totalMaxTimePer7Days = Global.calculateOffSet7Days10min() / 60.0
                val totalMaxTime = Global.calculateOffSet7Days() / 60.0
                val completeRoute = currentRoute.value?.polyLinePoints ?: emptyList()
                val requiredRouteStation = routeStations.value
                val currentStopWayPoints = stopWayPoints.getValue()
                val updateWayPointRequest = UpdateWayPointRequest(
                    completeRoute,
                    requiredRouteStation,
                    currentStopWayPoints,
                    totalDist.toLong(),
                    totalDur.toLong(),
                    totalMaxTime.toInt().toDouble(),
                    totalMaxTimePer7Days.toInt().toDouble(),
                    timeTweakerValue,
                    is10MinSlider.value,
                    currentRoute.value?.totalDist ?: 1,
                    currentRoute.value?.totalDur ?: 1,
                    delayExtraTime = delayExtraTime,
                    currentTimezoneId = currentTimeZoneId,
                    setting = setting.value,
                    days = day,
                    summaryViewPair = summaryViewPair
                )
                val stopWayPointResult =
                    setWayPointInvalidUseCase.execute(updateWayPointRequest)
                // Floating stops are kept even when invalid. Fixed-time stops are kept only when
                // still valid.
                val filteredList = stopWayPointResult.filter { it.isFloating || it.isValid }
                // Storage and routes are updated only when a stop was dropped. The filtered list
                // is published either way.
                if (filteredList.size != stopWayPoints.getValue().size) {
                    val directionData = currentDirectionData.value
                    if (directionData != null) {
                        // A plain route stores the kept stops as cities in its request. A route
                        // added to an existing one stores them on the route.
                        if (currentRoute.value?.addedToExisting != true) {
                            val updateRequest =
                                directionData.directionRequest.copy(
                                    waypoints = filteredList.map {
                                        City(
                                            id = it.id.toIntOrNull() ?: 0,
                                            country = it.country,
                                            icao = it.icao,
                                            lat = it.lat,
                                            lng = it.lng,
                                            name = it.name,
                                            pop = it.pop.toIntOrNull() ?: 0,
                                            state = it.state,
                                            time = it.time,
                                            tz = it.tz,
                                            tzid = it.tzid,
                                            stopDateTime = it.stopDateTime,
                                            isDuration = it.isDuration,
                                            isFloating = it.isFloating
                                        )
                                    }
                                )
                            Log.d(
                                TAG,
                                "getDrive7: updateRouteRequestUseCase ${directionData.routes.map { it.selected }}"
                            )
                            updateRouteRequestUseCase.execute(updateRequest)
                            val updatedData = DirectionData(
                                directionData.directionRequest,
                                directionData.routes.map {
                                    it.copy(selected = it.id == currentRoute.value?.id)
                                },
                                filteredList,
                                directionData.initialRouteCount
                            )
                            currentDirectionData.asMutable()
                                .emit(updatedData)
                            // Fastest route requests only show the selected route
                            if (directionData.directionRequest.routeRequestType == RouteRequestType.FASTEST) {
                                routes.asMutable()
                                    .emit(listOfNotNull(updatedData.routes.find { it.selected }))
                            } else {
                                routes.asMutable().emit(updatedData.routes)
                            }
                            updateRouteUseCase.execute(updatedData)
                        } else {
                            val updatedData = DirectionData(
                                directionData.directionRequest,
                                directionData.routes.map {
                                    if (it.id == currentRoute.value?.id) {
                                        it.copy(selected = true, customWayPoints = filteredList)
                                    } else {
                                        it.copy(selected = false)
                                    }
                                },
                                directionData.waypoint,
                                directionData.initialRouteCount
                            )
                            currentDirectionData.asMutable()
                                .emit(updatedData)
                            routes.asMutable().emit(updatedData.routes)
                            updateRouteUseCase.execute(updatedData)
                        }
                    }
                }
                stopWayPoints.asMutable().emit(filteredList)
            }
            // Marks the current route as checked for every user, so the pass above runs at most
            // once per route id.
            stopCheckingInvalidStopTime()
            // The station list is emptied and this route's stations cached before getDrive7Routes
            // receives them.
            routeStations.asMutable().emit(emptyList())
            allRouteStation[data.id] = finalStation
            // Integer.MAX_VALUE here, where area loads use the station count.
            indexOfStationToBeCircle = Integer.MAX_VALUE
            withContext(Dispatchers.IO) {
                getDrive7Routes(finalStation, data)
            }
            addStopTimeToStations()
            sliderChangeValue()
            calculateHeader()
            // getDrive7Delay runs in its own coroutine, so this job does not wait for it.
            viewModelScope.launch {
                getDrive7Delay()
            }
            showLoading.asMutable().emit(false)
            // Any running weather update is cancelled. The status becomes IN_PROGRESS when
            // isWeatherUpdateRequired says so, and INIT otherwise.
            updateWeatherJob?.cancel()
            updateWeatherStatus.asMutable().emit(
                if (isWeatherUpdateRequired.execute(Unit)) {
                    UpdateWeatherStatus.IN_PROGRESS
                } else {
                    UpdateWeatherStatus.INIT
                }
            )
            getIcaoDetails()
            calculateStationEta()
            checkForWeatherFlow.asMutable().emit(finalStation)
            // On a failure, the last route request is repeated once and an error dialog is shown.
            // Later failures do nothing until a success resets drive7ErrorHandle.
            if (result.getSucceeded()) {
                drive7ErrorHandle = false
            } else {
                if (!drive7ErrorHandle) {
                    drive7ErrorHandle = true
                    lastRouteRequest?.let {
                        getRoute(it)
                    }
                    viewModelScope.launch {
                        showDrive7ErrorDialog()
                    }
                }
            }
            viewModelScope.launch {
                getDrive7Delay()
            }
        }
    }

    // Falls back to the last route station's offset when the destination has none.
    internal val endTimeZoneDiff: Int
        get() = endPlace.value?.timeZoneDiff ?: routeStations.value.lastOrNull()?.tzDst ?: 0

    internal fun getIcaoDetails() {
        val isEnabled = userPreferences.value?.paidUser
        // Only paid users get ICAO details. They are fetched on the IO dispatcher, and only when
        // some station passes the filter.
        if (isEnabled == true) {
            // Only numeric ICAO codes inside the US range are looked up.
            val stations =
                this.routeStations.value.map { it.icao.toIntOrNull() ?: 0 }.filter {
                    it in USA_ICAO_RANGE
                }
            if (stations.isNotEmpty()) viewModelScope.launch(Dispatchers.IO) {
                getIcaoDetails(stations)
            }
        }
    }

    // Falls back to the first route station's offset when the origin has none.
    internal val startTimeZoneDiff: Int
        get() = startPlace.value?.timeZoneDiff ?: routeStations.value.firstOrNull()?.tzDst ?: 0

    // Runs stations through stationIndexCalculationUseCase with the same route inputs as
    // calculateStationEta, but returns the result instead of publishing it.
    internal suspend fun getStationsWithHighResolutionIndex(stations: List<Station>): List<Station> =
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

    // Starts the long-lived collectors: lifecycle events, time-slider alerts, settings and
    // filters, plus a one-time sigments load. Each is launched in viewModelScope, not in the
    // calling job, so startUpJob completes once they are launched.
    private fun initializeTasks() {

        viewModelScope.launch {
            // collectLatest cancels the handling of one event when the next arrives.
            lifecycleEventProvider.observeLifecycleEvents().collectLatest { handleLifecycleEvent(it) }
        }

        viewModelScope.launch {
            showTimeSliderAlert.collect(TimeSliderCollector(this@MapViewModel))
        }

        viewModelScope.launch {
            getSettingUseCase.execute(Unit).collect(SettingCollector(this@MapViewModel))
        }
        viewModelScope.launch {
            val response = apiUseCase.getSigments("Y")
            if (response.succeeded) sigments = response.data ?: emptyList()
        }
        viewModelScope.launch {
            getFilterUseCase.execute(Unit).collect(FilterCollector(this@MapViewModel))
        }
    }

    // True when the location lies within 10 miles of the current route's polyline.
    private fun isLocationNearCurrentRoute(location: Location?): Boolean {
        if (location == null) return false
        val latLng = LatLng(location.latitude, location.longitude)
        // Non-closed path, geodesic segments, 10-mile tolerance. No current route gives false.
        val result = PolyUtil.locationIndexOnEdgeOrPath(
            latLng, currentRoute.value?.polyLinePoints ?: return false, false, true, 10.milesToMeters()
        )
        return result != -1
    }

    // True when any stop has a fixed time instead of a duration.
    private fun isSpecificStopRoute(): Boolean = stopWayPoints.getValue().any { !it.isDuration }

    /* ************************************************************************
    * Route load handler
    * ************************************************************************ */

    /**
     * Main function to load route and its related data
     * Also check for weather updated flag and set the update weather status accordingly
     *
     * @param drive7Stations Stations used to set the current route
     * @param directionData Direction Data which contains route and api request
     */
    private fun loadRoute(directionData: DirectionData, drive7Stations: Drive7Stations? = null) {
        viewModelScope.launch {
            // Everything shown for the old route is cleared before loading, so collectors never
            // mix two routes.
            cleanMap.asMutable().emit(Unit)
            stationMarkers.clear()
            routes.asMutable().emit(emptyList())
            startPlace.asMutable().emit(null)
            endPlace.asMutable().emit(null)

            currentDirectionData.asMutable().emit(null)
            stopWayPoints.asMutable().emit(emptyList())

            currentRoute.asMutable().emit(null)
            polyLines.clear()

            changeFirstTimeFlag()

            val allRoutes = directionData.routes.toMutableList()
            // Runs while currentRoute is null, so dist and dur become 0. The average speed is 0/0,
            // which is NaN, and totalDurHighResolution ends at 0.
            updatedRouteTotalDistDur()
            if (allRoutes.isEmpty()) {
                if (directionData.directionRequest.routeType == RouteType.AREA) {
                    // Area request: no routes, only the start city is shown
                    currentDirectionData.asMutable().emit(directionData)
                    startPlace.asMutable().emit(directionData.directionRequest.startCity)
                } else {
                    routeFailError()
                    return@launch
                }
            } else {
                // An out-of-range selectedRouteIndex leaves the screen cleared and the call ends.
                val currentRoute: RouteData? = allRoutes.getOrNull(
                    directionData.directionRequest.selectedRouteIndex
                )

                if (currentRoute != null) {

                    val selectedRoute = currentRoute.copy(selected = true).also {
                        // The selected route is flagged and every other route is unflagged, so at
                        // most one route is selected.
                        allRoutes[directionData.directionRequest.selectedRouteIndex] = it
                    }
                    allRoutes.indices.forEach { i ->
                        if (i != directionData.directionRequest.selectedRouteIndex) {
                            allRoutes[i] = allRoutes[i].copy(selected = false)
                        }
                    }
                    val isFromExist = selectedRoute.addedToExisting
                    // Stops are restored for paid users only. A route added to an existing one
                    // gives its customWayPoints; any other route gives the request's waypoints.
                    // The stops are copied in both cases.
                    if (userPreferences.value?.paidUser == true) {
                        val iterator = if (isFromExist) {
                            selectedRoute.customWayPoints ?: emptyList()
                        } else {
                            directionData.waypoint
                        }

                        val dFromR = if (isFromExist) {
                            iterator.map {
                                it.copy()
                            }
                        } else {
                            iterator.map {
                                it.copy()
                            }.toMutableList()
                        }
                        stopWayPoints.asMutable().emit(dFromR)
                    }
                    // Request types other than FASTEST and COMPARE leave routes empty.
                    if (directionData.directionRequest.routeRequestType == RouteRequestType.FASTEST) {
                        routes.asMutable().emit(listOf(allRoutes[0]))
                    } else if (directionData.directionRequest.routeRequestType == RouteRequestType.COMPARE) {
                        routes.asMutable().emit(allRoutes)
                    }
                    // A route added to an existing one carries its own request, and that request's
                    // start and end cities are shown.
                    startPlace.asMutable().emit(
                        if (isFromExist)
                            selectedRoute.directionRequest?.startCity
                        else
                            directionData.directionRequest.startCity
                    )
                    endPlace.asMutable().emit(
                        if (isFromExist)
                            selectedRoute.directionRequest?.endCity
                        else
                            directionData.directionRequest.endCity
                    )

                    highResTotalPathMinutes = 0
                    currentDirectionData.asMutable().emit(directionData)

                    // setCurrentRoute runs before the summary, so the summary reads the route just
                    // made current.
                    setCurrentRoute(drive7Stations)
                    calculateSummaryViewTimes()
                    disableRadar()
                    return@launch

                } else {
                    return@launch
                }
            }


            // Reached only for an AREA request with no routes. Area weather around the start city
            // is fetched instead.
            disableRadar()
            highResTotalPathMinutes = 0


            val apiRequest = DriveAreaWeatherRequest(
                icao = directionData.directionRequest.startCity.icao.toString(),
                "35",
                "9.14.0",
                c = directionData.directionRequest.startCity.country.toCountryCode(),
                ska = userPreferences.value?.sim ?: "",
                id = directionData.directionRequest.id
            )
            val dataState = getDriveAreaWeatherUseCase.execute(apiRequest)


            val stations = (dataState.data?.stations) ?: emptyList()

            // Area stations are cached under the request id, since there is no route id.
            allRouteStation[directionData.directionRequest.id] = stations
            // Set to the station count here, where getDrive7 uses Integer.MAX_VALUE.
            indexOfStationToBeCircle = stations.size
            routeStations.asMutable().emit(stations)

            updateWeatherJob?.cancel()

            updateWeatherStatus.asMutable().emit(
                if (isWeatherUpdateRequired.execute(Unit)) {
                    UpdateWeatherStatus.IN_PROGRESS
                } else {
                    UpdateWeatherStatus.INIT
                }
            )


            // A failed request still publishes the empty list, then shows the error dialog.
            if (!dataState.succeeded) {
                viewModelScope.launch {
                    showSomethingWentWrongDialog()
                }
            }
            addStopTimeToStations()
            sliderChangeValue()
            getIcaoDetails()
            // zoom to stations
            zoomToStation.asMutable().emit(stations.map { it.location })

            checkForWeatherFlow.asMutable().emit(stations)
        }
    }

    internal fun observeDriveModeSpeed() {
        // Any earlier collector is cancelled, so only one observes the drive-mode speed.
        drivingModeJob?.cancel()
        // Each speed value goes to a new DriveModeSpeedCollector.
        drivingModeJob = viewModelScope.launch(Dispatchers.IO) {
            getDriveMode.execute(Unit).collect { driveModeSpeed ->
                DriveModeSpeedCollector(this@MapViewModel).emit(driveModeSpeed)
            }
        }
    }

    private fun openVehicleChangeFlow() {
        // The popup is needed only when the setting allows it, the user has searched more than
        // once and no vehicle type is chosen.
        val showVehicleSetting = getShowVehicleSettingUseCase.execute(Unit)
        val hasMoreThanOneSearch = userPreferences.value?.searchCount ?: 0 > 1
        val vehicleNoneSelected = setting.value.vehicleType == SettingVehicleType.NONE
        val needVehicleSettingPopup = showVehicleSetting && hasMoreThanOneSearch && vehicleNoneSelected
        Log.d(TAG, "openVehicleChangeFlow: $needVehicleSettingPopup")
        Log.d(TAG, "openVehicleChangeFlow: ${setting.value.vehicleType == SettingVehicleType.NONE}")
        viewModelScope.launch {
            openVehicleChangeFlowBody(needVehicleSettingPopup)
        }
    }

    // Update-from-location: while allowed, polls the last known location and reroutes
    // when the user is on the current route but away from its start and end.
    internal fun performUFL(ignoreUpdateTime: Boolean) {
        // UFL runs only with the setting on, location permission granted, and both runUFL and
        // allowedLocation true.
        if (runUFL && setting.value.updateFromLocation && locationService.isLocationPermissionAllowed() && allowedLocation) {
            // Users with three searches or fewer must be paid.
            if ((userPreferences.value?.searchCount ?: 0) <= 3) {
                if (userPreferences.value?.paidUser != true) {
                    return
                }
            }
            // A COMPARE request still showing more than one route gets no UFL.
            if (currentDirectionData.value?.directionRequest?.routeRequestType == RouteRequestType.COMPARE && routes.value.size > 1)
                return
            uflJob?.cancel()
            // The poll loop reads the location once now, then once every UFL_REPEAT_DURATION until
            // the job is cancelled.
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

                                // Reroutes only when the user is within 10 miles of the path and
                                // more than 15 miles from both its ends, for example 40 miles into
                                // a 300-mile route.
                                if (polyLineOriginLatLng != null && polyLineDestinationLatLng != null && PolyUtil.locationIndexOnEdgeOrPath(locationLatLng, polyline, false, true, 10.milesToMeters()) != -1) {
                                    if ((sphericalDistance(polyLineOriginLatLng, locationLatLng) > 15.milesToMeters()) && (sphericalDistance(
                                            polyLineDestinationLatLng,
                                            locationLatLng
                                        ) > 15.milesToMeters())) {
                                        val newLatLng = LatLng(location.latitude, location.longitude)
                                        startPlace.value?.let { startPlace ->
                                            currentDirectionData.value?.directionRequest?.let {
                                                // Launched directly in viewModelScope rather than as
                                                // a child of uflJob, so cancelling the poll loop
                                                // does not stop a reroute already started.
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
                        // When the location read fails, a weather check runs instead, as long as
                        // stations are listed.
                        if (routeStations.value.isNotEmpty())
                            checkForWeatherFlow.asMutable().emit(routeStations.value)
                    }
                    // 10 minutes
                    delay(UFL_REPEAT_DURATION)
                    if (!isActive) {
                        break
                    }
                    res = locationService.getLastLocation()
                }
            }
            return
        }
        // Reached only when UFL did not start.
        if (isEverGoneToBackGround)
            if (routeStations.value.isNotEmpty())
                viewModelScope.launch {
                    checkForWeatherFlow.asMutable().emit(routeStations.value)
                }
    }

    private suspend fun removeAllStopPoints(): RequestResult<Unit> {
        // Reloads the drive settings and passes their mile and day limits to the annotation
        // manager before the stops are cleared.
        drive7setting.asMutable().emit(getDrive7SettingUseCase.execute(Unit))
        annotationManager.mileLimit = drive7setting.value.mileLimit
        annotationManager.dayLimit = drive7setting.value.timeSlider
        // Pending lookups and calculations are cancelled, so none publishes the old stops after
        // the list is emptied.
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
        delay(500)
        calculateHeader()
        calculateHighResolution()
        addStopTimeToStations()
        // Marks the route as checked, so getDrive7 no longer runs its invalid-stop pass on it.
        stopCheckingInvalidStopTime()
        // Always succeeds once reached; finishDowngrade returns its errors before calling here.
        return RequestResult.Success(Unit)
    }

    private suspend fun reset() {
        // Clears the stop-edit and vertical-slider state. reRoute calls it before fetching the new
        // route.
        showWaypointVerticalSlider.asMutable().emit(false)
        verticalSummaryList.asMutable().emit(emptyList())
        currentWaypointIndex = -1
        wayPointMarkers = mutableListOf()
        verticalSliderResponse.asMutable().emit(VerticalSliderResponse())
        draggableMarker = null
        // No stop is being edited now, so a day slider stop reopens no leave-time slider.
        draggableStopPoint.asMutable().emit(null)
    }

    // resetSliderForceFully : scrolls the day slider back to the first position when the start time is already past
    internal fun resetSliderForceFully() {
        //check is not lockTimeSlider. if lock so scroll stay at current position.
        if (lockTimeSlider.value.not()) {
            // Scrolls to position 0 only when the slider start has passed, but requests a UI reset
            // either way.
            viewModelScope.launch {

                val flightStartTime =
                    Global.getFlightStartTime(daySliderValue, daySliderValue10min, is10MinSlider.value)

                val dTime =
                    DateTime((flightStartTime - Global.tzDst).times(1000L))

                if (dTime.isBeforeNow) {
                    //if dataTime is before now scroll slider to first position
                    scrollDaySlider.asMutable().emit(0)
                }

                //update dayslider UI
                resetTimeSlider.asMutable().emit(true)
            }
        }
    }

    //update dayslider UI
    private fun resetTimeSlider() {
        viewModelScope.launch {
            //check is not lockTimeSlider. if lock so scroll stay at current position.
            if (lockTimeSlider.value.not()) {
                //users who have not paid are scrolled back to the first position
                if (day > 1 && userPreferences.value?.paidUser == false) {
                    // Only when paid is false; missing preferences do not count as a free user.
                    scrollToCurrentTime(0)
                }

                checkTimeSliderInPast()
            }
        }
    }

    //switches a setting in CURRENT mode to DRIVE mode
    private suspend fun resetToDriveMode() {
        // Only CURRENT is switched to DRIVE; other modes stay as they are.
        val setting = setting.value
        if (setting.mode == SettingMode.CURRENT) {
            insertSettingUseCase.execute(setting.copy(mode = SettingMode.DRIVE))
        }
    }

    private fun routeFailError() {
        // Stops the loading indicator before the no-route alert is shown.
        viewModelScope.launch {
            showLoading.asMutable().emit(false)
            showDialog(
                DialogConfig.AlertDialogConfig(
                    R.string.alert_title,
                    R.string.alert_no_route_found,
                    null,
                    null,
                    positiveCallBack = {},
                    negativeCallBack = {}
                )
            )
        }
    }

    private fun scrollToCurrentTime(x: Int) {
        viewModelScope.launch {
            scrollDaySlider.asMutable().emit(x)
        }
    }

    // formats a number of seconds as HH:mm
    private fun secondToHHmm(waitTime: Double): String {
        // Hours and minutes of a second count, each padded to at least two digits: 5400 gives
        // 01:30. NumberFormat.getInstance uses the default locale.
        val numberFormat = NumberFormat.getInstance()
        numberFormat.minimumIntegerDigits = 2

        return numberFormat.format((waitTime / 3600).toInt()) +
            ":" +
            numberFormat.format(((waitTime % 3600) / 60).toInt())
    }

    // Makes the route flagged selected the current one and gives it stations. If no route is
    // flagged, currentRoute keeps its old value.
    internal suspend fun setCurrentRoute(drive7Stations: Drive7Stations? = null, afterDelete: Boolean = false) {
        stationMarkers.clear()
        // Every flagged route clears the map and becomes current in turn, so if several are
        // flagged the last one wins.
        routes.value.forEach { route ->
            if (route.selected) {
                cleanMap.asMutable().emit(Unit)
                // After a delete, if the flagged route has the same id as the route that was
                // current, it is first sent on onDeleteOtherRoute.
                if (afterDelete) {
                    val oldRoute = currentRoute.value
                    if (oldRoute != null && oldRoute.id == route.id) {
                        onDeleteOtherRoute.asMutable().emit(route)
                    }
                }
                currentRoute.asMutable().emit(route)
                // Cached stations are reused, emptied first so an equal list is still published.
                // Otherwise getDrive7 fetches them, using any preloaded stations.
                if (allRouteStation.contains(route.id)) {
                    routeStations.asMutable().emit(emptyList())
                    routeStations.asMutable().emit(allRouteStation[route.id] ?: emptyList())
                    addStopTimeToStations()
                } else {
                    getDrive7(drive7Stations)
                }
            }
        }
    }

    // show/hide Book A Hotel Button at UI
    internal fun setShowHotelLink() {
        // Free users follow the book-hotel setting. Paid users, and missing preferences, also need
        // the trip alert flag, or the link is hidden.
        viewModelScope.launch {
            val tripAlert = getShowHotelLinkUseCase.execute(Unit)
            val showBookHotel = setting.value.isShowBookHotel()
            val preferences = userPreferences.value
            if (preferences != null && !preferences.paidUser) showHotelLink.asMutable().emit(showBookHotel)
            else if (tripAlert) showHotelLink.asMutable().emit(showBookHotel)
            else showHotelLink.asMutable().emit(false)
        }
    }

    // show dialog when route close
    private fun showClosedRouteAlert() {
        viewModelScope.launch {
            showDialog(
                DialogConfig.AlertDialogConfig(
                    titleRes = R.string.warning_title,
                    descRes = R.string.closed_route_error,
                    positiveButtonTitle = R.string.ok,
                    negativeButtonTitle = null,
                    positiveCallBack = { }
                )
            )
        }
    }

    private fun showUpdateClosedRouteAlert() {
        viewModelScope.launch {
            showDialog(
                DialogConfig.AlertDialogConfig(
                    titleRes = R.string.warning_title,
                    descRes = R.string.open_route_alert,
                    positiveButtonTitle = R.string.ok,
                    negativeButtonTitle = null,
                    positiveCallBack = { }
                )
            )
        }
    }

	/**
	 * Moves the waypoints that are off the selected route onto its nearest point,
	 * then publishes and saves the updated direction data.
	 */
	private suspend fun snapWayPointsToRoute(
		routes: List<RouteData>,
		directionData: DirectionData
	): List<CustomWaypoint> {
		// Waypoints are moved in place. Each off-route waypoint of directionData gets its nearest
		// path point's coordinates, and the same objects are collected in snappedWaypoints.
		val snappedWaypoints = ArrayList<CustomWaypoint>()
		// The route the stops are snapped to, selected below: on a re-route currentRoute is still
		// the old route, whose id none of the new routes has.
		val snappedRouteId = routes.lastOrNull { it.selected }?.id ?: currentRoute.value?.id
		// With no route flagged selected, nothing is snapped and the list stays empty.
		routes.lastOrNull { it.selected }?.let { selectedRoute ->
			for (waypoint in directionData.waypoint) {
				// On-path test with the library's default tolerance on non-geodesic segments.
				// Stops already on the path keep their coordinates.
				if (!PolyUtil.isLocationOnPath(waypoint.latLng, selectedRoute.polyLinePoints, false)) {
					findNearestLocationFromPoints(selectedRoute.polyLinePoints, waypoint.latLng)?.let { nearest ->
						waypoint.lat = nearest.latitude.toString()
						waypoint.lng = nearest.longitude.toString()
					}
				}
				snappedWaypoints.add(waypoint)
			}
		}
		// For a route added to an existing one, only the route the stops were snapped to takes them
		// and is marked selected; the route request is left untouched.
		if (currentRoute.value?.addedToExisting == true) {
			// Routes other than the snapped one keep their selection flags as they are in
			// directionData.
			val updatedDirectionData = DirectionData(
				directionData.directionRequest,
				directionData.routes.map { route ->
					if (route.id == snappedRouteId) {
						route.copy(selected = true, customWayPoints = snappedWaypoints)
					} else {
						route
					}
				},
				snappedWaypoints,
				directionData.initialRouteCount
			)
			currentDirectionData.asMutable().emit(updatedDirectionData)
			this.routes.asMutable().emit(updatedDirectionData.routes)
			updateRouteUseCase.execute(updatedDirectionData)
			return snappedWaypoints
		}
		// Stops are stored in the request as cities; non-numeric ids and populations become 0.
		val cities = snappedWaypoints.map { waypoint ->
			City(
				waypoint.id.toIntOrNull() ?: 0,
				waypoint.country,
				waypoint.icao,
				waypoint.lat,
				waypoint.lng,
				waypoint.name,
				waypoint.pop.toIntOrNull() ?: 0,
				waypoint.state,
				waypoint.time,
				waypoint.tz,
				waypoint.tzid,
				stopDateTime = waypoint.stopDateTime,
				isDuration = waypoint.isDuration,
				isFloating = waypoint.isFloating
			)
		}
		val request = directionData.directionRequest.copy(
			id = directionData.directionRequest.id,
			waypoints = cities
		)
		Log.d(TAG, "snapWayPointsToRoute: updateRouteRequestUseCase")
		updateRouteRequestUseCase.execute(request)
		// directionData.waypoint holds the same objects that were moved above, so this
		// DirectionData carries the snapped positions.
		val updatedDirectionData = DirectionData(
			directionData.directionRequest,
			directionData.routes.map { route ->
				route.copy(selected = route.id == snappedRouteId)
			},
			directionData.waypoint,
			directionData.initialRouteCount
		)
		// FASTEST shows just the selected route.
		if (directionData.directionRequest.routeRequestType == RouteRequestType.FASTEST) {
			this.routes.asMutable().emit(listOfNotNull(updatedDirectionData.routes.firstOrNull { it.selected }))
		} else {
			this.routes.asMutable().emit(updatedDirectionData.routes)
		}
		currentDirectionData.asMutable().emit(updatedDirectionData)
		updateRouteUseCase.execute(updatedDirectionData)
		return snappedWaypoints
	}

	// Once a minute, just after the minute turns, scrolls the day slider to 0 and requests a reset
	// if the slider start has fallen into the past. At 12:00:45 the wait is 15 s; at second 0 it
	// is a full 60 s.
	private fun startRunningAtStartOfMinute() {
		resetTimeSliderJob?.cancel()
		resetTimeSliderJob = viewModelScope.launch(Dispatchers.IO) {
			while (true) {
				if (!lockTimeSlider.value) {
					val seconds = 60 - DateTime.now().secondOfMinute.absoluteValue
					delay(seconds * 1000L)
					// The lock is checked again after the wait, since it may have been set
					// meanwhile.
					if (DateTime(
							(Global.getFlightStartTime(
								daySliderValue,
								daySliderValue10min,
								is10MinSlider.value
							) - Global.tzDst) * 1000L
						).isBeforeNow && !lockTimeSlider.value
					) {
						scrollDaySlider.asMutable().emit(0)
						resetTimeSlider.asMutable().emit(true)
					}
				}
				// The 1.5 s pause also paces the loop while the slider is locked, when no minute
				// wait happens.
				delay(1500)
			}
		}
	}

	private fun stopCheckingInvalidStopTime() {
		// Saves (route id, true), which getDrive7 reads as the cleared state. With no current
		// route, nothing is saved.
		currentRoute.value?.id?.let {
			saveWayPointInvalidStateCheckedPreferenceUseCase.execute(
				Pair(it, true)
			)
		}
	}

	/**
	 * Updates the closed routes of the current direction data; on success it stores the
	 * new open segments, clears the map and reloads the last route.
	 */
	private fun updateClosedRouteIfAny() {
		viewModelScope.launch(Dispatchers.IO) {
			// Ends without change when no direction data is loaded or the update fails.
			val oldDirectionData = currentDirectionData.value ?: return@launch
			val result = updateClosedRoutesUseCase.execute(oldDirectionData)
			if (!result.succeeded) return@launch
			showUpdateClosedRouteAlert()
			val newDirectionData = result.data
			val openRouteSegment = newDirectionData?.map {
				it.routeData.polyLinePoints
			} ?: emptyList()
			this@MapViewModel.openRouteSegment = openRouteSegment.toMutableList()
			cleanMap.asMutable().emit(Unit)
			// currentRoute is cleared first, so getLastRoute(null) takes its first branch and
			// reloads the route from storage.
			currentRoute.asMutable().emit(null)
			getLastRoute(null)
		}
	}

    private fun updateDrive7Settings() {
        // Runs in its own coroutine, so the caller goes on before the new setting arrives.
        viewModelScope.launch {
            drive7setting.asMutable().emit(getDrive7SettingUseCase.execute(Unit))
        }
    }

    // Fills in the start city name and missing time zones from the drive response,
    // then republishes the updated request and routes.
    internal suspend fun updateStartAndRecent(resInfo: ResInfo) {
        var start = startPlace.value
        var end = endPlace.value
        // A start at the user's location is always renamed with resInfo.start_city.
        val startingAtLocation = start?.isStartingAtLocation() == true
        if (start == null || end == null) return

        var changed = false
        if (startingAtLocation) {
            start = start.copy(name = resInfo.start_city ?: "")
            changed = true
        }
        if (start.tzid.isEmpty()) {
            Log.d(TAG, "getDrive7: start tz is Empty :: ")
            start = start.copy(tz = resInfo.start_tz ?: "", tzid = resInfo.start_tzid ?: "")
            changed = true
        }
        if (end.tzid.isEmpty()) {
            Log.d(TAG, "getDrive7: start tz is Empty ::e ")
            end = end.copy(tz = resInfo.end_tz ?: "", tzid = resInfo.end_tzid ?: "")
            changed = true
        }
        // When neither the name nor any time zone changed, nothing is published or saved.
        if (!changed) return

        val addedToExisting = currentRoute.value?.addedToExisting == true
        val directionData = currentDirectionData.value ?: return
        val request = directionData.directionRequest.copy(
            startCity = start,
            endCity = end
        )

        startPlace.asMutable().emit(start)
        endPlace.asMutable().emit(end)

        // For a route added to an existing one, the new request is stored on that route only and
        // the shared request stays as it was.
        if (addedToExisting) {
            val updatedRoutes = directionData.routes.map { route ->
                if (route.id == currentRoute.value?.id) {
                    route.copy(selected = true, directionRequest = request)
                } else {
                    route.copy(selected = false)
                }
            }
            val updated = DirectionData(
                directionData.directionRequest,
                updatedRoutes,
                directionData.waypoint,
                directionData.initialRouteCount
            )
            currentDirectionData.asMutable().emit(updated)
            routes.asMutable().emit(updated.routes)
            updateRouteUseCase.execute(updated)
        } else {
            updateRouteRequestUseCase.execute(request)
            val updatedRoutes = directionData.routes.map { route ->
                route.copy(selected = route.id == currentRoute.value?.id)
            }
            val updated = DirectionData(
                request,
                updatedRoutes,
                directionData.waypoint,
                directionData.initialRouteCount
            )
            currentDirectionData.asMutable().emit(updated)
            if (directionData.directionRequest.routeRequestType == RouteRequestType.FASTEST) {
                routes.asMutable().emit(listOfNotNull(updated.routes.firstOrNull { it.selected }))
            } else {
                routes.asMutable().emit(updated.routes)
            }
            updateRouteUseCase.execute(updated)
        }
    }

    // Adds a new start and end to the route already shown. The use case gets the new request
    // together with the whole current direction data, and the last route it returns becomes the
    // selected one.
    fun addToExisting(routeRequest: RouteRequest) {
        viewModelScope.launch {
            //if user has to add to existing two or more time
            //we keep last then pass as old route
            if (networkStatusService.isNetworkAvailable().not()) {
                // Without a network, nothing is cleared.
                showNoInternetDialog()
                return@launch
            }

            annotationManager.reset()

            // All running work is cancelled, and the old stops, stations and station cache are
            // dropped before the new places are set.
            highResolutionJob?.cancel()
            summaryViewJobs.forEach { job ->
                job.cancel()
            }
            calculateHeaderJob?.cancel()
            radarImageShuffleJob?.cancel()
            drive7Job?.cancel()
            updateWeatherJob?.cancel()
            verticalSliderJob?.cancel()
            highResolutionJob?.cancel()
            findCityJob?.cancel()
            refreshJob?.cancel()
            calculateHeaderJob?.cancel()
            directionInstruction.asMutable().emit(null)
            summaryViewResponse.asMutable().emit(null)
            stopWayPoints.asMutable().emit(listOf())
            routeStations.asMutable().emit(listOf())
            allRouteStation.clear()
            cleanMap.asMutable().emit(Unit)

            //finding new address
            startPlace.asMutable().emit(routeRequest.startPlace)
            endPlace.asMutable().emit(routeRequest.endPlace)
            routeRequestType = routeRequest.routeRequestType
            updateWeatherStatus.asMutable().emit(UpdateWeatherStatus.INIT)
            routeType = routeRequest.routeType
            // Null when either place is missing. The call then ends after a weather check for any
            // stations still listed.
            val directionRequest = startPlace.value?.let { startPlace1 ->
                endPlace.value?.let { endPlace1 ->
                    DirectionRequest(
                        fromLatitude = startPlace.value?.lat ?: "",
                        fromLongitude = startPlace.value?.lng ?: "",
                        toLatitude = endPlace.value?.lat ?: "",
                        toLongitude = endPlace.value?.lng ?: "",
                        avoidTolls = routeRequest.avoidTolls,
                        avoidHighWays = setting.value.avoidHighway,
                        startAddress = startPlace.value?.address ?: "",
                        endAddress = endPlace.value?.address ?: "",
                        waypoints = routeRequest.waypoints,
                        routeRequestType = routeRequestType,
                        routeType = routeType,
                        createdAt = System.currentTimeMillis(),
                        startCity = startPlace1,
                        endCity = endPlace1,
                        uflCity = startPlace1,
                        uflPerformTime = 0,
                        uflLat = 0.0,
                        uflLng = 0.0,
                    )
                }
            }
            if (directionRequest == null) {
                if (routeStations.value.isNotEmpty())
                    checkForWeatherFlow.asMutable().emit(routeStations.value)
                return@launch
            }
            highResTotalPathMinutes = 0
            val addToExistingResponse = addToExistingRouteUseCase.execute(
                AddToExistingRouteRequest(
                    newDirectionRequest = directionRequest,
                    lastRoute = currentDirectionData.value,
                    lastDirectionRequest = currentDirectionData.value?.directionRequest,
                )
            ).getData()
            // Runs before the result is checked, so the vehicle popup logic runs for failed
            // requests too.
            openVehicleChangeFlow()
            if (addToExistingResponse == null) {
                routeFailError()
                if (routeStations.value.isNotEmpty())
                    checkForWeatherFlow.asMutable().emit(routeStations.value)
                return@launch
            }
            // The time slider offset is reset to 0 both in storage and in Global.
            resetToDriveMode()
            saveTimeSliderOffSetUseCase.execute(0)
            Global.daySliderOffSet = 0
            calculateHeader()

            // Inside apply, updatedRouteTotalDistDur resolves to this view model, not the list. It
            // reads currentRoute, which still holds the previous route here.
            val updatedRoute = addToExistingResponse.routes.toMutableList().apply {
                updatedRouteTotalDistDur()
            }
            // An empty route list ends the call after the offsets have been reset.
            if (updatedRoute.isEmpty()) return@launch
            val newRoute = updatedRoute.last()
            isNewRoute = true
            annotationManager.reset()
            annotationManager.setNewRoute(true)
            summaryViewResponse.asMutable().emit(null)
            updateWeatherJob?.cancel()
            saveUpdateWeatherCallTimeUseCase.execute(DateTime.now().millis)
            updateWeatherStatus.asMutable().emit(UpdateWeatherStatus.INIT)
            setToWeatherMode()
            resetTimeSlider()
            lastRouteRequest = routeRequest
            delay(200)
            runUFL = false
            // only the last route gets the flag set
            for (it in updatedRoute.indices) {
                updatedRoute[it] = updatedRoute[it].copy(selected = it == updatedRoute.size - 1)
            }
            routes.asMutable().emit(updatedRoute)
            currentDirectionData.asMutable().emit(addToExistingResponse)
            // Drive mode is chosen from the length of the new, last route.
            changeDriveModeAndFirstTimeFlag(updatedRoute.last())
            // newRoute is the last route before its selection flag was set, and it holds the same
            // stops.
            stopWayPoints.asMutable().emit(newRoute.customWayPoints ?: emptyList())
            // No preloaded stations are passed and the cache was cleared above, so getDrive7
            // fetches the new route's stations.
            setCurrentRoute()
            disableRadar()
        }
    }

    // Recomputes the start time, stop times, station times and end time, publishing each. Each
    // call replaces calculateHeaderJob without cancelling the job it held; callers that must stop
    // an earlier run cancel it first.
    fun calculateHeader() {
        calculateHeaderJob = viewModelScope.launch(Dispatchers.IO) {
            Log.d(TAG, "calculateHeader: S")
            // Slider value captured once at the start of the calculation
            val daySliderValue = daySliderValue
            // Shadows the property. The end-time call reads the flow again through
            // this@MapViewModel.
            val is10MinSlider = is10MinSlider.value
            startTime.asMutable().emit(
                when (currentDirectionData.value?.directionRequest?.routeType) {
                    RouteType.ROUTE -> calculateStartTime()
                    else -> getCurrentModeTime()
                }
            )
            val tempStopPoints = stopWayPoints.value.toList()
                .let { temp ->
                    if (isSpecificWayPoints) {
                        // In fixed-time stop mode, the stops are recomputed from the live
                        // daySliderValue, not the value captured above.
                        setWayPointWaitTimeUseCase.execute(
                            UpdateWayPointRequest(
                                path = currentRoute.value?.polyLinePoints ?: emptyList(),
                                stations = routeStations.value,
                                wayPoints = stopWayPoints.value,
                                totalDist = totalDist,
                                totalDur = totalDur,
                                daySlider = this@MapViewModel.daySliderValue,
                                daySlider10min = daySliderValue10min,
                                tweakerValue = timeTweakerValue,
                                is10min = is10MinSlider,
                                routeInitialTotalDistance = currentRoute.value?.totalDist ?: 1,
                                routeInitialTotalDuration = currentRoute.value?.totalDur ?: 1,
                                delayExtraTime = delayExtraTime,
                                currentTimezoneId = currentTimeZoneId,
                                summaryViewPair = summaryViewPair,
                                setting = setting.value,
                                days = day,
                            )
                        )
                    } else temp
                }.let { updatedWaypoints ->
                    // Update the stopWayPoints with the modified values
                    stopWayPoints.asMutable().emit(updatedWaypoints)
                    // Update draggableStopPoint to sync with the updated waypoints
                    if (draggableMarker != null || currentWaypointIndex != -1) {
                        // The edited stop is found by position, ICAO and highResIndex. When none
                        // matches, draggableStopPoint keeps its old value.
                        draggableStopPoint.value?.let { currentDraggable ->
                            // Find the matching waypoint in the updated list
                            val updatedWaypoint = updatedWaypoints.find { waypoint ->
                                waypoint.lat == currentDraggable.lat &&
                                    waypoint.lng == currentDraggable.lng &&
                                    waypoint.icao == currentDraggable.icao &&
                                    waypoint.highResIndex == currentDraggable.highResIndex
                            }
                            // A copy: the stop-time slider edits the list's waypoint in place, so a
                            // shared instance would leave the draggable stop no change to emit.
                            updatedWaypoint?.let {
                                draggableStopPoint.asMutable().emit(it.copy())
                            }
                        }
                    }
                    updatedWaypoints
                }

            // updated stations
            val result = addWaitingTimeToStationsUseCase.execute(
                AddWaitTimeRequestResponse(
                    stations = routeStations.value,
                    stopWaypoints = tempStopPoints,
                    polyStart = currentRoute.value?.polyLinePoints?.firstOrNull() ?: LatLng(0.0, 0.0),
                    polyStop = currentRoute.value?.polyLinePoints?.lastOrNull() ?: LatLng(0.0, 0.0),
                    setting = setting.value,
                    daySlider = daySliderValue * 60,
                    is10Min = is10MinSlider
                )
            )
            // Stations are recomputed from the stop list just published, with the captured slider
            // value.
            routeStations.asMutable().emit(result.stations.toList())
            // Calculate endTime
            // Emit the calculated time
            endTime.asMutable().emit(
                getStopOrWaypointTime(
                    endTimeZoneDiff,
                    totalDurHighResolution.toInt() + tempStopPoints.getTotalWaitTime(),
                    0,
                    daySliderValue,
                    daySliderValue10min,
                    this@MapViewModel.is10MinSlider.value,
                    setting.value.dateFormat,
                    timeTweakerValue,
                )
            )
            refreshStationMarker.asMutable().emit(Unit)
            Log.d(TAG, "calculateHeader: E")

            // Summary times are recomputed only during a stop drag with a known index.
            if (draggableMarker != null && currentWaypointIndex != -1) calculateSummaryViewTimes()
        }
    }

    // Summary times are recomputed only while the summary view is visible.
    fun calculateHighResolution() {
        if (isVisibleSummaryView.value) calculateSummaryViewTimes()
    }

    // Same seconds formula as calculateStartTime, returned as a DateTime for summary requests.
    fun calculateStartDateTime(): DateTime {
        val flightStartTime = Global.getFlightStartTime(
            daySliderValue, daySliderValue10min, is10MinSlider.value
        )
        val seconds = ((startTimeZoneDiff - Global.tzDst) + flightStartTime) - Global.tzDst
        return DateTime(seconds * 1000L)
    }

    // Queues a summary calculation on the IO dispatcher. Its result is applied to the summary, the
    // stops, the path minutes and, during a stop edit, the vertical slider values.
    fun calculateSummaryViewTimes(useNewData: Boolean = false) {

        //limiting the number of pending jobs
        try {
            synchronized(this) {
                // With more than five jobs, the oldest is cancelled and removed, then finished
                // jobs are dropped. With six queued jobs, the first is cancelled before the filter
                // runs.
                if (summaryViewJobs.size > 5) {
                    summaryViewJobs.getOrNull(0)?.cancel()
                    summaryViewJobs.removeAt(0)
                }
                //keeping only active jobs
                summaryViewJobs = CopyOnWriteArrayList(summaryViewJobs.filter { it.isActive })
            }
        } catch (e: Exception) {
            // A failure while pruning is logged and the new job is still launched.
            logs.logException(Exception("calculateSummaryViewTimes $e"))
        }

        val getSummaryViewTimesJob = viewModelScope.launch(Dispatchers.IO) {

            // With no current route, the job ends at once.
            val currentRoute = currentRoute.value ?: return@launch
            with(
                SummaryViewRequest(
                    path = this@MapViewModel.currentRoute.value?.polyLinePoints ?: emptyList(),
                    stations = routeStations.value,
                    currentRoute = currentRoute,
                    stopWayPoints = emptyList(),
                    wayPoints = stopWayPoints.getValue(),
                    totalDist = totalDist,
                    totalDur = totalDur,
                    //we need previous state of reroute
                    updateRouteWithAPI = updateRouteWithAPI,
                    cumulative = cumulative.value,
                    delayExtraTime = delayExtraTime,
                    daySlider = daySliderValue,
                    daySlider10min = daySliderValue10min,
                    tweakerValue = timeTweakerValue,
                    is10min = is10MinSlider.value,
                    endLocationIndividualMinutes = endLocationIndividualMinutes,
                    endLocationIndividualMiles = endLocationIndividualMiles,
                    highResTotalPathMinutes = highResTotalPathMinutes,
                    index = index,
                    setting = setting.value,
                    routeInitialTotalDistance = this@MapViewModel.currentRoute.value?.totalDist ?: 1,
                    routeInitialTotalDuration = this@MapViewModel.currentRoute.value?.totalDur ?: 1,
                    currentTimezoneId = currentTimeZoneId,
                    summaryViewPair = if (useNewData) emptyList<SummaryView>() to emptyList<CustomWaypoint>() else summaryViewPair,
                    startDateTime = calculateStartDateTime(),
                    endTimeZoneShift = endTimeZoneDiff - startTimeZoneDiff
                )
            ) {
                val response = highResolutionUseCase.execute(this)
                //caching summaryview response, for future use
                this@MapViewModel.summaryViewPair = response.summaryViewPair

                // The response replaces the stop list, so stop times changed by the use case reach
                // every stop collector.
                summaryViewResponse.asMutable().emit(response)
                this@MapViewModel.stopWayPoints.asMutable().emit(response.stopWaypoints)
                highResTotalPathMinutes = response.highResTotalPathMinutes
                endLocationIndividualMiles = response.endLocationIndividualMiles
                endLocationIndividualMinutes = response.endLocationIndividualMinutes

                // whenever higher details from summary view is calculated, we override totalPathMinusFromHighResolution
                if (response.highResTotalPathMinutes != 0) {
                    totalPathMinusFromHighResolution = response.highResTotalPathMinutes
                }

                // Totals are recomputed after the new path minutes are stored.
                updatedRouteTotalDistDur()

                // If user has selected a stop, update the vertical slider with that stop's wait and leave times
                if ((draggableMarker != null || currentWaypointIndex != -1)) {
                    for (i in response.summaryViewList) {
                        // Matched by exact coordinates with the edited stop. An empty leave time
                        // shows the wait time instead, and a later match overrides an earlier one.
                        if (i.latLng.latitude == draggableStopPoint.value?.latLng?.latitude &&
                            i.latLng.longitude == draggableStopPoint.value?.latLng?.longitude
                        ) {
                            verticalSliderResponse.asMutable().emit(
                                VerticalSliderResponse(
                                    i.waitTime, i.leaveTime.ifEmpty { i.waitTime })
                            )
                        }
                    }
                }

            }
        }
        // The job is recorded after launch, under the same lock as the pruning.
        synchronized(this) { summaryViewJobs.add(getSummaryViewTimesJob) }
    }

    /**
     * The edit bar's Cancel: puts back the stops as they stood when the stop's edit began (+ or the
     * stop dialog's edit) and closes the bar, as setting the stop does.
     */
    fun cancelReRoute() {
        viewModelScope.launch {
            currentWaypointIndex = -1
            stopWayPoints.asMutable().also {
                it.emit(oldStopPoints.toList())
            }
            draggableMarker?.remove()
            draggableMarker = null
            draggableStopPoint.asMutable().emit(null)
            showWaypointVerticalSlider.asMutable().emit(false)
            showWaypointVerticalSliderSpecificTime.asMutable().emit(false)
            // oldStopPoints is cleared and Cancel is hidden one second after the old stops are
            // restored.
            delay(1000)
            oldStopPoints.clear()
            showReRouteCancelOption.asMutable().emit(false)
            addStopTimeToStations()
            calculateHeader()
            calculateHighResolution()
        }
    }

    fun changeCumulative(b: Boolean) {
        viewModelScope.launch {
            cumulative.asMutable().emit(b)
        }
    }

    fun checkForClearOnClose() {
        viewModelScope.launch {
            // Opens the search screen only when the clear-on-close preference is set.
            if (getClearOnCloseUseCase.execute(Unit)) {
                openSearchScreen.asMutable().emit(Unit)
            }
        }
    }

    fun checkForTimeZone() {
        checkForTimeZoneJob?.cancel()
        checkForTimeZoneJob = viewModelScope.launch(Dispatchers.IO) {
            // Ends quietly when no last location is available; currentTimeZone then keeps its
            // previous value.
            val lastLoc = getData(locationService.getLastLocation()) ?: return@launch
            val currentLocation = LatLng(
                lastLoc.latitude,
                lastLoc.longitude
            )
            // The zone found here is stored through the use case and read back below into the
            // cache that currentTimeZoneId returns.
            findTimeZoneIdUseCase.execute(
                TimeZoneRequest(
                    routeStations.value,
                    currentLocation,
                    userPreferences.value?.sim.orEmpty()
                )
            )
            currentTimeZone = getTimeZoneIdUseCase.execute(Unit)
            // The old summary is cleared and recomputed with the new zone.
            summaryViewResponse.asMutable().emit(null)
            calculateSummaryViewTimes()
        }
    }

    fun checkForWeatherUpdate(stations: List<Station>) {
        // Any running update is cancelled. The new one runs through the two-argument
        // checkForWeatherUpdate, given this coroutine and the stations.
        updateWeatherJob?.cancel()
        updateWeatherJob = viewModelScope.launch {
            checkForWeatherUpdate(this, stations)
        }
    }

    fun checkHeaderText() {
        viewModelScope.launch {
            checkHeaderText.asMutable().emit(Unit)
        }
    }

    // Checks the EULA and loads the time-slider offset into Global. The final collect does not end
    // while the settings flow stays open, and each call starts another collector.
    fun checkUserAgreement() {
        viewModelScope.launch {
            if (!searchOpend) {
                searchOpend = true
                checkForClearOnClose()
            }
            val userResult = getUserPreferencesUseCase.execute()
            Log.d(TAG, "checkUserAgreement: ${getData(userResult)}")
            getData(userResult)?.let { userPreferences ->
                Log.d(
                    TAG,
                    "checkUserAgreement:# $userPreferences ${!userPreferences.isEulaAgreed()}"
                )
                // The agreement dialog shows only when stored preferences exist and the EULA is
                // not yet agreed.
                if (!userPreferences.isEulaAgreed()) {
                    showUserAgreementDialog.asMutable().emit(userPreferences)
                }
            }
            Global.daySliderOffSet = getTimeSliderOffSetUseCase.execute(Unit)
            getSettingUseCase.execute(Unit).collect(
                UserAgreementCollector(
                    this,
                    this@MapViewModel
                )
            )
        }
    }

    // Cancels all running work, empties every route flow and then tells storage to disable the
    // last route.
    fun clearRoute() {
        viewModelScope.launch {
            highResolutionJob?.cancel()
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
            disableLastRouteUseCase.execute(Unit)
        }
    }

    // Applies the edited stop points, stores the last chosen stop time and,
    // when save is set, writes the updated request and routes back.
    fun finishStopPointUpdate(
        save: Boolean,
        deleteWayPoint: Boolean = false
    ) {
        // Cancels a running city lookup, so it cannot rename the stops after this update.
        findCityJob?.cancel()
        viewModelScope.launch {
            // copy of the current stop points
            val newRoutesList = stopWayPoints.getValue().map { it.copy() }.toMutableList()
            // Deletes the stop being edited. With no stop being edited, nothing is removed.
            if (deleteWayPoint) {
                if (currentWaypointIndex != -1) {
                    if (newRoutesList.getOrNull(currentWaypointIndex) != null) {
                        newRoutesList.removeAt(currentWaypointIndex)
                    }
                }
            }
            // The stop's wait in minutes, or its fixed date and time, is saved as the default for
            // the next new stop; setupAddStopPoint reads it back.
            if (!deleteWayPoint) {
                if (newRoutesList.getOrNull(currentWaypointIndex) != null) {
                    if (newRoutesList.getOrNull(currentWaypointIndex)?.isDuration == true) {
                        newRoutesList.getOrNull(currentWaypointIndex)?.waitTime?.toLong()?.let {
                            val minute = secondsToMinutes(it)
                            saveLastTimePreferenceUseCase.execute(true, minute)
                        }
                    } else {

                        newRoutesList.getOrNull(currentWaypointIndex)?.stopDateTime?.let {
                            saveLastTimePreferenceUseCase.execute(false, it)
                        }
                    }
                }
            }

            calculateHeaderJob?.cancel()
            summaryViewJobs.forEach { it.cancel() }
            highResolutionJob?.cancel()
            stopWayPoints.asMutable().emit(newRoutesList)
            currentWaypointIndex = -1
            draggableMarker?.remove()
            draggableMarker = null
            draggableStopPoint.asMutable().emit(null)
            showWaypointVerticalSlider.asMutable().emit(false)
            showWaypointVerticalSliderSpecificTime.asMutable().emit(false)
            delay(500)
            calculateHeader()
            calculateHighResolution()
            addStopTimeToStations()
            // Without save, the list is only published and recomputed, and storage is left alone.
            if (!save) {
                return@launch
            }
            val addedToCurrentRoute = currentRoute.value?.addedToExisting == true
            val directionData = currentDirectionData.value
            // With no direction data, the route is still marked as checked.
            if (directionData == null) {
                stopCheckingInvalidStopTime()
                return@launch
            }
            // A route added to an existing one keeps its stops on itself and becomes the only
            // route flagged selected.
            if (addedToCurrentRoute) {
                val newDirectionData = DirectionData(
                    directionRequest = directionData.directionRequest,
                    routes = directionData.routes.map { route ->
                        if (route.id == currentRoute.value?.id) {
                            return@map route.copy(
                                selected = true,
                                customWayPoints = newRoutesList
                            )
                        }
                        route.copy(selected = false)
                    },
                    waypoint = directionData.waypoint,
                    initialRouteCount = directionData.initialRouteCount
                )
                Log.d(TAG, "finishStopPointUpdate: ${newDirectionData.routes.map { it.customWayPoints?.map { it.address } ?: emptyList() } }")
                updateRouteUseCase.execute(newDirectionData)
                currentDirectionData.asMutable().emit(newDirectionData)
                routes.asMutable().emit(newDirectionData.routes)
                stopCheckingInvalidStopTime()
                return@launch
            }
            //update the corresponding route in db
            val newRoute = directionData.directionRequest.copy(
                id = directionData.directionRequest.id,
                waypoints = newRoutesList.map { city ->
                    City(
                        country = city.country,
                        icao = city.icao,
                        lat = city.lat,
                        lng = city.lng,
                        name = city.name,
                        pop = city.pop.toIntOrNull() ?: 0,
                        state = city.state,
                        id = city.id.toIntOrNull() ?: 0,
                        time = city.time,
                        tz = city.tz,
                        tzid = city.tzid,
                        stopDateTime = city.stopDateTime,
                        isDuration = city.isDuration,
                        isFloating = city.isFloating,
                    )
                }
            )

            // The request is stored first, with the stops as cities. The DirectionData below
            // carries the same stops as waypoints.
            updateRouteRequestUseCase.execute(newRoute)
            //update route
            val newDirectionData = DirectionData(
                directionRequest = directionData.directionRequest,
                routes = directionData.routes.map { route ->
                    return@map route.copy(
                        selected = route.id == currentRoute.value?.id
                    )
                },
                waypoint = newRoutesList,
                initialRouteCount = directionData.initialRouteCount
            )

            currentDirectionData.asMutable().emit(newDirectionData)

            if (directionData.directionRequest.routeRequestType == RouteRequestType.FASTEST) {
                routes.asMutable().emit(listOfNotNull(newDirectionData.routes.find { it.selected }))
            } else {
                routes.asMutable().emit(newDirectionData.routes)
            }
            updateRouteUseCase.execute(newDirectionData)
            stopCheckingInvalidStopTime()
        }
    }

    // Read-only view of the last list built by setClusterItemFromStations.
    val clusterItem: List<StationClusterItem> get() = clusterItems

    // Loads the last route, from the given pair or else from storage, replacing any earlier load.
    fun getLastRoute(lastRouteValue: Pair<DirectionData?, Drive7Stations?>? = null) {
        lastRouteJob?.cancel()
        lastRouteJob = viewModelScope.launch(Dispatchers.IO) {
            // Nothing is on screen yet, so the route is loaded. If there is no route, the header
            // is cleared and the weather status reset.
            if (currentRoute.value == null) {
                logs.debug("CHECK_DATA_LOADING", "getLastRoute called ${lastRouteValue == null}")

                Log.d(TAG, "getDirectionPolygons: getLastRoute START ${DateTimeUtil.logDate()}")

                if (lastRouteValue != null) {
                    lastRouteValue.first?.let {
                        loadRoute(it, lastRouteValue.second)
                    }
                    if (lastRouteValue.first == null) {
                        clearHeader.asMutable().emit(Unit)
                        updateWeatherStatus.asMutable().emit(UpdateWeatherStatus.INIT)
                    }
                }
                else{
                    val (directionOld, drive7StationsOld) = getLastRouteUseCase.execute(Unit)
                    logs.debug("CHECK_DATA_LOADING", "getLastRoute found  ")
                    Log.d(TAG, "getLastRoute: End == ${DateTimeUtil.logDate()}")

                    directionOld?.let {
                        loadRoute(it, drive7StationsOld)
                    }
                    if (directionOld == null) {
                        clearHeader.asMutable().emit(Unit)
                        updateWeatherStatus.asMutable().emit(UpdateWeatherStatus.INIT)
                    }
                }
            }
            else {
                // A route is already shown. With update-from-location on, UFL runs instead of a
                // reload; otherwise the route is loaded again without the header reset.
                if (setting.value.updateFromLocation) performUFL(true)
                else {
                    if (lastRouteValue != null) {
                        lastRouteValue.first?.let {
                            loadRoute(it, lastRouteValue.second)
                        }
                    } else {
                        val (directionOld, drive7StationsOld) = getLastRouteUseCase.execute(Unit)
                        directionOld?.let {
                            loadRoute(it, drive7StationsOld)
                        }
                    }
                }
            }
        }
    }

    val radarType: List<SettingData> get() {
        // Marks each shared listRadarTypeFormat entry selected or not by comparing its title with
        // the stored type's title. The entries are changed in place and returned in a new list.
        val result: MutableList<SettingData> = mutableListOf()
        val id = getRadarTypeUseCase.execute(Unit)
        val item = listRadarTypeFormat.find { it.id == id }
        val selectedTitle = item?.title
        listRadarTypeFormat.forEach {
            it.isSelected = it.title == selectedTitle
            result.add(it)
        }
        return result
    }

    val defaultSpeed: Double get() {
        // Distance over duration of the current route; a zero duration divides by 1. With no
        // route, DEFAULT_USER_SPEED is used. A route of 100000 over 3600 gives about 27.8.
        return currentRoute.value?.let {
            val time = if (it.totalDur == 0) 1 else it.totalDur
            it.totalDist.toDouble() / time
        } ?: run {
            DEFAULT_USER_SPEED
        }
    }

    // Fetches routes for a start, an end and stops, then loads the first route. For an AREA
    // request with no routes, it loads the area's weather instead. reRoute sets isReRouteCall
    // first, and the stops are then snapped onto the new route.
    fun getRoute(routeRequest: RouteRequest)  {
        viewModelScope.launch {
            // Without a network, nothing is cleared.
            if (!networkStatusService.isNetworkAvailable()) {
                showNoInternetDialog()
                return@launch
            }
            annotationManager.reset()
            highResolutionJob?.cancel()
            summaryViewJobs.forEach { it.cancel() }
            calculateHeaderJob?.cancel()
            radarImageShuffleJob?.cancel()
            drive7Job?.cancel()
            updateWeatherJob?.cancel()
            verticalSliderJob?.cancel()
            highResolutionJob?.cancel()
            findCityJob?.cancel()
            refreshJob?.cancel()
            calculateHeaderJob?.cancel()
            directionInstruction.asMutable().emit(null)
            summaryViewResponse.asMutable().emit(null)
            stopWayPoints.asMutable().emit(emptyList())
            routeStations.asMutable().emit(emptyList())

            allRouteStation.clear()

            cleanMap.asMutable().emit(Unit)
            startPlace.asMutable().emit(routeRequest.startPlace)
            endPlace.asMutable().emit(routeRequest.endPlace)

            routeRequestType = routeRequest.routeRequestType
            updateWeatherStatus.asMutable().emit(UpdateWeatherStatus.INIT)

            routeType = routeRequest.routeType

            // Null when either place is missing. The call then ends after a weather check for any
            // stations still listed.
            val request: DirectionRequest? = startPlace.value?.let {start ->
                endPlace.value?.let { end ->
                    DirectionRequest(
                        fromLatitude = startPlace.value?.lat ?: "",
                        fromLongitude = startPlace.value?.lng ?: "",
                        toLatitude = endPlace.value?.lat ?: "",
                        toLongitude = endPlace.value?.lng ?: "",
                        avoidTolls = routeRequest.avoidTolls,
                        waypoints = routeRequest.waypoints,
                        avoidHighWays = setting.value.avoidHighway,
                        startAddress = startPlace.value?.address ?: "",
                        endAddress = endPlace.value?.address ?: "",
                        routeRequestType = routeRequestType,
                        routeType = routeType,
                        createdAt = System.currentTimeMillis(),
                        startCity = start,
                        endCity = end,
                        uflCity = start,
                        uflLat = 0.0,
                        uflLng = 0.0,
                        uflPerformTime = 0,
                    )
                }
            }

            if(request == null){
                if (routeStations.value.isNotEmpty()) {
                    checkForWeatherFlow.asMutable().emit(routeStations.value)
                }
                return@launch
            }
            highResTotalPathMinutes = 0
            val data = getRouteUseCase.execute(request)
            // Runs before the result is checked, so a failed request also goes through the vehicle
            // popup logic.
            openVehicleChangeFlow()
            if (data == null) {
                routeFailError()
                if (routeStations.value.isNotEmpty()) {
                    checkForWeatherFlow.asMutable().emit(routeStations.value)
                }
                return@launch}
            resetToDriveMode()

                saveTimeSliderOffSetUseCase.execute(0)
                Global.daySliderOffSet = 0
            calculateHeader()

            // The direction data is published before the routes. currentRoute still holds the
            // previous route until setCurrentRoute runs.
            currentDirectionData.asMutable().emit(data)
            val routes = data.routes.toMutableList()
            startPlace.asMutable().emit(data.directionRequest.startCity)
            endPlace.asMutable().emit(data.directionRequest.endCity)
            updatedRouteTotalDistDur()
            // With no routes, an AREA request goes on to the area weather step after this if/else;
            // any other type shows the no-route alert.
            if(routes.isEmpty()){
                // Area mode: no route, only the weather around the start city
                if (data.directionRequest.routeType == RouteType.AREA) {
                    cleanMap.asMutable().emit(Unit)
                    setToWeatherMode()

                        saveTimeSliderOffSetUseCase.execute(0)
                        Global.daySliderOffSet = 0
                    resetTimeSlider()
                    polyLines.clear()
                    changeFirstTimeFlag()
                    startPlace.asMutable().emit(data.directionRequest.startCity)

                } else {
                    routeFailError()
                    return@launch
                }

                    updateWeatherJob?.cancel()
                    saveUpdateWeatherCallTimeUseCase.execute(DateTime.now().millis)
                    updateWeatherStatus.asMutable().emit(UpdateWeatherStatus.INIT)

            }
            else{
                // With a route list, the first route is selected and loaded and the call ends
                // here.
                isNewRoute = true
                annotationManager.reset()
                annotationManager.setNewRoute(true)
                summaryViewResponse.asMutable().emit(null)
                updateWeatherJob?.cancel()
                saveUpdateWeatherCallTimeUseCase.execute(DateTime.now().millis)
                updateWeatherStatus.asMutable().emit(UpdateWeatherStatus.INIT)
                setToWeatherMode()
                resetTimeSlider()
                lastRouteRequest = routeRequest
                delay(200L)
                runUFL = false
                // The first route is the one selected. FASTEST shows only that route, COMPARE
                // shows all of them, and other request types emit no routes.
                routes[0] = routes[0].copy(selected = true)
                changeDriveModeAndFirstTimeFlag(routes[0])
                if (routeRequest.routeRequestType == RouteRequestType.FASTEST) {
                    this@MapViewModel.routes.asMutable().emit(listOf(routes[0]))
                } else if (routeRequest.routeRequestType == RouteRequestType.COMPARE) {
                    this@MapViewModel.routes.asMutable().emit(routes)
                }
                // A plain request shows the response's stops to paid users only. A reroute snaps
                // them onto the new selected route for any user.
                if (!isReRouteCall) {
                    if (userPreferences.value?.paidUser == true) {
                        stopWayPoints.asMutable().emit(data.waypoint)
                    }
                } else {
                    stopWayPoints.asMutable().emit(snapWayPointsToRoute(this@MapViewModel.routes.value, data))
                }
                setCurrentRoute()
                disableRadar()
                return@launch
            }

            disableRadar()
            highResTotalPathMinutes = 0
            // The radius comes from getAreaRadius, which is 35 for free users.
            val areaRequest = DriveAreaWeatherRequest(
                icao = data.directionRequest.startCity.icaos.toString(),
                r = getAreaRadius().toString(),
                v = "9.14.0",
                c = countryCodeConvertUtils.toCountryCode(data.directionRequest.startCity),
                ska = userPreferences.value?.sim ?: "",
                id = data.directionRequest.id
            )

            val result = getDriveAreaWeatherUseCase.execute(areaRequest)

            val stations: List<Station> =
                result.data?.stations ?: emptyList()
            allRouteStation[data.directionRequest.id] = stations
            indexOfStationToBeCircle = stations.size
            // Stations and routes are emptied before the new area stations are published.
            routeStations.asMutable().emit(emptyList())
            this@MapViewModel.routes.asMutable().emit(emptyList())
            routeStations.asMutable().emit(stations)


        updateWeatherJob?.cancel()
        val requireUpdate = isWeatherUpdateRequired.execute(Unit)
        updateWeatherStatus.asMutable().emit(
            if (requireUpdate) UpdateWeatherStatus.IN_PROGRESS else UpdateWeatherStatus.INIT
        )
        addStopTimeToStations()

        sliderChangeValue()

        zoomToStation.asMutable().emit(stations.map { it.location })

        showLoading.asMutable().emit(false)
        getIcaoDetails()
            // emitRouteStations runs in its own coroutine.
            if ((stations).isNotEmpty()) {
                val station = stations
                viewModelScope.launch { emitRouteStations(station) }
            }
            if (!result.succeeded) {
                viewModelScope.launch {
                    showSomethingWentWrongDialog()
                }
            }
        }
    }

    // Returns the colour stored for a route id, picking one on the first call.
    fun getRouteColor(id: Int): String {
        // Check if we already have a color for this route
        return routeColorMap[id] ?: run {
            // If not, randomly choose a color from the list and store it
            var randomColor: String?
            // Attempt to find a unique color
            repeat(8) {  // Limit to avoid infinite loop in case all colors are used
                // Up to eight random picks look for a colour no route has yet. return@run hands
                // the first free one back as the run result.
                randomColor = ROUTE_COLORS.random()
                if (!routeColorMap.containsValue(randomColor)) {
                    routeColorMap[id] = randomColor as String
                    return@run randomColor as String
                }
            }
            // Fallback in case all colors are used
            randomColor = ROUTE_COLORS.random()
            // After eight misses, a random colour is stored even if another route already has it;
            // this return leaves the function.
            routeColorMap[id] = randomColor as String
            return randomColor as String
        }
    }

    // endregion

    //region property

    val isDrivingModeEnable
        get() = allowDrivingModePref.value && userDrivingMode.value()?.driveMode == DrivingMode.DRIVING && isLocationNearCurrentRoute(
            userDrivingMode.value()?.location
        )

    // One less than the drive setting's slider days, so 7 gives 6.
    val sliderDayLimit get() = drive7setting.value.timeSlider - 1

    // The speed setting as a fraction: 85 becomes 0.85.
    val timeTweakerValue get() = setting.value.speedProgress / 100.0

    // Whole hours from the slider's start (less Global.daySliderOffSet) to the saved slider time,
    // or 0 when none is saved. Hours.hoursBetween truncates, so 3 h 50 min gives 3.
    val timeSliderScrollValue: Double
        get() {
            val time = DateTime(
                (Global.getFlightStartTime(
                    daySliderValue, daySliderValue10min, is10MinSlider.value
                ) - Global.tzDst - Global.daySliderOffSet) * 1000L
            )
            val sliderTime = getTimeSliderUseCase.execute(Unit) ?: return 0.0
            return Hours.hoursBetween(time, sliderTime).hours.toDouble()
        }

    // Minutes to the saved slider time divided by 10, so 125 minutes give 12.5. Unlike the hourly
    // value, no offset is subtracted.
    val timeSliderScrollValue10Min: Double
        get() {
            val time = DateTime(
                (Global.getFlightStartTime(
                    daySliderValue, daySliderValue10min, is10MinSlider.value
                ) - Global.tzDst) * 1000L
            )
            val sliderTime = getTimeSliderUseCase.execute(Unit) ?: return 0.0
            return Minutes.minutesBetween(time, sliderTime).minutes / 60.0 * 6
        }

    // The user's position paired with the point the helper finds on the route, with 100 as its
    // distance argument. Returns null without a location or a route, or when the helper finds no
    // point.
    val zoomingLocationForRoute: Pair<LatLng, LatLng>?
        get() {
            val userLocation = userLocation.value ?: return null
            val routePoints = currentRoute.value?.polyLinePoints.orEmpty()
            val location = LatLng(userLocation.latitude, userLocation.longitude)
            if (routePoints.isNotEmpty()) {
                findLocationFromDistanceWithSpecificLocation(
                    routePoints, location, 100.0
                )?.let {
                    return Pair(location, it)
                }
            }
            return null
        }

    fun getWaringPolyLines(stationView: StationView) {
        // Any earlier warning-line job is cancelled, so only the latest request publishes.
        warningPolyLineJob?.cancel()
        // Read on the caller's thread, which never sees the stations emptied for a moment while
        // calculateStationEta replaces them.
        val stations = routeStations.value

        warningPolyLineJob = viewModelScope.launch(Dispatchers.IO) {
            // The day slider goes in as minutes, its value times 60.
            val polyLines =
                getWarningPolyLine.execute(
                    AdvisoryPolyLineRequest(
                        stations,
                        currentRoute.value?.polyLinePoints.orEmpty(),
                        stationView,
                        60 * daySliderValue,
                        is10MinSlider.value
                    )
                )
            // An emit cancelled while it waits in this flow (no buffer) makes the flow lose the
            // next value too (kotlinx.coroutines 1.7.3): a cancelled job emits nothing, and an
            // emit once begun is not cancelled.
            if (isActive) withContext(NonCancellable) { onWarningPolylineChange.asMutable().emit(polyLines) }
        }
    }

//endregion

    // region Public

    fun hideRadar() {
        // Stops cycling; selectedRadarImage keeps the last frame shown.
        radarImageShuffleJob?.cancel()
    }

    fun isShowAnnotation(): Boolean {
        // Length of the current path in miles, or 0 without a route.
        val routeDistance = metersToMiles(
            SphericalUtil.computeLength(currentRoute.value?.polyLinePoints.orEmpty())
        )
        val isRouteTypeRoute = currentDirectionData.value?.directionRequest?.routeType == RouteType.ROUTE
        val isUflLatGreaterThanZero =
            (currentDirectionData.value?.directionRequest?.uflLat ?: 0.0) > 0.0
        // Annotations show for ROUTE requests when no UFL position is stored (uflLat not above 0)
        // or when the path is longer than MILE_100 miles.
        return isRouteTypeRoute && (!isUflLatGreaterThanZero || routeDistance > MILE_100)
    }

    fun hideDirectionInstruction() {
        viewModelScope.launch {
            getDirectionInstructionJob?.cancel()
            directionInstruction.asMutable().emit(null)
        }
    }

    //endregion

    /**
     * Check if the way point is far enough from the line path.
     */
    fun isStopFarFrom7Mile(): Boolean {
        // Nearest point of the current path to the dragged marker. It is null without a marker or
        // a path, and the stop then does not count as far.
        val closestPoint = draggableMarker?.position?.let {
            findNearestLocationFromPoints(
                currentRoute.value?.polyLinePoints.orEmpty(),
                it
            )
        }

        return if (closestPoint != null) {
            val startPoint = draggableMarker?.position ?: LatLng(0.0, 0.0)
            metersToMiles(sphericalDistance(closestPoint, startPoint)) >= WAY_POINT_DISTANCE_LIMIT
        } else false
    }

    fun lockUnLockTimeSlider() {
        viewModelScope.launch {
            // Toggles the lock. 200 ms later, if the slider is now unlocked and its start lies in
            // the past, it scrolls back to 0 and resets.
            lockTimeSlider.asMutable().emit(!lockTimeSlider.value)
            delay(200)
            Log.d(TAG, "lockUnLockTimeSlider:lockTimeSlider ${lockTimeSlider.value}")
            if (!lockTimeSlider.value) {
                val startTimeTemp: Long = Global.getFlightStartTime(daySliderValue, daySliderValue10min, is10MinSlider.value) - Global.tzDst
                val startTime = DateTime(startTimeTemp * 1000)
                Log.d(TAG, "lockUnLockTimeSlider: ${startTime.isBeforeNow}")
                if (!startTime.isBeforeNow) return@launch

                scrollDaySlider.asMutable().emit(0)
                resetTimeSlider.asMutable().emit(true)
            }
        }
    }

    fun logBookHotel(position: LatLng, from: BookHotelFrom) {
        // Only publishes the request on onLogBookHotel; nothing is sent to the server from here.
        viewModelScope.launch {
            val logState = LogStateRequest(
                from.value,
                LogStateLocation(position.latitude, position.longitude)
            )
            onLogBookHotel.asMutable().emit(logState)
        }
    }

    /**
     * Finishes the app downgrade, trying up to five times.
     */
    fun onAppDowngrade() {
        viewModelScope.launch {
            // The book-hotel link flag is saved as true before any attempt.
            saveShowBookHotelLinkUseCase.execute(true)
            var maxTry = 0
            while (maxTry < 5) {
                // An attempt fails while no route or stop is loaded. Five failures, each followed
                // by a 3 s pause, end the loop after about 15 s.
                val result = finishDowngrade()
                if (result.succeeded) break

                delay(3000)

                maxTry += 1
            }
        }
    }

    fun onChangeRoute(tag: Any?) {
        // Tags that are not integers are ignored. Otherwise the route whose id equals the tag is
        // selected, if there is one.
        if (tag?.toString().orEmpty().toIntOrNull() != null) {
            val index = routes.value.indexOfFirst { it.id == tag }
            if (index != -1) onSelectRoute(index)
        }
    }

    // Changes the type of the stop being edited by writing into the stop object itself, then
    // recomputes the times and opens the matching slider.
    fun onChangeWaypointType(selectedTabPosition: Int) {
        viewModelScope.launch {
            Log.d(TAG, "onChangeWaypointType: $selectedTabPosition")
            // The chosen tab is saved as the mode for new stops even when no stop is being edited.
            saveWaypointMode.execute(selectedTabPosition)
            val waypoints = stopWayPoints.value
            if (waypoints.getOrNull(currentWaypointIndex) == null) return@launch
            // Tab 0 sets a stop duration, the other tabs set a specific stop time
            when (selectedTabPosition) {
                // Tab 0 makes a two-hour duration stop, 7200 s shown as 02:00, and clears any
                // fixed time.
                0 -> {
                    waypoints.getOrNull(currentWaypointIndex)?.isDuration = true
                    waypoints.getOrNull(currentWaypointIndex)?.isValid = true
                    waypoints.getOrNull(currentWaypointIndex)?.stopDateTime = null
                    waypoints.getOrNull(currentWaypointIndex)?.waitTime = 7200.0
                    waypoints.getOrNull(currentWaypointIndex)?.time = "02:00"
                }

                // Tab 2 makes a fixed, non-floating time on the slider's day, with seconds set to
                // zero.
                2 -> {
                    waypoints.getOrNull(currentWaypointIndex)?.isFloating = false
                    waypoints.getOrNull(currentWaypointIndex)?.stopDateTime =
                        DateTimeUtil.setSecondToZero(DateTime.now().plusDays(day)).millis
                    waypoints.getOrNull(currentWaypointIndex)?.isDuration = false
                    waypoints.getOrNull(currentWaypointIndex)?.waitTime = 0.toDouble()
                    waypoints.getOrNull(currentWaypointIndex)?.time = "00:00"
                }

                else -> {
                    // Any other tab makes a floating fixed time one day later than tab 2.
                    waypoints.getOrNull(currentWaypointIndex)?.isFloating = true
                    waypoints.getOrNull(currentWaypointIndex)?.stopDateTime =
                        DateTimeUtil.setSecondToZero(DateTime.now().plusDays(day + 1)).millis
                    waypoints.getOrNull(currentWaypointIndex)?.isDuration = false
                    waypoints.getOrNull(currentWaypointIndex)?.waitTime = 0.toDouble()
                    waypoints.getOrNull(currentWaypointIndex)?.time = "00:00"
                }
            }
            // A new list is emitted, so collectors see the change made in place.
            stopWayPoints.asMutable().emit(waypoints.toList())
            Log.d(TAG, "onChangeWaypointType: ${stopWayPoints.value.map { it.waitTime }}")
            calculateWaitTimeBeforeAddOrEdit()
            Log.d(TAG, "onChangeWaypointType: ${stopWayPoints.value.map { it.waitTime }}")
            // The draggable point follows currentWaypointIndex; copy() keeps its
            // edits off the list entry.
            draggableStopPoint.asMutable().emit(stopWayPoints.value.getOrNull(currentWaypointIndex)?.copy())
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

    public override fun onCleared() {
        // Only the local marker and line lists are dropped; this does not remove the map objects
        // themselves.
        super.onCleared()
        wayPointMarkers.clear()
        stationMarkers.clear()
        polyLines.clear()
        draggableMarker = null
    }

    fun onDaySliderScrollStop() {

        // After the day slider stops, a fixed-time stop being edited gets its time slider back.
        if (draggableStopPoint.value != null) {
            viewModelScope.launch {
                if (draggableStopPoint.value?.isDuration == false) {
                    showWaypointVerticalSliderSpecificTime.asMutable().emit(true)
                }
            }

        }
    }

    // Removes a route. If it was the selected one, the first remaining route is selected and saved
    // as the last drive.
    fun onDeleteRoute(item: RouteAction.RouteRemoveAction) {
        viewModelScope.launch {
            val oldRoutes: MutableList<RouteData> = mutableListOf()
            oldRoutes.addAll(routes.value.filter { it.id != item.routeData.id })

            var routeRequest = currentDirectionData.value?.directionRequest

            if(item.routeData.selected){
                if(oldRoutes.isNotEmpty()){
                    oldRoutes[0] = oldRoutes[0].copy(selected = true)
                    saveLastDrive7PrefUseCase.execute(oldRoutes[0].id.toString())
                }
                // copy() with no arguments gives the same request as a new object.
                routeRequest = currentDirectionData.value?.directionRequest?.copy(
                )
            }

            routes.asMutable().emit(
                oldRoutes.map {
                    it.copy()
                }
            )
            // setCurrentRoute runs on the new list before storage is updated.
            setCurrentRoute(afterDelete = true)

            // Without direction data, the change is shown but not saved.
            val currRouteRequest = routeRequest ?: return@launch

            currentDirectionData.asMutable()
                .emit(
                    DirectionData(
                        currRouteRequest, oldRoutes,
                        currentDirectionData.value?.waypoint ?: emptyList(), oldRoutes.size
                    )
                )

            // The request and the DirectionData are saved, with the remaining route count as
            // initialRouteCount.
            updateRouteRequestUseCase.execute(currRouteRequest)
            updateRouteUseCase.execute(
                DirectionData(
                    currRouteRequest, oldRoutes,
                    currentDirectionData.value?.waypoint ?: emptyList(), oldRoutes.size
                )
            )
        }
    }

    fun onHorizontalScrollView10MinChange(horizontalScrollRequest: HorizontalScrollRequest) {
        viewModelScope.launch {
            onHorizontalScrollRequest10min.asMutable()
                .emit(horizontalScrollRequest)
        }
    }

    fun onHorizontalScrollViewChange(horizontalScrollRequest: HorizontalScrollRequest) {
        viewModelScope.launch {
            onHorizontalScrollRequest.asMutable()
                .emit(horizontalScrollRequest)
        }
    }

    fun onMarkerDragEnd(marker: Marker, isOnRoute: Boolean) {
        // No stop is being added, so the marker goes back to its stop.
        if (draggableMarker == null) {
            viewModelScope.launch {
                onMarkerDragEndUnset(marker, this@MapViewModel, isOnRoute)
            }
        } else {
            viewModelScope.launch {
                // The stops are copied, so the edit below builds a new list.
                val stopWayPoint = stopWayPoints.getValue().map { it.copy() }.toMutableList()

                val draggedMarker = draggableMarker ?: return@launch
                val position = draggedMarker.position ?: return@launch

                // An offline name from the nearest station is used first. findCity at the end
                // replaces it when the online lookup answers.
                val city = this@MapViewModel.findCityWithoutInternet(position)

                // The marker is read again; a missing marker falls back to the first waypoint
                val index = draggableMarker?.getWayPointIndex() ?: 0

                stopWayPoint.getOrNull(index)?.name = city?.name ?: ""
                stopWayPoint.getOrNull(index)?.state = city?.state ?: ""
                stopWayPoint.getOrNull(index)?.country = city?.country ?: ""
                stopWayPoint.getOrNull(index)?.icao = city?.icao?.toIntOrNull() ?: 0
                stopWayPoint.getOrNull(index)?.lat = position.latitude.toString()
                stopWayPoint.getOrNull(index)?.lng = position.longitude.toString()
                stopWayPoint.getOrNull(index)?.tzdst = city?.tzDst ?: 0
                stopWayPoint.getOrNull(index)?.tzid = city?.tzId ?: ""

                // The header and summary jobs still running on the list from before the drag are
                // cancelled first, as other stop changes do, so none of them publishes the stop's
                // old position after this one.
                calculateHeaderJob?.cancel()
                summaryViewJobs.forEach { it.cancel() }
                stopWayPoints.asMutable().emit(stopWayPoint.toList())
                addStopTimeToStations()
                stopWayPoint.getOrNull(index)?.let {
                    // Only an existing waypoint is emitted, as a copy.
                    draggableStopPoint.asMutable().emit(it.copy())
                }

                calculateHeader()
                calculateSummaryViewTimes()
                // Uses the position of the marker passed in.
                findCity(
                    marker.position,
                    index
                )
            }
        }
    }

    fun onRadarImagesRefreshed(updatedRadarImages: List<File>) {
        // Replace the display radar with the updated one
        viewModelScope.launch {
            // If radar mode is on, the display switches to the new frames at once.
            radarImages.clear()
            radarImages.addAll(updatedRadarImages)
            if (weatherMode.value == WeatherMode.RADAR) {
                showRadar()
            }
        }
    }

    fun onScrollVerticalSlider(scrollY: RecyclerView) {
        // A scroll offset of 135 px gives 45, a multiple of 15, and is emitted; 138 px gives 46
        // and is not.
        val mapRoutesIndex = scrollY.computeVerticalScrollOffset() / 3
        // Only update the slider position every 15 steps
        if (mapRoutesIndex % 15 == 0) {
            viewModelScope.launch {
                verticalSliderPosition.asMutable().emit(mapRoutesIndex)
            }
        }
    }

    fun onScrollVerticalSliderSpecificTime(scrollY: Int) {
        viewModelScope.launch {
            scrollVerticalSliderSpecificTime(scrollY)
        }
    }

    fun onSelectRoute(index: Int) {
        viewModelScope.launch {
            selectRouteSuspend(index)
        }
    }

    fun openRatingFlow() {
        val rating = getRatingPreferenceUseCase.execute(Unit)
        // Runs only while the rating has not been given.
        if (!rating.ratingStatus) {
            // Entitlement considerations
            if (userPreferences.value?.paidUser == true) {
                // Too few searches for the user's tier ends the flow.
                if ((userPreferences.value?.searchCount ?: 0) < rating.paidUserRatingThreshold) {
                    return
                }
            } else {
                if ((userPreferences.value?.searchCount ?: 0) < rating.freeUserRatingThreshold) {
                    return
                }
            }

            // This will not call again for 10 more uses
            val newRating =
                rating.copy(
                    paidUserRatingThreshold = rating.paidUserRatingThreshold + 10,
                    freeUserRatingThreshold = rating.freeUserRatingThreshold + 10
                )
            // Both thresholds are raised by 10 and saved before the dialog opens, so the next
            // prompt comes ten searches later whatever the user picks.
            saveRatingPreferenceUseCase.execute(newRating)


            val config =
                DialogConfig.RateAppDialogConfig(
                    false,
                    ::ratingDialogDismissed,
                    { rating: Rating? -> if (rating != null) viewModelScope.launch { saveRatingAndOpenPlayStore(rating) } },
                    newRating
                )
            viewModelScope.launch {
                showDialog(config)
            }
        }
    }

    fun openVehicleIfNotClosedBefore() {
        // Shows the vehicle dialog until it has been dismissed once.
        if (!getVehicleDialogDismissedUseCase.execute(Unit)) {
            viewModelScope.launch { showVehicleDialog.asMutable().emit(Unit) }
        }
    }

    fun performFreeStation() {
        viewModelScope.launch {
            val setting = getDrive7SettingUseCase.execute(Unit)
            // A setting of 0 is replaced by an interval of 75.
            val interval = if (setting.freeMileInterval == 0) 75.0 else setting.freeMileInterval.toDouble()
            val milesLimit = setting.mileLimit.toDouble()
            val request = FreeStationRequest(
                routeStations.value,
                currentRoute.value?.polyLinePoints ?: emptyList(),
                interval,
                milesLimit,
                currentRoute.value?.initialPolylinePointsDistance ?: 0.0
            )
            // The use case's result is not published here.
            freeStationUseCase.execute(request)
        }
    }

    fun performLastRoute() {
        viewModelScope.launch {
            performLastRoute.asMutable().emit(Unit)
        }
    }

    fun reRoute() {
        viewModelScope.launch {
            // Needs a current route; otherwise nothing happens.
            val routeData = currentRoute.value ?: return@launch
            showReRouteCancelOption.asMutable().emit(false)
            // The cached summary is cleared, so the use case computes the stops afresh.
            summaryViewPair = listOf<SummaryView>() to listOf()
            val result = highResolutionUseCase.execute(
                SummaryViewRequest(
                    path = currentRoute.value?.polyLinePoints ?: listOf(),
                    stations = routeStations.value,
                    routeData,
                    listOf(),
                    wayPoints = stopWayPoints.value,
                    totalDist = totalDist,
                    totalDur = totalDur,
                    updateRouteWithAPI = updateRouteWithAPI,
                    cumulative = cumulative.value,
                    delayExtraTime = delayExtraTime,
                    daySlider = daySliderValue,
                    daySlider10min = daySliderValue10min,
                    tweakerValue = timeTweakerValue,
                    is10min = is10MinSlider.value,
                    endLocationIndividualMinutes = endLocationIndividualMinutes,
                    endLocationIndividualMiles = endLocationIndividualMiles,
                    highResTotalPathMinutes = highResTotalPathMinutes,
                    index = index,
                    setting = setting.value,
                    routeInitialTotalDuration = currentRoute.value?.totalDur ?: 1,
                    routeInitialTotalDistance = currentRoute.value?.totalDist ?: 1,
                    currentTimezoneId = currentTimeZoneId,
                    summaryViewPair = summaryViewPair,
                    startDateTime = calculateStartDateTime(),
                    endTimeZoneShift = endTimeZoneDiff - startTimeZoneDiff
                )
            )
            summaryViewResponse.asMutable().emit(result)
            summaryViewPair = result.summaryViewPair

            val directionData = currentDirectionData.value ?: return@launch
            val directionRequest = routeData.directionRequest ?: directionData.directionRequest
            val startCity = directionRequest.startCity
            val endCity = directionRequest.endCity
            val stops = result.stopWaypoints
            // Stops are ordered by fixed time, with stops that have none first, and converted to
            // cities for the new request.
            val cities = stops.sortedBy { it.stopDateTime }.map { stop ->
                City(
                    country = stop.country, icao = stop.icao, lat = stop.lat, lng = stop.lng,
                    name = stop.name, pop = stop.pop.toIntOrNull() ?: 0, state = stop.state,
                    time = stop.time, isDuration = stop.isDuration, stopDateTime = stop.stopDateTime
                )
            }
            // Start, end, route type and request type are taken unchanged from the current route's
            // own request (a route added to an existing one has one), else from the direction
            // request; only the stops come from the re-route result.
            val routeRequest = RouteRequest(
                startPlace = startCity,
                endPlace = endCity,
                waypoints = cities,
                routeRequestType = directionRequest.routeRequestType,
                routeType = directionRequest.routeType
            )
            reset()
            // Flags the fetch as a reroute, so getRoute snaps the stops onto the new route.
            isReRouteCall = true
            getRoute(routeRequest)
        }
    }

    fun refreshStationsAndSummaryView() {
        viewModelScope.launch {
            // Only ROUTE requests are refreshed.
            val routeType = currentDirectionData.value?.directionRequest?.routeType
            if (routeType == RouteType.ROUTE) {
                calculateHeader()
                calculateHighResolution()
                refreshStationMarker.asMutable().emit(Unit)
            }
        }
    }

    fun resetTimeSliderTImeAndPositionIsInPast() {
        viewModelScope.launch {
            if (lockTimeSlider.value) return@launch
            resetTimeSlider.asMutable().emit(true)
            scrollDaySlider.asMutable().emit(0)
        }
    }

    fun resetUpdateWeather() {
        viewModelScope.launch {
            updateWeatherJob?.cancel()
            updateWeatherStatus.asMutable().emit(UpdateWeatherStatus.INIT)
        }
    }

    /** Starts the start-up tasks once. */
    fun runStartUpTask() {
        // Three start-up collectors run as children of the first coroutine, which then collects
        // user preferences for as long as the view model lives.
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
                        // Free users get the station clusters rebuilt on every preference update.
                        if (preferences?.paidUser == false) setClusterItemFromStations()
                    }
            }
            // The paid status and ska refresh run before initializeTasks launches its collectors.
            // getDrive7 joins this job.
            startUpJob = viewModelScope.launch {
                getUserPaidStatusUseCase.execute()
                refreshSkaUseCase.execute()
                initializeTasks()
            }
            // The once-a-minute slider check also starts here.
            startRunningAtStartOfMinute()
            stopWayPoints.getValue()
        }
    }

    /** Saves the slider's start time, without the time zone offset, in milliseconds. */
    fun saveDaySliderValue() {
        viewModelScope.launch(Dispatchers.IO) {
            val startTimeWitOffset = Global.getFlightStartTime(
                daySliderValue = daySliderValue,
                daySliderValue10min = daySliderValue10min,
                is10MinSlider = is10MinSlider.value
            )
            // The flight start is in seconds; tzDst is removed and the value saved as
            // milliseconds.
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
            // Deletes the stored copy of the chosen request, then fetches it again marked as
            // updated now. A null result changes nothing.
            viewModelScope.launch {
                resetToDriveMode()
                val data = directionRequest.copy(updatedAt = System.currentTimeMillis())
                deleteRouteUseCase.execute(data)
                getRouteUseCase.execute(data)?.let {
                    saveTimeSliderOffSetUseCase.execute(0)
                    Global.daySliderOffSet = 0
                    resetTimeSlider()
                    // loadRoute gets no preloaded stations, so the stations are fetched.
                    loadRoute(it)
                    openVehicleChangeFlow()
                }

        }
    }

    fun setClusterItemFromStations() {

        val stations = routeStations.value

        // Only stations shown on the map are clustered, numbered by their order in that filtered
        // list.
        val clusterItem = stations.filter { it.showOnMap }.mapIndexed { index, station ->
            StationClusterItem(index, station)
        }.toMutableList()

        val isFreeUser = userPreferences.value?.paidUser == false

        if (isFreeUser)
            // For free users the order is shuffled, and each number stays with its station.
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

    fun setSummaryViewPair(pair: Pair<List<SummaryView>, List<CustomWaypoint>>) {
        summaryViewPair = pair
    }

    fun setUserLocation(location: StateFlow<Location?>) {
        userLocation = location
    }

    fun setStop() {
        finishStopPointUpdate(save = true)
    }

    fun setToWeatherMode() {
        // Only RADAR is switched back to WX; other modes stay as they are.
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

    fun setSliderStartOffSet() {
        // Stores in Global the offset in seconds between now at the start zone and the slider's
        // time. It is 0 when the slider x lies outside 0 to half the width.
        Global.daySliderStartOffSet = 0.0
        val maxWidth = if (is10MinSlider.value) daySliderWidthMap10minHalf else daySliderWidthMapHalf

        if (daySlideX >= 0 && daySlideX <= maxWidth) {
            // The slider values are truncated to whole numbers here.
            val currentFlightZoneTime = startTimeZoneDiff - Global.tzDst + Global.getFlightStartTime(
                this.daySliderValue.toInt(),
                this.daySliderValue10min.toInt(),
                is10MinSlider.value
            ) - Global.tzDst
            val sliderTime = DateTime(currentFlightZoneTime * 1000L).toLocalDateTime()
            val currentTime = DateTime(DateTimeZone.UTC).plusSeconds(startTimeZoneDiff).toLocalDateTime()
            val sec = Seconds.secondsBetween(currentTime, sliderTime).seconds
            // Both branches store -sec: a slider 90 s behind the clock gives 90, and one 90 s
            // ahead gives -90.
            if (sec < 0) {
                Global.daySliderStartOffSet = abs(sec).toDouble()
            } else {
                Global.daySliderStartOffSet = -sec.toDouble()
            }
        } else {
            Global.daySliderStartOffSet = 0.0
        }
    }

    fun setSpecificWayPoints(boolean: Boolean) {
        isSpecificWayPoints = boolean
    }

    fun setVisibleSummaryView(b: Boolean) {
        viewModelScope.launch {
            isVisibleSummaryView.asMutable().emit(b)
        }
    }

    fun setZIndexOfWayPoint(latLngBounds: LatLngBounds) {
        // Sums station distance steps inside the bounds, starting from the first station inside. A
        // stretch outside the bounds between two inside stations is still counted, since each
        // inside station is measured from the last inside one.
        var startLength = 0.0
        var lastStation = 0.0
        routeStations.value.forEach {
            if (latLngBounds.contains(it.location)) {
                if (lastStation == 0.0) {
                    lastStation = it.distance
                }
                startLength += it.distance - lastStation
                lastStation = it.distance
            }
        }
        // Inside stations at 100000 and 1300000 give 1200000 m, about 745.6 miles, so stops
        // without a wait go to the back.
        val miles = metersToMiles(startLength)
        Log.d(TAG, "setZIndexOfWayPoint: $miles")
        // Stops without a wait time go to the back once the visible route reaches 700 miles
        wayPointMarkers.forEach {
            val currentStop = stopWayPoints.getValue().getOrNull(it.getWayPointIndex())
            // Only stops without a wait time are moved; the others keep their z-index.
            if (currentStop?.waitTime == 0.0) {
                it.zIndex = if (miles >= 700.0) -Float.MAX_VALUE else Float.MAX_VALUE
            }
        }
    }

    fun setupAddStopPoint(latLng: LatLng) {
        // The stops as they stand before this one is added: the edit bar's Cancel puts them back.
        oldStopPoints.apply { clear(); addAll(stopWayPoints.value.map { it.copy() }) }
        viewModelScope.launch(Dispatchers.IO) {
            // The mode saved by onChangeWaypointType decides whether the new stop gets a duration
            // or a fixed time.
            val wayPointMode = getWayPointModeUseCase.execute(Unit)

            var waypointList = stopWayPoints.value.toMutableList()
            val findCity = findCityWithoutInternet(latLng)
            when (wayPointMode) {
                WayPointMode.DURATION -> {
                    // The last duration, or 04:00 when none is saved, becomes the wait: 04:00
                    // gives 4 × 3600 = 14400 s.
                    val hhmm = getLastTimePreferenceUseCase.execute(true).let {
                        if (it == 0L)
                            "04:00" else DateTimeUtil.convertToHHMM(it.toInt())
                    }

                    val hour = hhmm.split(":").first().toDoubleOrNull() ?: 0.0
                    val hhToSec = hour.times(60 * 60)
                    val mm = hhmm.split(":").last().toDoubleOrNull() ?: 0.0
                    val mmToSec = mm.times(60)
                    val totalSec: Double = hhToSec + mmToSec

                    waypointList.add(
                        CustomWaypoint(
                            name = findCity?.name ?: "",
                            waitTime = totalSec,
                            lat = latLng.latitude.toString(),
                            lng = latLng.longitude.toString(),
                            state = findCity?.state ?: "",
                            country = findCity?.country ?: "",
                            icao = findCity?.icao?.toIntOrNull()
                                ?: 0,
                            tzdst = findCity?.tzDst ?: 0,
                            time = hhmm,
                            isDuration = true,
                            isFloating = false
                        )
                    )
                }

                else -> {
                    // A fixed-time stop starts day + 1 days from now, at the last saved hour and
                    // minute.
                    val dateTimeNow = DateTimeUtil.copyHourAndMinutes(
                        DateTime.now().plusDays(day + 1),
                        DateTimeUtil.toDateTime(getLastTimePreferenceUseCase.execute(false))
                    )
                    waypointList.add(
                        CustomWaypoint(
                            name = findCity?.name ?: "",
                            waitTime = 0.0,
                            lat = latLng.latitude.toString(),
                            lng = latLng.longitude.toString(),
                            state = findCity?.state ?: "",
                            country = findCity?.country ?: "",
                            icao = findCity?.icao?.toIntOrNull() ?: 0,
                            tzdst = findCity?.tzDst ?: 0,
                            stopDateTime = dateTimeNow.millis,
                            isDuration = false,
                            time = "00:00",
                            isFloating = true
                        )
                    )
                    // The stop's place along the route is used to order it among the other stops.
                    val index = getHighResolutionIndex(
                        waypointList.last().latLng,
                        routeStations.value, currentRoute.value?.polyLinePoints ?: listOf()
                    )
                    waypointList.last().highResIndex = index
                    // Find the stop that comes right before the new one along the route
                    val sorted = waypointList.toMutableSet().sortedBy { it.highResIndex }
                    var index1 = 0
                    // index1 ends one before the new stop's position. When the new stop comes
                    // first, it is -1 and no earlier stop is found.
                    sorted.forEachIndexed { i, w ->
                        if (w.highResIndex == index)
                            index1 = i - 1
                    }
                    sorted.getOrNull(index1)?.let {
                        // If the stop before it has a fixed time, the new stop moves to the next
                        // day after it, at the saved hour and minute.
                        if (!it.isDuration) {
                            val stopDateTime =
                                DateTime(it.stopDateTime).plusDays(1)
                            waypointList[waypointList.size - 1].stopDateTime = DateTimeUtil.copyHourAndMinutes(
                                stopDateTime,
                                DateTimeUtil.toDateTime(getLastTimePreferenceUseCase.execute(false))
                            ).millis
                        }
                    }

                }
            }
            // The new stop becomes the stop being edited.
            currentWaypointIndex = (waypointList.size - 1)
            // Checks the stops as they were before this one was added, so a first fixed-time stop
            // on a list of duration stops skips the recomputation.
            if (stopWayPoints.value.any { !it.isDuration }) {
                waypointList = setWayPointWaitTimeUseCase.execute(
                    UpdateWayPointRequest(
                        path = currentRoute.value?.polyLinePoints
                            ?: listOf(),
                        stations = routeStations.value,
                        wayPoints = waypointList,
                        totalDist,
                        totalDur,
                        daySlider = daySliderValue.toInt().toDouble(),
                        daySlider10min = daySliderValue10min.toInt().toDouble(),
                        is10min = is10MinSlider.value,
                        tweakerValue = timeTweakerValue,
                        routeInitialTotalDistance = currentRoute.value?.totalDist ?: 1,
                        routeInitialTotalDuration = currentRoute.value?.totalDur ?: 1,
                        delayExtraTime = delayExtraTime,
                        currentTimezoneId = currentTimeZoneId,
                        setting = setting.value,
                        days = day,
                        summaryViewPair = summaryViewPair
                    )
                ).toMutableList()

            }

            // Stops are published before the draggable stop and header are updated; summary jobs
            // still running on the list without this stop are cancelled first, as other stop
            // changes do, so none of them publishes that list after it.
            summaryViewJobs.forEach { it.cancel() }
            stopWayPoints.asMutable().emit(waypointList)
            val waypoint = waypointList.lastOrNull()
            // The draggable stop is a copy, so the emitted list keeps its own instance.
            val currentWayPoint = waypoint?.copy(
            )
            draggableStopPoint.asMutable().emit(currentWayPoint)
            calculateHeader()
            // The matching slider opens 500 ms after the header recomputation has started.
            delay(500)
            if (wayPointMode == WayPointMode.DURATION) {
                showWaypointVerticalSlider.asMutable().emit(true)
            } else {
                showWaypointVerticalSliderSpecificTime.asMutable().emit(true)
            }
            // The online city lookup names the new stop in a child coroutine.
            launch {
                addStopPointDetails(latLng)
            }
        }
    }

    fun showInfoDialog() {
        viewModelScope.launch {
            showDialog(DialogConfig.InfoDialogConfig())
        }
    }

    fun showInfoWindow() {
        showHideInfoWindowJob?.cancel()
        // Shows the info window and hides it 5 s later; a new call restarts the timer.
        showHideInfoWindowJob = viewModelScope.launch {
            showInfoWindow.asMutable().emit(Unit)
            delay(5000)
            hideInfoWindow.asMutable().emit(Unit)
        }
    }

    fun showProgress(show: Boolean) {
        viewModelScope.launch {
            showLoading.asMutable().emit(show)
        }
    }

    fun showRadar() {
        radarImageShuffleJob?.cancel()
        // Cycles the radar frames every 200 ms, wrapping to the first. With no frames, the loop
        // keeps polling.
        radarImageShuffleJob = viewModelScope.launch {
            var index = 0
            while (isActive) {
                if (radarImages.isNotEmpty()) {
                    // Wraps when the list has shrunk since the last frame.
                    if (index >= radarImages.size) index = 0

                    val image = radarImages.getOrNull(index)
                    selectedRadarImage.asMutable().emit(image)

                    index++
                }
                delay(200)
            }
        }
    }

    fun showShareDialog() {
        viewModelScope.launch {
            showDialog(DialogConfig.ShareDialogConfig(
                actionCallBack = ShareDialogCallback(this@MapViewModel)
            ))
        }
    }

    fun showSubscriptionDialog() {
        viewModelScope.launch {
            val isUSA = setting.value.isUSASelected()
            showDialog(DialogConfig.UpgradeDialogConfig(
                positiveCallBack = SubscriptionDialogCallback(this@MapViewModel),
                isUsa = isUSA
            ))
        }
    }

    fun showUpgradeDialogEveryXSearch() {
        // Free users see the upgrade dialog when the next search count is a multiple of
        // showFreeMessageFactor: with a factor of 5 and 9 searches, the next count is 10, so it
        // shows.
        userPreferences.value?.let {
            if (!it.paidUser) {
                (userPreferences.value?.searchCount ?: 0).plus(1).let { x ->
                    if (x % drive7setting.value.showFreeMessageFactor == 0) {
                        showSubscriptionDialog()
                    }
                }
            }
        }
    }

    fun showUserAgreementDialog(userPreferences: UserPreferences) {
        viewModelScope.launch {
            // Users who agreed once before see the updated-terms title.
            val title = if (userPreferences.isAgreementAgreed) {
                R.string.updatedLegalHeaderText
            } else {
                R.string.legalHeaderText
            }
            val agreementBody = contextUtils.getStringById(R.string.legal_text)

            showDialog(
                DialogConfig.EULADialogConfig(
                    titleRes = title,
                    desc = agreementBody,
                    positiveCallBack = UserAgreementAcceptCallback(this@MapViewModel),
                    negativeCallBack = UserAgreementDeclineCallback(this@MapViewModel),
                    dismissible = false
                )
            )
        }
    }

    fun showUserLocationCustomMarker(showCustomMarker: Boolean) {
        viewModelScope.launch {
            showUserLocationCustomMarker.asMutable().emit(showCustomMarker)
        }
    }

    fun showWayPointDialog(index: Int) {
        // Opens only while no stop is being edited.
        if (currentWaypointIndex == -1 && draggableMarker == null) {
            // Stops with no wait hide the convert-to-waypoint button.
            val hideConvertToWayPointButton = stopWayPoints.getValue().getOrNull(index)?.waitTime == 0.0
            viewModelScope.launch {
                showDialog(
                    DialogConfig.StopEditDeleteDialogConfig(
                        deleteCallBack = deleteStopAction(index),
                        editCallBack = editStopAction(index),
                        convertStopAction(index),
                        hideConvertToWayPointButton,
                        true,
                        bookHotelAction(index)
                    )
                )
            }
        }
    }

    fun showWind(): Boolean {
        // Free users past freeWindCount searches lose wind. Paid users and missing preferences
        // keep it.
        if (userPreferences.value?.paidUser == false) {
            if ((userPreferences.value?.searchCount ?: 0) > drive7setting.value.freeWindCount) {
                return false
            }
        }
        return true
    }

    fun sliderChangeValue(refreshForceFully: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // Publishes the slider value, then recomputes the header unless fixed-time stop mode
            // defers it through headerCalculation. refreshForceFully always recomputes.
            daySlider.asMutable().emit(daySliderValue)
            onScrollDaySliderStop.asMutable().emit(Unit)
            if (isSpecificWayPoints && !refreshForceFully) {
                headerCalculation.asMutable().emit(daySliderValue)
            } else
                calculateHeader()
            annotationManager.setSliderValue(daySliderValue)
            calculateHighResolution()
        }
    }

    fun switchDaySliderMode() {
        viewModelScope.launch {
            // Leaving 10-minute mode stores the current minute as seconds in Global and in storage
            // (minute 37 gives 2220). Entering the mode stores 0.
            val date =
                DateTime(
                    (Global.getFlightStartTime(
                        daySliderValue,
                        daySliderValue10min,
                        is10MinSlider.value
                    ) -
                            Global.tzDst) * 1000L
                )
            // Leaving 10-minute mode keeps the current minute as the slider offset
            if (is10MinSlider.value) {
                Global.daySliderOffSet = date.get(DateTimeFieldType.minuteOfHour()) * 60
                saveTimeSliderOffSetUseCase.execute(date.get(DateTimeFieldType.minuteOfHour()) * 60)
            } else {
                Global.daySliderOffSet = 0
                saveTimeSliderOffSetUseCase.execute(0)
            }
            val isTenMinSlider = !is10MinSlider.value
            is10MinSlider.asMutable().emit(isTenMinSlider)
            is10MinSliderAction.asMutable().emit(isTenMinSlider)
        }

    }

    fun syncVerticalSlider() {
        // Needs a stop being edited. The index is captured before launching, so a later edit does
        // not change it.
        if (currentWaypointIndex < 0) return
        verticalSliderJob?.cancel()
        val currentWayIndex = currentWaypointIndex

        verticalSliderJob?.cancel()
        verticalSliderJob = viewModelScope.launch(Dispatchers.IO) {
            val extraTotalDuration = delayExtraTime //in seconds
            val extraTotalDurationInMinutes = ((extraTotalDuration) / 60)

            // The summary list is built only once, while it is empty.
            if (verticalSummaryList.value.isEmpty()) {
                verticalSummaryList.asMutable().emit(
                    populateSummaryViewListHighResData(
                        defaultSpeed,
                        currentRoute.value?.polyLinePoints ?: emptyList(),
                        stopWayPoints.value,
                        routeStations.value,
                        setting.value.distanceUnit == SettingDistanceUnit.MILES,
                        logs,
                        currentTimeZoneId,
                        summaryViewPair
                    ).first.sortedBy { it.distance }
                )
            }

            var preData = 0.0
            if (verticalSummaryList.value.size > currentWayIndex) {
                for (i in 0 until currentWayIndex) {
                    preData += (verticalSummaryList.value.getOrNull(i)?.stpPtWaitTime?.toDouble() ?: 0.0)
                }
            }

            val waypoint = stopWayPoints.value.getOrNull(currentWayIndex)
            // The slider minutes become the stop's wait in seconds and its HH:mm time: 90 gives
            // 5400 s and 01:30. The stop object is changed in place.
            waypoint?.waitTime = verticalSliderPosition.value * 60.0 //in seecond
            waypoint?.time = secondToHHmm(verticalSliderPosition.value * 60.0) //in seecond

            var list = stopWayPoints.value.toMutableList()
            waypoint?.run {
                if (list.size > currentWayIndex) {
                    list[currentWayIndex] = this
                }
            }

            // If any fixed-time stops exist, every stop is recomputed.
            if (stopWayPoints.value.any { !it.isDuration }) {
                list = setWayPointWaitTimeUseCase.execute(
                    UpdateWayPointRequest(
                        path = currentRoute.value?.polyLinePoints ?: emptyList(),
                        stations = routeStations.value,
                        wayPoints = list,
                        totalDist = totalDist,
                        totalDur = totalDur,
                        daySlider = daySliderValue.toInt().toDouble(),
                        daySlider10min = daySliderValue10min.toInt().toDouble(),
                        is10min = is10MinSlider.value,
                        tweakerValue = timeTweakerValue,
                        routeInitialTotalDuration = currentRoute.value?.totalDur ?: 1,
                        routeInitialTotalDistance = currentRoute.value?.totalDist ?: 1,
                        delayExtraTime = delayExtraTime,
                        setting = setting.value,
                        days = day,
                        currentTimezoneId = currentTimeZoneId,
                        summaryViewPair = summaryViewPair
                    )
                ).toMutableList()
            }
            stopWayPoints.asMutable().emit(list)
            // The edited stop is published as a copy.
            waypoint?.let { draggableStopPoint.asMutable().emit(it.copy()) }
            addStopTimeToStations()
            calculateHeader()
            calculateSummaryViewTimes()
        }
    }

    fun syncVerticalSliderSpecificTime(pos: Int) {
        // Needs a stop being edited.
        if (currentWaypointIndex < 0) return
        verticalSliderJob?.cancel()
        val currentWayIndex = currentWaypointIndex

        verticalSliderJob = viewModelScope.launch(Dispatchers.IO) {
            val extraTotalDuration = delayExtraTime //in second
            val extraTotalDurationInMinutes = ((extraTotalDuration) / 60)

            if (verticalSummaryList.value.isEmpty()) {
                verticalSummaryList.asMutable().emit(
                    populateSummaryViewListHighResData(
                        defaultSpeed,
                        currentRoute.value?.polyLinePoints ?: emptyList(),
                        stopWayPoints.value,
                        routeStations.value,
                        setting.value.distanceUnit == SettingDistanceUnit.MILES,
                        logs,
                        currentTimeZoneId,
                        summaryViewPair
                    ).first.sortedBy { it.distance }
                )
            }

            var preData = 0.0
            if (verticalSummaryList.value.size > currentWayIndex) {
                for (i in 0 until currentWayIndex) {
                    preData += (verticalSummaryList.value.getOrNull(i)?.stpPtWaitTime?.toDouble() ?: 0.0)
                }
            }

            val waypoint = stopWayPoints.value.getOrNull(currentWayIndex)
            val manualWateTime =
                verticalSliderPositionSpecificTime.value * 60.0 //In second , verticalSliderPositionSpecificTime &  verticalSliderPosition in minute
            // Difference between the chosen seconds and waitTime, in milliseconds.
            val durationValue = (manualWateTime - waitTime).toLong() * 1000L
            // the new stop time is rounded up to the next 5-minute mark
            if (waypoint?.isValid == false) {
                // An invalid stop moves from its durationLeaveDateTime, a valid one from stopTime;
                // a missing leave time counts as 0. A sum of 1,000,000 ms leaves 100,000 over a
                // 5-minute mark and rounds up to 1,200,000.
                val modTime =
                    (waypoint.durationLeaveDateTime?.plus(durationValue) ?: 0L) % (5 * 60 * 1000)
                waypoint.stopDateTime =
                    (waypoint.durationLeaveDateTime?.plus(durationValue) ?: 0L).let {
                        if (modTime > 0) {
                            it.plus((5 * 60 * 1000) - modTime)
                        } else {
                            it
                        }
                    }
            } else {
                val modTime = (stopTime.plus(durationValue)) % (5 * 60 * 1000)
                waypoint?.stopDateTime = (stopTime.plus(durationValue)).let {
                    if (modTime > 0) {

                        it.plus((5 * 60 * 1000) - modTime)
                    } else {
                        it
                    }
                }
            }
            // The stop counts as valid once a time is chosen.
            waypoint?.isValid = true

            val list = stopWayPoints.value.toMutableList()
            waypoint?.run {
                if (list.size > currentWayIndex) {
                    list[currentWayIndex] = this
                }
            }

            stopWayPoints.asMutable().emit(list)
            waypoint?.let { draggableStopPoint.asMutable().emit(it.copy()) }
            calculateSummaryViewTimes()
            calculateHeader()
            addStopTimeToStations()
        }
    }

    fun updateRadarType(item: String) {
        // The TYPE id (1) is saved for any item other than the RADAR value, whose id is 0.
        saveRadarTypeUseCase.execute(if (item != SettingRadarTypeFormat.RADAR.value) 1 else 0)
    }

    fun updateSetting(setting: Setting) {
        // Saves the setting in a coroutine; the call returns at once.
        viewModelScope.launch { insertSettingUseCase.execute(setting) }
    }

    fun updateZoomAfter10Min() {
        zoomJob?.cancel()
        zoomJob = viewModelScope.launch {
            // 300 000 ms is five minutes.
            delay(300_000L)
            currentZoomMode = MapZoomMode.NO_ZOOM
        }
    }

    // Recomputes totalDist, totalDur and totalDurHighResolution from the current path. A 90-mile
    // path on a route of 100 miles and 120 duration gives an average of 50 miles per hour and 1.8,
    // truncated to 1.
    fun updatedRouteTotalDistDur() {
        var dist = 0.0
        var dur: Double

        if (currentRoute.value?.polyLinePoints.orEmpty().isNotEmpty()) {
            var i = 0
            // currentRoute is read again at each step; if it turns null partway through, the sum
            // stops there.
            while (i < currentRoute.value?.polyLinePoints.orEmpty().size - 1 && currentRoute.value != null) {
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

            // Rounded up, so 1234.2 becomes 1235, before the duration is derived from it.
            dist = ceil(dist)
            dur = dist / defaultSpeed
        } else {
            dur = 0.0
        }

        totalDist = dist.toLong()
        totalDur = dur.toLong()

        // Capped at the route's own totals. With no route the cap is Int.MAX_VALUE and never
        // applies.
        if ((currentRoute.value?.totalDist ?: Int.MAX_VALUE) < totalDist) {
            totalDist = currentRoute.value?.totalDist?.toLong() ?: 0L
        }

        if ((currentRoute.value?.totalDur ?: Int.MAX_VALUE) < totalDur) {
            totalDur = currentRoute.value?.totalDur?.toLong() ?: 0L
        }

        val totalMiles = metersToMiles(totalDist)
        val routeTotalMiles = metersToMiles(currentRoute.value?.totalDist ?: totalDist)
        val routeTotalHours = (currentRoute.value?.totalDur ?: totalDur).toDouble() / 60.0

        val avgSpeedHr = routeTotalMiles / routeTotalHours

        totalDurHighResolution = (totalMiles / avgSpeedHr).toLong()
    }

    private fun getStopTime(stop: CustomWaypoint): String {
        Log.d(
            TAG,
            "getStopTime: 1 ${stop.isDuration} ${stop.isFloating} ${stop.name}"
        )
        // Duration stops show their time with a one-digit hour unpadded (04:30 becomes 4:30).
        // Fixed-time stops show their leave time, or nothing when it is missing.
        return if (stop.isDuration) {
            val timeS = stop.time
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
        // Replaces any earlier loop. Every 60 s it asks for the next instruction while both a
        // location and a route are known.
        getDirectionInstructionJob?.cancel()
        getDirectionInstructionJob = viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                userLocation.value?.let { userLoc ->
                    currentRoute.value?.let { route ->
                        val request = DirectionInstructionRequest(
                            location = userLoc, routeData = route
                        )
                        val instruction = getRouteDirectionInstructionUseCase.execute(request)
                        Log.d(TAG, "getDirectionInstruction: $instruction")
                        directionInstruction.asMutable().emit(instruction)
                    }
                }
                delay(60_000L)
            }
        }
    }

    // The start-up collectors of runStartUpTask, each in its own child coroutine of the given scope.
    private fun startUpTaskOne(coroutineScope: CoroutineScope) {
        coroutineScope.launch { observeShowHotelLink() }
    }

    private fun startUpTaskTwo(coroutineScope: CoroutineScope) {
        coroutineScope.launch { observeLocation() }
    }

    private fun startUpTaskThree(coroutineScope: CoroutineScope) {
        // Each driving-mode preference value goes to one MapViewModelRunStartUpTaskCollector.
        coroutineScope.launch {
            observeDrivingModePrefUseCase.execute().collect(MapViewModelRunStartUpTaskCollector(this@MapViewModel))
        }
    }

    private suspend fun changeWeatherType(wm: WeatherMode, viewModel: MapViewModel) {
        // Sets the weather mode and turns on at most one tab bar, the one matching the mode; any
        // other mode turns all three off.
        viewModel.weatherMode.asMutable().emit(wm)
        viewModel.windFormatTabBar.asMutable().emit(wm == WeatherMode.WIND)
        viewModel.tempSettingTabBar.asMutable().emit(wm == WeatherMode.TEMP)
        viewModel.radarTypeTabBar.asMutable().emit(wm == WeatherMode.RADAR)
    }

    // The raised thresholds are already saved when the rating dialog opens, so a dismissal
    // needs nothing more.
    // The prompt is not dismissible: "Later" closes it here.
    private fun ratingDialogDismissed(rating: Rating?) {
        viewModelScope.launch { hideDialog(DialogConfig.RateAppDialogConfig(rating = rating ?: Rating())) }
    }

    // Names the stop just added at latLng (the last one) once the city lookup answers.
    private fun addStopPointDetails(latLng: LatLng) = findCity(latLng, stopWayPoints.value.lastIndex)

    // Callbacks of the stop dialog that showWayPointDialog opens for the stop at index.
    private fun editStopAction(index: Int): () -> Unit = {
        currentWaypointIndex = index
        // The stops as they stand before this edit, for the edit bar's Cancel.
        oldStopPoints.apply { clear(); addAll(stopWayPoints.value.map { it.copy() }) }
        viewModelScope.launch {
            // The stop is handed on as a draggable copy, then the slider for its type opens.
            stopWayPoints.value.getOrNull(index)?.let { draggableStopPoint.asMutable().emit(it.copy(draggable = true)) }
            if (stopWayPoints.value.getOrNull(index)?.isDuration == true) {
                showWaypointVerticalSlider.asMutable().emit(true)
            } else {
                showWaypointVerticalSliderSpecificTime.asMutable().emit(true)
            }
        }
    }

    // Sets the index first, so finishStopPointUpdate deletes this stop and saves.
    private fun deleteStopAction(index: Int): () -> Unit = {
        currentWaypointIndex = index
        finishStopPointUpdate(save = true, deleteWayPoint = true)
    }

    // Sets the index, so convertToWaypoint zeroes this stop's wait.
    private fun convertStopAction(index: Int): () -> Unit = {
        currentWaypointIndex = index
        convertToWaypoint()
    }

    // Does nothing when there is no stop at index.
    private fun bookHotelAction(index: Int): () -> Unit = {
        stopWayPoints.value.getOrNull(index)?.latLng?.let { position ->
            viewModelScope.launch { openBookHotel.asMutable().emit(position) }
        }
    }

    // Double tap on the header in landscape: the summary panel under the top bar opens.
    fun showTopBar() = setVisibleSummaryView(true)

    // Only the stop being added can be moved: any other dragged marker goes back to its stop.
    private fun onMarkerDragEndUnset(marker: Marker, viewModel: MapViewModel, isOnRoute: Boolean) {
        // The marker goes back to its stop's position. With no stop at its index, it stays where
        // it was dropped.
        viewModel.stopWayPoints.value.getOrNull(marker.getWayPointIndex())?.latLng?.let { marker.position = it }
    }
}
