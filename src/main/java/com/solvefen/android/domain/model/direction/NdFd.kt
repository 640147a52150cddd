/*
 * Holds per-entry readings, text and display colors as a data class, so copy, equality and hashing
 * cover every constructor field.
 */
package com.solvefen.android.domain.model.direction

import android.graphics.Color
import com.solvefen.android.domain.model.map.Colors

/**
 * Most numeric fields default to -999 and localHour to -9 instead of null, so an unset value stays
 * that number. fIdx, realId and the dew, feel, dpIdx and wind-chill fields have no default and
 * must always be passed. The var fields can change after construction.
 */
data class NdFd(
    var idx: Int = 0,
    var color: Int = Colors.MEDIUM_GREY,
    val tempColor: Int = Colors.MEDIUM_GREY,
    val feelsLikeColor: Int = Colors.MEDIUM_GREY,
    val dewTempColor: Int = Colors.MEDIUM_GREY,
    val dayTempColor: Int = Colors.MEDIUM_GREY,
    val fIdx: Int,
    var icons: List<WxIcon> = listOf(),
    var ws: Int = -999,
    var wd: Int = -999,
    var gu: Int = 0,
    var name: String = "",
    var wxtext: String = "",
    var windStr: String = "",
    var humidity: Int = -999,
    var cloud: Int = -999,
    var temp: Int = -999,
    var temp_c: Int = -999,
    var diff: Int = -999,
    var diff_c: Int = -999,
    var st: Int = 0,
    var et: Int = 0,
    var ice: Boolean = false,
    var activityColor: Int = Color.LTGRAY,
    var localHour: Int = -9,
    val realId: Int,
    val dewF: Int,
    val dewC: Int,
    val feelC: Double,
    val feelF: Int,
    val dpIdx: Int,
    val windChillC: Int,
    val windChillF: Int,
    val windChillTempColor: Int,
)
