/*
 * Three number wheels, for days 0–6, hours 0–23 and minutes 0–59, that read and write one
 * duration, either as total minutes or as "HH:mm" with the hours not wrapped at 24; the seconds
 * wheel and its label are hidden.
 */
package com.solvefen.android.essentials.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.solvefen.android.essentials.databinding.ShpScrollhmspickerBinding

/**
 * Days, hours and minutes wheels for a stop duration. [timeHHmm] is "HH:mm" where HH counts all
 * hours, so "26:05" shows 1 day, 2 hours and 5 minutes.
 */
class ScrollHmsPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ShpScrollhmspickerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.pickerDays.apply { minValue = 0; maxValue = 6 }
        binding.pickerHours.apply { minValue = 0; maxValue = 23 }
        binding.pickerMinutes.apply { minValue = 0; maxValue = 59 }
        binding.pickerSeconds.visibility = View.GONE
        binding.textSeconds.visibility = View.GONE
    }

    /** The chosen duration in minutes. */
    val totalMinus: Long
        get() = (binding.pickerDays.value * 24L + binding.pickerHours.value) * 60L + binding.pickerMinutes.value

    /**
     * Example: 1 day, 2 hours and 5 minutes is (24+2)*60+5 = 1565 minutes. Then 1565/60 = 26 and
     * 1565%60 = 5, so the getter gives "26:05".
     */
    var timeHHmm: String
        get() = String.format("%02d:%02d", totalMinus / 60, totalMinus % 60)
        set(value) {
            // Either part becomes 0 when it is not a number. The hours are split into days, with
            // hours/24, and leftover hours, with hours%24.
            val hours = value.substringBefore(":").toIntOrNull() ?: 0
            binding.pickerDays.value = hours / 24
            binding.pickerHours.value = hours % 24
            binding.pickerMinutes.value = value.substringAfter(":").toIntOrNull() ?: 0
        }
}
