package com.solvefen.android.ui.map

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.DirectionData
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.direction.SummaryView
import com.solvefen.android.domain.model.direction.SummaryViewResponse
import com.solvefen.android.domain.model.drive.Drive7Setting
import com.solvefen.android.domain.model.drive.IcaoDetail
import com.solvefen.android.domain.model.enums.DriveConfig
import com.solvefen.android.domain.model.enums.DrivingMode
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.enums.WeatherMode
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.usecase.setting.GetTimeSliderUseCase
import com.solvefen.android.domain.util.Global
import com.solvefen.android.domain.util.findLocationFromDistanceWithSpecificLocation
import com.solvefen.android.domain.util.metersToMiles
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.value
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.essentials.widget.StationView
import com.solvefen.android.ui.constance.ROUTE_COLORS
import com.solvefen.android.ui.constance.UpdateWeatherStatus
import com.solvefen.android.ui.map.model.AdvisoryPolyLineRequest
import com.solvefen.android.ui.map.model.VerticalSliderResponse
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.maps.android.SphericalUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Hours
import org.joda.time.Minutes

/**
 * All lateinit flows and lists here must be assigned before first read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
@HiltViewModel
class MapViewModel @Inject constructor(
    private val getTimeSliderUseCase: GetTimeSliderUseCase
) : BaseVm(), DialogViewModelDelegate {

    //region Variable

    lateinit var currentRoute: StateFlow<RouteData>
        private set
    lateinit var setting: StateFlow<Setting>
        private set
    lateinit var routes: StateFlow<List<RouteData>>
        private set

    lateinit var startPlace: StateFlow<City>
        private set



    private var radarImageShuffleJob: Job? = null

    lateinit var warningPolyLines: List<Polyline>
    lateinit var weatherMode: StateFlow<WeatherMode>
        private set

    lateinit var routeStations: StateFlow<List<Station>>
        private set
 var isNewRoute = false


    lateinit var stationMarkers: List<Marker>
        private set

    lateinit var selectedRadarImage: StateFlow<File>
        private set
    lateinit var showLoading: StateFlow<Boolean>
        private set
    lateinit var showRadar: StateFlow<Boolean>
        private set




    private var warningPolyLineJob: Job? = null


    lateinit var showUserAgreementDialog: SharedFlow<UserPreferences>
        private set
    lateinit var showUserLocationCustomMarker: StateFlow<Boolean>
        private set
    internal lateinit var drive7setting: StateFlow<Drive7Setting>
    lateinit var shareDialogAction: SharedFlow<DialogConfig.ShareDialogAction>
        private set
    lateinit var showInfoWindow: SharedFlow<Unit>
        private set
    lateinit var showVehicleDialog: SharedFlow<Unit>
        private set
    lateinit var showReRouteCancelOption: StateFlow<Boolean>
        private set

    lateinit var userDrivingMode: SharedFlow<DriveConfig>
        private set
    private var getDirectionInstructionJob: Job? = null

    lateinit var zoomToRoute: SharedFlow<Unit>
        private set
    lateinit var zoomToStation: SharedFlow<List<LatLng>>
        private set

    var daySliderValue = 0.0

    private var daySliderValue10min = 0.0

    /**
     * Route 0 always starts with the first palette color; other ids get theirs on first request.
     */
    val routeColorMap = hashMapOf(0 to ROUTE_COLORS[0])

    fun getRouteColor(id: Int): String {
        // Check if we already have a color for this route
        return routeColorMap[id] ?: run {
            // If not, randomly choose a color from the list and store it
            var randomColor: String?
            // Attempt to find a unique color
            repeat(8) {  // Limit to avoid infinite loop in case all colors are used
                // Only eight random picks are tried, so an unused color can still be missed when
                // few remain.
                randomColor = ROUTE_COLORS.random()
                if (!routeColorMap.containsValue(randomColor)) {
                    routeColorMap[id] = randomColor as String
                    return@run randomColor as String
                }
            }
            // Fallback in case all colors are used
            randomColor = ROUTE_COLORS.random()
            routeColorMap[id] = randomColor as String
            return randomColor as String
        }
    }

    lateinit var startTime: StateFlow<String>
        private set
    lateinit var stopWayPoints: SharedFlow<List<CustomWaypoint>>
        private set

    lateinit var summaryViewResponse: StateFlow<SummaryViewResponse>
        private set
    lateinit var summaryViewPair: Pair<MutableList<SummaryView>, MutableList<CustomWaypoint>>
    var stopTime: Long = 0L
    var waitTime: Double = 0.0
    lateinit var showWaypointVerticalSlider: SharedFlow<Boolean>
        private set
    lateinit var SliderDayChange: SharedFlow<Int>
        private set
    lateinit var showWaypointVerticalSliderSpecificTime: SharedFlow<Boolean>
        private set
    lateinit var scrollDaySlider: SharedFlow<Int>
        private set
    lateinit var wayPointMarkers: List<Marker>
    private lateinit var currentDirectionData: StateFlow<DirectionData>
    lateinit var verticalSliderResponse: StateFlow<VerticalSliderResponse>
        private set
    lateinit var verticalSliderPosition: StateFlow<Int>
        private set
    lateinit var verticalSliderPositionSpecificTime: StateFlow<Int>
        private set
    lateinit var is10MinSlider: StateFlow<Boolean>
        private set
    lateinit var is10MinSliderAction: SharedFlow<Boolean>
        private set
    lateinit var windFormatTabBar: StateFlow<Boolean>
        private set
    lateinit var tempSettingTabBar: StateFlow<Boolean>
        private set

    internal lateinit var allowDrivingModePref: StateFlow<Boolean>
    lateinit var showHotelLink: StateFlow<Boolean>
        private set
    lateinit var userLocation: StateFlow<Location?>
        private set
    lateinit var stationsWithWeather: StateFlow<MutableMap<String, MutableList<IcaoDetail>>?>
        private set
    lateinit var updateWeatherStatus: StateFlow<UpdateWeatherStatus>
        private set
    lateinit var userPreferences: StateFlow<UserPreferences>
        private set
    // endregion

    //region property

    val isDrivingModeEnable
        get() = allowDrivingModePref.value && userDrivingMode.value()?.driveMode == DrivingMode.DRIVING && isLocationNearCurrentRoute(
            userDrivingMode.value()?.location
        )

    /**
     * Converts the day count into the highest zero-based day index: a timeSlider of 7 allows days
     * 0 to 6.
     */
    val sliderDayLimit get() = drive7setting.value.timeSlider - 1

    /**
     * The percent setting becomes a factor: 150 gives 1.5.
     */
    val timeTweakerValue get() = setting.value.speedProgress / 100.0

    val timeSliderScrollValue: Double
        get() {
            // getFlightStartTime yields seconds; the offsets are subtracted before multiplying by
            // 1000 for the millisecond DateTime constructor.
            val time = DateTime(
                (Global.getFlightStartTime(
                    daySliderValue, daySliderValue10min, is10MinSlider.value
                ) - Global.tzDst - Global.daySliderOffSet) * 1000L
            )
            // A null slider time means no scroll, so both slider values fall back to 0.0.
            val sliderTime = getTimeSliderUseCase.execute(Unit) ?: return 0.0
            // hoursBetween truncates to whole hours and goes negative when sliderTime is before
            // the start time.
            return Hours.hoursBetween(time, sliderTime).hours.toDouble()
        }

    val timeSliderScrollValue10Min: Double
        get() {
            val time = DateTime(
                (Global.getFlightStartTime(
                    daySliderValue, daySliderValue10min, is10MinSlider.value
                ) - Global.tzDst) * 1000L
            )
            val sliderTime = getTimeSliderUseCase.execute(Unit) ?: return 0.0
            // Converts whole minutes into ten-minute slider steps: 90 minutes gives 90 / 60.0 * 6
            // = 9.0. Unlike the hourly value, daySliderOffSet is not subtracted.
            return Minutes.minutesBetween(time, sliderTime).minutes / 60.0 * 6
        }

    val zoomingLocationForRoute: Pair<LatLng, LatLng>?
        get() {
            // Null when there is no user location, the route has no points, or no point is found
            // 100.0 from the user along the route.
            val userLocation = currentUserLocation ?: return null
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
        // Cancelling the previous job keeps a slower, older request from emitting after a newer
        // one.
        warningPolyLineJob?.cancel()

        warningPolyLineJob = viewModelScope.launch(Dispatchers.IO) {
            onWarningPolylineChange.asMutable().emit(
                getWarningPolyLine.execute(
                    AdvisoryPolyLineRequest(
                        routeStations.value,
                        currentRoute.value?.polyLinePoints.orEmpty(),
                        stationView,
                        60 * daySliderValue,
                        is10MinSlider.value
                    )
                )
            )
        }
    }
//endregion

    // region Public

    fun hideRadar() {
        // Only stops the shuffle job; showRadar is not changed here.
        radarImageShuffleJob?.cancel()
    }

    fun isShowAnnotation(): Boolean {
        // An empty or missing polyline measures 0 miles.
        val routeDistance = metersToMiles(
            SphericalUtil.computeLength(currentRoute.value?.polyLinePoints.orEmpty())
        )
        val isRouteTypeRoute = currentDirectionData.value?.directionRequest?.routeType == RouteType.ROUTE
        val isUflLatGreaterThanZero =
            (currentDirectionData.value?.directionRequest?.uflLat ?: 0.0) > 0.0
        // Only ROUTE requests qualify. When uflLat is above zero, the route must also exceed 100
        // miles. A missing direction request gives false.
        return isRouteTypeRoute && (!isUflLatGreaterThanZero || routeDistance > 100.0) // 100 miles
    }

    fun hideDirectionInstruction() {
        viewModelScope.launch {
            // The pending instruction job is cancelled before null is emitted, so a late result
            // cannot overwrite the cleared state.
            getDirectionInstructionJob?.cancel()
            directionInstruction.asMutable().emit(null)
        }
    }
    //endregion

}
