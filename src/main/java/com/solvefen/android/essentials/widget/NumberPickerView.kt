package com.solvefen.android.essentials.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/** The scrolling number wheel of [ScrollHmsPicker]. */
class NumberPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.solvefen.MapView.DaysHoursSlider.NumberPickerView(context, attrs)
