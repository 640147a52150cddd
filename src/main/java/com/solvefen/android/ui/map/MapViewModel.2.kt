package com.solvefen.android.ui.map

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.drive.IcaoDetail
import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.domain.model.setting.defaultFilter
import com.solvefen.android.domain.service.INetworkStatusService
import com.solvefen.android.domain.usecase.direction.AddToExistingRouteUseCase
import com.solvefen.android.domain.usecase.direction.DeleteRouteUseCase
import com.solvefen.android.domain.usecase.direction.DisableLastRouteUseCase
import com.solvefen.android.domain.usecase.direction.Drive7UseCase
import com.solvefen.android.domain.usecase.direction.FindCityUseCase
import com.solvefen.android.domain.usecase.direction.GetDriveAreaWeatherUseCase
import com.solvefen.android.domain.usecase.direction.GetFilterUseCase
import com.solvefen.android.domain.usecase.direction.GetLastRouteFlowUseCase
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
import com.solvefen.android.domain.usecase.user.GetAllowDrivingModeUseCase
import com.solvefen.android.domain.usecase.user.GetAnnotationDurationUseCase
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
import com.solvefen.android.ui.constance.MapZoomMode
import com.solvefen.android.ui.map.annotation.AnnotationManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Hilt builds this through the injected constructor. Every DialogViewModelDelegate member is
 * forwarded to dialogDelegate by Kotlin interface delegation, so dialog state lives in that object
 * rather than here. getLastRouteFlowUseCase, getAllowDrivingModeUseCase and
 * getAnnotationDurationUseCase have no val, so they can only be used by initializers during
 * construction.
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
    getLastRouteFlowUseCase: GetLastRouteFlowUseCase,

    getAllowDrivingModeUseCase: GetAllowDrivingModeUseCase,
    getAnnotationDurationUseCase: GetAnnotationDurationUseCase,

    private val logs: Logs,

    dialogDelegate: DialogViewModelDelegate,
) : BaseVm(), DialogViewModelDelegate by dialogDelegate {

    // These flows use the read-only StateFlow type, so through these properties values can be read
    // and collected but not assigned. Each one starts at the value given here.
    private val windFormatTabBar: StateFlow<Boolean> = MutableStateFlow(false)
    private val tempSettingTabBar: StateFlow<Boolean> = MutableStateFlow(false)
    private val radarTypeTabBar: StateFlow<Boolean> = MutableStateFlow(false)
    // Starts with defaultFilter rather than null, so readers never need a null check.
    private val filterSetting: StateFlow<Filter> = MutableStateFlow(defaultFilter)
    private val isVisibleSummaryView: StateFlow<Boolean> = MutableStateFlow(false)
    private val disableRadar: StateFlow<Boolean> = MutableStateFlow(false)
    // Starts as null, so readers must handle the null case.
    private val draggableStopPoint: StateFlow<CustomWaypoint?> = MutableStateFlow(null)
    private var runUFL = true
    // Clearing this list does not take the lines off the map. Each Polyline has to be removed with
    // Polyline.remove() first.
    private val polyLines: MutableList<Polyline> = ArrayList()
    private var installCountry = ""
    // Holds File references only. Clearing the list does not delete the files from storage.
    private val radarImages: MutableList<File> = ArrayList()

    // -1 while no station is highlighted
    private var indexOfStationToBeCircle = -1
    private var currentTimeZone = ""
    // This is a var, so the flow itself can be replaced. A collector that already holds the
    // previous flow keeps observing that one and never sees the replacement. It starts as null, so
    // readers must handle the null case.
    private var userLocation: StateFlow<Location?> = MutableStateFlow(null)
    private var isNewRoute = true
    // Built during construction with viewModelScope, so any coroutines it launches in that scope
    // are cancelled when the ViewModel is cleared. contextUtils and getAnnotationDurationUseCase
    // are constructor values, so they are already set when this initializer runs.
    private var annotationManager = AnnotationManager(
        contextUtils.context,
        viewModelScope,
        getAnnotationDurationUseCase
    )
    private var openRouteSegment: MutableList<List<LatLng>> = ArrayList()
    // Same rule as polyLines: dropping entries here leaves the lines drawn until Polyline.remove()
    // is called on each one.
    private var openRoutePolyLines: MutableList<Polyline> = ArrayList()
    private var currentZoomMode = MapZoomMode.FULL_ROUTE_ZOOM
    // Read once, synchronously, while the ViewModel is being built. getAllowDrivingModeUseCase is
    // a plain constructor parameter, not a property, so this is the only place it can be called,
    // and later changes to the preference do not reach this flow.
    private val allowDrivingModePref: StateFlow<Boolean> =
        MutableStateFlow(getAllowDrivingModeUseCase.execute(Unit))
    private val showHotelLink: StateFlow<Boolean> = MutableStateFlow(true)
    // Starts as an empty map, so a lookup before any entry is stored returns null instead of
    // failing.
    private val stationsWithWeather: StateFlow<Map<String, List<IcaoDetail>>> = MutableStateFlow(emptyMap())
}
