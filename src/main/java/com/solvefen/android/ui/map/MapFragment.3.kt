package com.solvefen.android.ui.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.solvefen.android.dialogs.DialogSharedViewModel
import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.enums.WeatherMode
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingMode
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.domain.util.isCanada
import com.solvefen.android.domain.util.isUK
import com.solvefen.android.domain.util.isUsa
import com.solvefen.android.essentials.ext.hasEllipsize
import com.solvefen.android.essentials.viewmodel.MainViewModel
import com.solvefen.android.ui.constance.CA_RADAR_BOUND
import com.solvefen.android.ui.constance.UK_RADAR_BOUND
import com.solvefen.android.ui.constance.US_RADAR_BOUND
import com.solvefen.android.ui.map.model.StationClusterItem
import com.solvefen.android.ui.search.SearchShareViewModel
import com.solvefen.presentation.databinding.FragmentMapBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import com.solvefen.android.essentials.R as CommonR

@AndroidEntryPoint
class MapFragment : Hilt_MapFragment<FragmentMapBinding, MapViewModel>() {

    private var googleMap: GoogleMap? = null
    private var userLocationMarker: Marker? = null
    private var lastStationMarker: Marker? = null
    private var startAnnotationMarker: Marker? = null
    private var middleAnnotationMarker: Marker? = null
    private var endAnnotationMarker: Marker? = null
    private var startAnimator: ObjectAnimator? = null
    private var middleAnimator: ObjectAnimator? = null
    private var endAnimator: ObjectAnimator? = null
    private var markerCollection: MarkerManager.Collection? = null
    private var clusterManager: ClusterManager<StationClusterItem>? = null
    private var isMapReady = false

    private fun observeDialogs() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops while the view is below STARTED and restarts on return. It is
            // scoped to the view lifecycle, so it ends with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dialogViewModel.state.collect {
                    handleDialogState(it)
                }
            }
        }
    }

    private fun checkHeaderText() {
        try {
            if (isViewBindingInitialised())
                with(binding) {
                    // The check is posted so it runs after layout, when ellipsizing is known. The
                    // condensed font is used only for a name that is cut off.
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

    private fun cleanMap() {
        viewModel.stationMarkers.clear()
        hideInfoWindowWithAnimation()
        if (isMapReady) {
            // These references are dropped because googleMap.clear() below removes their markers
            // from the map.
            userLocationMarker = null
            lastStationMarker = null
            viewModel.polyLines.forEach {
                it.remove()
            }
            viewModel.wayPointMarkers.forEach {
                it.remove()
            }
            googleMap?.clear()
            markerCollection?.clear()
            clusterManager?.clearItems()
            // Re-clustering after clearItems makes the cluster renderer drop the markers it
            // already drew.
            clusterManager?.cluster()
        }
        // The draggable marker is reset even when the map is not ready, so no stale drag target
        // survives a clean.
        viewModel.setDraggableMarker(null)
    }

    private fun isWayPointDraggable(customWaypoint: CustomWaypoint): Boolean {
        Log.d(TAG, "isWayPointVisible: ${customWaypoint.isDuration }")
        // A duration waypoint can be dragged only with a non-zero wait time. Every other waypoint
        // can always be dragged.
        return if (customWaypoint.isDuration)
            customWaypoint.waitTime != 0.0
        else true
    }

    private fun getMarkerBounds(
        markerPosition: LatLng,
        markerWidth: Int,
        markerHeight: Int,
    ): LatLngBounds {
        val bounds = LatLngBounds.builder()
        // Each corner is offset in screen pixels from the marker's screen point, so the box spans
        // twice the width and twice the height around the marker at the current zoom. Screen y
        // grows downward, so north-east subtracts the height.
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

    private val mainViewModel: MainViewModel by activityViewModels()
    private val searchShareViewModel: SearchShareViewModel by activityViewModels()
    private val dialogViewModel: DialogSharedViewModel by activityViewModels()

    private suspend fun getVisiblePathListFromSteps(stepLatLngs: List<LatLng>): List<LatLng> {
        // The projection is read here, before switching to the IO dispatcher, because GoogleMap
        // calls must run on the main thread. Only the plain bounds value is used off it.
        val visibleBounds = googleMap?.projection?.visibleRegion?.latLngBounds

        return withContext(Dispatchers.IO) {
            stepLatLngs.filter { latLng ->
                if (visibleBounds == null) false
                else visibleBounds.contains(latLng)
            }
        }
    }

    /**
     * Read from the configuration on every access, so it reflects rotation without caching.
     */
    private val isLandScape get() = contextUtils.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    private fun getCurrentRadarBounds(): LatLngBounds {
        // Falls back to US bounds when the start place is not a City or its country is not one of
        // the three handled.
        return when {
            (viewModel.startPlace.value as? City)?.country?.isUsa() == true -> US_RADAR_BOUND
            (viewModel.startPlace.value as? City)?.country?.isCanada() == true -> CA_RADAR_BOUND
            (viewModel.startPlace.value as? City)?.country?.isUK() == true -> UK_RADAR_BOUND
            else -> US_RADAR_BOUND
        }
    }

    private fun hideInfoWindowWithAnimation(){
        binding.mapInfoWindow.root.isGone = true
    }

    private fun disableRadar(disable: Boolean) {
        if (disable) {
            // Radar mode cannot stay active while radar is disabled, so it drops back to WX. The
            // icon is dimmed to half alpha.
            if (viewModel.weatherMode.value == WeatherMode.RADAR) viewModel.onChangeWeatherType(
                WeatherMode.WX
            )
            binding.ivRadarStation.alpha = 0.5f
        } else {
            binding.ivRadarStation.alpha = 1f
        }
    }

    private fun hideAnnotation(){
        Log.d(TAG, "showAnnotation - hideAnnotation: hide" )
        // The new-route flag is cleared in both the view model and its annotation manager so they
        // stay in step.
        viewModel.setNewRoute(newRoute = false)
        viewModel.annotationManager.setNewRoute(newRoute = false)

        // Each marker fades from alpha 1 to 0 over 1000 ms and is removed only when the fade ends.
        // The end handler removes whatever marker the field holds at that moment.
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

    private fun getPolyLineColor(): Int {
        // Current mode draws the route in path blue, while every other mode draws it in magenta.
        return if ((viewModel.setting.value as Setting).mode == SettingMode.CURRENT)
            contextUtils.context.getColor(CommonR.color.path_blue)
        else
            Color.MAGENTA
    }

    /**
     * Formats an "HH:mm" string by dropping the hour's leading zero when the hour is 9 or less:
     * "07:30" becomes "7:30", while "12:15" stays as is. An empty string yields an empty string.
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
     * durationLeaveDateTime as floating or fixed time.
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
             if (waypoint.isFloating)
                DateTimeUtil.getFloatingTime(DateTime(waypoint.durationLeaveDateTime))
            else DateTimeUtil.getFixTimeWaypoint(DateTime(waypoint.durationLeaveDateTime))
        }
    }
}
