/*
 * Opens the station info window for a tapped marker cluster and records the stations of the whole
 * cluster as the fragment's current info-window selection. It builds a StationInfoWindowRequest
 * from the view model's current state and stores the computed response on the adapter. It then
 * records the marker, hides any visible window, adds the marker pointer and, after a pause, asks
 * the view model to show the window.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.setting.SettingDistanceUnit
import com.solvefen.android.essentials.ext.getValue
import com.solvefen.android.ui.map.info_window.StationInfoWindowRequest
import com.solvefen.android.ui.map.info_window.StationInfoWindowUtil
import com.solvefen.android.ui.map.model.StationClusterItem
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import kotlinx.coroutines.delay

suspend fun MapFragment.showClusterStationInfoWindow(
    station: Station?,
    cluster: Cluster<StationClusterItem>,
    marker: Marker
) {

    // A null station returns before any info-window state changes.
    if (station == null) return

    // Clearing the single-station field marks the selection as a cluster; the single-station paths
    // below do the reverse.
    infoWindowMarkerStation = null
    infoWindowMarkerCluster = cluster.items.map { stationClusterItem -> stationClusterItem.station }

    // is10MinSlider and setting must already hold values, or the !! throws; the timezone falls
    // back to 0 when the route has no stations.
    val request = StationInfoWindowRequest(
        sliderValue = viewModel.daySliderValue,
        is10Min = viewModel.is10MinSlider.value!!,
        icaos = viewModel.stationsWithWeather.value,
        stationView = stationView,
        startDateTime = viewModel.calculateStartDateTime(),
        station = station,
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

    // Waits 250 ms after the hide call before the view model shows the window again.
    delay(250)
    viewModel.showInfoWindow()
}
