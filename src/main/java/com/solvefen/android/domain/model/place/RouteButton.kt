/*
 * Holds one route button's id, selection flag, duration, name and its selected and unselected
 * colors.
 */
package com.solvefen.android.domain.model.place

data class RouteButton(
     val id: Int = 0,
     val selected: Boolean = false,
     val totalDuration : Double = 0.0,
     val routeName: String,
     val routeUnSelectedColor: Int,
     val selectedColor: Int,
     val random: Double
)
