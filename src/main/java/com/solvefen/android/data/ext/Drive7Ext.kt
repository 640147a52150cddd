/*
 * Turns a Drive7Response into a list of Station objects, one for each data entry whose city data
 * is non-empty. Each Station gets its position in that filtered list, has its city fields filled
 * by fromCity with a running id, and gets its forecast periods expanded into one-hour entries.
 * Those entries are then mapped to NdFd values carrying colors and weather icons. Last, the
 * Station takes an ETA looked up in resInfo's trip list by its icao.
 */
package com.solvefen.android.data.ext

import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.domain.model.direction.WxIcon
import com.solvefen.android.domain.model.drive.Drive7Response
import com.solvefen.android.domain.model.drive.DriveTime
import com.solvefen.android.domain.util.ColorUtils
import java.util.Random

/** A period's length (et - st, in seconds) is divided by it to get an hour count. */
const val ONE_HR_SECONDS = 3600 * 1
fun Drive7Response.mapToStations(): List<Station> {
    // The counter is passed to fromCity and then raised at the end of each Station's apply block,
    // so the first Station gets 1000, the second 1001, and so on.
    var id = 1000
    return data
        .filter { it.city?.data.orEmpty().isNotEmpty() }
        .mapIndexed { idx, dr ->
            Station().apply {
                // Entries without city data are already filtered out, so this index counts only
                // kept entries, not positions in data.
                this.idx = idx
                dr.city?.let { fromCity(it, idx, id) }

                // When ndfd is null, the forecast step is skipped and ndFd keeps whatever value
                // Station starts with.
                dr.ndfd?.let { ndfd ->
                    val times: MutableList<DriveTime> = mutableListOf()
                    // Split multi-hour periods into hourly entries, interpolating towards the next period.
                    ndfd.times.forEachIndexed { i, t ->
                        val hrs = (t.et - t.st) / ONE_HR_SECONDS
                        var startTime = t.st
                        val endTime = t.et
                        // The last period has no successor, so the else branch keeps it as one
                        // entry whatever its length.
                        val nextTime = ndfd.times.getOrNull(i + 1)
                        if (hrs != 1 && nextTime != null) {
                            val tempList: MutableList<Int> = mutableListOf()
                            // Each difference is split into hrs equal steps, so slot c is t's
                            // value plus difference / hrs * c.
                            val windDifference = nextTime.wd - t.wd
                            val wsDifference = nextTime.ws - t.ws
                            val wgDifference = nextTime.wg - t.wg
                            val tempDifference = nextTime.temp - t.temp
                            val tempCDifference = nextTime.tempC - t.tempC
                            val cldDifference = nextTime.cld - t.cld
                            val sIdxDifference = nextTime.sIdx - t.sIdx
                            val tIdxDifference = nextTime.tIdx - t.tIdx
                            val fIdxDifference = nextTime.fIdx - t.fIdx
                            val dpIdxDifference = nextTime.dpIdx - t.dpIdx
                            val dewFDifference = nextTime.dewF - t.dewF
                            val feelCDifference = nextTime.feelC - t.feelC
                            val feelFDifference = nextTime.feelF - t.feelF
                            val windChillCDifference = nextTime.windChillC - t.windChillC
                            val windChillFDifference = nextTime.windChillF - t.windChillF
                            (0 until hrs).forEach { c ->
                                val dt = when {
                                    // Slot 0 keeps t's own values and only gets its one-hour time
                                    // window.
                                    c == 0 -> t.copy(
                                        et = startTime + ONE_HR_SECONDS,
                                        st = startTime
                                    )

                                    // The final slot takes the next period's values rather than an
                                    // interpolated one. For example, with hrs = 3 and temp going
                                    // from 60 to 66, the slots read 60, 62 and then 66.
                                    c == hrs - 1 -> nextTime.copy(
                                        et = startTime + ONE_HR_SECONDS,
                                        st = startTime,
                                    )

                                    else -> t.copy(
                                        et = startTime + ONE_HR_SECONDS,
                                        st = startTime,
                                        wd = ((windDifference / hrs.toDouble()) * c + t.wd).toInt(),
                                        ws = ((wsDifference / hrs.toDouble()) * c + t.ws).toInt(),
                                        wg = ((wgDifference / hrs.toDouble()) * c + t.wg).toInt(),
                                        temp = ((tempDifference / hrs.toDouble()) * c + t.temp).toInt(),
                                        tempC = ((tempCDifference / hrs.toDouble()) * c + t.tempC),
                                        cld = ((cldDifference / hrs.toDouble()) * c + t.cld).toInt(),
                                        sIdx = ((sIdxDifference / hrs.toDouble()) * c + t.sIdx).toInt(),
                                        tIdx = ((tIdxDifference / hrs.toDouble()) * c + t.tIdx).toInt(),
                                        fIdx = ((fIdxDifference / hrs.toDouble()) * c + t.fIdx).toInt(),
                                        dpIdx = ((dpIdxDifference / hrs.toDouble()) * c + t.dpIdx).toInt(),
                                        dewF = ((dewFDifference / hrs.toDouble()) * c + t.dewF).toInt(),
                                        feelC = ((feelCDifference / hrs.toDouble()) * c + t.feelC),
                                        feelF = ((feelFDifference / hrs.toDouble()) * c + t.feelF).toInt(),
                                        windChillC = ((windChillCDifference / hrs.toDouble()) * c + t.windChillC).toInt(),
                                        windChillF = ((windChillFDifference / hrs.toDouble()) * c + t.windChillF).toInt(),
                                    )
                                }
                                // The else branch truncates each step toward zero with toInt, so a
                                // step of 1.5 becomes 1. Only tempC and feelC are stored without
                                // toInt.
                                times.add(dt)
                                tempList.add(dt.temp)
                                // Slots follow one another hour by hour from t.st, whatever t.et
                                // is.
                                startTime += ONE_HR_SECONDS
                            }
                        } else {
                            // Single-hour periods and the final period pass through unchanged.
                            times.add(t)
                        }
                    }

                    val mapped = times.map {
                        // A fresh random number from 0 to 99999 is drawn for each entry. It is
                        // shared by all of that entry's WxIcon ids and reused as realId.
                        val imgId = Random().nextInt(100000)
                        // A field equal to -999 gets color 0 instead of a ColorUtils color. temp_c
                        // is truncated with toInt, and dewC is derived from dewF with the integer
                        // toCelsius.
                        com.solvefen.android.domain.model.direction.NdFd(
                            st = it.st,
                            et = it.et,
                            wd = it.wd,
                            ws = it.ws,
                            gu = it.wg,
                            temp = it.temp,
                            temp_c = it.tempC.toInt(),
                            ice = it.ice,
                            cloud = it.cld,
                            color = if (it.cld == -999) 0 else ColorUtils.getSkyColor(it.cld),
                            tempColor = if (it.temp == -999) 0 else ColorUtils.getTempColor(it.temp),
                            feelsLikeColor = if (it.feelF == -999) 0 else ColorUtils.getTempColor(it.feelF),
                            dewTempColor = if (it.dewF == -999) 0 else ColorUtils.getTempColor(it.dewF),
                            windChillTempColor = if (it.windChillF == -999) 0 else ColorUtils.getTempColor(
                                it.windChillF
                            ),
                            icons = it.wx.map { wx ->
                                WxIcon(
                                    probability = wx.chance,
                                    ts = wx.ts,
                                    icons = wx.icons,
                                    wxText = wx.wxtext,
                                    alt = wx.alt,
                                    id = imgId
                                )
                            },
                            dewF = it.dewF,
                            dewC = it.dewF.toCelsius(),
                            feelF = it.feelF,
                            feelC = it.feelC,
                            dpIdx = it.dpIdx,
                            fIdx = it.fIdx,
                            wxtext = it.wxtext ?: "",
                            windChillC = it.windChillC,
                            windChillF = it.windChillF,
                            realId = imgId
                        )
                    }
                    ndFd = mapped
                }
                // The qualified this is needed because inside apply a plain this refers to the
                // Station.
                val root = this@mapToStations.resInfo
                // The elvis binds tighter than ==, so the icao is parsed to an Int, and a
                // non-numeric icao is compared as 0. A missing resInfo, trip list or match gives
                // an ETA of 0.
                val time = (root?.trip?.find { l -> l.id == this.icao.toIntOrNull() ?: 0 }?.eta
                    ?: 0).toLong()
                this.etaTime = time.toInt()
                // The increment runs after fromCity, so the next Station gets the next number.
                id++
            }
        }
}
