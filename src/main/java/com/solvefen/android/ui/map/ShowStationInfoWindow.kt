/*
 * Opens the info window for a tapped route-station marker by matching the marker's tag against the
 * stations' icao values. Waypoint markers, and tags with no matching station, leave the state
 * unchanged. The response is stored on the adapter before the selection fields are set. The
 * pointer is added only when the chosen station has a location, and the window is shown 250 ms
 * after the hide call.
 */
package com.solvefen.android.ui.map

import android.util.Log
import com.solvefen.android.domain.model.setting.SettingDistanceUnit
import com.solvefen.android.essentials.ext.getValue
import com.solvefen.android.essentials.ext.isWayPointMarker
import com.solvefen.android.ui.map.info_window.StationInfoWindowRequest
import com.solvefen.android.ui.map.info_window.StationInfoWindowUtil
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.delay

suspend fun MapFragment.showStationInfoWindow(marker: Marker) {

    if (!marker.isWayPointMarker()) {
        Log.d(TAG, "setUpViews: setOnMarkerClickListener 2")
        // routeStations must be set, or the !! throws; the first station whose icao equals the tag
        // is used.
        val station = viewModel.routeStations.value!!.firstOrNull { it.icao == marker.tag }

        if (station != null) {
            // Unlike the other two variants, stopPoints is passed exactly as getValue returns it,
            // with no empty-list fallback.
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
                stopPoints = viewModel.stopWayPoints.getValue(),
                totalTime = viewModel.currentRoute.value?.totalDur ?: 0,
            )

            stationInfoWindowAdapter?.stationInfoWindowResponse =
                StationInfoWindowUtil.execute(request)

            infoWindowMarkerCluster = null
            infoWindowMarkerStation = station
            infoWindowMarker = marker

            // The location is checked before the pointer is added here, while the cluster and
            // last-station paths add it unconditionally.
            if (infoWindowMarkerStation?.location != null) {
                addMarkerPointer()
            }
            hideInfoWindowWithAnimation()
            delay(250)
            viewModel.showInfoWindow()

        }
    }
}
