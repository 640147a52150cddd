/*
 * Parcelable wrapper around a City, so it can travel in a Bundle or Intent.
 */
package com.solvefen.android.ui.search.picker

import android.os.Parcelable
import com.solvefen.android.domain.model.place.City
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimePickerRequest(val item: City) : Parcelable
