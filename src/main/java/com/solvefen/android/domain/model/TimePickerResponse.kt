/*
 * Parcelable result that pairs a city with a chosen time given as a string.
 */
package com.solvefen.android.domain.model

import android.os.Parcelable
import com.solvefen.android.domain.model.place.City
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * Callers that omit the last two values get a null stopDateTime and floating set to true.
 */
@Parcelize
data class TimePickerResponse(
    val item: City,
    val time: String,
    val stopDateTime: DateTime? = null,
    val floating: Boolean = true
) : Parcelable
