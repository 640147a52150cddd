package com.solvefen.android.ui.place.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * placeType || Null일 수 없음
 *
 * lat, lng // 위,경도
 *
 */
@Parcelize
data class PlaceSearchRequest(
    val placeType: PlaceType,
    val lat: String?,
    val lng: String?,
    val index: Int = 0
) : Parcelable
