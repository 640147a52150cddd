/*
 * Parcelable value holding a City together with the PlaceType and index it belongs to.
 */
package com.solvefen.android.ui.place.model

import android.os.Parcelable
import com.solvefen.android.domain.model.place.City
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaceSearchResponse(
    val placeType: PlaceType,
    val index: Int,
    val place: City
) : Parcelable
