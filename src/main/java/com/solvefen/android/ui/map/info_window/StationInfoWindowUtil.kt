/*
 * Builds the content of one station's info window, or returns null when the station view has no
 * forecast selected at the fix time. It picks the hazard active at that fix time and computes the
 * station's arrival instant and the time left to the next stop point or destination. It then
 * formats the hazard period in station time and has param.stationView turn the chosen forecast
 * into temperature, wind and weather lists. Paid status gates the ETA, wind, header and type text,
 * and the mile setting picks the distance unit.
 */
package com.solvefen.android.ui.map.info_window

import android.util.Log

import com.solvefen.android.domain.model.direction.WxIcon
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.domain.util.distanceWithLabel
import com.solvefen.android.domain.util.isUK
import com.solvefen.android.domain.util.metersToKms
import com.solvefen.android.domain.util.metersToMiles

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object StationInfoWindowUtil {

  fun execute(param: StationInfoWindowRequest): StationInfoWindowResponse? {
    val station = param.station
    Log.d(
        TAG,
        "execute: ${station.icao}" +
            " ${station.location}"
    )

    // The slider value is multiplied by 60 before lookup, and the result is compared directly with
    // hazard st and et, which are later read as epoch seconds.
    val fixTime =
        param.stationView.getFixTime(
            station,
            param.sliderValue * 60,
            param.is10Min
        )

    // Last hazard of the station that is active at the fix time
    val hazardInfo =
        param.icaos[station.icao]
            ?.filter { it.et > 0 && it.st > 0 && it.type.isNotEmpty() }
            ?.lastOrNull { it.st <= fixTime && it.et >= fixTime }

    // Get the next stop point info
    val nextStopPoint =
        param.stopPoints.sortedBy { it.highResIndex }.firstOrNull {
          // Sorting by highResIndex makes the first match the nearest stop point at or after this
          // station; with none ahead, the result is null and totalTime is used instead.
          it.highResIndex >= station.index
        }

    // The station's wait times are summed and added to the tweaker-scaled etaTime; for example,
    // tweakerValue 2 and etaTime 600 give 300 plus the waits.
    val timeToNextStopPoint: Int = station.waitTimes.values.sum().toInt()
    val stationEta =
        ((1.0 / param.tweakerValue) * station.etaTime).toInt() + timeToNextStopPoint

    // pathTime is multiplied by 60 and the scaled etaTime is subtracted; for example, pathTime 30,
    // etaTime 600 and tweakerValue 1 give 1800 - 600 = 1200.
    val totalTimeToDestination =
      (if (nextStopPoint != null) (nextStopPoint.pathTime * 60) else param.totalTime) -
            (station.etaTime * (1.0 / param.tweakerValue)).toInt()

    // The arrival instant is the slider-based time from timeAtStation moved forward by stationEta
    // seconds.
    val dateOfStation =
        timeAtStation(param.station, param.sliderValue, param.is10Min)
            .plusSeconds(stationEta)
    var timeOfWeatherConditions = ""
    if (hazardInfo != null) {
      // Hazard st and et are epoch seconds, and adding tzDst seconds shifts the UTC instant so the
      // formatted clock reads in the station's time.
      val start = DateTime(DateTimeZone.UTC).withMillis(hazardInfo.st.toLong() * 1000L)
      val localStart = start.plusSeconds(station.tzDst)
      val end = DateTime(DateTimeZone.UTC).withMillis(hazardInfo.et.toLong() * 1000L)
      val localEnd = end.plusSeconds(station.tzDst)
      // A hazard that has already started by the device clock is labelled "Current to" rather than
      // with its start time.
      val isActive = hazardInfo.st <= (System.currentTimeMillis() / 1000)

      val startFormat =
          if (isActive) {
            "Current to"
          } else {
            // Whole hours drop the minutes, so 3:00 PM uses "ha" while 3:15 PM uses "h:mma".
            if (localStart.minuteOfHour == 0) {
              DateTimeUtil.replacePMAM(DateTimeUtil.formatDate(localStart, "ha")) + " to"
            } else {
              DateTimeUtil.replacePMAM(DateTimeUtil.formatDate(localStart, "h:mma")) + " to"
            }
          }
      val endFormat =
          if (localEnd.minuteOfHour == 0) {
            DateTimeUtil.replacePMAM(DateTimeUtil.formatDate(localEnd, "ha"))
          } else {
            DateTimeUtil.replacePMAM(DateTimeUtil.formatDate(localEnd, "h:mma"))
          }
      timeOfWeatherConditions = "$startFormat $endFormat"
    }

    // Without a selected forecast at fixTime no window is built, so the whole call returns null.
    val selectedNdFd =
        param.stationView.getSelectedNdFd(
            station,
            fixTime,
        )
            ?: return null

    val temp = param.stationView.getTemperatureForWindowIfo(selectedNdFd)

    val eta: String
    val etaTime: String
    val windSpeedAndAngle: String
    if (param.paidUser) {
      // For example, 4500 gives 75 minutes, which is 1 hour and 15 minutes, and the text "1hr
      // 15min"; below an hour only the minutes appear.
      val second = totalTimeToDestination
      val minute = second / 60
      val hour = minute / 60
      val remainingMinutes = minute % 60
      val durationString = if (hour > 0) "${hour}hr " else ""
      val minuteString = "%01d".format(remainingMinutes)
      etaTime = durationString + minuteString + "min"
      val etaDateString = "EEE h:mma"
      val formattedETA = DateTimeUtil.replacePMAM(DateTimeUtil.formatDate(dateOfStation, etaDateString))
      // UK stations get no time-zone suffix, while all others append station.tz.
      eta =
          if (isUK(station.country)) {
            "$formattedETA "
          } else {
            "$formattedETA ${station.tz}"
          }
      windSpeedAndAngle = param.stationView.getWindSpeedAndAngle(selectedNdFd)
    } else {
      eta = ""
      etaTime = ""
      windSpeedAndAngle = ""
    }

    var weatherTypes = selectedNdFd.icons.toList()
    val newType = hazardInfo?.hazard?.lowercase()
    // A tornado warning replaces every forecast icon with one FC icon, so all four weather lists
    // are built from it alone.
    if (hazardInfo?.type?.lowercase() == "warning" && newType == "tornado") {
      weatherTypes =
          listOf(
              WxIcon("FC", false, "", 1, false, 0)
          )
    }

    val distance =
        if (param.isMileFormat) {
          metersToMiles(station.distance).distanceWithLabel(
              true
          )
        } else {
          metersToKms(station.distance).distanceWithLabel(
              false
          )
        }

    val type =
        if (param.paidUser) {
          hazardInfo?.type?.lowercase().orEmpty()
        } else {
          ""
        }

    // The header joins hazard and type with a space, so a paid user with no active hazard gets a
    // single space.
    val header =
        if (param.paidUser) {
          "${hazardInfo?.hazard.orEmpty()} ${hazardInfo?.type.orEmpty()}"
        } else {
          ""
        }

    val address = station.headerText
    val weatherDetails = param.stationView.getDefaultWeather(selectedNdFd)
    val definiteWeather = param.stationView.getDefiniteWeather(weatherTypes)
    val likelyWeather = param.stationView.getLikelyWeather(weatherTypes)
    val chanceOfWeather = param.stationView.getChanceOfWeather(weatherTypes)
    val otherWeather = param.stationView.getOtherWeather(weatherTypes)
    return StationInfoWindowResponse(
        header,
        type,
        address,
        distance,
        eta,
        etaTime,
        temp,
        windSpeedAndAngle,
        weatherDetails,
        definiteWeather,
        likelyWeather,
        chanceOfWeather,
        otherWeather,
        timeOfWeatherConditions,
        station,
        dateOfStation
    )
  }
}
