/*
 * Lays out three NumberPicker wheels side by side with equal weight. The day wheel's values are
 * indexes counted from the first day. Every setter ends in refreshDays, which rebuilds the day
 * labels, clamps the selection into range and rewrites selectedDay to match. date combines
 * selectedDay's calendar date with the hour and minute wheels.
 */
package com.solvefen.singledateandtimepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Day, hour and minute wheels. The days run from the minimum date (today when none is set) to the
 * maximum date (a week when none is set).
 */
class SingleDateAndTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val dayPicker = NumberPicker(context)
    private val hourPicker = NumberPicker(context).apply { minValue = 0; maxValue = 23 }
    private val minutePicker = NumberPicker(context).apply { minValue = 0; maxValue = 59 }
    /**
     * Formats each label as the short weekday name in the default locale unless setDayFormatter
     * replaces it.
     */
    private var dayFormatter: DateFormat = SimpleDateFormat("EEE")
    private var minDate: Date? = null
    private var maxDate: Date? = null
    private var showDayCount = false
    /**
     * Always holds midnight of a day. The date getter adds the wheel hour and minute to a clone,
     * so this field is never changed by reading it.
     */
    private var selectedDay: Calendar = startOfDay(Date())

    init {
        orientation = HORIZONTAL
        listOf(dayPicker, hourPicker, minutePicker).forEach {
            addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // Only the day wheel needs a listener. The hour and minute wheels are read directly when
        // date is requested.
        dayPicker.setOnValueChangedListener { _, _, index -> selectedDay = dayAt(index) }
        refreshDays()
    }

    /** The chosen day at the chosen hour and minute. */
    val date: Date
        get() = (selectedDay.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, hourPicker.value)
            set(Calendar.MINUTE, minutePicker.value)
        }.time

    fun setDayFormatter(formatter: SimpleDateFormat) {
        dayFormatter = formatter
        refreshDays()
    }

    fun setMinDate(date: Date) {
        minDate = date
        refreshDays()
    }

    fun setMaxDate(date: Date) {
        maxDate = date
        refreshDays()
    }

    /** Adds "+N" (days from the first day) to each day's label. */
    fun showDayCount(show: Boolean) {
        showDayCount = show
        refreshDays()
    }

    fun setDefaultDate(date: Date) {
        val calendar = Calendar.getInstance().apply { time = date }
        // The hour and minute are read from the untruncated calendar, while selectedDay keeps only
        // the date. For example, 14:35 on some day sets the wheels to 14 and 35 and the day to
        // that day's midnight.
        selectedDay = startOfDay(date)
        hourPicker.value = calendar.get(Calendar.HOUR_OF_DAY)
        minutePicker.value = calendar.get(Calendar.MINUTE)
        refreshDays()
    }

    /**
     * Reads the clock on every call when no minimum is set, so the first day follows the current
     * date.
     */
    private fun firstDay(): Calendar = startOfDay(minDate ?: Date())

    private fun dayAt(index: Int): Calendar = firstDay().apply { add(Calendar.DAY_OF_YEAR, index) }

    /**
     * Adding half a day before integer division rounds to the nearest day, absorbing days that are
     * not 24 hours long. For example, two midnights 23 hours apart give (23 h + 12 h) / 24 h = 1,
     * where plain division would give 0. A day before the first day can give a negative result.
     */
    private fun daysFromFirst(day: Calendar): Int =
        ((day.timeInMillis - firstDay().timeInMillis + HALF_DAY) / DAY).toInt()

    private fun refreshDays() {
        // With maxDate three days after the first day, the count is 3 + 1 = 4 labels. A maxDate
        // before the first day gives zero or less, which is raised to 1. No maxDate gives 7.
        val count = maxDate?.let { daysFromFirst(startOfDay(it)) + 1 }?.coerceAtLeast(1) ?: 7
        val labels = Array(count) { index ->
            dayFormatter.format(dayAt(index).time) + if (showDayCount) " +$index" else ""
        }
        // A selected day outside the range lands on the nearest end. For example, a day 10 days
        // out with 7 labels becomes index 6, and a past day becomes index 0.
        val index = daysFromFirst(selectedDay).coerceIn(0, count - 1)
        // NumberPicker rejects a labels array shorter than its value range. The old labels are
        // cleared before the range changes, and the new ones, whose length equals count, are set
        // after.
        dayPicker.displayedValues = null
        dayPicker.minValue = 0
        dayPicker.maxValue = count - 1
        dayPicker.displayedValues = labels
        dayPicker.value = index
        // Rewritten from the clamped index, so the field matches the wheel even when the day was
        // moved into range.
        selectedDay = dayAt(index)
    }

    private fun startOfDay(date: Date): Calendar = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private companion object {
        /**
         * Milliseconds in 24 hours, used with HALF_DAY by daysFromFirst.
         */
        const val DAY = 24 * 60 * 60 * 1000L
        const val HALF_DAY = DAY / 2
    }
}
