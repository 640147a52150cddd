package com.solvefen.android.ui.map

import android.location.Location
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.place.RouteData
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.domain.util.Global
import com.solvefen.android.domain.util.removeLeadingZero
import com.solvefen.android.domain.util.toCountryCode
import com.solvefen.android.essentials.ext.value
import com.solvefen.android.essentials.ext.wayPointIndex
import com.solvefen.android.essentials.utils.ContextUtils
import com.solvefen.android.essentials.utils.VibratorUtils
import com.solvefen.android.essentials.widget.StationView
import com.solvefen.android.ui.constance.MapZoomMode
import com.solvefen.android.ui.constance.daySliderWidthMap
import com.solvefen.android.ui.constance.daySliderWidthMap10min
import com.solvefen.android.ui.constance.daySliderWidthMap10minHalf
import com.solvefen.android.ui.constance.daySliderWidthMapHalf
import com.solvefen.android.ui.map.cluster.MapMarkersRenderer
import com.solvefen.android.ui.map.info_window.StationInfoWindow
import com.solvefen.android.ui.map.model.StationClusterItem
import com.solvefen.presentation.databinding.FragmentMapBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.ui.IconGenerator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.joda.time.DateTime

@AndroidEntryPoint
class MapFragment :
    Hilt_MapFragment<FragmentMapBinding, MapViewModel>() {

    @Inject
    lateinit var vibratorUtils: VibratorUtils

    @Inject
    lateinit var contextUtils: ContextUtils

    @Inject
    lateinit var stationView: StationView

    @Inject
    lateinit var logs: Logs

    /**
     * Items and bitmaps are cleared before the references are dropped, while the objects are still
     * reachable.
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

    private var offset: Double = 0.0
    private var routePadding = 50

    private var supportMapFragment: SupportMapFragment? = null
    var googleMap: GoogleMap? = null
    internal var clusterManager: ClusterManager<StationClusterItem>? = null
    internal var markerCollection: MarkerManager.Collection? = null
    internal var mapRenderer: MapMarkersRenderer? = null
    internal var radarGroundOption: GroundOverlayOptions? = null
    internal var radarOverlay: GroundOverlay? = null
    fun setOffset(offset: Double) {
        this.offset = offset;
    }

    fun getOffset(): Double {
        return this.offset
    }

    var sliderWidth = 0.toDouble()
    var sliderWidth10Min = 0.toDouble()

    /**
     * Frames the pair from zoomingLocationForRoute, not the whole polyline. If that pair is null,
     * nothing moves and the mode is left unchanged.
     */
    internal fun zoomToCurrentLocation(route: RouteData, forceZoom: Boolean = false) {
        // Runs once per route until the mode changes, because the mode is set to
        // ZOOM_TO_CURRENT_LOCATION at the end. forceZoom bypasses both checks.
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
                // The first move fits both points with no padding. The next step reads the zoom
                // this move produced and steps out one level, for example from 14 to 13. Reading
                // the zoom before this move would use the previous view's zoom instead.
                googleMap?.moveCamera(newLatLngBounds)
                val startPoint = Location("SP")
                startPoint.latitude = sourceLatLng.latitude
                startPoint.longitude = sourceLatLng.longitude
                val endPoint = Location("EP")
                endPoint.latitude = destinationLatLng.latitude
                endPoint.longitude = destinationLatLng.longitude
                // bearingTo gives the initial bearing in degrees clockwise from true north. Used
                // as the camera bearing, it turns the map so the direction from source to
                // destination points up the screen.
                val bearing = startPoint.bearingTo(endPoint)
                val cameraPosition = CameraPosition.Builder().target(
                    latLngBounds.center
                ).zoom(
                    ((googleMap?.cameraPosition?.zoom ?: 10f) - 1)
                ).bearing(bearing).build()
                googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                viewModel.currentZoomMode = MapZoomMode.ZOOM_TO_CURRENT_LOCATION
                viewModel.updateZoomAfter10Min()
            }
        }
    }

    internal fun zoomToWholeRoute(route: RouteData) {
        // LatLngBounds.Builder.build() throws when no point was included, so empty input must be
        // skipped.
        if (route.polyLinePoints.isNotEmpty()) {
            val sourceLatLng = route.polyLinePoints
            val latLngBoundsBuilder = LatLngBounds.builder()
            sourceLatLng.forEach { latLngBoundsBuilder.include(it) }
            val latLngBounds = latLngBoundsBuilder.build()
            // routePadding is _15sdp in pixels after setUpViews, and 50 before it. A whole route
            // gets four times that, for example 45 px becomes 180 px. Stations get twice that.
            val paddingInDp = routePadding * 4
            val newLatLngBounds = CameraUpdateFactory.newLatLngBounds(
                latLngBounds, paddingInDp
            )
            googleMap?.moveCamera(newLatLngBounds)
        }
    }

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

    fun isMarkerOnRoute(marker: Marker, routePolyline: List<LatLng>): Boolean {
        val markerPosition = marker.position
        // The hit area is a square _40sdp wide, centred on the marker.
        val markerHalfSize = contextUtils.getDimensionPixelSize(com.intuit.sdp.R.dimen._40sdp) / 2
        val markerBounds = getMarkerBounds(markerPosition, markerHalfSize, markerHalfSize)
        // Returns on the first polyline vertex inside the square. Only vertices are tested, not
        // the segments between them.
        for (point in routePolyline) {
            if (markerBounds.contains(point)) {
                return true
            }
        }
        return false
    }

    fun setTransparentMarker(marker: Marker) {
        // An index outside the stop list leaves the marker icon unchanged.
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
        val tvTime = semiTransparentView.findViewById<AppCompatTextView>(com.solvefen.presentation.R.id.tvTime)
        val semiTransparentGenerator = IconGenerator(contextUtils.context)
        // Removes IconGenerator's default bubble, so only the inflated layout is drawn.
        semiTransparentGenerator.setBackground(null)
        semiTransparentGenerator.setContentView(semiTransparentView)
        val invalidGenerator = IconGenerator(contextUtils.context)
        invalidGenerator.setBackground(null)
        invalidGenerator.setContentView(invalidView)
        val waypointGenerator = IconGenerator(contextUtils.context)
        waypointGenerator.setBackground(null)
        waypointGenerator.setContentView(waypointView)
        // Set before makeIcon, because the bitmap is rendered from the view's state at that call.
        tvTime.text = getStopTime(waypoint).removeLeadingZero()
        // Draggable stops show the semi-transparent icon, or the invalid one when the stop is not valid
        marker.setIcon(
            BitmapDescriptorFactory.fromBitmap(
                if (isWayPointDraggable(waypoint)) {
                    // Duration stops always use the semi-transparent icon. Other draggable stops
                    // use it only when isValid is true.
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

    override fun setUpViews() {
        super.setUpViews()
        val context = requireContext()
        stationInfoWindowAdapter = StationInfoWindow(context, listener)
        // Replaces the initial 50 with a density-scaled pixel size.
        routePadding = contextUtils.getDimensionPixelSize(com.intuit.sdp.R.dimen._15sdp)
        logs.debug("CHECK_DATA_LOADING", "MapFragment setUpViews()} $routePadding")
        sliderWidth = contextUtils.getDimensionPixelSize(daySliderWidthMap).toDouble()
        sliderWidth10Min = contextUtils.getDimensionPixelSize(daySliderWidthMap10min).toDouble()
        // Shared half-widths are truncated to Int, for example 75.0 becomes 37.
        daySliderWidthMapHalf = (sliderWidth / 2).toInt()
        daySliderWidthMap10minHalf = (sliderWidth10Min / 2).toInt()
        Global.SOD = viewModel.logs
        binding.speedFactorView.setSpeedFactorListener(speedFactorListener)
        setUpStationView()
        // A missing locale country is passed to toCountryCode as "" instead of null.
        viewModel.installCountry = (contextUtils.detectLocaleCountry() ?: "").toCountryCode()
        supportMapFragment =
            childFragmentManager.findFragmentById(com.solvefen.presentation.R.id.googleMap) as SupportMapFragment
        setAdapters()
        setOnClickListeners()
        screenSizes()
        setUpDaySlider()
        setupStopWayPointTabs()
        // Overlay references are dropped on every view setup, so none from an earlier map instance
        // is kept.
        radarGroundOption = null
        radarOverlay = null
        try {
            if (isViewBindingInitialised()) {
                // googleMap stays null until this callback runs. Until then, every googleMap?.
                // call in this class does nothing.
                supportMapFragment?.getMapAsync { map ->
                    googleMap = map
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

    companion object

    override fun observeData() {
        super.observeData()
        observeOnCreate()
        observeDialogs()

    }

    internal var stationInfoWindowAdapter: StationInfoWindow? = null

    /**
     * For duration stops, time is "HH:MM" with zero-padded hours. Hours of 9 or less lose their
     * first character, so "05:30" becomes "5:30", while "12:15" is returned unchanged. Other stops
     * format durationLeaveDateTime as epoch milliseconds, or return "" when it is null.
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
            return stopTime.durationLeaveDateTime?.let {
                DateTimeUtil.getWaypointTime(DateTime(it.toLong()))
            } ?: ""
        }
    }

}
