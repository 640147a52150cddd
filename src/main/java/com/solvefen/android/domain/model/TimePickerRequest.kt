/*
 * Parcelable request holding a city and optional start and end times, either of which may be null.
 */
package com.solvefen.android.domain.model

import android.os.Parcelable
import com.solvefen.android.domain.model.place.City
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Parcelize
data class TimePickerRequest(
    val item: City,
    val startTime: DateTime?,
    val endTime: DateTime?,
) : Parcelable
