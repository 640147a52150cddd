package com.solvefen.android.domain.util

import java.util.Calendar
import java.util.TimeZone

/**
 * Process-wide time base of the departure-time slider. Times are in seconds on the device's wall
 * clock: SOD is the start of the device's local day, tzDst the device zone's current offset (east
 * positive), subtracted to turn slider times into epoch seconds.
 */
object Global {
    var SOD: Long = getLatestSoD()
    val tzDst: Int get() = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000
    /** Seconds added to the slider start (the minutes of the hour the slider was set at). */
    var daySliderOffSet: Int = 0
    var daySliderStartOffSet: Double = 0.0

    /** The device's local date's midnight taken as UTC, in epoch seconds. */
    fun getLatestSoD(): Long {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.add(Calendar.SECOND, tzDst)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis / 1000
    }

    private fun now(): Long = System.currentTimeMillis() / 1000

    /**
     * Departure time for a slider position: hours from SOD on the hourly slider, ten-minute steps
     * on the 10-minute slider, plus daySliderOffSet.
     */
    fun getFlightStartTime(daySliderValue: Number, daySliderValue10min: Number, is10MinSlider: Boolean): Long {
        val sliderSeconds = if (is10MinSlider) daySliderValue10min.toDouble() * 600 else daySliderValue.toDouble() * 3600
        return SOD + sliderSeconds.toLong() + daySliderOffSet
    }

    /** Minutes from the start of the local day to now: the hourly slider's position for now. */
    fun calculateOffSet7Days(): Double = ((now() - SOD + tzDst) / 60).toDouble()

    /**
     * The 10-minute slider's position for now, in 10-second units: as with the hourly slider's
     * minutes, offset / 60 is then the number of whole steps (here 10 minutes) since SOD.
     */
    fun calculateOffSet7Days10min(): Double = ((now() - SOD + tzDst) / 10).toDouble()
}
