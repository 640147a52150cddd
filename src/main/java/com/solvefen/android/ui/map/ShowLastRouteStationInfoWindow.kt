/*
 * Opens the info window for the route's final station when its marker is tapped. It follows the
 * same sequence as the cluster variant: build the request, store the response on the adapter,
 * record the marker, hide, add the pointer, then show after a delay. Unlike that variant, it
 * records a single station and clears the cluster selection.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.setting.SettingDistanceUnit
import com.solvefen.android.essentials.ext.getValue
import com.solvefen.android.ui.map.info_window.StationInfoWindowRequest
import com.solvefen.android.ui.map.info_window.StationInfoWindowUtil
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.delay

suspend fun MapFragment.showLastRouteStationInfoWindow(marker: Marker) {
    // An unset or empty route list returns early, before any info-window state is changed.
    val lastStation = viewModel.routeStations.value?.lastOrNull() ?: return
    infoWindowMarkerStation = lastStation
    infoWindowMarkerCluster = null

    // The request's station is the last route station, while the timezone is taken from the first
    // one.
    val request = StationInfoWindowRequest(
        sliderValue = viewModel.daySliderValue,
        is10Min = viewModel.is10MinSlider.value!!,
        icaos = viewModel.stationsWithWeather.value,
        stationView = stationView,
        startDateTime = viewModel.calculateStartDateTime(),
        station = lastStation,
        polyLine = viewModel.currentRoute.value?.polyLinePoints ?: listOf(),
        stations = viewModel.routeStations.value,
        speed = viewModel.defaultSpeed,
        timezoneOfStartTime = viewModel.routeStations.value?.firstOrNull()?.tzDst ?: 0,
        tweakerValue = viewModel.timeTweakerValue,
        paidUser = viewModel.userPreferences.value?.paidUser == true,
        isMileFormat = viewModel.setting.value!!.distanceUnit == SettingDistanceUnit.MILES,
        stopPoints = viewModel.stopWayPoints.getValue() ?: emptyList(),
        totalTime = viewModel.currentRoute.value?.totalDur ?: 0,
    )

    stationInfoWindowAdapter?.stationInfoWindowResponse =
        StationInfoWindowUtil.execute(request)

    infoWindowMarker = marker

    hideInfoWindowWithAnimation()

    addMarkerPointer()

    // The 250 ms pause separates the hide call from the view model's request to show the window.
    delay(250)
    viewModel.showInfoWindow()

}
