/*
 * Hosts the Google Map for a route's weather view. It draws the route lines and their closed and
 * open segments, the weather stations (through a ClusterManager and MapMarkersRenderer), the stop
 * markers, a draggable new-stop marker, the radar ground overlay and a 7-day time slider at either
 * hourly or 10-minute resolution. setUpViews wires adapters, listeners and the hourly slider, then
 * asks for the map asynchronously. The companion's onMapReady stores the map, builds the cluster
 * machinery and only then starts the view-model collectors, which call back into the internal
 * methods here. Marker and polyline lists, the draggable marker and slider values live in
 * MapViewModel and are read and written by both sides.
 */
package com.solvefen.android.ui.map

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.solvefen.android.dialogs.DialogSharedViewModel
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.model.setting.SettingMode
import com.solvefen.android.domain.model.setting.getWindFormatEnum
import com.solvefen.android.domain.model.setting.getTemperatureTab
import com.solvefen.android.essentials.ext.getPolyLine
import com.solvefen.android.essentials.utils.ContextUtils
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.essentials.utils.VibratorUtils
import com.solvefen.android.essentials.viewmodel.MainViewModel
import com.solvefen.android.essentials.widget.SpeedFactorListener
import com.solvefen.android.essentials.widget.StationView
import com.solvefen.android.ui.constance.BookHotelFrom
import com.solvefen.android.ui.map.cluster.MapMarkersRenderer
import com.solvefen.android.ui.map.info_window.StationInfoWindow
import com.solvefen.android.ui.map.model.RouteAction
import com.solvefen.android.ui.map.model.StationClusterItem
import com.solvefen.android.ui.search.SearchShareViewModel
import com.solvefen.android.R
import com.solvefen.presentation.databinding.FragmentMapBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.material.tabs.TabLayout
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import com.solvefen.android.essentials.ui.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.enums.WeatherMode
import com.solvefen.android.domain.util.removeLeadingZero
import com.solvefen.android.essentials.ext.value
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.ui.IconGenerator
import java.util.Random
import android.animation.AnimatorListenerAdapter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.domain.util.isCanada
import com.solvefen.android.domain.util.isUK
import com.solvefen.android.domain.util.isUsa
import com.solvefen.android.essentials.ext.hasEllipsize
import com.solvefen.android.ui.constance.CA_RADAR_BOUND
import com.solvefen.android.ui.constance.UK_RADAR_BOUND
import com.solvefen.android.ui.constance.US_RADAR_BOUND
import org.joda.time.DateTime
import com.solvefen.android.essentials.R as CommonR
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.domain.model.setting.SettingDistanceUnit
import com.solvefen.android.ui.map.info_window.StationInfoWindowRequest
import com.solvefen.android.ui.map.info_window.StationInfoWindowUtil
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvefen.android.domain.model.setting.SettingReaders
import com.solvefen.android.domain.util.distanceWithLabel
import com.solvefen.android.essentials.ext.getValue
import com.solvefen.android.essentials.ext.setTripleAndFourTapListener
import com.solvefen.android.ui.constance.specificTimeList
import com.solvefen.android.ui.constance.timeList
import com.solvefen.android.ui.map.adapter.RouteAdapter
import com.solvefen.android.ui.map.adapter.SummaryAdapter
import com.solvefen.android.ui.map.adapter.VerticalAdapter
import androidx.navigation.fragment.findNavController
import com.solvefen.android.domain.model.setting.SettingData
import com.solvefen.android.domain.model.setting.getTemperatureTab
import com.solvefen.android.domain.model.setting.getWindFormatEnum
import com.solvefen.android.essentials.ext.collapse
import com.solvefen.android.essentials.ext.expand
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.navigation.safeNavigate
import com.solvefen.android.essentials.widget.OnSwipeTouchListener
import com.google.android.gms.maps.model.CameraPosition
import android.location.Location
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.solvefen.android.domain.model.map.Colors
import com.solvefen.android.domain.util.Global
import com.solvefen.android.essentials.widget.CustomHSV
import com.solvefen.android.essentials.widget.CustomMapDaySlider
import com.solvefen.android.ui.map.model.HorizontalScrollRequest
import kotlin.math.roundToInt
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import androidx.core.graphics.drawable.toBitmap
import com.solvefen.android.essentials.ext.getTheme
import com.solvefen.android.essentials.widget.CustomMapDaySlider10Min
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Polyline
import com.solvefen.android.essentials.ext.getWayPointIndex
import com.solvefen.android.essentials.ext.isWayPointMarker
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import android.app.AlertDialog
import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.ui.map.adapter.WeatherInstructionAdapter
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap
import java.io.File
import com.solvefen.android.domain.util.toCountryCode
import com.solvefen.android.essentials.ext.wayPointIndex
import com.solvefen.android.ui.constance.MapZoomMode
import com.solvefen.android.ui.constance.daySliderWidthMap
import com.solvefen.android.ui.constance.daySliderWidthMap10min
import com.solvefen.android.ui.constance.daySliderWidthMap10minHalf
import com.solvefen.android.ui.constance.daySliderWidthMapHalf

