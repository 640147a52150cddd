package com.solvefen.android.ui.map

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.enums.WeatherMode
import com.solvefen.android.domain.model.setting.SettingDistanceUnit
import com.solvefen.android.essentials.R
import com.solvefen.android.essentials.ext.value
import com.solvefen.android.essentials.widget.StationView
import com.solvefen.android.ui.constance.BookHotelFrom
import com.solvefen.android.ui.map.cluster.MapMarkersRenderer
import com.solvefen.android.ui.map.info_window.StationInfoWindow
import com.solvefen.android.ui.map.info_window.StationInfoWindowRequest
import com.solvefen.android.ui.map.info_window.StationInfoWindowUtil
import com.solvefen.presentation.databinding.FragmentMapBinding
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MapFragment : Hilt_MapFragment<FragmentMapBinding, MapViewModel>() {

    private var infoWindowMarkerCluster: List<Station>? = null
    private var infoWindowMarkerStation: Station? = null
    private var mapRenderer: MapMarkersRenderer? = null
    private var radarGroundOption: GroundOverlayOptions? = null
    private var radarOverlay: GroundOverlay? = null
    private var stationInfoWindowAdapter: StationInfoWindow? = null

    @Inject
    lateinit var stationView: StationView

    @SuppressLint("MissingPermission")
    private fun observeMapViewModelData(){
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle. It stops when the view is destroyed and
            // restarts for a new view, so collectors never touch a stale binding.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED){
                collectMapViewModelData(this@MapFragment)
            }
        }
    }
    private fun observeOnCreate() {
        viewLifecycleOwner.lifecycleScope.launch{
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED){
                collectOnCreateData(this@MapFragment)
            }
        }
    }

    /**
     * Every button is first reset to unselected, then only the active mode is highlighted. Any
     * other mode leaves all buttons unselected. The radar button is never tinted.
     */
    private fun onChangeWeatherMode(weatherMode: WeatherMode) {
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

    private fun onClickBookHotel(position: LatLng, from: BookHotelFrom){
        // The booking is logged before the browser opens, so the log entry does not depend on the
        // browser launching.
        viewModel.logBookHotel(position, from)
        val openBrowser =
            "https://www.stay22.com/allez/roam?aid=YOUR_STAY22_AFFILIATE_ID&lat=" + position.latitude + "&lng=" + position.longitude
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(openBrowser))
        startActivity(intent)
    }

    private fun populateVerticalSlider(){
        if (isViewBindingInitialised()) {
            binding.chooseWaypointLayout.root.visibility = View.VISIBLE
            // getOrNull keeps an out-of-range index from throwing. With no waypoint there, the
            // wait is 0.0 and the slider returns to the top.
            val specificWayPointWaitTime = viewModel.stopWayPoints.value.getOrNull(viewModel.currentWaypointIndex)?.waitTime ?:0.0
            Log.d(TAG, "populateVerticalSlider: $specificWayPointWaitTime")
            // Posting defers the scroll until after layout, so the scroll offset is measured
            // against laid-out rows.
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

    private fun populateVerticalSliderSpecificTime() {
        if (isViewBindingInitialised()) {
            // Resets the other slider to its first row before this layout is shown.
            binding.chooseWaypointLayout.recyclerViewTime.scrollToPosition(0)
            binding.chooseWaypointLayoutSpecificTime.root.visibility = View.VISIBLE
            val specificWayPointWaitTime = viewModel.stopWayPoints.value.getOrNull(viewModel.currentWaypointIndex)?.waitTime ?:0.0
            Log.d(TAG, "populateVerticalSliderSpecificTime: ${(specificWayPointWaitTime / 60).toInt()}")
            Log.d(TAG, "populateVerticalSliderSpecificTime: ${viewModel.stopWayPoints.value.map { it.waitTime }}")
            // A valid waypoint keeps its wait time and stop time. An invalid waypoint, or none at
            // the index, gets zero wait and the leave time instead.
            viewModel.stopWayPoints.value.getOrNull(viewModel.currentWaypointIndex)?.let {
                if (it.isValid()) {
                    viewModel.setWaitTime(specificWayPointWaitTime)
                    viewModel.setStopTime(viewModel.stopWayPoints.value.getOrNull(viewModel.currentWaypointIndex)?.stopDateTime ?: 0)
                    viewModel.scrollToPositionSpecificTime(specificWayPointWaitTime.toInt() / 60)
                } else {
                    viewModel.setWaitTime(0.0)
                    viewModel.setStopTime(viewModel.stopWayPoints.value.getOrNull(viewModel.currentWaypointIndex)?.durationLeaveDateTime ?: 0)
                    viewModel.scrollToPositionSpecificTime(0)
                }
            } ?: run{
                viewModel.setWaitTime(0.0)
                // The lookup already returned null on this branch, so the stop time here falls
                // back to 0.
                viewModel.setStopTime(viewModel.stopWayPoints.value.getOrNull(viewModel.currentWaypointIndex)?.durationLeaveDateTime ?: 0)
                viewModel.scrollToPositionSpecificTime(0)
            }

            binding.chooseWaypointLayoutSpecificTime.recyclerViewTime.post{
                binding.chooseWaypointLayoutSpecificTime.recyclerViewTime.addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {}
                )
                try {
                    val recyclerViewTime = binding.chooseWaypointLayoutSpecificTime.recyclerViewTime
                    val waitTime = specificWayPointWaitTime.toInt()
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
     * Clears the stored options as well, so the next radar draw builds a fresh overlay instead of
     * reusing the removed one.
     */
    private fun radarReset(){
        radarOverlay?.remove()
        radarOverlay = null
        radarGroundOption = null
    }

    private fun refreshInfoWindow() {
        // A clicked cluster overrides the single station only when a renderer exists and picks a
        // station. Otherwise the last clicked single station is used.
        var station = infoWindowMarkerStation

        // If the marker is part of a cluster, take the station the renderer picks from the cluster's stations.
        infoWindowMarkerCluster?.let { markerCluster ->
            mapRenderer?.getStationFromStations(markerCluster)
        }?.apply {
            station = this
        }

        // With neither a station nor a cluster pick, the info window is left unchanged and not
        // shown.
        station?.let {

            val request = StationInfoWindowRequest(
                daySliderValue = viewModel.daySliderValue,
                is10MinSlider = viewModel.is10MinSlider.value,
                startDateTime = viewModel.calculateStartDateTime(),
                stationView = stationView,
                allStationsWithWeather = viewModel.stationsWithWeather.value,
                polyLinePoints = viewModel.currentRoute.value?.polyLinePoints ?: listOf(),
                station = it,
                allStations = viewModel.routeStations.value,
                defaultSpeed = viewModel.defaultSpeed,
                tzDst = viewModel.routeStations.value?.firstOrNull()?.tzDst ?: 0,
                timeTweakerValue = viewModel.timeTweakerValue,
                isPremiumUser = viewModel.userPreferences.value?.paidUser == true,
                shouldUseMiles = viewModel.setting.value!!.distanceUnit == SettingDistanceUnit.MILES,
                customWaypoints = viewModel.stopWayPoints.value ?: emptyList(),
                totalRouteDuration = viewModel.currentRoute.value?.totalDur ?: 0
            )
            stationInfoWindowAdapter?.setStationInfoWindowResponse(
                StationInfoWindowUtil.execute(request)
            )
            // Shown only after the adapter has received the new response.
            viewModel.showInfoWindow()
        }
    }
}
