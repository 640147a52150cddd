package com.solvefen.android.ui.map.info_window

import com.solvefen.android.domain.model.direction.CustomWaypoint
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.drive.IcaoDetail
import com.solvefen.android.essentials.widget.StationView
import com.google.android.gms.maps.model.LatLng
import org.joda.time.DateTime

/**
 * Equality and hashCode cover every field here.
 */
data class StationInfoWindowRequest(
    val sliderValue: Double,
    val is10Min: Boolean,
    val icaos: Map<String, List<IcaoDetail>>,
    val stations: List<Station>,
    val stationView: StationView,
    val startDateTime: DateTime,
    val station: Station,
    val polyLine: List<LatLng>,
    val speed: Double,
    val timezoneOfStartTime: Int,
    val tweakerValue: Double,
    val paidUser: Boolean,
    val isMileFormat: Boolean,
    val stopPoints: List<CustomWaypoint>,
    val totalTime: Int,
)
