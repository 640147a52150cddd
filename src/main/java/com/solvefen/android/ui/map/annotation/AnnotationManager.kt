/*
 * Builds route annotations, which are rendered bitmaps for the start station, the end station and
 * an optional midpoint station, and publishes them on annotationFlow. Callers first load route
 * state through the setters: polyline, stations, station view, ICAO details, slider and tweaker
 * values, and flags. They then call showAnnotation, which checks its gating conditions on an IO
 * coroutine, renders one inflated layout into up to three bitmaps and emits a visible
 * RouteAnnotation. Hiding emits an all-null RouteAnnotation with the visible flag false, either at
 * once through quickHide or after a delay through setHideAnnotationTimer. Every job runs in the
 * injected CoroutineScope, so cancelling that scope stops any pending show, hide or periodic job.
 */
package com.solvefen.android.ui.map.annotation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.direction.WxIcon
import com.solvefen.android.domain.model.drive.IcaoDetail
import com.solvefen.android.domain.model.enums.AnnotationDuration
import com.solvefen.android.domain.model.enums.RouteAnnotation
import com.solvefen.android.domain.model.setting.getDefaultDrive7Setting
import com.solvefen.android.domain.usecase.user.GetAnnotationDurationUseCase
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.domain.util.findLocationFromDistanceWithSpecificLocation
import com.solvefen.android.domain.util.findNearestStation
import com.solvefen.android.domain.util.headerTitleWithoutColon
import com.solvefen.android.domain.util.metersToMiles
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.toBitmap
import com.solvefen.android.essentials.widget.StationView
import com.solvefen.android.translation.R
import com.solvefen.android.ui.map.cluster.MapMarkersRenderer
import com.solvefen.android.ui.map.info_window.timeAtStation
import com.solvefen.android.ui.map.model.StationClusterItem
import com.solvefen.presentation.databinding.MarkerInfoWindowLayoutOnlyTitleBinding
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.ClusterManager
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Minutes

/**
 * Holds per-route state written by the setters and read when an annotation is built, so the
 * setters must run before showAnnotation for a build to see their values.
 */
