/*
 * Holds the shared log tag and turns a slider position into a start DateTime for a station.
 */
@file:JvmName("StationInfoWindowUtilKt")

package com.solvefen.android.ui.map.info_window

import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.util.Global
import org.joda.time.DateTime

const val TAG = "StationInfoWindowUtil"

fun timeAtStation(station: Station, sliderValue: Double, is10Min: Boolean): DateTime {
  // The sum is treated as seconds, and Global.tzDst is subtracted twice before the multiplication
  // by 1000 to millis.
  val pluseValue =
      station.tzDst -
          Global.tzDst +
          Global.getFlightStartTime(sliderValue, sliderValue, is10Min) -
          Global.tzDst

  return DateTime(pluseValue * 1000L)
}
