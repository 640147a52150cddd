/*
 * Turns a route and its stations into typed warning segments of the route polyline. execute walks
 * the stations in order, finds the warning active at each station's fix time, and tracks the first
 * and latest location of a run of consecutive warned stations. When the run ends, or reaches the
 * last station, both locations are mapped to their nearest polyline indexes and the slice between
 * them is emitted. getWarningType then picks the segment's type from the warning types collected
 * during that run.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.drive.IcaoDetail
import com.solvefen.android.domain.model.enums.WeatherWarningType
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.findNearestIndexOfPolyline
import com.solvefen.android.ui.map.model.AdvisoryPolyLineRequest
import com.solvefen.android.ui.map.model.WarningPolyline
import com.google.android.gms.maps.model.LatLng

class GetWarningPolyLine :
  UseCase<AdvisoryPolyLineRequest, List<WarningPolyline>>() {

  /**
   * Splits the route polyline into the segments that lie between consecutive
   * stations with an active weather warning at the slider time.
   */

  override suspend fun execute(param: AdvisoryPolyLineRequest): List<WarningPolyline> {
    var dividedWarningPolylineList = mutableListOf<WarningPolyline>()

    var warningList = mutableListOf<String>()
    var previousIcaoLatLng: LatLng? = null
    var currentIcaoLatLng: LatLng? = null

    // A segment needs at least two warned stations: the first sets previousIcaoLatLng and later
    // ones overwrite currentIcaoLatLng, so a lone warned station yields nothing.
    param.stations.forEachIndexed { index, icao ->
      val isLastNode = param.stations.size == index+1

      val icaoTime = param.stationView.getFixTime(icao, param.sliderValue, param.is10Min)
      // Takes the last weather entry whose start and end are positive and inclusively cover
      // icaoTime; an empty string means no warning.
      val warningType = param.stationView.stationsWithWeather?.get(icao.icao)?.lastOrNull {
        it.et > 0 && it.st > 0 && it.type.isNotEmpty() && it.st <= icaoTime && it.et >= icaoTime
      }?.type ?: ""


      when {
        warningType.isNotEmpty() -> {
          warningList.add(warningType)
          if (previousIcaoLatLng != null) {
            currentIcaoLatLng = icao.location
          } else {
            previousIcaoLatLng = icao.location
          }
        }

        else -> {
          if (previousIcaoLatLng != null && currentIcaoLatLng != null) {
          // Nearest polyline indexes of the first and the last warned station.
            val sIndex = findNearestIndexOfPolyline(param.polyLine, previousIcaoLatLng!!)
            val eIndex = findNearestIndexOfPolyline(param.polyLine, currentIcaoLatLng!!)

            // subList excludes eIndex, so sIndex 3 and eIndex 8 give points 3 to 7; equal or
            // reversed indexes emit no segment.
            if (eIndex > sIndex) {
                // The end index may be lower than the start index
                try {
                  dividedWarningPolylineList.add(
                    WarningPolyline(
                      type = getWarningType(warningList),
                      points = param.polyLine.subList(sIndex, eIndex).toMutableList(),
                    ),
                  )

                  warningList = mutableListOf()
                } catch (e: Exception) {
                  e.printStackTrace()
                }
              }
          }
          // Any unwarned station resets the run, whether or not a segment was emitted.
          previousIcaoLatLng = null
          currentIcaoLatLng = null

          warningList = mutableListOf()
        }
      }

      // Close a segment that is still open at the last station.
      when {
        // Closes a run that reaches the final station, which the else branch never sees because
        // that station is warned; if the last station is unwarned, previousIcaoLatLng is already
        // null.
        isLastNode && previousIcaoLatLng != null -> {
          when {
            currentIcaoLatLng != null -> {
              // Nearest polyline indexes of the first and the last warned station.
              val sIndex = findNearestIndexOfPolyline(param.polyLine, previousIcaoLatLng!!)
              val eIndex = findNearestIndexOfPolyline(param.polyLine, currentIcaoLatLng!!)

              if(eIndex > sIndex){
                // The end index may be lower than the start index
                try {
                  dividedWarningPolylineList.add(
                    WarningPolyline(
                      type = getWarningType(warningList),
                      points = param.polyLine.subList(sIndex, eIndex).toMutableList(),
                    ),
                  )
                  warningList = mutableListOf()
                } catch (e: Exception) {
                  e.printStackTrace()
                }
              }
            }
          }
          previousIcaoLatLng = null
          currentIcaoLatLng = null
          warningList = mutableListOf()
        }
      }
    }
    return dividedWarningPolylineList
  }

  /**
   * Prefers WARNING over WATCH; anything else, including an empty list, becomes ADVISORY. For
   * example, a list holding WATCH.type but not WARNING.type gives WATCH.
   */
  private fun getWarningType(warningType: MutableList<String>): WeatherWarningType {
    return when {
      warningType.contains(WeatherWarningType.WARNING.type) -> {
        WeatherWarningType.WARNING
      }
      warningType.contains(WeatherWarningType.WATCH.type) -> {
        WeatherWarningType.WATCH
      }
      else -> {
        WeatherWarningType.ADVISORY
      }
    }
  }
}
