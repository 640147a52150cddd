/*
 * Parcelable pair of a City and a time string, passable through a Bundle.
 */
package com.solvefen.android.ui.search.picker

import android.os.Parcelable
import com.solvefen.android.domain.model.place.City
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimePickerResponse(val item: City, val time: String) : Parcelable
