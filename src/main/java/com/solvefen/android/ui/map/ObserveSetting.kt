/*
 * Rebuilds map state whenever settings emit. Each emission re-runs the screen, station,
 * slider-text and header setup, redraws route polylines, and switches the header between current
 * mode and other modes. Route and station calculations are redone only when direction data already
 * exists. The tweaker value is passed to the annotation manager last.
 */
package com.solvefen.android.ui.map

import android.util.Log
import android.view.View
import com.solvefen.android.domain.model.setting.SettingDistanceUnit
import com.solvefen.android.domain.model.setting.SettingMode
import com.solvefen.android.domain.util.distanceWithLabel
import com.solvefen.android.essentials.ext.value
import kotlinx.coroutines.flow.collect

internal suspend fun MapFragment.observeSetting() {
    viewModel.setting.collect { settings ->
        Log.d(
            TAG,
            "observeMapViewModelData: temp = ${settings.temperatureUnit} ${settings.distanceUnit}"
        )
        setDistanceBetweenClusterItem(settings.readers)
        setupStartUpScreen()
        setUpStationView()
        addStationToMap()
        setSliderTimeText()
        viewModel.calculateHeader()
        viewModel.calculateSummaryViewTimes()

        // Without direction data there is no route to recalculate, so the distance label and
        // performLastRoute() are skipped.
        if (viewModel.currentDirectionData.value != null) {

            // The miles flag is read from the current setting value rather than from the emitted
            // settings object.
            binding.topHeader.tvDistance.text =
                viewModel.currentRoute.value?.totalDistance?.distanceWithLabel(
                    viewModel.setting.value.distanceUnit == SettingDistanceUnit.MILES
                )
            /**
             * Perform route and station calculations when settings has been updated
             */
            viewModel.performLastRoute()
        }

        addRoutePolyLinesToMap()

        // CURRENT mode shows a single start time and removes the waypoints; any other mode shows
        // start and end city times and re-adds the stop waypoints.
        if (settings.mode == SettingMode.CURRENT) {
            binding.topHeader.tvStartCityTime.visibility = View.INVISIBLE
            binding.topHeader.tvEndCityTime.visibility = View.INVISIBLE
            binding.topHeader.tvStartTimeForCurrentMode.visibility = View.VISIBLE
            removeWaypoints()
        } else {
            binding.topHeader.tvStartCityTime.visibility = View.VISIBLE
            binding.topHeader.tvEndCityTime.visibility = View.VISIBLE
            binding.topHeader.tvStartTimeForCurrentMode.visibility = View.INVISIBLE
            addWaypointMarker(viewModel.stopWayPoints.value)
        }
        viewModel.getWaringPolyLines(stationView)
        viewModel.annotationManager.setTweakerValue(viewModel.timeTweakerValue)
    }
}
