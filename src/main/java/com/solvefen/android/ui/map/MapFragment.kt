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
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingMode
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
import com.solvefen.presentation.R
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@AndroidEntryPoint
class MapFragment : Hilt_MapFragment<FragmentMapBinding, MapViewModel>() {

    companion object {
        const val FILTER_HIDE_SEARCH_COUNT = 40

    }

    private val mainViewModel: MainViewModel by activityViewModels()

    private var supportMapFragment: SupportMapFragment? = null

    private var margin = 0.0
    private var endMargin = 0.0
    private var offset = 0.0
    private var width = 0.0

    private var routePadding = 50

    @Inject
    lateinit var contextUtils: ContextUtils

    @Inject
    lateinit var vibratorUtils: VibratorUtils

    @Inject
    lateinit var stationView: StationView

    @Inject
    lateinit var logs: Logs

    var clusterManager: ClusterManager<StationClusterItem>? = null

    var mapRenderer: MapMarkersRenderer? = null

    var markerCollection: MarkerManager.Collection? = null

    val searchShareViewModel: SearchShareViewModel by activityViewModels()

    private val dialogViewModel: DialogSharedViewModel by activityViewModels()


    var isMapReady = false

    var infoWindowMarkerStation: Station? = null
    var infoWindowMarker: Marker? = null
    private var userLocationMarker: Marker? = null
    var infoWindowMarkerCluster: List<Station>? = null

    var showSearch = false

    var startAnnotationMarker: Marker? = null
    var middleAnnotationMarker: Marker? = null
    var endAnnotationMarker: Marker? = null

    var startAnimator: ObjectAnimator? = null
    var middleAnimator: ObjectAnimator? = null
    var endAnimator: ObjectAnimator? = null

    var lastStationMarker: Marker? = null


    var googleMap: GoogleMap? = null

    var stationInfoWindowAdapter: StationInfoWindow? = null

    // radarOption
    var radarOverlay: GroundOverlay? = null
    var radarGroundOption: GroundOverlayOptions? = null

    // Day show, day slider
    var daySliderInitialize = false
    var sliderWidth = 0.00
    var sliderWidth10Min = 0.00
    private var dayss= 1

    private var listOfSliderTextView: MutableList<TextView> = ArrayList()

    private var zoomJob: Job? = null


    /**
     * Select passes only the route position; remove passes the whole action to the view model.
     */
    private val routeClickListener = object : OnItemClickListener<RouteAction>() {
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
    private val listener = object : OnItemClickListener<Int>() {
        override fun onItemClick(item: Int) {
            when (item) {
                // The marker's position is used for the booking; if there is no info-window
                // marker, no booking is started.
                R.id.tvBookHotel -> {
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

    private val speedFactorListener = object : SpeedFactorListener {
        override fun onClose() {
            binding.speedFactorView.visibility = View.GONE
        }

        // A drag sends the new factor to the search screen's view model; the final value is saved
        // through onSpeedFactorUpdate. The !! throws if the setting has no value yet.
        override fun onSpeedFactorChange(progress: Int) {
            searchShareViewModel.onChangeSetting(
                viewModel.setting.value?.copy(speedFactor = progress)!!
            )
        }

        override fun onSpeedFactorUpdate(progress: Int) {
            viewModel.updateSetting(
                viewModel.setting.value?.copy(speedFactor = progress)!!
            )

        }

        // Keeps every other field of the current setting and replaces only the mode.
        override fun onDriveModeChange(latestMode: SettingMode) {
            viewModel.updateSetting(
                viewModel.setting.value?.copy(mode = latestMode)!!
            )
        }

    }

    private val tabChangeListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // The position is read from the tab layout rather than the passed tab, which may be
            // null.
            viewModel.onChangeWaypointType(binding.tabLayoutChooseFloatFixed.selectedTabPosition)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            return
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            return
        }

    }

    fun addMarkerPointer() {
        infoWindowMarker?.let {
            // Fades the marker from 40% to full opacity over 400 ms.
            val animator: Animator = ObjectAnimator.ofFloat(it, "alpha", 0.4f, 1f)
            animator.setDuration(400L)
                .start()
        }
    }

    fun addRoutePolyLinesToMap() {

        lifecycleScope.launch {
            // Lines drawn by an earlier call are removed from the map before the list is cleared;
            // clearing alone would leave them on screen with no handle to remove them later.
            viewModel.polyLines.let{ it.iterator().forEach { polyLine->  polyLine.remove()} }
            viewModel.polyLines.clear()

            if (viewModel.currentDirectionData.value?.directionRequest?.routeType == RouteType.ROUTE) {

                viewModel.routes.value?.forEach { routes ->
                    with(contextUtils.getContext()) {
                        // Each route is drawn in its own child coroutine, so the routes are added
                        // to the map independently rather than in a guaranteed order.
                        launch {
                            routes?.let { routeData ->

                                routeData.waypoints.forEachIndexed { idx, _ ->
                                    val color = com.solvefen.android.essentials.R.color.route_other_color
                                    // Other routes share the open-segment layer (300), above
                                    // closed segments at 200.
                                    val zIndex = 300

                                    // Each polyline joins a waypoint to the next, so n waypoints
                                    // give n - 1 segments; a route with one or no waypoint draws
                                    // nothing.
                                    if (idx < routeData.waypoints.lastIndex) {
                                        val startLatLng = routeData.waypoints[idx]
                                        val endLatLng = routeData.waypoints[idx + 1]

                                        val polylineOptions = listOf(startLatLng, endLatLng).getPolyLine(color, 6f)
                                            ?.apply { zIndex(zIndex / 1f) }

                                        // GoogleMap calls must run on the main thread, so the map
                                        // and the shared polyLines list are only changed here.
                                        withContext(Dispatchers.Main) {
                                            polylineOptions?.let { googleMap?.addPolyline(it) }?.let { viewModel.polyLines.add(it) }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thinner lines unless the current-time mode is selected
        val width = (if((viewModel.setting.value as Setting).mode != SettingMode.CURRENT) 8f else 15f)

        // Closed route segments
        lifecycleScope.launch(Dispatchers.IO) {
            // The route is read off the main thread; with no current route, polyLines is null and
            // nothing is drawn.
            val route = viewModel.currentRoute.value as RouteData?
            val polyLines = route?.closedRoutePolyLines


            // Back on the main thread before touching the map.
            withContext(Dispatchers.Main) {
                polyLines?.forEachIndexed { _, itemList ->
                    kotlin.run {
                        context?.let {
                            itemList.getPolyLine(
                                it.getColor(com.solvefen.android.essentials.R.color.route_closed_color),
                                width
                            )?.let {
                                // Closed segments sit at 200, below open segments at 300, so where
                                // the two overlap the open colour is shown on top.
                                googleMap?.addPolyline(it)?.run { zIndex = (200f) }

                            }
                        }
                    }
                }
            }
        }
        // Open route segments
        lifecycleScope.launch {
            // Only the lines held in openRoutePolyLines are removed here.
            viewModel.openRoutePolyLines.let{it.iterator().forEach { polyLine->  polyLine.remove()}}
            viewModel.openRouteSegment.forEach { polyLineSegment->
                    context?.let {
                        polyLineSegment.getPolyLine(
                            it.getColor(com.solvefen.android.essentials.R.color.route_open_color),
                            width
                        )?.run {
                            googleMap?.addPolyline(this)?.run { zIndex = (300f) }

                        }
                    }
            }
            // Segments are cleared after drawing, so a later call with no new segments draws no
            // duplicates.
            viewModel.openRouteSegment.clear()
        }

    }

}
