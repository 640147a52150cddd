package com.solvefen.android.ui.map

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.enums.WeatherMode
import com.solvefen.android.domain.util.removeLeadingZero
import com.solvefen.android.essentials.ext.value
import com.solvefen.android.ui.map.cluster.MapMarkersRenderer
import com.solvefen.android.ui.map.model.StationClusterItem
import com.solvefen.presentation.R
import com.solvefen.presentation.databinding.FragmentMapBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.ui.IconGenerator
import dagger.hilt.android.AndroidEntryPoint
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MapFragment :
    BaseFragment<FragmentMapBinding, MapViewModel>() {
    private var googleMap: GoogleMap? = null
    private var zoomJob: Job? = null

    var isMapReady: Boolean = false
    var mapRenderer: MapMarkersRenderer? = null

    var clusterManager: ClusterManager<StationClusterItem>? = null
    var markerCollection: MarkerManager.Collection? = null
    private var routePadding: Int = 50

    fun addStationToMap() {
        mapRenderer?.onChangeWeatherMode(viewModel.weatherMode.value)
        mapRenderer?.setIndexOfStationToBeCircle(viewModel.indexOfStationToBeCircle)
        // The slider value is scaled by 60, so 2 becomes 120.
        mapRenderer?.onChangeSliderValue((viewModel.daySliderValue * 60))
        getStationView().setPaidUser(viewModel.userPreferences.value?.paidUser == true)
        // This only applies when preferences are loaded and paidUser is false. A free user past
        // the day limit gets all stations drawn as circles and the disabling overlay. Null
        // preferences take the else branch.
        if (viewModel.userPreferences.value?.paidUser == false && viewModel.day > viewModel.sliderDayLimit) {
            getStationView().isAllCircle = true
            binding.disableUI.visibility = View.VISIBLE
        } else {
            getStationView().isAllCircle = false
            binding.disableUI.visibility = View.GONE
        }

        // Items and bitmaps are cleared first so re-adding stations does not duplicate them.
        clusterManager?.clearItems()

        mapRenderer?.clearBitmaps()
        lifecycleScope.launch(Dispatchers.IO) {
            // Cluster items are built from stations only when none exist yet.
            if (viewModel.clusterItem.isEmpty()) {
                viewModel.setClusterItemFromStations()
            }
            clusterManager?.addItems(viewModel.clusterItem)
            // Items are added on IO, but cluster() redraws markers, so it runs on the main thread.
            lifecycleScope.launch(Dispatchers.Main) {
                clusterManager?.cluster()
            }
        }
        // This runs right away, without waiting for the cluster items above to be added.
        showLastStation()
        viewModel.annotationManager.showAnnotation()
    }

    private fun addStopPoint() {
        lifecycleScope.launch {
            val markerView = layoutInflater.inflate(R.layout.draggable_marker_valid, null, false)
            var iconFactory = IconGenerator(getContextUtils().context)
            iconFactory.setBackground(null)
            iconFactory.contentView = markerView
            val visiblePathList =
                getVisiblePathListFromSteps(viewModel.currentRoute.value?.polyLinePoints ?: listOf())

            if (visiblePathList.isNotEmpty()) {
                // The new stop starts at the middle of the visible part of the route
                val middleIndex = visiblePathList.size / 2
                val mapPoint = visiblePathList[middleIndex]
                val targetLatLng = LatLng(mapPoint.latitude, mapPoint.longitude)
                viewModel.setDraggableMarker(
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
                // The tag index is the current count of stop waypoints, which is the position the
                // new stop will take.
                viewModel.draggableMarker?.tag = "waypoint_tag:" + viewModel.stopWayPoints.value.size
                viewModel.setupAddStopPoint(targetLatLng)
            }
        }
    }

    fun addWaypointMarker(waypoint: List<CustomWaypoint>) {

        Log.d(TAG, "addWaypointMarker: old = ${waypoint.map { "${it.tz} ${it.tzid} - ${it.draggable} ${it.waitTime}" }}")
        Log.d(TAG, "addWaypointMarker: old = ${waypoint.map { "${it.name} - ${it.waitTime}"  }}")
        // In radar mode the existing waypoint markers are removed and none are added.
        if (viewModel.weatherMode.value == WeatherMode.RADAR) {
            viewModel.wayPointMarkers.forEach { it.remove() }
        } else {

            // Old markers get random tags so that, while old and new markers share the map, only
            // the new ones carry "waypoint_tag:" tags.
            viewModel.wayPointMarkers.forEach { it.tag = Random().nextLong().toString() }

            val newMarkers = mutableListOf<Marker>()

            val markerView = layoutInflater.inflate(R.layout.draggable_marker_circle_waypoint, null, false)

            val invalidMarkerView = layoutInflater.inflate(R.layout.draggable_marker_circle_invalid, null, false)

            val x = layoutInflater.inflate(R.layout.draggable_marker_circle, null, false)
            val stopTimeTv = x.findViewById<AppCompatTextView>(R.id.tvTime)
            val validIconFactory = IconGenerator(getContextUtils().context)
            validIconFactory.setBackground(null)
            validIconFactory.contentView = x

            val invalidIconFactory = IconGenerator(getContextUtils().context)
            invalidIconFactory.setBackground(null)
            invalidIconFactory.contentView = invalidMarkerView

            val draggableIconFactory = IconGenerator(getContextUtils().context)
            draggableIconFactory.setBackground(null)
            draggableIconFactory.contentView = markerView

            // Only non-draggable waypoints get markers, and the tag index counts within this
            // filtered list, not within the full waypoint list.
            waypoint.filter { !it.draggable }.forEachIndexed { index, customWaypoint ->
                Log.d(
                    TAG,
                    "addWaypointMarker: verticalSliderPositionSpecificTime ${getStopTime(customWaypoint)}"
                )
                // One text view backs validIconFactory, so its text must be set before each
                // makeIcon call; every waypoint's icon shows its own stop time.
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
            // Old markers are removed only after every new marker has been added.
            viewModel.wayPointMarkers.forEach { it.remove() }
            viewModel.wayPointMarkers.addAll(newMarkers)

        }
    }

    private fun animateMarker(marker: Marker?, newPosition: LatLng) {

        // A null marker is ignored.
        if (marker == null) return


        val oldPosition = marker.position
        // The heading is in degrees clockwise from north, in the range -180 to 180. The marker
        // turns to face the new position before it moves.
        val newHeading = SphericalUtil.computeHeading(oldPosition, newPosition)

        marker.rotation = newHeading.toFloat()


        lifecycleScope.launch {
            animateMarkerSteps(
                oldPosition,
                newPosition,
                marker,
                newHeading.toFloat()
            )

        }
    }

    fun animateToLocation(
        start: LatLng, end: LatLng, routeType: RouteType = RouteType.ROUTE
    ) {
        // Calls made before the map is ready are ignored.
        if (isMapReady) {
            if (routeType == RouteType.ROUTE) {
                val latLngBounds = LatLngBounds.builder().include(start).include(end).build()

                val cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, routePadding)

                googleMap?.animateCamera(cameraUpdate)
            } else {
                // Other route types center on start at zoom 8, and end is ignored.
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(start, 8.0f))
            }
        }
    }

    private fun checkForRouteVisibleToUser() {
        // Cancelling the previous job means only the latest visible-region check is left running.
        zoomJob?.cancel()
        zoomJob = lifecycleScope.launch {
            getGoogleMap()?.projection?.visibleRegion?.latLngBounds?.let { bounds ->
                var shouldResetZoom = false
                withContext(Dispatchers.IO) {
                    checkRouteBoundsVisible(
                        bounds, shouldResetZoom
                    )
                }
            }
        }
    }

}