@AndroidEntryPoint(BaseFragment::class)
class MapFragment : Hilt_MapFragment<FragmentMapBinding, MapViewModel>() {
    /**
     * The map callbacks live here as static functions that take the fragment explicitly, so each
     * reaches fragment state only through that argument.
     */
    companion object {
        /**
         * setupFilterView shows the filter-enabled banner only while the user's searchCount is at
         * most 40 and at least one filter flag is set.
         */
        const val FILTER_HIDE_SEARCH_COUNT = 40
        /**
         * Called from the getMapAsync callback in setUpViews. If the view binding is gone by then,
         * the map is stored and isMapReady set, but no listeners, cluster manager or collectors
         * are installed.
         */
        private fun onMapReady(fragment: MapFragment, googleMap: GoogleMap) {
            fragment.googleMap = googleMap

            // The style resource comes from the getTheme extension on the map. With no attached
            // context the lambda yields null and no custom style is loaded.
            googleMap?.setMapStyle(
                fragment.context?.let {
                    MapStyleOptions.loadRawResourceStyle(
                        it,
                        googleMap.getTheme(fragment.resources)
                    )
                }
            );

            // This must be set before setupCluster below, which does nothing while the flag is
            // false; cleanMap and animateToLocation check it too.
            fragment.isMapReady = true
            if (fragment.isViewBindingInitialised()) {

                try {

                    fragment.logs.debug(
                        "CHECK_DATA_LOADING",
                        "MapFragment setUpViews() getMapAsync}"
                    )

                    // Both loading views are nullable in the binding, so a layout without them
                    // just skips the call.
                    fragment.apply {
                        binding.mapLoadingView?.visibility = View.GONE
                        binding.progressMapLoading?.visibility = View.GONE
                    }
                    googleMap.uiSettings.isZoomControlsEnabled = false

                    Log.d(
                        fragment.TAG,
                        "observeDialogs: getDirectionPolygons: INIT OnMapReady "
                                + DateTimeUtil.logDate()
                    )

                    // With no route loaded yet, the camera frames the radar bounds of the start
                    // place's country. The overload taking container width and height is used so
                    // the call does not depend on the map view having been measured. A failure
                    // here is printed and the setup goes on.
                    if (fragment.viewModel.currentRoute.value == null) {
                        try {
                            googleMap.moveCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    fragment.getCurrentRadarBounds(),
                                    fragment.binding.googleMapContainer.width,
                                    fragment.binding.googleMapContainer.height,
                                    fragment.routePadding
                                )
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    // A tapped polyline passes its tag to onChangeRoute. Route lines are tagged
                    // when drawn, while the closed and open segment lines added here get no tag.
                    googleMap.setOnPolylineClickListener { polyline -> onPolylineClick(fragment, polyline) }
                    // The cluster manager and marker collection must exist before
                    // observeMapViewModelData starts, because the collectors add stations and
                    // markers to them.
                    fragment.setupCluster()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                // Collectors start only once a map exists, so code they call can use googleMap.
                fragment.observeMapViewModelData()
                googleMap.setOnCameraMoveStartedListener { reason -> onCameraMoveStarted(fragment, reason) }
                // Each time the camera settles: re-cluster for the new zoom, refresh the stops'
                // z-index for the visible region, then run the route-visibility check.
                googleMap.setOnCameraIdleListener {
                    Log.d(fragment.TAG, "setUpViews: setOnCameraIdleListener")
                    fragment.clusterManager?.cluster()
                    fragment.setZIndexOfWayPoint()
                    fragment.checkForRouteVisibleToUser()
                }
                // These three view-model calls run in this order once the map is usable.
                fragment.viewModel.setOnMapReady()
                fragment.viewModel.openVehicleIfNotClosedBefore()
                fragment.viewModel.openRatingFlow()
            }
        }

        /* Listen to user clicks
        If user clicks on a route select that route
     */
        private fun onPolylineClick(fragment: MapFragment, polyline: Polyline) {
            // A tag is only present on lines that were tagged when drawn; it is passed through
            // unchanged, null included.
            Log.d(fragment.TAG, "setUpViews: OnPolyLineClickListenr === " + polyline.tag)
            fragment.viewModel.onChangeRoute(polyline.tag)
        }

        /*
       If map camera moved due to a user gesture,
       hide the info window
     */
        private fun onCameraMoveStarted(fragment: MapFragment, reason: Int) {
            // Only moves caused by a user gesture close the info window; camera moves started in
            // code leave it open.
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                fragment.hideInfoWindowWithAnimation()
            }
        }

    }

    /**
     * Activity-scoped, so it is shared with other fragments; used here to fetch radar images after
     * a radar type change.
     */
    internal val mainViewModel: MainViewModel by activityViewModels()

    private var supportMapFragment: SupportMapFragment? = null

    /**
     * Left margin in pixels before the first slider cell, recomputed by setUpDaySlider and
     * setUpDaySlider10Min from width and offset.
     */
    private var margin = 0.0

    /**
     * Right margin after the last slider cell, set by screenSizes.
     */
    private var endMargin = 0.0

    /**
     * Read by the slider setups as offset / 60 whole cells, so the current moment lines up with
     * the slider's centre line.
     */
    internal var offset = 0.0

    /**
     * Half of the reference width (screen or bottom bar), set by screenSizes; the base for margin.
     */
    private var width = 0.0

    /**
     * Starts at 50 and is replaced in setUpViews with the 15sdp dimension. Used as camera padding
     * in pixels: once for radar and start/end bounds, times 4 for a whole route and times 2 for
     * stations.
     */
    private var routePadding = 50

    @Inject
    lateinit var contextUtils: ContextUtils

    @Inject
    lateinit var vibratorUtils: VibratorUtils

    @Inject
    lateinit var stationView: StationView

    @Inject
    lateinit var logs: Logs

    /**
     * Recreated by each setupCluster call and set to null in onDestroy, so every use goes through
     * a null-safe call.
     */
    var clusterManager: ClusterManager<StationClusterItem>? = null

    var mapRenderer: MapMarkersRenderer? = null

    /**
     * Extra collection in the cluster manager's MarkerManager holding the stop markers, the
     * draggable new-stop marker and the last-station marker, with its own click and drag
     * listeners.
     */
    var markerCollection: MarkerManager.Collection? = null

    val searchShareViewModel: SearchShareViewModel by activityViewModels()

    internal val dialogViewModel: DialogSharedViewModel by activityViewModels()

    var isMapReady = false

    /**
     * Station whose info window is open. refreshInfoWindow rebuilds the window from it when slider
     * or settings change.
     */
    var infoWindowMarkerStation: Station? = null

    var infoWindowMarker: Marker? = null

    private var userLocationMarker: Marker? = null

    /**
     * Stations of the tapped cluster. It is non-null only after a cluster marker tap, and
     * refreshInfoWindow then re-picks the station from this list.
     */
    var infoWindowMarkerCluster: List<Station>? = null

    var showSearch = false

    /**
     * The three annotation markers are faded out and removed by hideAnnotation, which also keeps
     * their running animators in the fields below.
     */
    var startAnnotationMarker: Marker? = null

    var middleAnnotationMarker: Marker? = null

    var endAnnotationMarker: Marker? = null

    var startAnimator: ObjectAnimator? = null

    var middleAnimator: ObjectAnimator? = null

    var endAnimator: ObjectAnimator? = null

    /**
     * Marker for the route's last station, shown to free users only by showLastStation. It is
     * nulled whenever its collection is cleared, so the next call creates it again.
     */
    var lastStationMarker: Marker? = null

    var googleMap: GoogleMap? = null

    var stationInfoWindowAdapter: StationInfoWindow? = null

    // radarOption
    var radarOverlay: GroundOverlay? = null

    /**
     * Kept only to tell showRadar that an overlay exists; it is nulled whenever the overlay is
     * dropped.
     */
    var radarGroundOption: GroundOverlayOptions? = null

    // Day show, day slider
    var daySliderInitialize = false

    /**
     * Pixel width of one hourly cell, read from a dimension in setUpViews.
     */
    var sliderWidth = 0.00

    /**
     * Pixel width of one 10-minute cell, also read in setUpViews.
     */
    var sliderWidth10Min = 0.00

    private var dayss= 1

    /**
     * Day label views of the slider currently built. Each slider setup clears and refills it, and
     * setSliderTimeText writes into it by index.
     */
    private var listOfSliderTextView: MutableList<TextView> = ArrayList()

    /**
     * The previous visibility check is cancelled before a new one starts, so only the latest
     * camera position is checked.
     */
    private var zoomJob: Job? = null

    /**
     * Holds the route-line drawing coroutine so that the next call can cancel it.
     */
    private var routeLinesJob: Job? = null

    /**
     * Kept in a field so populateVerticalSliderSpecificTime can remove and re-add the same
     * instance, so the list never holds it twice.
     */
    private val specificTimeScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            viewModel.onScrollVerticalSliderSpecificTime(recyclerView.computeVerticalScrollOffset())
        }
    }

    /**
     * Route list clicks: selecting a route passes its position, removing passes the whole action.
     */
    private val routeClickListener = object : OnItemClickListener<RouteAction> {
        override fun onItemClick(item: RouteAction) {
            when (item) {
                is RouteAction.RouteSelectAction -> {
                    viewModel.onSelectRoute(item.pos)
                }
                is RouteAction.RouteRemoveAction -> {
                    viewModel.onDeleteRoute(item)
                }
            }
        }

    }

    // Clicks inside the station info window
    private val listener = object : OnItemClickListener<Int> {
        override fun onItemClick(item: Int) {
            when (item) {
                R.id.tvBookHotel -> {
                    // The window is hidden first. infoWindowMarker itself is kept, so its position
                    // is still there for the booking link.
                    hideInfoWindowWithAnimation()
                    infoWindowMarker?.position?.let { position ->
                        onClickBookHotel(position, BookHotelFrom.DETAIL_VIEW)
                    }
                }
                R.id.tvClose -> {
                    hideInfoWindowWithAnimation()
                }
            }
        }

    }

    /**
     * A change is sent to the shared search view model, while an update and a drive-mode change
     * are written through this view model's updateSetting. Each copies the current setting, and
     * the !! throws if that setting is null.
     */
    private val speedFactorListener = object : SpeedFactorListener {
        override fun onClose() {
            binding.speedFactorView.visibility = View.GONE
        }

        override fun onSpeedFactorChange(progress: Int) {
            searchShareViewModel.onChangeSetting(
                viewModel.setting.value?.copy(speedProgress = progress)!!
            )
        }

        override fun onSpeedFactorUpdate(progress: Int) {
            viewModel.updateSetting(
                viewModel.setting.value?.copy(speedProgress = progress)!!
            )

        }

        override fun onDriveModeChange(latestMode: SettingMode) {
            viewModel.updateSetting(
                viewModel.setting.value?.copy(mode = latestMode)!!
            )
        }

    }

    /**
     * Tab position 0 is duration and 1 is leave time, as added in setupStopWayPointTabs.
     * setDraggableTabBarForEdit detaches this listener while it selects a tab in code.
     */
    private val tabChangeListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            viewModel.onChangeWaypointType(binding.tabLayoutChooseFloatFixed.selectedTabPosition)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            return
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            return
        }

    }

    /**
     * ObjectAnimator drives the marker's alpha through its setAlpha method, fading it from 0.4 to
     * full opacity in 400 ms. With no info window marker nothing happens.
     */
    fun addMarkerPointer() {
        infoWindowMarker?.let {
            val animator: Animator = ObjectAnimator.ofFloat(it, "alpha", 0.4f, 1f)
            animator.setDuration(400L)
                .start()
        }
    }

    /**
     * Three independent coroutines: route lines (only for route searches), closed segments read on
     * IO and drawn on Main, and open segments. All three use the same width, computed from the
     * mode when the method is called.
     */
    fun addRoutePolyLinesToMap() {

        // A call still drawing is cancelled first, so its lines are never added after this one
        // has removed the recorded lines: each route keeps one line.
        routeLinesJob?.cancel()
        routeLinesJob = lifecycleScope.launch {
            // Previous route lines are removed from the map before the list is emptied; clearing
            // the list alone would leave them drawn.
            viewModel.polyLines.let{ it.iterator().forEach { polyLine->  polyLine.remove()} }
            viewModel.polyLines.clear()

            // Area searches draw no route lines here; only their closed and open segments are
            // handled below.
            if (viewModel.currentDirectionData.value?.directionRequest?.routeType == RouteType.ROUTE) {

                // Each route draws in a child coroutine of routeLinesJob, so cancelling that job
                // also stops routes still being drawn.
                viewModel.routes.value?.forEach { routes ->
                    with(contextUtils.context) {
                        launch {
                            routes?.let { routeData ->
                                // One line a route, tagged with its id for the polyline tap.
                                drawRoutePolyLine(routeData, this@MapFragment)
                            }
                        }
                    }
                }
            }
        }
        // Thinner lines unless the current-time mode is selected
        val width = (if(viewModel.setting.value.mode != SettingMode.CURRENT) 8f else 15f)

        // Closed route segments
        lifecycleScope.launch(Dispatchers.IO) {
            // Only the reads happen on IO; the addPolyline calls run on Main through withContext,
            // since map objects must be changed on the main thread.
            val route = viewModel.currentRoute.value
            val polyLines = route?.closedRoutePolyLines


            withContext(Dispatchers.Main) {
                // Closed segments use zIndex 200, below the open segments' 300, so an open segment
                // is drawn over a closed one where they overlap. Both are recorded in
                // openRoutePolyLines.
                polyLines?.forEachIndexed { _, itemList ->
                    kotlin.run {
                        context?.let {
                            itemList.getPolyLine(
                                it.getColor(R.color.route_closed_color),
                                width
                            )?.let {
                                googleMap?.addPolyline(it)?.run { zIndex = (200f); viewModel.openRoutePolyLines.add(this) }

                            }
                        }
                    }
                }
            }
        }
        // Open route segments
        lifecycleScope.launch {
            // Every line recorded in openRoutePolyLines is taken off the map before this pass
            // draws the current open segments.
            viewModel.openRoutePolyLines.let{it.iterator().forEach { polyLine->  polyLine.remove()}}
            viewModel.openRoutePolyLines.clear()
            // A segment whose getPolyLine result is null, or a detached fragment with no context,
            // adds nothing.
            viewModel.openRouteSegment.forEach { polyLineSegment->
                    context?.let {
                        polyLineSegment.getPolyLine(
                            it.getColor(com.solvefen.android.essentials.R.color.route_open_color),
                            width
                        )?.run {
                            googleMap?.addPolyline(this)?.run { zIndex = (300f); viewModel.openRoutePolyLines.add(this) }

                        }
                    }
            }
            // The segments are consumed: after drawing, the list is emptied so a later call draws
            // them only if the view model supplies them again.
            viewModel.openRouteSegment.clear()
        }

    }

    /**
     * Pushes weather mode, circled-station index and slider value into the renderer, then rebuilds
     * all cluster items. Items are added on IO and cluster() is re-dispatched to Main, so markers
     * show only after that second hop.
     */
    fun addStationToMap() {
        mapRenderer?.onChangeWeatherMode(viewModel.weatherMode.value)
        mapRenderer?.setIndexOfStationToBeCircle(viewModel.indexOfStationToBeCircle)
        // The renderer receives the slider value multiplied by 60.
        mapRenderer?.onChangeSliderValue((viewModel.daySliderValue * 60))
        stationView.paidUser = viewModel.userPreferences.value?.paidUser == true
        // A free user whose slider is past sliderDayLimit gets every station drawn as a circle and
        // the disableUI cover. Null preferences fail the == false test and take the else branch.
        if (viewModel.userPreferences.value?.paidUser == false && viewModel.day > viewModel.sliderDayLimit) {
            stationView.allCircle = true
            binding.disableUI.visibility = View.VISIBLE
        } else {
            stationView.allCircle = false
            binding.disableUI.visibility = View.GONE
        }

        // Items and cached bitmaps are cleared before new items are added, so a station never
        // appears twice and icons are redrawn for the new mode.
        clusterManager?.clearItems()

        mapRenderer?.clearBitmaps()
        lifecycleScope.launch(Dispatchers.IO) {
            // Cluster items are built from the stations only when the cached list is empty;
            // otherwise the cached list is reused.
            if (viewModel.clusterItem.isEmpty()) {
                viewModel.setClusterItemFromStations()
            }
            clusterManager?.addItems(viewModel.clusterItem)
            lifecycleScope.launch(Dispatchers.Main) {
                clusterManager?.cluster()
            }
        }
        // These two run right away, before the IO work above has finished.
        showLastStation()
        viewModel.annotationManager.showAnnotation()
    }

    /**
     * Places the draggable new-stop marker on the route's middle visible point. With 9 visible
     * points it goes to index 4. With none visible it adds nothing.
     */
    private fun addStopPoint() {
        lifecycleScope.launch {
            // The layout is rendered into a bitmap by IconGenerator; the view is never attached to
            // the screen.
            val markerView = layoutInflater.inflate(R.layout.draggable_marker_valid, null, false)
            var iconFactory = IconGenerator(contextUtils.context)
            iconFactory.setBackground(null)
            iconFactory.setContentView(markerView)
            val visiblePathList =
                getVisiblePathListFromSteps(viewModel.currentRoute.value?.polyLinePoints ?: listOf())

            if (visiblePathList.isNotEmpty()) {
                // The new stop starts at the middle of the visible part of the route
                val middleIndex = visiblePathList.size / 2
                val mapPoint = visiblePathList[middleIndex]
                val targetLatLng = LatLng(mapPoint.latitude, mapPoint.longitude)
                viewModel.draggableMarker = (
                    markerCollection?.addMarker(
                        MarkerOptions().position(
                            targetLatLng
                        ).anchor(0.5f, 0.5f).zIndex(Float.MAX_VALUE)
                            .draggable(true)
                            .icon(
                                BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon())
                            )
                    )
                )
                // The tag index equals the current number of stops, so with 3 stops the new marker
                // is tagged "waypoint_tag:3", one past the last existing index.
                viewModel.draggableMarker?.tag = "waypoint_tag:" + viewModel.stopWayPoints.value.size
                viewModel.setupAddStopPoint(targetLatLng)
            }
        }
    }

    /**
     * In radar mode the stop markers are only taken off the map. Otherwise a full new set is built
     * and swapped in.
     */
    fun addWaypointMarker(waypoint: List<CustomWaypoint>) {

        Log.d(TAG, "addWaypointMarker: old = ${waypoint.map { "${it.tz} ${it.tzid} - ${it.draggable} ${it.waitTime}" }}")
        Log.d(TAG, "addWaypointMarker: old = ${waypoint.map { "${it.name} - ${it.waitTime}"  }}")
        if (viewModel.weatherMode.value == WeatherMode.RADAR) {
            viewModel.wayPointMarkers.forEach { it.remove() }
        } else {

            // Old markers get random tags first, so their tags no longer have the "waypoint_tag:"
            // form the new markers use while both sets exist.
            viewModel.wayPointMarkers.forEach { it.tag = Random().nextLong().toString() }

            val newMarkers = mutableListOf<Marker>()

            // Three icon factories: the timed circle, the invalid circle, and the plain waypoint
            // circle.
            val markerView = layoutInflater.inflate(R.layout.draggable_marker_circle_waypoint, null, false)

            val invalidMarkerView = layoutInflater.inflate(R.layout.draggable_marker_circle_invalid, null, false)

            val x = layoutInflater.inflate(R.layout.draggable_marker_circle, null, false)
            // This one text view lives inside validIconFactory's content, so its text is set
            // before each makeIcon and every icon shows that stop's own time.
            val stopTimeTv = x.findViewById<AppCompatTextView>(R.id.tvTime)!!
            val validIconFactory = IconGenerator(contextUtils.context)
            validIconFactory.setBackground(null)
            validIconFactory.setContentView(x)

            val invalidIconFactory = IconGenerator(contextUtils.context)
            invalidIconFactory.setBackground(null)
            invalidIconFactory.setContentView(invalidMarkerView)

            val draggableIconFactory = IconGenerator(contextUtils.context)
            draggableIconFactory.setBackground(null)
            draggableIconFactory.setContentView(markerView)

            // Only waypoints that are not draggable are drawn, and the index in the tag counts
            // positions in this filtered list, not in the full stop list.
            waypoint.filter { !it.draggable }.forEachIndexed { index, customWaypoint ->
                Log.d(
                    TAG,
                    "addWaypointMarker: verticalSliderPositionSpecificTime ${getStopTime(customWaypoint)}"
                )
                stopTimeTv.text = getStopTime(customWaypoint).removeLeadingZero()
                val draggable = isWayPointDraggable(customWaypoint)
                val targetLatLng = customWaypoint.latLng

                val newMarker = markerCollection?.addMarker(
                    MarkerOptions().position(
                        targetLatLng
                    )

                        .anchor(0.5f, 0.5f).zIndex(Float.MAX_VALUE)
                        .draggable(true)
                        .icon(
                            BitmapDescriptorFactory.fromBitmap(
                               if(draggable) { if(customWaypoint.isDuration) validIconFactory.makeIcon() else  if (customWaypoint.isValid) validIconFactory.makeIcon() else invalidIconFactory.makeIcon()}
                               else draggableIconFactory.makeIcon())
                        )
                )
                newMarker?.tag = "waypoint_tag:" + index
                if (newMarker != null) {
                    newMarkers.add(newMarker)
                }
            }
            // Old markers are removed only after the new ones exist, then the list is refilled
            // with the new set.
            viewModel.wayPointMarkers.forEach { it.remove() }
            viewModel.wayPointMarkers.addAll(newMarkers)

        }
    }

    /**
     * Turns the marker to the heading from its old to its new position, in degrees clockwise from
     * north as SphericalUtil returns it, then moves it with the suspend overload in a coroutine. A
     * null marker does nothing.
     */
    private fun animateMarker(marker: Marker?, newPosition: LatLng) {

        if (marker == null) return


        val oldPosition = marker.position
        val newHeading = SphericalUtil.computeHeading(oldPosition, newPosition)

        marker.rotation = newHeading.toFloat()


        lifecycleScope.launch {
            animateMarker(
                oldPosition,
                newPosition,
                marker,
                newHeading.toFloat()
            )

        }
    }

    /**
     * For route searches the camera animates to the box holding start and end, with routePadding.
     * Any other type animates to zoom 8 centred on start. Nothing happens before the map is ready.
     */
    fun animateToLocation(
        start: LatLng, end: LatLng, routeType: RouteType = RouteType.ROUTE
    ) {
        if (isMapReady) {
            if (routeType == RouteType.ROUTE) {
                val latLngBounds = LatLngBounds.builder().include(start).include(end).build()

                val cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, routePadding)

                googleMap?.animateCamera(cameraUpdate)
            } else {
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(start, 8.0f))
            }
        }
    }

    /**
     * The visible bounds are read on Main, since the projection belongs to the map.
     * CheckForRouteVisibleToUser then runs on IO with those bounds and a fresh BooleanRef. No
     * projection means no check.
     */
    private fun checkForRouteVisibleToUser() {
        zoomJob?.cancel()
        zoomJob = lifecycleScope.launch {
            googleMap?.projection?.visibleRegion?.latLngBounds?.let { bounds ->
                val shouldResetZoom = Ref.BooleanRef()
                withContext(Dispatchers.IO) {
                    CheckForRouteVisibleToUser(
                        this@MapFragment, bounds, shouldResetZoom
                    )
                }
            }
        }
    }

    /**
     * Both collectors run only while the view is at least STARTED and restart when it starts
     * again. The first is in its own launch because collect does not return, so otherwise the
     * second would never start.
     */
    private fun observeDialogs() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.dialogConfigEvent.collect { dialogViewModel.showDialog(it) } }
                viewModel.dialogDismissEvent.collect { dialogViewModel.hideDialog(it) }
            }
        }
    }

    /**
     * Each city label picks a condensed font when its text is ellipsized. The check is posted so
     * that it runs after layout, when ellipsizing is known.
     */
    internal fun checkHeaderText() {
        try {
            if (isViewBindingInitialised())
                with(binding) {
                    topHeader.tvStartCity.post {
                        // The view may be gone by the time the posted action runs
                        try {
                            if (isViewBindingInitialised())
                                with(binding) {
                                    val fontResId =
                                        if (topHeader.tvStartCity.hasEllipsize()) CommonR.font.avenir_next_condensed_medium
                                        else CommonR.font.avenir_next_lt_pro_medium
                                    ResourcesCompat.getFont(topHeader.tvStartCity.context, fontResId)
                                        ?.let { topHeader.tvStartCity.typeface = it }
                                }
                        } catch (e: Exception) {
                            logs.logException(e)
                            e.printStackTrace()
                        }
                    }
                    topHeader.tvEndCity.post {
                        try {
                            if (isViewBindingInitialised())
                                with(binding) {
                                    val fontResId =
                                        if (topHeader.tvEndCity.hasEllipsize()) CommonR.font.avenir_next_condensed_medium
                                        else CommonR.font.avenir_next_lt_pro_medium
                                    ResourcesCompat.getFont(topHeader.tvEndCity.context, fontResId)
                                        ?.let { topHeader.tvEndCity.typeface = it }
                                }
                        } catch (e: Exception) {
                            logs.logException(e)
                            e.printStackTrace()
                        }
                    }
                }
        } catch (e: Exception) {
            logs.logException(e)
            e.printStackTrace()
        }
    }

    /**
     * The station marker list is emptied and the info window hidden even before the map is ready.
     * Map objects are cleared only when it is ready, and the null marker fields make the next show
     * create those markers again.
     */
    internal fun cleanMap() {
        viewModel.stationMarkers.clear()
        hideInfoWindowWithAnimation()
        if (isMapReady) {
            userLocationMarker = null
            lastStationMarker = null
            viewModel.polyLines.forEach {
                it.remove()
            }
            viewModel.wayPointMarkers.forEach {
                it.remove()
            }
            // googleMap.clear removes every marker, polyline and overlay on the map, including
            // those not tracked in the lists above.
            googleMap?.clear()
            markerCollection?.clear()
            clusterManager?.clearItems()
            clusterManager?.cluster()
        }
        viewModel.draggableMarker = null
    }

    /**
     * A duration stop counts as draggable only with a non-zero wait: waitTime 0.0 gives false,
     * 900.0 gives true. Every leave-time stop gives true.
     */
    private fun isWayPointDraggable(customWaypoint: CustomWaypoint): Boolean {
        Log.d(TAG, "isWayPointVisible: ${customWaypoint.isDuration }")
        return if (customWaypoint.isDuration)
            customWaypoint.waitTime != 0.0
        else true
    }

    /**
     * Builds a lat/lng box around the marker by moving markerWidth pixels right and markerHeight
     * pixels up for the north-east corner, and the reverse for south-west, so the box spans twice
     * each value on screen.
     */
    private fun getMarkerBounds(
        markerPosition: LatLng,
        markerWidth: Int,
        markerHeight: Int,
    ): LatLngBounds {
        val bounds = LatLngBounds.builder()
        // With no map or projection nothing is included, and LatLngBounds.Builder.build throws
        // IllegalStateException when it has no points.
        googleMap?.projection?.let {
            // top right
            val northEast = it.fromScreenLocation(
                Point(
                    it.toScreenLocation(markerPosition).x + markerWidth,
                    it.toScreenLocation(markerPosition).y - markerHeight
                )
            )
            // bottom left
            val southWest = it.fromScreenLocation(
                Point(
                    it.toScreenLocation(markerPosition).x - markerWidth,
                    it.toScreenLocation(markerPosition).y + markerHeight
                )
            )
            bounds.include(northEast)
            bounds.include(southWest)
        }
        return bounds.build()
    }

    /**
     * Bounds are taken on the calling thread and only the filtering runs on IO. With no visible
     * region every point is dropped and the list is empty.
     */
    private suspend fun getVisiblePathListFromSteps(stepLatLngs: List<LatLng>): List<LatLng> {
        val visibleBounds = googleMap?.projection?.visibleRegion?.latLngBounds

        return withContext(Dispatchers.IO) {
            stepLatLngs.filter { latLng ->
                if (visibleBounds == null) false
                else visibleBounds.contains(latLng)
            }
        }
    }

    private val isLandScape get() = contextUtils.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    private fun getCurrentRadarBounds(): LatLngBounds {
        // Falls back to US bounds when there is no start place or its country is not one of
        // the three handled.
        return when {
            viewModel.startPlace.value?.country?.isUsa() == true -> US_RADAR_BOUND
            viewModel.startPlace.value?.country?.isCanada() == true -> CA_RADAR_BOUND
            viewModel.startPlace.value?.country?.isUK() == true -> UK_RADAR_BOUND
            else -> US_RADAR_BOUND
        }
    }

    /**
     * Only hides the info window view. The marker and station fields keep their values for
     * refreshInfoWindow.
     */
    internal fun hideInfoWindowWithAnimation(){
        binding.mapInfoWindow.root.isGone = true
    }

    /**
     * Disabling while radar is the current mode switches it back to the default weather mode. The
     * radar button is dimmed to half alpha but not disabled.
     */
    internal fun disableRadar(disable: Boolean) {
        if (disable) {
            if (viewModel.weatherMode.value == WeatherMode.RADAR) viewModel.onChangeWeatherType(
                WeatherMode.WX
            )
            binding.ivRadarStation.alpha = 0.5f
        } else {
            binding.ivRadarStation.alpha = 1f
        }
    }

    /**
     * The flags are cleared first, then each existing annotation marker fades out over one second
     * and is removed and nulled when its animation ends. The animators are kept in fields.
     */
    internal fun hideAnnotation(){
        Log.d(TAG, "showAnnotation - hideAnnotation: hide" )
        viewModel.isNewRoute = false
        viewModel.annotationManager.setNewRoute(false)

        startAnnotationMarker?.let {
            val startAnimator = ObjectAnimator.ofFloat(it, "alpha", 1f, 0f).apply {
                duration = 1000
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        startAnnotationMarker?.remove()
                        startAnnotationMarker = null
                    }
                })
            }
            startAnimator.start()
            this.startAnimator = startAnimator
        }

        middleAnnotationMarker?.let {
            val middleAnimator = ObjectAnimator.ofFloat(it, "alpha", 1f, 0f).apply {
                duration = 1000
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        middleAnnotationMarker?.remove()
                        middleAnnotationMarker = null
                    }
                })
            }
            middleAnimator.start()
            this.middleAnimator = middleAnimator
        }

        endAnnotationMarker?.let {
            val endAnimator = ObjectAnimator.ofFloat(it, "alpha", 1f, 0f).apply {
                duration = 1000
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        endAnnotationMarker?.remove()
                        endAnnotationMarker = null
                    }
                })
            }
            endAnimator.start()
            this.endAnimator = endAnimator
        }
    }

    private fun hideLastStation() {
        lastStationMarker?.remove()
        lastStationMarker = null
    }

    /**
     * Current-time mode draws in the path blue colour; every other mode uses magenta.
     */
    fun getPolyLineColor(): Int {
        return if (viewModel.setting.value.mode == SettingMode.CURRENT)
            contextUtils.context.getColor(CommonR.color.path_blue)
        else
            Color.MAGENTA
    }

    /**
     * Trims a zero-padded hour: "05:30" becomes "5:30" and "12:15" stays as it is. An empty string
     * returns "".
     */
    private fun getStopTime(time: String): String {
        return if (time.isNotEmpty()) {
            val h =
                (time.split(":").firstOrNull().orEmpty())
            val m =
                (time.split(":").lastOrNull().orEmpty())
            if (h.toInt() > 9) {
                time
            } else {
                "${h.substring(1)}:$m"
            }
        } else ""
    }

    /**
     * Duration waypoints use the same zero-trimming as getStopTime. Other waypoints format
     * stopDateTime, their leave time, as floating or fixed time.
     */
    private fun getStopTimeForSlider(waypoint: CustomWaypoint): String {
        return if (waypoint.isDuration) {

            with(waypoint.time){
                if (this.isNotEmpty()) {
                    val h =
                        (this.split(":").firstOrNull().orEmpty())
                    val m =
                        (this.split(":").lastOrNull().orEmpty())
                    if (h.toInt() > 9) {
                        this
                    } else {
                        "${h.substring(1)}:$m"
                    }
                } else ""
            }
        } else {
             // A null stopDateTime passed to Joda's DateTime(Object) gives the current time, so a
             // stop without a leave time shows the current time.
             if (waypoint.isFloating)
                DateTimeUtil.getFloatingTime(DateTime(waypoint.stopDateTime))
            else DateTimeUtil.getFixTimeWaypoint(DateTime(waypoint.stopDateTime))
        }
    }

    /**
     * Runs from onMapReady. Collection repeats while the view lifecycle is at least CREATED, so it
     * goes on while the fragment is stopped and ends when the view is destroyed.
     */
    @SuppressLint("MissingPermission")
    private fun observeMapViewModelData(){
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED){
                collectMapViewModelData(this@MapFragment)
            }
        }
    }

    /**
     * Started from observeData without waiting for the map, so collectOnCreateData must not depend
     * on googleMap being set.
     */
    private fun observeOnCreate() {
        viewLifecycleOwner.lifecycleScope.launch{
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED){
                collectOnCreateData(this@MapFragment)
            }
        }
    }

    /**
     * All four buttons are first reset to the unselected background (three of them tinted purple),
     * then the chosen one is highlighted. The radar icon is never tinted, and modes other than
     * these four leave every button unselected.
     */
    internal fun onChangeWeatherMode(weatherMode: WeatherMode) {
        // Update Button colors
        binding.ivWxStation.setBackgroundResource(R.drawable.map_unselected)
        DrawableCompat.setTint(
            binding.ivWxStation.drawable,
            contextUtils.getColor(R.color.purple)
        )
        binding.ivTemperatureStation.setBackgroundResource(R.drawable.map_unselected)
        DrawableCompat.setTint(
            binding.ivTemperatureStation.drawable,
            contextUtils.getColor(R.color.purple)
        )
        binding.ivWindStation.setBackgroundResource(R.drawable.map_unselected)
        DrawableCompat.setTint(
            binding.ivWindStation.drawable,
            contextUtils.getColor(R.color.purple)
        )
        binding.ivRadarStation.setBackgroundResource(R.drawable.map_unselected)

        when (weatherMode) {
            WeatherMode.WX -> {
                binding.ivWxStation.setBackgroundResource(R.drawable.map_selected)
                DrawableCompat.setTint(
                    binding.ivWxStation.drawable,
                    contextUtils.getColor(R.color.white)
                )
            }

            WeatherMode.TEMP -> {
                binding.ivTemperatureStation.setBackgroundResource(R.drawable.map_selected)
                DrawableCompat.setTint(
                    binding.ivTemperatureStation.drawable,
                    contextUtils.getColor(R.color.white)
                )
            }

            WeatherMode.WIND -> {
                binding.ivWindStation.setBackgroundResource(R.drawable.map_selected)
                DrawableCompat.setTint(
                    binding.ivWindStation.drawable,
                    contextUtils.getColor(R.color.white)
                )
            }

            WeatherMode.RADAR -> {
                binding.ivRadarStation.setBackgroundResource(R.drawable.map_selected)
            }

            else -> {

            }
        }
    }

    /**
     * The tap is logged, then a booking page opens in the browser with the position's latitude and
     * longitude as query values.
     */
    internal fun onClickBookHotel(position: LatLng, from: BookHotelFrom){
        viewModel.logBookHotel(position, from)
        val openBrowser =
            "https://www.stay22.com/allez/roam?aid=YOUR_STAY22_AFFILIATE_ID&lat=" + position.latitude + "&lng=" + position.longitude
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(openBrowser))
        startActivity(intent)
    }

    /**
     * Scrolls the duration list to the current stop's wait, at 3 pixels per waitTime/60. A wait of
     * 1800 gives 30, so a target of 90 px; with the list at offset 40 it scrolls by 50. Posted so
     * the list is laid out first.
     */
    internal fun populateVerticalSlider(){
        if (isViewBindingInitialised()) {
            binding.chooseWaypointLayout.root.visibility = View.VISIBLE
            // A missing stop index gives a wait of 0.0, which scrolls the list back to its top.
            val specificWayPointWaitTime = viewModel.stopWayPoints.value.getOrNull(viewModel.currentWaypointIndex)?.waitTime ?:0.0
            Log.d(TAG, "populateVerticalSlider: $specificWayPointWaitTime")
            binding.chooseWaypointLayout.recyclerViewTime.post {
                try {
                    binding.chooseWaypointLayout.recyclerViewTime.scrollBy(
                        0,
                        specificWayPointWaitTime.toInt() / 60 * 3 - binding.chooseWaypointLayout.recyclerViewTime.computeVerticalScrollOffset()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    /**
     * Resets the duration list to its top, shows the leave-time picker and loads the current
     * stop's time into the view model before the scroll listener is attached.
     */
    internal fun populateVerticalSliderSpecificTime() {
        if (isViewBindingInitialised()) {
            binding.chooseWaypointLayout.recyclerViewTime.scrollToPosition(0)
            binding.chooseWaypointLayoutSpecificTime.root.visibility = View.VISIBLE
            val specificWayPointWaitTime = viewModel.stopWayPoints.value.getOrNull(viewModel.currentWaypointIndex)?.waitTime ?:0.0
            Log.d(TAG, "populateVerticalSliderSpecificTime: ${(specificWayPointWaitTime / 60).toInt()}")
            Log.d(TAG, "populateVerticalSliderSpecificTime: ${viewModel.stopWayPoints.value.map { it.waitTime }}")
            viewModel.stopWayPoints.value.getOrNull(viewModel.currentWaypointIndex)?.let {
                // A valid stop keeps its wait and leave time. An invalid one starts at zero wait
                // with its duration leave time.
                if (it.isValid) {
                    viewModel.waitTime = specificWayPointWaitTime
                    viewModel.stopTime = viewModel.stopWayPoints.value.getOrNull(viewModel.currentWaypointIndex)?.stopDateTime ?: 0
                    viewModel.scrollToPositionSpecificTime(specificWayPointWaitTime.toInt() / 60)
                } else {
                    viewModel.waitTime = 0.0
                    viewModel.stopTime = viewModel.stopWayPoints.value.getOrNull(viewModel.currentWaypointIndex)?.durationLeaveDateTime ?: 0
                    viewModel.scrollToPositionSpecificTime(0)
                }
            } ?: run{
                viewModel.waitTime = 0.0
                viewModel.stopTime = viewModel.stopWayPoints.value.getOrNull(viewModel.currentWaypointIndex)?.durationLeaveDateTime ?: 0
                viewModel.scrollToPositionSpecificTime(0)
            }

            // The listener is detached before scrolling back to the stored value, so that a
            // repeated call cannot register it twice.
            binding.chooseWaypointLayoutSpecificTime.recyclerViewTime.post{
                binding.chooseWaypointLayoutSpecificTime.recyclerViewTime.removeOnScrollListener(specificTimeScrollListener)
                binding.chooseWaypointLayoutSpecificTime.recyclerViewTime.addOnScrollListener(
                    specificTimeScrollListener
                )
                try {
                    val recyclerViewTime = binding.chooseWaypointLayoutSpecificTime.recyclerViewTime
                    val waitTime = specificWayPointWaitTime.toInt()
                    // Scrolls to waitTime/60 × 2 pixels: a wait of 900 gives 15 and a target of 30
                    // px, less the current offset.
                    recyclerViewTime.scrollBy(
                        0,
                        waitTime / 60 * 2 - binding.chooseWaypointLayoutSpecificTime.recyclerViewTime.computeVerticalScrollOffset()
                    )
                    Log.d(
                        TAG,
                        "populateVerticalSliderSpecificTime: ${waitTime / 60 * 2 - binding.chooseWaypointLayoutSpecificTime.recyclerViewTime.computeVerticalScrollOffset()}"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * After this, the next showRadar call creates a new overlay instead of updating one.
     */
    internal fun radarReset(){
        radarOverlay?.remove()
        radarOverlay = null
        radarGroundOption = null
    }

    /**
     * Rebuilds the open info window's content from the current slider, settings and route. When a
     * cluster was tapped, the renderer picks the station again from the cluster's stations, so the
     * displayed station can change. Nothing happens without a station.
     */
    internal fun refreshInfoWindow() {
        var station = infoWindowMarkerStation

        // If the marker is part of a cluster, take the station the renderer picks from the cluster's stations.
        infoWindowMarkerCluster?.let { markerCluster ->
            mapRenderer?.getStationFromStations(markerCluster)
        }?.apply {
            station = this
        }

        station?.let {

            // Same request fields as in the cluster-item tap; the !! on setting throws if setting
            // is null.
            val request = StationInfoWindowRequest(
                sliderValue = viewModel.daySliderValue,
                is10Min = viewModel.is10MinSlider.value,
                startDateTime = viewModel.calculateStartDateTime(),
                stationView = stationView,
                icaos = viewModel.stationsWithWeather.value,
                polyLine = viewModel.currentRoute.value?.polyLinePoints ?: listOf(),
                station = it,
                stations = viewModel.routeStations.value,
                speed = viewModel.defaultSpeed,
                timezoneOfStartTime = viewModel.routeStations.value?.firstOrNull()?.tzDst ?: 0,
                tweakerValue = viewModel.timeTweakerValue,
                paidUser = viewModel.userPreferences.value?.paidUser == true,
                isMileFormat = viewModel.setting.value!!.distanceUnit == SettingDistanceUnit.MILES,
                stopPoints = viewModel.stopWayPoints.value ?: emptyList(),
                totalTime = viewModel.currentRoute.value?.totalDur ?: 0
            )
            stationInfoWindowAdapter?.stationInfoWindowResponse =
                StationInfoWindowUtil.execute(request)
            viewModel.showInfoWindow()
        }
    }

    /**
     * Station markers are only hidden, not removed from the map, and then dropped from the list.
     */
    internal fun removeStations() {
        for (marker in viewModel.stationMarkers) {
            marker.isVisible = false
        }
        viewModel.stationMarkers.clear()
    }

    internal fun removeWaypoints() {
        for (marker in viewModel.wayPointMarkers) {
            marker.remove()
        }
        viewModel.wayPointMarkers.clear()
    }

    /**
     * In portrait, width ends as half of screenWidth and endMargin equals it: 1080 gives 540 and
     * 540. In landscape it is half the bottom bar once that is laid out, else half the screen, and
     * endMargin is half of width: a 1600 px bar gives 800 and 400.
     */
    @Suppress("Deprecation")
    private fun screenSizes() {
        val ori = resources.configuration.orientation
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            width = displayMetrics.widthPixels * 0.50
            width = screenWidth * 0.50
            endMargin = width
        } else {
            width = if (binding.bottomBar.width > 0) binding.bottomBar.width * 0.50 else screenWidth * 0.50
            endMargin = width / 2
        }
    }

    /**
     * Sets up the route strip horizontally, the summary list from the cumulative flag (the !!
     * throws if it is null), and two vertical time pickers, one filled from timeList and one from
     * specificTimeList.
     */
    private fun setAdapters() {
        val mLayoutManager: LinearLayoutManager = binding.recyclerViewRoute.layoutManager as LinearLayoutManager
        mLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding.recyclerViewRoute.adapter = RouteAdapter(requireContext(), routeClickListener)
        binding.summaryViewContainer.recyclerViewSummary.adapter = SummaryAdapter(viewModel.cumulative.value!!)
        binding.chooseWaypointLayout.recyclerViewTime.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.chooseWaypointLayout.recyclerViewTime.adapter = VerticalAdapter()
        (binding.chooseWaypointLayout.recyclerViewTime.adapter as VerticalAdapter).submitList(timeList)
        binding.chooseWaypointLayoutSpecificTime.recyclerViewTime.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.chooseWaypointLayoutSpecificTime.recyclerViewTime.adapter = VerticalAdapter()
        (binding.chooseWaypointLayoutSpecificTime.recyclerViewTime.adapter as VerticalAdapter).submitList(specificTimeList)
    }

    /**
     * A null route changes nothing. Otherwise the header, distance label, route lines, camera,
     * totals and stop markers are all refreshed from this route.
     */
    internal fun setCurrentRouteDataToUi(route: RouteData?) {
        route?.let { routeData ->
            setInstructionMenu()
            binding.topHeader.viewArrowHead.visibility = View.VISIBLE
            binding.topHeader.viewArrowTail.visibility = View.VISIBLE
            binding.topHeader.tvDistance.text = routeData.totalDistance.distanceWithLabel(viewModel.setting.value?.distanceUnit == SettingDistanceUnit.MILES)
            addRoutePolyLinesToMap()
            setHeader()
            zoomToWholeRoute(routeData)
            viewModel.updatedRouteTotalDistDur()
            addWaypointMarker(viewModel.stopWayPoints.getValue())
        }
    }

    /**
     * Cluster spacing comes from the readers setting and route length. Over 500: ZERO 30, PLUS_ONE
     * 45, others 65. Otherwise 45, 65 and 80. A missing route counts as 0.0 and takes the larger
     * values, then re-clusters.
     */
    internal fun setDistanceBetweenClusterItem(distanceBetweenClusterItem: SettingReaders) {
        Log.d(TAG, "setDistanceBetweenClusterItem: ${viewModel.currentRoute.value?.totalDistance}")
        when (distanceBetweenClusterItem) {
            SettingReaders.ZERO -> {
                if ((viewModel.currentRoute.value?.totalDistance ?: 0.0) > 500.0)
                    clusterManager?.algorithm?.maxDistanceBetweenClusteredItems = 30
                else
                    clusterManager?.algorithm?.maxDistanceBetweenClusteredItems = 45
            }
            SettingReaders.PLUS_ONE -> {
                if ((viewModel.currentRoute.value?.totalDistance ?: 0.0) > 500.0)
                    clusterManager?.algorithm?.maxDistanceBetweenClusteredItems = 45
                else
                    clusterManager?.algorithm?.maxDistanceBetweenClusteredItems = 65
            }
            else -> {
                if ((viewModel.currentRoute.value?.totalDistance ?: 0.0) > 500.0)
                    clusterManager?.algorithm?.maxDistanceBetweenClusteredItems = 65
                else
                    clusterManager?.algorithm?.maxDistanceBetweenClusteredItems = 80
            }
        }
        clusterManager?.cluster()
    }

    /**
     * The listener is detached while the tab is chosen in code, so onChangeWaypointType does not
     * fire: duration stops select tab 0, others tab 1.
     */
    internal fun setDraggableTabBarForEdit(customWaypoint: CustomWaypoint) {
        binding.tabLayoutChooseFloatFixed.removeOnTabSelectedListener(tabChangeListener)
        if (customWaypoint.isDuration)
            binding.tabLayoutChooseFloatFixed.getTabAt(0)?.let { binding.tabLayoutChooseFloatFixed.selectTab(it) }
        else
            binding.tabLayoutChooseFloatFixed.getTabAt(1)?.let { binding.tabLayoutChooseFloatFixed.selectTab(it) }
        binding.tabLayoutChooseFloatFixed.addOnTabSelectedListener(tabChangeListener)
    }

    /**
     * Area searches hide the route bar and show the area time instead. Any other or missing type
     * shows the route bar.
     */
    internal fun setHeader() {
        when (viewModel.currentDirectionData.value?.directionRequest?.routeType) {
            RouteType.AREA -> {
                binding.topBarRoute.visibility = View.GONE
                binding.tvAreaTime.visibility = View.VISIBLE
            }
            else -> {
                binding.topBarRoute.visibility = View.VISIBLE
                binding.tvAreaTime.visibility = View.GONE
            }
        }
    }

    /**
     * Binds the adapter's current content into the in-layout info window and makes it visible.
     */
    fun setInfoWindowDetail() {
        Log.d(TAG, "setInfoWindowDetail: setInfoWindow ===> ${stationInfoWindowAdapter?.context}")
        val stationInfoWindow = binding.mapInfoWindow
        stationInfoWindowAdapter?.setInfoWindow(stationInfoWindow)
        stationInfoWindow.root.visibility = View.VISIBLE
    }

    /**
     * Instructions are offered only for route searches that have instruction distances, and the
     * second settings button takes their place otherwise.
     */
    internal fun setInstructionMenu() {
        val instructionAvailable = viewModel.currentRoute.value?.distanceOfInstruction.orEmpty().isNotEmpty() && viewModel.currentDirectionData.value?.directionRequest?.routeType == RouteType.ROUTE
        binding.ivInstruction.visibility = if (instructionAvailable) View.VISIBLE else View.GONE
        binding.ivSettings1?.visibility = if (binding.ivInstruction.visibility != View.VISIBLE) View.VISIBLE else View.GONE
    }

    /**
     * Times are "H:MM": the first part counts as hours, later parts as minutes, so "1:30" and
     * "0:45" give 135 minutes. For distances only a leading integer counts: "120 mi" and "35 mi"
     * give 155, while "12.5 mi" adds nothing.
     */
    internal fun setLegLayoutData(listOfTime: List<String>, listOfDistance: List<String>) {
        var totalTime = 0
        var totalDistance = 0
        listOfTime.forEach { time ->
            time.split(":").forEachIndexed { index, part ->
                part.toIntOrNull()?.let {
                    // cause only Hour and minute is there
                    if (index == 0)
                        totalTime += (it * 60)
                    else
                        totalTime += it
                }
            }
        }
        listOfDistance.forEach { dist ->
            dist.split(" ").forEachIndexed { index, part ->
                part.toIntOrNull()?.let { if (index == 0) totalDistance += it }
            }
        }
        binding.summaryViewContainer.tvTotalTime.text = DateTimeUtil.convertToHHMM(totalTime).removeLeadingZero()
        binding.summaryViewContainer.tvTotalMiles.text = totalDistance.distanceWithLabel(viewModel.setting.value?.distanceUnit == SettingDistanceUnit.MILES)
    }

    /**
     * On either slider a triple tap switches between the hourly and 10-minute modes and a four-tap
     * toggles the lock. The lock view only toggles the lock.
     */
    private fun setMultiClickListener() {
        binding.hsl10.setTripleAndFourTapListener(lifecycleScope, { viewModel.switchDaySliderMode() }, { viewModel.lockUnLockTimeSlider() })
        binding.hsl.setTripleAndFourTapListener(lifecycleScope, { viewModel.switchDaySliderMode() }, { viewModel.lockUnLockTimeSlider() })
        binding.lockScaleView?.setTripleAndFourTapListener(lifecycleScope, { }, { viewModel.lockUnLockTimeSlider()}) // Lock Time
    }

    private fun setOnClickListeners() {
        // Zooms to level 17 on the custom location marker. With the built-in location dot in use
        // there is no custom marker and the tap does nothing.
        binding.ivGpsCurrentLocation.setSafeOnClickListener {
            userLocationMarker?.position?.let {
                val cameraPosition: CameraPosition =
                    CameraPosition.Builder()
                        .target(it)
                        .zoom(17f)
                        .build()
                val cameraUpdate =
                    CameraUpdateFactory.newCameraPosition(cameraPosition)
                googleMap?.animateCamera(cameraUpdate)
            }
        }
        // In landscape, any layout change of either city label raises the header's elevation to
        // 60dp.
        binding.topHeader.tvEndCity.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (isLandScape)
                binding.topHeader.root.elevation =
                    binding.topHeader.root.context.convertDpToPixel(60f)
        }
        binding.topHeader.tvStartCity.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (isLandScape)
                binding.topHeader.root.elevation =
                    binding.topHeader.root.context.convertDpToPixel(60f)
        }
        binding.tvUpgradeFor7Days.setSafeOnClickListener {
            viewModel.showSubscriptionDialog()
        }
        binding.ivShare.setSafeOnClickListener {
            viewModel.showShareDialog()
        }
        binding.radarTypeTabBar.setOnTabClickListener(object :
            OnItemClickListener<SettingData> {
            override fun onItemClick(item: SettingData) {
                // With preferences loaded and the user not paid, the tab bar is reset to the
                // current radar type and the subscription dialog opens. Null preferences fall to
                // the else branch and change the radar type.
                if (viewModel.userPreferences.value != null && viewModel.userPreferences.value?.paidUser != true) {
                    binding.radarTypeTabBar.setData(
                        viewModel.radarType,
                        selectedTextColor = R.color.white,
                        unSelectedColor = R.color.white
                    )
                    viewModel.showSubscriptionDialog()
                } else {
                    viewModel.updateRadarType(item.title)
                    mainViewModel.fetchRadarImages()
                }
            }
        })

        binding.quickGuideBtn.setSafeOnClickListener {
            findNavController().safeNavigate(
                MapFragmentDirections.actionMapFragmentToImageSliderFragment()
            )
        }
        binding.videoTutorialBtn.setSafeOnClickListener {
            context?.let {
                contextUtils.openVideoTutorialScreen(it, R.color.purple)
            }
        }


        binding.btnReRoute.setSafeOnClickListener {
            viewModel.reRoute()
        }
        binding.btnReRouteOnly.setSafeOnClickListener {
            viewModel.reRoute()
        }
        binding.btnCancel.setSafeOnClickListener {
            viewModel.cancelReRoute()
        }
        binding.btnSetStop.setSafeOnClickListener {
            viewModel.setStop()
        }

        binding.ivSearch.setSafeOnClickListener {
            // The current search is handed to the shared search view model before navigating, so
            // the search screen starts from it.
            searchShareViewModel.lastRoute = viewModel.currentDirectionData.value
            findNavController().safeNavigate(
                MapFragmentDirections.actionMapFragmentToMapNavGraph()
            )
        }

        // Each weather button sets the station type and background first and rebuilds the markers
        // before the view model changes mode, so the renderer already has the new drawing style.
        binding.ivWxStation.setOnClickListener {
            stationView.station = StationTypeData.METAR
            stationView.setStationBackground(viewModel.setting.value)
            addStationToMap()
            viewModel.onChangeWeatherType(WeatherMode.WX)
        }
        binding.ivWindStation.setOnClickListener {
            // Wind is paid-only once the free searches are used up.
            if (!viewModel.showWind()) return@setOnClickListener viewModel.showSubscriptionDialog()
            stationView.station = StationTypeData.WIND
            stationView.setStationBackground(viewModel.setting.value)
            addStationToMap()
            viewModel.onChangeWeatherType(WeatherMode.WIND)
        }
        binding.ivTemperatureStation.setOnClickListener {
            stationView.station = StationTypeData.TEMPERATURE
            stationView.setStationBackground(viewModel.setting.value)
            addStationToMap()
            viewModel.onChangeWeatherType(WeatherMode.TEMP)
        }
        binding.ivRadarStation.setOnClickListener {
            stationView.station = StationTypeData.RADAR
            addStationToMap()
            viewModel.onChangeWeatherType(WeatherMode.RADAR)
        }
        binding.ivFilterStation.setSafeOnClickListener {
            // Filters need loaded preferences with a paid user; null preferences also open the
            // subscription dialog.
            if (viewModel.userPreferences.value != null && viewModel.userPreferences.value?.paidUser == true) {
                findNavController().safeNavigate(
                    MapFragmentDirections.actionMapFragmentToFilterDialog()
                )
            } else
                viewModel.showSubscriptionDialog()
        }
        binding.ivAddStopStation.setSafeOnClickListener {
            // The button toggles. With a draggable marker present the stop is saved and the plus
            // icon restored. Otherwise the cancel icon appears, the summary collapses, the loader
            // shows and addStopPoint places a new marker. Null preferences are allowed, and only
            // route searches react.
            if ((viewModel.userPreferences.value != null && viewModel.userPreferences.value?.paidUser != true)) {
                viewModel.showSubscriptionDialog()
            } else if (viewModel.currentDirectionData.value?.directionRequest?.routeType == RouteType.ROUTE) {
                if (viewModel.draggableMarker != null) {
                    viewModel.finishStopPointUpdate(save = true)
                    binding.ivAddStopStation.setImageResource(
                        com.solvefen.android.essentials.R.drawable.plus_icon_reg
                    )
                } else {
                    binding.ivAddStopStation.setImageResource(
                        com.solvefen.android.essentials.R.drawable.stop_cancel_red
                    )
                    if (viewModel.isVisibleSummaryView.value == true) {
                        viewModel.setVisibleSummaryView(false)

                        binding.summaryViewContainer.container.collapse()
                    }
                    binding.viewLoaderView.visibility = View.VISIBLE
                    addStopPoint()
                }
            }
        }

        binding.ivSettings.setSafeOnClickListener {
            findNavController().safeNavigate(
                MapFragmentDirections.actionMapToSettings()
            )
        }

        binding.ivLegend.setSafeOnClickListener {
            viewModel.showInfoDialog()
        }

        binding.ivInstruction.setSafeOnClickListener {
            showHideInstruction()
        }

        binding.filterEnableLayout.setSafeOnClickListener {
            if (viewModel.userPreferences.value != null && viewModel.userPreferences.value?.paidUser == true) {
                findNavController().safeNavigate(
                    MapFragmentDirections.actionMapFragmentToFilterDialog()
                )
            } else
                viewModel.showSubscriptionDialog()
        }

        binding.ivFilter.setSafeOnClickListener {
            // The speed view is initialised only when it is not already visible, so a second tap
            // keeps the user's edits.
            if (binding.speedFactorView.visibility != View.VISIBLE) {
                binding.speedFactorView.initializeSpeedFactorView(viewModel.setting.value)
                binding.speedFactorView.enableSettingMode(viewModel.currentDirectionData.value?.directionRequest?.routeType != RouteType.AREA)
                binding.speedFactorView.visibility = View.VISIBLE
            }
        }

        binding.summaryViewContainer.tvPerLeg.setSafeOnClickListener {
            viewModel.changeCumulative(false)
        }

        binding.summaryViewContainer.tvCumulative.setSafeOnClickListener {
            viewModel.changeCumulative(true)
        }

        binding.summaryViewContainer.ivCloseSummeryView.setSafeOnClickListener {
            viewModel.setVisibleSummaryView(false)
            binding.summaryViewContainer.container.collapse()
        }

        if (isLandScape)
            // The double-tap listener is set only in landscape.
            binding.topHeader.root.setOnClickListener(object : DoubleClickListener() {
                override fun onDoubleClick(v: View) {
                    viewModel.showTopBar()
                }
            })
        // Returning false leaves the touch unconsumed, so click handling on the header still runs.
        binding.topHeader.root.setOnTouchListener { _, _ -> false }

        // Swiping down on the top bar opens the summary; swiping up on the summary closes it.
        binding.topBat.setOnTouchListener(object : OnSwipeTouchListener(contextUtils.context) {
            override fun onSwipeBottom() {
                super.onSwipeBottom()
                viewModel.setVisibleSummaryView(true)
                binding.summaryViewContainer.recyclerViewSummary.adapter?.notifyDataSetChanged()
                binding.summaryViewContainer.container.requestLayout()
                binding.summaryViewContainer.container.expand()
            }
        })

        binding.summaryViewContainer.container.setOnTouchListener(object :
            OnSwipeTouchListener(contextUtils.context) {
            override fun onSwipeTop() {
                super.onSwipeTop()
                viewModel.setVisibleSummaryView(false)
                binding.summaryViewContainer.container.collapse()
            }
        })

        binding.chooseWaypointLayout.recyclerViewTime.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                viewModel.onScrollVerticalSlider(recyclerView)
            }
        })

        binding.sustainGuest.setOnTabClickListener(object : OnItemClickListener<SettingData> {
            override fun onItemClick(item: SettingData) {
                // stationView gets the new wind format right away so that addStationToMap redraws
                // with it; the setting is saved afterwards.
                stationView.setting =
                    viewModel.setting.value.copy(
                        windFormat = getWindFormatEnum(item.title)
                    )
                addStationToMap()
                viewModel.updateSetting(
                    viewModel.setting.value.copy(
                        windFormat = getWindFormatEnum(item.title),
                    )
                )
            }
        })

        binding.tempSettingTabs.setOnTabClickListener(object : OnItemClickListener<SettingData> {
            override fun onItemClick(item: SettingData) {
                // Same order as the wind tabs: the temperature tab goes to stationView, markers
                // redraw, then the setting is saved.
                stationView.setting =
                    viewModel.setting.value.copy(
                        selectedTemperatureTab = getTemperatureTab(item.title),
                    )
                addStationToMap()
                viewModel.updateSetting(
                    viewModel.setting.value.copy(
                        selectedTemperatureTab = getTemperatureTab(item.title),
                    )
                )
            }
        })
    }

    /**
     * Labels today and the six following days with the uppercased day abbreviation, plus the day
     * of month with suffix when the setting asks for it. getOrNull skips indices that have no
     * label view.
     */
    fun setSliderTimeText() {
        for (i in 0 until 7) {
            val date = DateTime.now().plusDays(i)

            var day = DateTimeUtil.formatDate(date, "E").uppercase()
            if (viewModel.setting.value.showDateOnSlider) {
                val dateSuffix = DateTimeUtil.getDayOfMonthWithSuffix(date)
                day = "$day $dateSuffix"
            }
            listOfSliderTextView.getOrNull(i)?.text = day
        }
    }

    @SuppressLint("MissingPermission")
    fun setUSerCurrentLocation(locationResult: Location) {
        if (viewModel.enableLocation.value) {
            if (viewModel.showUserLocationCustomMarker.value) {
                binding.ivGpsCurrentLocation.visibility = View.VISIBLE
                setUserLocationMarker(locationResult)
                googleMap?.isMyLocationEnabled = false
            } else {
                binding.ivGpsCurrentLocation.visibility = View.GONE
                googleMap?.isMyLocationEnabled = true
                userLocationMarker?.remove()
                userLocationMarker = null
            }
        }

    }

    // Builds the 7-day slider: day labels, 168 hourly cells and the upgrade hint,
    // then restores the saved scroll position.
    fun setUpDaySlider() {
        // Rebuilds the hourly slider: 7 coloured day blocks with labels, 168 hourly cells and the
        // upgrade hint, then restores the saved scroll position and attaches the scroll listener.
        // Does nothing without a view binding.
        if (isViewBindingInitialised()) {
            val binding = this.binding
            screenSizes()
            binding.horizontalScrollView.visibility = View.VISIBLE
            binding.horizontalScrollView10Min.visibility = View.GONE
            val topBorder = binding.redLine
            topBorder.isVisible = true
            binding.linearLayoutDays.removeAllViews()
            binding.linearLayoutHours.removeAllViews()
            binding.linearLayoutDaysCheck.removeAllViews()

            val heightPx = contextUtils.context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._38sdp)
            margin = 0.0
            // A negative offset is clamped to zero, which puts the first cell right at the centre
            // line.
            offset = Global.calculateOffSet7Days()
            if (offset < 0)
                offset = 0.0

            // This local Int shadows the field for layout math; the later uses through
            // this.sliderWidth keep the Double.
            val sliderWidth = sliderWidth.toInt()
            // The first cell starts offset/60 cells left of centre: width 540, offset 600 and 30
            // px cells give 540 − 10 × 30 = 240.
            margin = (width - ((offset / 60).toInt() * sliderWidth))
            if (margin > width) {
                margin = width
            }

            if (contextUtils.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape the centre line sits at half of width, so the same shift is taken
                // from width / 2.
                margin = width / 2 - ((offset / 60).toInt() * sliderWidth)
            }
            var params = topBorder.layoutParams
            params = params as ConstraintLayout.LayoutParams
            // The red line is 10 px taller than the slider cells.
            params.height = heightPx + 10
            topBorder.layoutParams = params
            listOfSliderTextView.clear()
            for (j in 0 until 7) {
                val relativeLayout = RelativeLayout(contextUtils.context)
                val slider1 = View(contextUtils.context)
                var params =
                    RelativeLayout.LayoutParams(sliderWidth * 24, heightPx)
                // Only the first block gets the left margin and only the last the right margin, so
                // the blocks line up with the hourly cells below.
                if (j == 0)
                    params.setMargins(margin.toInt(), 0, 0, 0)
                if (j == 6)
                    params.setMargins(0, 0, endMargin.toInt(), 0)

                slider1.layoutParams = params
                // Blocks alternate two colours by day.
                if (j % 2 == 0) {
                    slider1.setBackgroundColor(Colors.SLIDER2)
                } else {
                    slider1.setBackgroundColor(Colors.SLIDER1)
                }

                relativeLayout.addView(slider1)
                val textView =layoutInflater.inflate(com.solvefen.presentation.R.layout.day_slider_textview,null,false).findViewById<AppCompatTextView>(com.solvefen.presentation.R.id.tvDaySlider)!!
                textView.gravity = Gravity.TOP or Gravity.CENTER
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,contextUtils.context.resources.getDimension(com.intuit.sdp.R.dimen._12sdp))
                textView.setTextColor(Color.BLACK)
                params =
                    RelativeLayout.LayoutParams(sliderWidth * 24, heightPx)
                if (j == 0)
                    params.setMargins(margin.toInt(), 0, 0, 0)
                if (j == 6)
                    params.setMargins(0, 0, endMargin.toInt(), 0)

                textView.layoutParams = params
                textView.setPadding(
                    0,
                    contextUtils.context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._3sdp),
                    0,
                    0
                )
                relativeLayout.addView(textView)
                listOfSliderTextView.add(textView)
                binding.linearLayoutDays.addView(relativeLayout)
            }
            // 168 cells, one an hour for 7 days, with the same leading and trailing margins as the
            // day blocks.
            for (j in 0 until 168) {
                val slider = CustomMapDaySlider(contextUtils.context)
                var params = LinearLayout.LayoutParams(sliderWidth, heightPx)
                if (j == 0)
                    params.setMargins(margin.roundToInt(), 0, 0, 0)
                if (j == 167)
                    params.setMargins(0, 0, endMargin.roundToInt(), 0)
                slider.layoutParams = params
                slider.setData(j, false)
                binding.linearLayoutHours.addView(slider)
            }
            binding.linearLayoutDaysCheck.isVisible = true
            val textView = TextView(contextUtils.context)
            val textParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The hint sits 48 cells past the first cell, at the start of the third day. It is
            // created hidden and is added only in portrait.
            textParams.setMargins((margin + sliderWidth * 48).toInt(), 0, 0, 0)
            textView.layoutParams = textParams
            textView.setPadding(5, 5, 5, 5)
            textView.background = contextUtils.getDrawable(com.solvefen.android.essentials.R.drawable.purple_round_back)
            textView.text = getString(com.solvefen.android.translation.R.string.upgrade_for_7_days)
            textView.setTextColor(Color.WHITE)
            textView.textSize = contextUtils.getDimensionPixelSize(com.intuit.sdp.R.dimen._7sdp).toFloat()
            textView.gravity = Gravity.CENTER
            textView.visibility = View.GONE
            if (contextUtils.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                binding.linearLayoutDaysCheck.addView(textView)
            }
            textView.setOnClickListener { viewModel.showSubscriptionDialog() }

            viewModel.daySliderValue = binding.horizontalScrollView.x / this.sliderWidth + (offset / 60).toInt()
            // The saved scroll is in cells. For example, 50 cells × 30 px gives x = 1500; with
            // offset 600 this adds 10, so daySliderValue is 60.0 and day = 60 / 24 = 2.5,
            // truncated to 2.
            val x = (viewModel.timeSliderScrollValue*this.sliderWidth).toDouble().roundToInt()
            Log.d(TAG, "setUpDaySlider: x = $x")
            if (x > 0) {
                viewModel.daySliderValue = (x / this.sliderWidth) + (offset / 60).toInt()
                viewModel.daySlideX = x
                viewModel.day = ((viewModel.daySliderValue * this.sliderWidth / (24 * this.sliderWidth)).toInt())

                // Unlike the 10-minute setup, null preferences give false here, since the
                // comparison with false fails.
                stationView.allCircle = viewModel.userPreferences.value?.paidUser == false && viewModel.day > viewModel.sliderDayLimit
                mapRenderer?.onChangeSliderValue((viewModel.daySliderValue * 60))
                viewModel.sliderChangeValue()
                viewModel.saveDaySliderValue()

                // The scroll is posted because the cells were only just added and have no layout
                // yet.
                binding.horizontalScrollView.post {
                    try {
                        this@MapFragment.binding.horizontalScrollView.scrollTo(x, 0)
                    } catch (ex: Exception) {

                        ex.printStackTrace()
                    }
                }
            } else {
                // With no saved position the slider starts at zero and the view model takes its
                // start offset and header from that.
                binding.horizontalScrollView.scrollTo(0,0)
                viewModel.setSliderStartOffSet()
                viewModel.calculateHeader()
            }

            binding.horizontalScrollView.setScrollViewListener(object : CustomHSV.ScrollViewListener {

                //Attach a scrollViewListener to the CustomHorizontalScrollView.
                override fun onScrollChanged(scrollView: CustomHSV?, x: Int, y: Int, oldx: Int, oldY: Int) {
                    Log.d(TAG, "onScrollChanged:horizontalScrollView ${(x / this@MapFragment.sliderWidth) + (offset / 60).toInt()}")
                    // Every scroll step goes to the view model, and onEndScroll asks it to
                    // recompute the slider value.
                    viewModel.onHorizontalScrollViewChange(
                        HorizontalScrollRequest(
                            scrollView = scrollView,
                            x = x,
                            y = y,
                            oldX =  oldx,
                            oldY =  oldY
                        )
                    )
                }

                override fun onEndScroll() {
                    viewModel.sliderChangeValue()
                }
            })
            setSliderTimeText()
            setMultiClickListener()
        }
    }

    /**
     * Same flow as the hourly slider at 10-minute resolution: 144 cells a day, 28 colour blocks of
     * 36 cells (six hours each), 1009 cells, and hour labels every 6 cells.
     */
    internal fun setUpDaySlider10Min() {
        if (isViewBindingInitialised()) {
            screenSizes()
            val sliderHeight =
                contextUtils.context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._38sdp)

            margin = 0.0

            offset = Global.calculateOffSet7Days10min()
            if (offset < 0)
                offset = 0.0

            var totalSliderWidth = sliderWidth10Min

            // Whole cells to shift left of centre: offset 600 with 12 px cells gives 10 × 12 = 120
            // px.
            var offSetWidth = (offset / 60).toInt() * totalSliderWidth.toInt()

            margin = width - offSetWidth

            if (margin > width)
                margin = width

            if (contextUtils.context.resources.configuration.orientation == ORIENTATION_LANDSCAPE)
                margin = width / 2 - offSetWidth

            binding.redLine.visibility = View.VISIBLE
            binding.horizontalScrollView10Min.visibility = View.VISIBLE
            binding.horizontalScrollView.visibility = View.GONE
            binding.linearLayoutDays1.removeAllViews()
            binding.linearLayoutHours1.removeAllViews()
            binding.linearLayoutDaysCheck1.removeAllViews()
            binding.linearLayoutHoursTag.removeAllViews()
            binding.linearLayoutDaysTag.removeAllViews()


            val redLinelayoutParams = binding.redLine.layoutParams as ConstraintLayout.LayoutParams

            redLinelayoutParams.height = sliderHeight + 10

            binding.redLine.layoutParams = redLinelayoutParams

            listOfSliderTextView.clear()
            for (day: Int in 0 until 7) {

                val inflater =
                    layoutInflater.inflate(R.layout.day_slider_textview, null, false)
                var textView = inflater.findViewById<AppCompatTextView>(R.id.tvDaySlider)!!
                textView.gravity = Gravity.START or Gravity.BOTTOM
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    contextUtils.context.resources.getDimension(com.intuit.sdp.R.dimen._12sdp)
                )
                textView.setTextColor(Color.BLACK)

                // Each day label spans 144 cells, one full day, at half the slider height.
                val layoutParams: RelativeLayout.LayoutParams =
                    RelativeLayout.LayoutParams(
                        totalSliderWidth.toInt() * 144,
                        sliderHeight / 2
                    )

                if (day == 0) layoutParams.setMargins(margin.toInt(), 0, 0, 0)
                if (day == 6) layoutParams.setMargins(0, 0, endMargin.toInt(), 0)
                textView.layoutParams = layoutParams

                textView.setPadding(
                    0, contextUtils.context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._1sdp), 0, 0
                )

                binding.linearLayoutDaysTag.addView(textView)
                listOfSliderTextView.add(textView)
            }

            // 28 blocks of 36 cells cover 1008 cells, seven days of 144.
            for (day: Int in 0 until 28) {
                val layout = LinearLayout(contextUtils.context)
                val v = View(contextUtils.context)

                val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    totalSliderWidth.toInt() * 36,
                    sliderHeight
                )

                if (day == 0) params.setMargins(margin.roundToInt(), 0, 0, 0)
                if (day == 27) params.setMargins(0, 0, endMargin.toInt(), 0)
                layout.layoutParams = params


                if (day % 2 == 0) v.setBackgroundColor(Colors.SLIDER2)
                else v.setBackgroundColor(Colors.SLIDER1)

                layout.addView(v)

                binding.linearLayoutDays1.addView(layout)
            }

            // Only the first of the 1009 cells gets a margin.
            for (day: Int in 0 until 1009) {
                val sliderLayout: CustomMapDaySlider10Min =
                    CustomMapDaySlider10Min(contextUtils.context)

                val layoutParams: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(totalSliderWidth.toInt(), sliderHeight)

                if (day == 0) layoutParams.setMargins(margin.roundToInt(), 0, 0, 0)
                sliderLayout.layoutParams = layoutParams

                sliderLayout.setData(day, false)

                binding.linearLayoutHours1.addView(sliderLayout)
            }

            // Two rows of 12 labels a day, each 6 cells (one hour) wide. The first label is
            // shifted by 3 cells, half its width. Label 12 is left blank.
            for (day: Int in 0 until 14) {
                for (hour: Int in 1 until 13) {
                    var sliderTextView: TextView = TextView(context)
                    var params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                        totalSliderWidth.toInt().times(6), sliderHeight
                    )

                    if (hour == 1 && day == 0) params.setMargins(
                        margin.toInt().plus(totalSliderWidth.toInt().times(3)), 0, 0, 0
                    )
                    sliderTextView.text = if (hour == 12) " " else hour.toString()

                    sliderTextView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                    sliderTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        contextUtils.context.resources.getDimension(com.intuit.sdp.R.dimen._10sdp)
                    )

                    sliderTextView.layoutParams = params

                    sliderTextView.setTextColor(Color.BLACK)
                    binding.linearLayoutHoursTag.addView(sliderTextView)
                }
            }

            binding.linearLayoutDaysCheck1.visibility = View.VISIBLE

            var sliderX: Int
            // Set from the scroll view's x position first. The branch below writes daySliderValue,
            // not this field, when a saved scroll exists.
            viewModel.daySliderValue10min = (
                (binding.horizontalScrollView10Min.getX() / totalSliderWidth)
                        + (offset / 60).toInt()
            )
            sliderX = (viewModel.timeSliderScrollValue10Min * totalSliderWidth).toInt()
            if (sliderX > 0) {
                viewModel.daySliderValue =
                    sliderX / totalSliderWidth + (offset / 60).toInt()
                viewModel.daySlideX = sliderX

                // The width terms cancel, so day is daySliderValue / 144 truncated: 300 cells
                // gives day 2.
                viewModel.day = (
                        viewModel.daySliderValue * totalSliderWidth / (144 * totalSliderWidth)
                        ).toInt()

                val userPreferences = viewModel.userPreferences.value
                stationView.allCircle = (
                    userPreferences != null &&
                            !userPreferences.paidUser &&
                            viewModel.day > viewModel.sliderDayLimit)

                mapRenderer?.onChangeSliderValue(viewModel.daySliderValue * 60)

                // Unlike the hourly setup, the recompute here is forced.
                viewModel.sliderChangeValue(refreshForceFully = true)
                viewModel.saveDaySliderValue()

                binding.horizontalScrollView10Min.post {
                    scrollHorizontalView10Min(sliderX)
                }
                lifecycleScope.launch {
                    viewModel.calculateHeader()
                }
            } else viewModel.calculateHeader()

            binding.horizontalScrollView10Min.setScrollViewListener(object :
                CustomHSV.ScrollViewListener {
                override fun onScrollChanged(
                    scrollView: CustomHSV?, x: Int, y: Int, oldx: Int, oldy: Int
                ) {
                    viewModel.onHorizontalScrollView10MinChange(
                        HorizontalScrollRequest(
                            scrollView,
                            x,
                            y,
                            oldx,
                            oldy
                        )
                    )
                }

                override fun onEndScroll() {
                    viewModel.sliderChangeValue()
                }
            })
            setSliderTimeText()
            setMultiClickListener()
        }
    }

    /**
     * Any failure while scrolling is only printed.
     */
    private fun scrollHorizontalView10Min(scroll: Int) {
        try {
            binding.horizontalScrollView10Min.scrollTo(scroll, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pushes settings, filter and preferences into stationView and the renderer. The !! on
     * filterSetting throws if it is null.
     */
    internal fun setUpStationView() {
        stationView.initialize(
            viewModel.setting.value,
            viewModel.filterSetting.value,
            viewModel.userPreferences.value
        )
        val userPreferences = viewModel.userPreferences.value
        stationView.allCircle = (
            userPreferences != null &&
                    !userPreferences.paidUser &&
                    viewModel.day > viewModel.sliderDayLimit)

        mapRenderer?.onChangeSliderValue(viewModel.daySliderValue * 60)
        mapRenderer?.onChangeWeatherMode(viewModel.weatherMode.value)
        mapRenderer?.enableClustering(viewModel.filterSetting.value!!.enableCluster)
    }

    /**
     * The marker is created once with a 30sdp current-location icon; later fixes only animate it
     * to the new spot. A null location does nothing.
     */
    private fun setUserLocationMarker(location: Location?) {
        location?.let {
            val marker = userLocationMarker
            if (marker == null) {
                viewModel.directionInstruction

                val height = contextUtils.context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._30sdp)
                contextUtils.getDrawable(R.drawable.ic_current_location)?.let {
                    it.toBitmap(width = height, height = height)?.let { bitmap ->
                        userLocationMarker = googleMap?.addMarker(
                            MarkerOptions()
                                .position(LatLng(location.latitude, location.longitude))
                                .anchor(0.5f, 0.5f)
                                .draggable(true)
                                .zIndex(Float.MAX_VALUE)
                                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        )
                    }
                }
            } else {
                googleMap?.let {
                    animateMarker(marker, LatLng(location.latitude, location.longitude))
                }
            }
        }
    }

    /**
     * The view model receives the bounds of the visible region; nothing happens without a
     * projection.
     */
    private fun setZIndexOfWayPoint() {
        googleMap?.projection?.visibleRegion?.let { visibleRegion ->
            visibleRegion.latLngBounds?.let {
                viewModel.setZIndexOfWayPoint(it)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun setupAdView() {
        MobileAds.initialize(contextUtils.context)
        binding.adView.visibility = View.VISIBLE

        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }

    /**
     * Builds a new cluster manager and renderer for the current map, passes both to the annotation
     * manager, and replaces the extra marker collection along with every marker, cluster and drag
     * listener. Does nothing before the map is ready.
     */
    private fun setupCluster() {
        Log.d(TAG, "setupCluster: $isMapReady ${(viewModel).daySliderValue}")
        if (isMapReady) {

            try {

                // The previous manager's items are cleared and re-clustered before it is replaced,
                // so its markers leave the map.
                clusterManager?.let {
                    it.clearItems()
                    it.cluster()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            val manager = ClusterManager<StationClusterItem>(
                contextUtils.context,
                googleMap
            )
            clusterManager = manager
            val annotationManager = viewModel.annotationManager
            annotationManager.setClusterManager(manager)
            annotationManager.setStationView(stationView)
            mapRenderer =
                googleMap?.let {
                    MapMarkersRenderer(
                        contextUtils.context,
                        it,
                        manager,
                        stationView,
                        viewModel.daySliderValue * 60,
                        viewModel.is10MinSlider.value,
                        viewModel.filterSetting.value.enableCluster,
                        viewModel.weatherMode.value,
                        viewModel.indexOfStationToBeCircle,
                        viewModel.logs
                    )
                }
            manager.setRenderer(mapRenderer)
            mapRenderer?.let {
                viewModel.annotationManager.setMapRenderer(it)
            }


            // A minimum cluster size of 1 passes the clustering decision to the renderer;
            // animation is off so markers appear without moving.
            mapRenderer?.minClusterSize = 1

            manager.setAnimation(false)


            val setting = viewModel.setting.value
            setDistanceBetweenClusterItem(setting.readers)
            // The previous collection is cleared before it is replaced, so its markers do not stay
            // on the map; the last station's marker was one of them, so showLastStation makes it again.
            markerCollection?.clear()
            lastStationMarker = null
            markerCollection = manager.markerManager.newCollection()
            manager.markerCollection
                .setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener { marker ->
                    hideInfoWindowWithAnimation()
                    hideAnnotation()
                })
            manager.setOnClusterInfoWindowClickListener { cluster ->
                hideInfoWindowWithAnimation()
            }

            manager.clusterMarkerCollection
                .setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener { marker ->
                    hideInfoWindowWithAnimation()
                    hideAnnotation()
                })

            // Returning false keeps the map's default marker-click behaviour. The station the
            // renderer picks from the cluster is stored, with all its stations, for later
            // refreshes.
            manager.clusterMarkerCollection
                .setOnMarkerClickListener(GoogleMap.OnMarkerClickListener { marker ->

                    hideAnnotation()
                    hideInfoWindowWithAnimation()
                    mapRenderer?.getCluster(marker)
                        ?.let { cluster ->

                            val station: Station? = mapRenderer?.getStationFromStations(
                                cluster.getItems()
                                    .map { it.station })
                            Log.d(
                                TAG,
                                "setupCluster:setOnMarkerClickListener1 ${station?.icao} ${
                                    viewModel.setting.value
                                }"
                            )
                            lifecycleScope.launch {
                                if (station != null) {
                                    infoWindowMarkerStation = station
                                    infoWindowMarkerCluster = cluster.getItems().map { it.station }
                                    infoWindowMarker = marker
                                    viewModel.showInfoWindow()
                                }
                            }
                        }
                    false
                })

            // A single-station tap builds the window content at once. The cluster list is nulled
            // so refreshInfoWindow keeps this station, and the marker is pulsed only when the
            // station has a location.
            manager.setOnClusterItemClickListener { clusterItem ->
                hideAnnotation()
                infoWindowMarkerStation = clusterItem.station
                infoWindowMarkerCluster = null
                Log.d(TAG, "setupCluster: onClickMarkerOfCluster -- 1 :: $clusterItem")
                val request = StationInfoWindowRequest(
                    sliderValue = viewModel.daySliderValue,
                    is10Min = viewModel.is10MinSlider.value,
                    icaos = viewModel.stationsWithWeather.value,
                    stations = viewModel.routeStations.value,
                    stationView = stationView,
                    startDateTime = viewModel.calculateStartDateTime(),
                    station = clusterItem.station,
                    polyLine = viewModel.currentRoute.value?.polyLinePoints ?: listOf(),
                    speed = viewModel.defaultSpeed,
                    timezoneOfStartTime = viewModel.routeStations.value.firstOrNull()?.tzDst ?: 0,
                    tweakerValue = viewModel.timeTweakerValue,
                    paidUser = viewModel.userPreferences.value?.paidUser == true,
                    isMileFormat = viewModel.setting.value.distanceUnit == SettingDistanceUnit.MILES,
                    stopPoints = viewModel.stopWayPoints.value ?: listOf(),
                    totalTime = viewModel.currentRoute.value?.totalDur ?: 0

                )
                stationInfoWindowAdapter?.stationInfoWindowResponse =
                    StationInfoWindowUtil.execute(request)
                infoWindowMarker = mapRenderer?.getMarker(clusterItem)
                if (infoWindowMarkerStation?.location != null) {
                    addMarkerPointer()
                }
                viewModel.showInfoWindow()
                false
            }


            // Same as the cluster-item tap, except the station is picked from the cluster. Nothing
            // happens when no station is picked.
            mapRenderer?.setOnClusterInfoWindowClickListener { cluster ->

                val marker = mapRenderer?.getMarker(cluster)
                val station: Station? = mapRenderer?.getStationFromStations(
                    cluster.getItems()
                        .map { it.station })
                Log.d(
                    TAG,
                    "setupCluster:setOnClusterInfoWindowClickListener ${station?.icao}"
                )
                if (station != null) {

                    val request = StationInfoWindowRequest(
                        sliderValue = viewModel.daySliderValue,
                        is10Min = viewModel.is10MinSlider.value,
                        icaos = viewModel.stationsWithWeather.value,
                        stations = viewModel.routeStations.value,
                        stationView = stationView,
                        startDateTime = viewModel.calculateStartDateTime(),
                        station = station,
                        polyLine = viewModel.currentRoute.value?.polyLinePoints ?: listOf(),
                        speed = viewModel.defaultSpeed,
                        timezoneOfStartTime = viewModel.routeStations.value.firstOrNull()?.tzDst ?: 0,
                        tweakerValue = viewModel.timeTweakerValue,
                        paidUser = viewModel.userPreferences.value?.paidUser == true,
                        isMileFormat = viewModel.setting.value.distanceUnit == SettingDistanceUnit.MILES,
                        stopPoints = viewModel.stopWayPoints.value,
                        totalTime = viewModel.currentRoute.value?.totalDur ?: 0
                    )
                    stationInfoWindowAdapter?.stationInfoWindowResponse =
                        StationInfoWindowUtil.execute(request)


                    infoWindowMarkerStation = station
                    infoWindowMarkerCluster = null
                    infoWindowMarker = marker
                    viewModel.showInfoWindow()
                    if (infoWindowMarkerStation?.location != null) {
                        addMarkerPointer()
                    }
                }


            }

            // Single station markers carry their station's icao in the tag (MapMarkersRenderer);
            // showStationInfoWindow looks the station up by it.
            manager.markerCollection.setOnMarkerClickListener(
                GoogleMap.OnMarkerClickListener { marker: Marker ->
                    Log.d(TAG, "setupCluster:setOnMarkerClickListener2 ${marker.tag}")
                    lifecycleScope.launch {
                        showStationInfoWindow(marker)
                    }
                    false
                })

            // Stops, annotations and the last station; their taps fall through to the map's
            // default click handling.
            markerCollection?.setOnMarkerClickListener(GoogleMap.OnMarkerClickListener { onMarkerClickForCluster(it) })

            // Drag start vibrates for 75 ms. For a stop marker it switches to the semi-transparent
            // icon and puts the marker back at the stop's stored position. Drag end tests whether
            // the drop touches the route and passes the result on.
            markerCollection?.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
                override fun onMarkerDrag(marker: Marker) {
                }

                override fun onMarkerDragStart(marker: Marker) {
                    vibrate(75)
                    if (marker.isWayPointMarker()) {
                        setTransparentMarker(marker)
                        val wayPoint = viewModel.stopWayPoints.value.getOrNull(marker.getWayPointIndex())
                        wayPoint?.latLng?.let {
                            marker.position = it
                        }
                    }

                }
                override fun onMarkerDragEnd(marker: Marker) {
                    val markerOnRoute: Boolean = isMarkerOnRoute(marker, viewModel.currentRoute.value?.polyLinePoints ?: listOf())
                    viewModel.onMarkerDragEnd(marker, markerOnRoute)


                }

            })


        }
    }

    /**
     * Checked in order: stop markers open the stop dialog; an annotation books a hotel only when
     * its tag reads strictly "true"; the last station opens its info window. Every branch returns
     * false.
     */
    private fun onMarkerClickForCluster(marker: Marker): Boolean {
        Log.d(TAG, "setupCluster: marker setOnMarkerClickListener == ${marker.id} ${marker.tag}")
        when {
            marker.isWayPointMarker() -> {
                showWaypointDialog(marker.getWayPointIndex())
                return false
            }

            middleAnnotationMarker?.tag.toString()
                .toBooleanStrictOrNull() == true && middleAnnotationMarker?.id == marker.id -> {
                onClickBookHotel(marker.position, BookHotelFrom.ANNOTATION)
                return false
            }

            endAnnotationMarker?.tag.toString()
                .toBooleanStrictOrNull() == true && endAnnotationMarker?.id == marker.id -> {
                onClickBookHotel(marker.position, BookHotelFrom.ANNOTATION)
                return false
            }

            lastStationMarker?.id == marker.id -> {
                hideAnnotation()
                hideInfoWindowWithAnimation()
                lifecycleScope.launch {
                    showLastRouteStationInfoWindow(marker)
                }
                return false
            }
        }
        return false
    }

    /**
     * Counts the seven filter flags that are on. With none, the button is unselected and the
     * counter hidden. With tempAbove and windSpeedAbove on, it shows selected with "2". The banner
     * needs a count above 0 and searchCount of at most 40.
     */
    internal fun setupFilterView(filter: Filter) {
        var count = 0
        if (filter.tempAbove) {
            count++
        }
        if (filter.tempBelow) {
            count++
        }
        if (filter.chanceOf) {
            count++
        }
        if (filter.heavyPrecipitation) {
            count++
        }
        if (filter.lightPrecipitation) {
            count++
        }
        if (filter.weatherIcon) {
            count++
        }
        if (filter.windSpeedAbove) {
            count++
        }

        if (count == 0) {
            binding.ivFilterStation.apply {
                setBackgroundResource(com.solvefen.android.essentials.R.drawable.map_unselected)
                DrawableCompat.setTint(drawable, contextUtils.getColor(com.solvefen.android.essentials.R.color.purple))
            }

            binding.tvFilterCounter.text = ""
            binding.tvFilterCounter.isVisible = false
            binding.ivFilterCounterBg.isVisible = false
        } else {
            binding.ivFilterStation.apply {
                setBackgroundResource(com.solvefen.android.essentials.R.drawable.map_selected)
                DrawableCompat.setTint(drawable, contextUtils.getColor(com.solvefen.android.essentials.R.color.white))
            }

            binding.tvFilterCounter.text = count.toString()
            binding.tvFilterCounter.isVisible = true
            binding.ivFilterCounterBg.isVisible = true
        }

        // Missing preferences count as 0 searches.
        val searchCount = viewModel.userPreferences.value?.searchCount ?: 0
        binding.filterEnableLayout.isVisible = count > 0 && searchCount <= FILTER_HIDE_SEARCH_COUNT
    }

    /**
     * The first-run setting shows the start-up button and layout and hides the toolbar; later runs
     * do the reverse.
     */
    internal fun setupStartUpScreen() {
        if (viewModel.setting.value.firstTime) {
            binding.startUpButton.visibility = View.VISIBLE
            binding.startUpLayout.visibility = View.VISIBLE
            binding.toolbarScrollView?.visibility = View.GONE
        } else {
            binding.startUpButton.visibility = View.GONE
            binding.startUpLayout.visibility = View.GONE
            binding.toolbarScrollView?.visibility = View.VISIBLE
        }
    }

    /**
     * Tabs are added only when the layout has none, so repeated calls do not duplicate them; their
     * order matches the positions tabChangeListener passes on.
     */
    private fun setupStopWayPointTabs() {
        binding.apply {
            if (tabLayoutChooseFloatFixed.tabCount == 0) {
                tabLayoutChooseFloatFixed.apply {
                    addTab(
                        newTab()
                            .setText(com.solvefen.android.translation.R.string.duration)
                            .setTag(0)
                    )
                    addTab(
                        newTab()
                            .setText(com.solvefen.android.translation.R.string.leaveTime)
                            .setTag(1)
                    )
                }
            }
        }
    }

    internal fun showDisagreeAlert() {
        val b: AlertDialog.Builder = AlertDialog.Builder(context)
        b.setCancelable(true)
        b.setTitle(com.solvefen.android.translation.R.string.disagree)
        b.setMessage(getString(com.solvefen.android.translation.R.string.disagreeDesc))
        b.setPositiveButton(getString(com.solvefen.android.translation.R.string.ok), null)
        b.create().show()
    }

    /**
     * Toggles the instruction panel. Each opening creates a new adapter with the instructions
     * formatted in the current distance unit.
     */
    private fun showHideInstruction() {
        if (binding.instructionLayout.root.visibility == View.VISIBLE) {
            binding.instructionLayout.root.visibility = View.GONE
        } else {
            val list = viewModel.currentRoute.value?.directionInstructions?.map {
                it.getInstructionString(viewModel.setting.value.distanceUnit)
            } ?: emptyList()


            binding.instructionLayout.recWeatherInstruction.adapter =
                WeatherInstructionAdapter()
            (binding.instructionLayout.recWeatherInstruction.adapter as WeatherInstructionAdapter?)?.submitList(
                list
            )

            binding.instructionLayout.dismissPopUp.setSafeOnClickListener {
                binding.instructionLayout.root.visibility = View.GONE
            }

            binding.instructionLayout.root.visibility = View.VISIBLE
        }
    }

    /**
     * Only free users, with preferences loaded, get this marker. It is added once at zIndex 11 and
     * later only has its icon replaced. No last station or no bitmap means no change.
     */
    private fun showLastStation() {
        val currentUesr = viewModel.userPreferences.value
        if (currentUesr == null || currentUesr.paidUser) return
        val lastStation = viewModel.routeStations.value.lastOrNull() ?: return

        val bitmap = mapRenderer?.getStationBitMap(lastStation) ?: return
        if (lastStationMarker == null) {
            lastStationMarker = markerCollection?.addMarker(
                MarkerOptions()
                    .position(lastStation.location)
                    .icon(fromBitmap(bitmap))
                    .anchor(0.5f, 0.5f)
                    .infoWindowAnchor(0.5f, 0.5f)
                    .zIndex(11f)
            )
        } else {
            lastStationMarker?.setIcon(fromBitmap(bitmap))
        }
    }

    /**
     * Empty, missing or directory files are ignored. An existing overlay gets the new image and
     * the current country's bounds; otherwise a new one is created at 0.3 transparency. A failure
     * while loading or setting the image drops both radar fields, so the next call creates a new
     * overlay.
     */
    internal fun showRadar(imageFile: File) {
        if (imageFile.length() <= 0 ||
            imageFile.exists().not() ||
            imageFile.isDirectory
        ) return
        val bitMap: BitmapDescriptor? = try {
            BitmapDescriptorFactory.fromPath(imageFile.absolutePath)
        } catch (e: Exception) {
            viewModel.logs.error(TAG, "showRadar() :: setting bitmap", e)
            radarOverlay = null
            radarGroundOption = null
            null
        }
        if (bitMap == null) return

        if (radarOverlay != null && radarGroundOption != null) {
            try {
                radarOverlay?.setImage(bitMap)
                radarOverlay?.setPositionFromBounds(getCurrentRadarBounds())
            } catch (e: Exception) {
                viewModel.logs.error(TAG, "showRadar() :: setImage to radarOverLay ", e)
                radarOverlay = null
                radarGroundOption = null
                e.printStackTrace()
            }
        } else {
            try {
                val options = GroundOverlayOptions()
                    .image(bitMap)
                    .positionFromBounds(getCurrentRadarBounds())
                    .transparency(0.3f)
                radarOverlay = googleMap?.addGroundOverlay(options)
                radarGroundOption = options
            } catch (e: Exception) {
                viewModel.logs.error(TAG, "showRadar() :: setImage to radarGroundOption initialize ", e)
            }
        }
    }

    private fun showWaypointDialog(index: Int) {
        viewModel.showWayPointDialog(index)
    }

    /**
     * The two time labels always show the slider format. The icon and button changes happen only
     * while a draggable marker exists: a valid stop shows its time, an invalid one the invalid
     * icon. A stop far from the route shows re-route instead of set-stop.
     */
    internal fun updateDraggableMarker(verticalSliderPositionSpecificTime: CustomWaypoint) {
        Log.d(
            TAG,
            "updateDraggableMarker: verticalSliderPositionSpecificTime ${verticalSliderPositionSpecificTime.name} ${getStopTime(
                verticalSliderPositionSpecificTime
            )}"
        )
        val time = getStopTimeForSlider(verticalSliderPositionSpecificTime)
        binding.chooseWaypointLayout.verticalArriveTime.text = time
        binding.chooseWaypointLayoutSpecificTime.tvTimeTitle.text = time
        viewModel.draggableMarker?.let {
            val bitmap = if (verticalSliderPositionSpecificTime.isValid) {
                val headerView = layoutInflater.inflate(
                    R.layout.draggable_marker_valid,
                    null,
                    false
                )
                headerView.findViewById<AppCompatTextView>(R.id.tvTime)!!.apply {
                    text = getStopTime(verticalSliderPositionSpecificTime)
                }

                val iconFactory = IconGenerator(contextUtils.context)
                iconFactory.setBackground(null);
                iconFactory.setContentView(headerView)
                iconFactory.makeIcon()
            } else {
                val headerView = layoutInflater.inflate(
                    R.layout.draggable_marker_invalid,
                    null,
                    false
                )

                val iconFactory = IconGenerator(contextUtils.context)
                iconFactory.setBackground(null);
                iconFactory.setContentView(headerView)
                iconFactory.makeIcon()
            }

            try {
                viewModel.draggableMarker?.setIcon(fromBitmap(bitmap))
            } catch (e: Exception) {
                viewModel.logs.error(TAG, "updateDraggableMarker() :: setIcon ", e)
            }
            if (viewModel.isStopFarFrom7Mile()) {
                binding.topBarEditStopTimeLayout.isVisible = false
                binding.waypointMode.isVisible = false
                binding.btnReRoute.isVisible = true
                binding.btnSetStop.isVisible = false
            } else {
                binding.topBarEditStopTimeLayout.isVisible = true
                binding.waypointMode.isVisible = true
                binding.btnReRoute.isVisible = false
                binding.btnSetStop.isVisible = true
            }
        }
    }

    /**
     * Releases the cluster, collection, renderer bitmaps and radar fields before the base
     * onDestroy.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy: ")
        clusterManager?.clearItems()
        markerCollection?.clear()
        markerCollection = null
        mapRenderer?.clearBitmaps()
        radarGroundOption = null
        radarOverlay = null
        clusterManager = null
        mapRenderer = null
        super.onDestroy()
    }

    fun vibrate(timeOut: Long) {
        vibratorUtils.vibrate(timeOut)
    }

    fun setOffset(offset: Double) {
        this.offset = offset;
    }

    fun getOffset(): Double {
        return this.offset
    }

    /**
     * Runs when the route has points and the mode is not yet current-location, or when forced. The
     * first move fits the two points with no padding. The second keeps that centre, zooms out one
     * level (10 → 9 with no camera) and turns the map so the start-to-end direction points up.
     */
    internal fun zoomToCurrentLocation(route: RouteData, forceZoom: Boolean = false) {
        if ((route.polyLinePoints.isNotEmpty() && viewModel.currentZoomMode != MapZoomMode.ZOOM_TO_CURRENT_LOCATION)
            || forceZoom
        ) {
            viewModel.directionInstruction
            viewModel.zoomingLocationForRoute?.also { (latLng1, latLng2) ->
                val sourceLatLng = latLng1
                val destinationLatLng = latLng2
                val latLngBoundsBuilder = LatLngBounds.builder()
                latLngBoundsBuilder.include(sourceLatLng)
                latLngBoundsBuilder.include(destinationLatLng)
                val latLngBounds = latLngBoundsBuilder.build()
                val paddingInDp = 0
                val newLatLngBounds = CameraUpdateFactory.newLatLngBounds(
                    latLngBounds, paddingInDp
                )
                googleMap?.moveCamera(newLatLngBounds)
                val startPoint = Location("SP")
                startPoint.latitude = sourceLatLng.latitude
                startPoint.longitude = sourceLatLng.longitude
                val endPoint = Location("EP")
                endPoint.latitude = destinationLatLng.latitude
                endPoint.longitude = destinationLatLng.longitude
                val bearing = startPoint.bearingTo(endPoint)
                val cameraPosition = CameraPosition.Builder().target(
                    latLngBounds.center
                ).zoom(
                    ((googleMap?.cameraPosition?.zoom ?: 10f) - 1)
                ).bearing(bearing).build()
                googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                // Setting the mode stops later unforced calls from zooming again.
                viewModel.currentZoomMode = MapZoomMode.ZOOM_TO_CURRENT_LOCATION
                viewModel.updateZoomAfter10Min()
            }
        }
    }

    /**
     * Fits every route point with four times routePadding, moving the camera without animation; an
     * empty route leaves the camera where it is.
     */
    internal fun zoomToWholeRoute(route: RouteData) {
        if (route.polyLinePoints.isNotEmpty()) {
            val sourceLatLng = route.polyLinePoints
            val latLngBoundsBuilder = LatLngBounds.builder()
            sourceLatLng.forEach { latLngBoundsBuilder.include(it) }
            val latLngBounds = latLngBoundsBuilder.build()
            val paddingInDp = routePadding * 4
            val newLatLngBounds = CameraUpdateFactory.newLatLngBounds(
                latLngBounds, paddingInDp
            )
            googleMap?.moveCamera(newLatLngBounds)
        }
    }

    /**
     * Animates to fit all stations with twice routePadding; an empty list does nothing.
     */
    internal fun zoomToStations(stationLocations: List<LatLng>) {
        if (stationLocations.isNotEmpty()) {
            val latLngBoundsBuilder = LatLngBounds.builder()
            stationLocations.forEach { latLngBoundsBuilder.include(it) }
            val latLngBounds = latLngBoundsBuilder.build()
            val paddingInDp = routePadding * 2
            val newLatLngBounds = CameraUpdateFactory.newLatLngBounds(
                latLngBounds, paddingInDp
            )
            googleMap?.animateCamera(newLatLngBounds)
        }
    }

    /**
     * A 40sdp square centred on the marker: half of 40sdp is added each way. Only the polyline's
     * points are tested, and the first one inside gives true; an empty line gives false.
     */
    fun isMarkerOnRoute(marker: Marker, routePolyline: List<LatLng>): Boolean {
        val markerPosition = marker.position
        val markerHalfSize = contextUtils.getDimensionPixelSize(com.intuit.sdp.R.dimen._40sdp) / 2
        val markerBounds = getMarkerBounds(markerPosition, markerHalfSize, markerHalfSize)
        for (point in routePolyline) {
            if (markerBounds.contains(point)) {
                return true
            }
        }
        return false
    }

    /**
     * An out-of-range stop index does nothing. Otherwise it follows the same icon choice as
     * addWaypointMarker, using semi-transparent versions while the marker is dragged.
     */
    fun setTransparentMarker(marker: Marker) {
        val waypoint = viewModel.stopWayPoints.value.getOrNull(marker.wayPointIndex) ?: return
        val waypointView = layoutInflater.inflate(
            com.solvefen.presentation.R.layout.draggable_marker_circle_waypoint, null, false
        )
        val invalidView = layoutInflater.inflate(
            com.solvefen.presentation.R.layout.draggable_marker_circle_invalid_semi_transparent, null, false
        )
        val semiTransparentView = layoutInflater.inflate(
            com.solvefen.presentation.R.layout.draggable_marker_circle_semi_transparent, null, false
        )
        val tvTime = semiTransparentView.findViewById<AppCompatTextView>(com.solvefen.presentation.R.id.tvTime)!!
        val semiTransparentGenerator = IconGenerator(contextUtils.context)
        semiTransparentGenerator.setBackground(null)
        semiTransparentGenerator.setContentView(semiTransparentView)
        val invalidGenerator = IconGenerator(contextUtils.context)
        invalidGenerator.setBackground(null)
        invalidGenerator.setContentView(invalidView)
        val waypointGenerator = IconGenerator(contextUtils.context)
        waypointGenerator.setBackground(null)
        waypointGenerator.setContentView(waypointView)
        tvTime.text = getStopTime(waypoint).removeLeadingZero()
        // Draggable stops show the semi-transparent icon, or the invalid one when the stop is not valid
        marker.setIcon(
            BitmapDescriptorFactory.fromBitmap(
                if (isWayPointDraggable(waypoint)) {
                    if (waypoint.isDuration) {
                        semiTransparentGenerator.makeIcon()
                    } else if (waypoint.isValid) {
                        semiTransparentGenerator.makeIcon()
                    } else {
                        invalidGenerator.makeIcon()
                    }
                } else {
                    waypointGenerator.makeIcon()
                }
            )
        )
    }

    /**
     * Order matters: routePadding and both cell widths must be set before setUpDaySlider reads
     * them, and the station view before the renderer is built. The half-width values are stored
     * back into the shared slider constants, and the map is requested last so onMapReady finds the
     * views ready.
     */
    override fun setUpViews() {
        super.setUpViews()
        val context = requireContext()
        stationInfoWindowAdapter = StationInfoWindow(context, listener)
        routePadding = contextUtils.getDimensionPixelSize(com.intuit.sdp.R.dimen._15sdp)
        logs.debug("CHECK_DATA_LOADING", "MapFragment setUpViews()} $routePadding")
        sliderWidth = contextUtils.getDimensionPixelSize(daySliderWidthMap).toDouble()
        sliderWidth10Min = contextUtils.getDimensionPixelSize(daySliderWidthMap10min).toDouble()
        daySliderWidthMapHalf = (sliderWidth / 2).toInt()
        daySliderWidthMap10minHalf = (sliderWidth10Min / 2).toInt()
        Global.SOD = Global.getLatestSoD()
        binding.speedFactorView.setSpeedFactorListener(speedFactorListener)
        setUpStationView()
        viewModel.installCountry = (contextUtils.detectLocaleCountry() ?: "").toCountryCode()
        supportMapFragment =
            childFragmentManager.findFragmentById(com.solvefen.presentation.R.id.googleMap) as SupportMapFragment
        setAdapters()
        setOnClickListeners()
        screenSizes()
        setUpDaySlider()
        setupStopWayPointTabs()
        radarGroundOption = null
        radarOverlay = null
        try {
            if (isViewBindingInitialised()) {
                supportMapFragment?.getMapAsync { map ->
                    onMapReady(this, map)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "setUpViews: ", e)
        }
        logs.debug("CHECK_DATA_LOADING", "MapFragment setUpViews() End}")
    }

    override fun getViewModelClass(): Class<MapViewModel> {
        return MapViewModel::class.java
    }

    override fun getViewBinding(): FragmentMapBinding {
        return FragmentMapBinding.inflate(layoutInflater)
    }

    /**
     * Only the collectors and dialogs that do not need the map start here; the map-dependent ones
     * start in onMapReady.
     */
    override fun observeData() {
        super.observeData()
        observeOnCreate()
        observeDialogs()

    }

    /**
     * For duration stops, time is "HH:MM" with zero-padded hours. Hours of 9 or less lose their
     * first character, so "05:30" becomes "5:30", while "12:15" is returned unchanged. Other stops
     * format stopDateTime, their leave time, as epoch milliseconds, or return "" when it is null.
     */
    private fun getStopTime(stopTime: CustomWaypoint): String {
        Log.d(TAG, "getStopTime: 1 ${stopTime.isDuration} ${stopTime.isFloating} ${stopTime.name}")
        if (stopTime.isDuration) {
            val currentStopTime = stopTime.time
            return if (currentStopTime.isNotEmpty()) {
                var hours = currentStopTime.split(":").firstOrNull() ?: ""
                val minutes = currentStopTime.split(":").lastOrNull() ?: ""
                if (hours.toInt() <= 9) {
                    hours = hours.substring(1)
                    "$hours:$minutes"
                } else {
                    currentStopTime
                }
            } else {
                ""
            }
        } else {
            // These logs format both leave-time fields, but only stopDateTime decides the returned
            // text.
            Log.d(
                TAG,
                "getStopTime: 2 ${
                    stopTime.durationLeaveDateTime?.let {
                        DateTimeUtil.getWaypointTime(DateTime(it.toLong()))
                    } ?: ""
                }"
            )
            Log.d(TAG, "getStopTime: 3 ${DateTime(stopTime.stopDateTime)}")
            Log.d(TAG, "getStopTime: 33 ${DateTime(stopTime.durationLeaveDateTime)}")
            return stopTime.stopDateTime?.let {
                DateTimeUtil.getWaypointTime(DateTime(it.toLong()))
            } ?: ""
        }
    }
}
