/*
 * Parcelable route inputs: start and end City, waypoints, toll and existing-route flags, and the
 * two type enums; unset defaults give no waypoints and both flags false.
 */
package com.solvefen.android.ui.place.model

import android.os.Parcelable
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.model.place.City
import kotlinx.parcelize.Parcelize

@Parcelize
data class RouteRequest(
    val startPlace: City,
    val endPlace: City,
    val waypoints: List<City> = emptyList(),
    val avoidTolls: Boolean = false,
    val routeRequestType: RouteRequestType,
    val routeType: RouteType,
    val addToExistingRoute: Boolean = false
) : Parcelable