class AnnotationManager(
    val context: Context,
    private val lifecycleOwner: CoroutineScope,
    private val getAnnotationDurationUseCase: GetAnnotationDurationUseCase,
) {
    /**
     * Distance threshold in miles, compared with the whole polyline length for the end-station
     * hotel link and with half of that length for the midpoint link.
     */
    val SHOW_BOOK_HOTEL_MILE_LIMIT = 100
    private var clusterManager: ClusterManager<StationClusterItem>? = null
    private var icaos: Map<String, List<IcaoDetail>> = HashMap()

    private var allStation: List<Station> = emptyList()
    private var polyline: List<LatLng> = emptyList()

    private var stationView: StationView? = null
    private var isPaidUser = false
    private var mapRenderer: MapMarkersRenderer? = null

    /**
     * Compared against dayLimit only for users who are not paid; a free user at or past the limit
     * gets a hide instead of an annotation.
     */
    private var currentDay = 0

    private var annotationJob: Job? = null
    private var showAnnotationPeriodicallyJob: Job? = null
    private var hideAnnotationJob: Job? = null

    /**
     * Created as a MutableSharedFlow with no replay and no buffer, so emit suspends until every
     * current collector takes the value, and a value emitted with no collector is lost.
     */
    val annotationFlow: SharedFlow<RouteAnnotation> = MutableSharedFlow()
    private var initialLength: Double = 0.0
    private var createdAt: DateTime = DateTime.now()
    private var isNewRoute = false

    private var showBookHotelLink = true


    internal var mileLimit = getDefaultDrive7Setting().mileLimit
    /**
     * With a default timeSlider of N, free users get annotations only while currentDay is below N
     * - 1.
     */
    internal var dayLimit = getDefaultDrive7Setting().timeSlider - 1

    private var sliderValue = 0.0
    private var is10Min = false
    private var tweakerValue = 0.0
    private var allowAnnotation: Boolean = false

    private suspend fun hideAnnotation() {
        Log.d("TAG", "showAnnotation: Hide ")
        // Skips cancelling when hideAnnotation runs inside annotationJob itself, as it does from
        // showAnnotation, so the hide emission below is not cut off by the job cancelling itself.
        annotationJob?.takeIf { it != currentCoroutineContext()[Job] }?.cancel()
        // Six nulls and false form the hidden state that collectors receive.
        annotationFlow.asMutable().emit(
            RouteAnnotation(
                null, null, null, null, null, null, false
            )
        )
    }

    private fun runAnnotationJobs() {
        showAnnotationPeriodicallyJob?.cancel()
        showAnnotationPeriodicallyJob = lifecycleOwner.launch {
            val miles = initialLength.metersToMiles()
            // Re-show interval in minutes, growing with the route length
            val divCalulate = when {
                miles < 700 -> 60
                miles > 700 && miles < 1400 -> 120
                miles > 1400 && miles < 2100 -> 180
                miles > 2100 && miles < 2800 -> 300
                else -> 600
            }

            // Elapsed minutes since createdAt decide the wait; with a 60-minute interval and 25
            // minutes elapsed, the job sleeps 35 minutes.
            val time = Minutes.minutesBetween(createdAt, DateTime.now()).minutes
            if (time < divCalulate) {
                delay(((divCalulate) - time) * 60 * 1000L)
            } else {
                delay((time % divCalulate) * 60 * 1000L)
            }
            // Fires once per call rather than looping, and showAnnotation then launches its own
            // job.
            showAnnotation()
        }
    }


    fun setCreatedTime(time: Long) {
        createdAt = DateTime(time)
    }

    fun getNewRoute(): Boolean = isNewRoute

    /**
     * Unlike hideAnnotation, cancels both the pending hide timer and the current build
     * unconditionally, so neither can emit after this hidden state.
     */
    suspend fun quickHide() {
        Log.d("TAG", "showAnnotation: Hide quickHide ")
        hideAnnotationJob?.cancel()
        annotationJob?.cancel()
        annotationFlow.asMutable().emit(
            RouteAnnotation(
                null, null, null, null, null, null, false
            )
        )
    }

    /**
     * Clears only route data and the new-route flag; the view, renderer, cluster manager, limits
     * and slider settings stay, and running jobs are not cancelled.
     */
    fun reset() {
        polyline = emptyList()
        createdAt = DateTime.now()
        icaos = HashMap()
        allStation = emptyList()
        initialLength = 0.0
        isNewRoute = false
    }

    fun setAllStation(allStation: List<Station>) {
        this.allStation = allStation
    }

    fun setAllowAnnotation(allowAnnotation: Boolean) {
        this.allowAnnotation = allowAnnotation
    }

    fun setClusterManager(clusterManager: ClusterManager<StationClusterItem>) {
        this.clusterManager = clusterManager
    }

    fun setCurrentDay(currentDay: Int) {
        this.currentDay = currentDay
    }

    fun setDayLimit(dayLimit: Int) {
        this.dayLimit = dayLimit
    }

    fun setIcaos(icaos: Map<String, List<IcaoDetail>>) {
        this.icaos = icaos
    }

    fun setInitialLength(initialLength: Double) {
        this.initialLength = initialLength
    }

    fun setIs10Min(is10Min: Boolean) {
        this.is10Min = is10Min
    }

    fun setMapRenderer(mapRenderer: MapMarkersRenderer) {
        this.mapRenderer = mapRenderer
    }

    fun setMileLimit(mileLimit: Int) {
        this.mileLimit = mileLimit
    }

    /**
     * showAnnotation returns without emitting unless this is true, and the hide timer sets it back
     * to false when it fires.
     */
    fun setNewRoute(isNewRoute: Boolean) {
        this.isNewRoute = isNewRoute
    }

    fun setPaidUser(isPaidUser: Boolean) {
        this.isPaidUser = isPaidUser
    }

    fun setPolyline(polyline: List<LatLng>) {
        this.polyline = polyline
    }

    fun setSliderValue(sliderValue: Double) {
        this.sliderValue = sliderValue
    }

    fun setStationView(stationView: StationView) {
        this.stationView = stationView
    }

    fun setTweakerValue(tweakerValue: Double) {
        this.tweakerValue = tweakerValue
    }

    fun showBookHotelLink(showBookHotelLink: Boolean) {
        this.showBookHotelLink = showBookHotelLink
    }

    private var showAnnotationJob: Job? = null
    /**
     * If a timer is already active the call is ignored, so the first duration wins; duration is in
     * milliseconds because it is passed to delay.
     */
    fun setHideAnnotationTimer(duration: Long) {
        if (hideAnnotationJob?.isActive == true) {
            Log.d("TAG", "setHideAnnotationTimer: ")
            return
        } else {
            Log.d("TAG", "setHideAnnotationTimer: new")
            // Cancelling a finished or null job does nothing; this branch only starts a new timer.
            hideAnnotationJob?.cancel()
            hideAnnotationJob = lifecycleOwner.launch {
                delay(duration)
                // Clearing the flag makes later showAnnotation calls return early until
                // setNewRoute(true) is called again.
                isNewRoute = false
                hideAnnotation()
                Log.d("TAG", "setHideAnnotationTimer: finis")
                delay(1500)

            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showAnnotation() {

        // Each call launches a new IO job and overwrites annotationJob, so the hide paths can
        // cancel only the most recent build.
        annotationJob = lifecycleOwner.launch(Dispatchers.IO) {
            try {
                // Only this gate emits a hide; the other early returns below leave whatever
                // annotation is already shown.
                if (!isPaidUser) {
                    if (currentDay >= dayLimit) {
                        hideAnnotation()
                        return@launch
                    }
                }
                if (!isNewRoute) {
                    return@launch
                }
                // OFF stops the build; any other setting passes its duration through to the
                // emitted RouteAnnotation.
                val time = getAnnotationDurationUseCase.execute(Unit)
                if (time == AnnotationDuration.OFF) return@launch

                val allStation = allStation
                // Measures the full polyline in miles, not the distance still left from the user's
                // position.
                val stationTotalMilesLeft = SphericalUtil.computeLength(polyline).metersToMiles()

                val wayPoint = allStation.firstOrNull() ?: return@launch
                val endStation = allStation.lastOrNull() ?: return@launch
                // Prefers the station nearest the halfway point of the polyline and otherwise
                // falls back to the middle index, for example index 2 of 5 stations.
                val halfwayStation =
                    polyline.findMiddleStationOfRoute(allStation) ?: allStation.getOrNull(allStation.size / 2)
                val stationView = stationView ?: return@launch
                // One binding is reused for all three bitmaps, and each toBitmap captures the
                // label and hotel-link visibility set just before it; the start bitmap never shows
                // the link.
                val annotationLayoutBinding = MarkerInfoWindowLayoutOnlyTitleBinding.inflate(
                    LayoutInflater.from(context)
                )

                val pair = stationView.getTimeAndWeatherDetailStringWithStationTime(
                    wayPoint, sliderValue, is10Min, tweakerValue, icaos
                )
                annotationLayoutBinding.tvLabel1.text = "START: ${pair.first}".trim()
                annotationLayoutBinding.tvBookHotel.isVisible = false
                val wayPointBitmap = annotationLayoutBinding.root.toBitmap()
                annotationLayoutBinding.tvBookHotel.isVisible = true

                val endStationPair = stationView.getTimeAndWeatherDetailStringWithStationTime(
                    endStation, sliderValue, is10Min, tweakerValue, icaos
                )

                // Free users always get the end hotel link; paid users get it only when the route
                // is at least 100 miles and showBookHotelLink is set, so a paid user on an 80-mile
                // route gets none.
                val showBookHotel = !isPaidUser || (stationTotalMilesLeft >= SHOW_BOOK_HOTEL_MILE_LIMIT && showBookHotelLink)

                annotationLayoutBinding.tvLabel1.text = "END: ${endStationPair.first}".trim()
                annotationLayoutBinding.tvBookHotel.isVisible = showBookHotel
                val endStationBitmap = annotationLayoutBinding.root.toBitmap()
                annotationLayoutBinding.tvBookHotel.isVisible = true
                val isHalfWayHotel: Boolean

                var halfWayStationBitmap: Bitmap? = null
                // A midpoint bitmap is made only for routes over 500 miles; at 600 miles half the
                // length is 300, which passes the mile check, so the link then depends on the flag
                // and on the arrival time at the midpoint.
                if (halfwayStation != null && stationTotalMilesLeft > 500) {
                    val halfwayStationPair = stationView.getTimeAndWeatherDetailStringWithStationTime(
                        halfwayStation, sliderValue, is10Min, tweakerValue, icaos
                    )
                    isHalfWayHotel = stationTotalMilesLeft / 2 >= SHOW_BOOK_HOTEL_MILE_LIMIT && showBookHotelLink && DateTimeUtil.showHotelLinkByTime(halfwayStationPair.second) && showBookHotelLink
                    // The midpoint label has no prefix, unlike the START and END labels.
                    annotationLayoutBinding.tvLabel1.text = halfwayStationPair.first.trim()
                    annotationLayoutBinding.tvBookHotel.isVisible = isHalfWayHotel
                    halfWayStationBitmap = annotationLayoutBinding.root.toBitmap()
                } else {
                    isHalfWayHotel = false
                }
                annotationFlow.asMutable().emit(
                    RouteAnnotation(
                        firstStation = wayPoint,
                        middleStation = halfwayStation,
                        lastStation = endStation,
                        firstStationBitMap = wayPointBitmap,
                        middleStationBitMap = halfWayStationBitmap,
                        lastStationBitMap = endStationBitmap,
                        true,
                        time.duration,
                        firstLocation = polyline.firstOrNull(),
                        endLocation = endStation.location,
                        isHalfWayHotel,
                        showBookHotel,
                    )
                )


            } catch (e: Exception) {
                // CancellationException is also an Exception, so a cancelled build ends here and
                // is logged instead of being rethrown.
                Log.e("TAG", "showAnnotation: ", e)
            }
        }
    }

    /**
     * Finds the point half the polyline's length in miles along the route from its first point,
     * then returns the station nearest to it; returns null for an empty polyline or when that
     * point cannot be found.
     */
    private fun List<LatLng>.findMiddleStationOfRoute(listStation: List<Station>): Station? {
        val startPoint = this.firstOrNull() ?: return null
        val halfStationLocation = findLocationFromDistanceWithSpecificLocation(
            this, startPoint, (SphericalUtil.computeLength(this) / 2).metersToMiles()
        ) ?: return null
        return findNearestStation(halfStationLocation, listStation)
    }


    /**
     * Returns the label text and the time at the station, which the midpoint uses for its
     * hotel-link time check.
     */
    private fun StationView.getTimeAndWeatherDetailStringWithStationTime(
        wayPoint: Station,
        sliderValue: Double,
        is10Min: Boolean,
        tweakerValue: Double,
        icaos: Map<String, List<IcaoDetail>>
    ): Pair<String, DateTime> {
        DateTime.now()
        val etaDate = getFixTime(wayPoint, sliderValue * 60, is10Min)
        var weatherWarning: IcaoDetail? = null
        val map = icaos[wayPoint.icao]
        map?.forEach {
            // Keeps the last ICAO entry for the station whose nonzero st..et window contains the
            // ETA and whose type is non-empty, because later matches overwrite earlier ones.
            if (it.et > 0 && it.st > 0 && it.type.isNotEmpty() && it.st <= etaDate && it.et >= etaDate) {
                weatherWarning = it
            }
        }

        // Station time in seconds is the summed wait times plus etaTime divided by tweakerValue;
        // waits of 300 and 600 with etaTime 3600 and tweaker 2 give 900 + 1800 = 2700 seconds.
        val wait = wayPoint.waitTimes.values.sum().toInt()
        val simple = ((1.0 / tweakerValue) * wayPoint.etaTime).toInt()
        val stationTime = wait + simple
        val stationTimeAtStation = timeAtStation(wayPoint, sliderValue, is10Min).plusSeconds(stationTime)
        val weather = getSelectedNdFd(wayPoint, etaDate)

        // Stays empty when getSelectedNdFd finds no weather, so the label is only the START: or
        // END: prefix, or blank for the midpoint.
        var time = ""

        weather?.let {
            time = DateTimeUtil.replacePMAM(DateTimeUtil.formatDate(stationTimeAtStation, "EEE h:mma"))
            var icons = it.icons.toList()
            val value = weatherWarning?.hazard?.lowercase(Locale.ROOT)
            // Hazard and type are lowercased with Locale.ROOT, so matching is case-insensitive; a tornado
            // warning replaces every icon with a single FC icon.
            if (value == "tornado" && weatherWarning?.type?.lowercase(Locale.ROOT) == "warning") {
                icons = listOf(
                    WxIcon("FC", false, "", 1, false, 0)
                )
            }

            val definiteWeatherText =
                getDefiniteWeather(icons).joinToString(",\n") { "${context.getString(R.string.definite_without_colon)}  $it" }

            val likelyWeatherText = getLikelyWeather(icons).joinToString(",\n") { "${context.getString(R.string.likely_without_colon)}  $it" }

            val chancesWeatherText = getChanceOfWeather(icons).joinToString(",\n") { "${context.getString(R.string.chance_without_colon)} $it" }

            val otherWeatherText = getOtherWeather(icons).map { "${it.first.headerTitleWithoutColon()} ${it.second}" }.joinToString(",\n")

            // Falls back to the default weather text only when all four icon groups are empty;
            // otherwise it joins the non-empty groups after the time, separated by commas and line
            // breaks.
            time = if (definiteWeatherText.isEmpty() && likelyWeatherText.isEmpty() && chancesWeatherText.isEmpty() && otherWeatherText.isEmpty()) "$time,\n${getDefaultWeather(it)}"
            else "$time,\n" + listOf(definiteWeatherText, likelyWeatherText, chancesWeatherText, otherWeatherText).filter { it.isNotEmpty() }.joinToString(",\n")
        }
        return Pair(time, stationTimeAtStation)
    }
}
