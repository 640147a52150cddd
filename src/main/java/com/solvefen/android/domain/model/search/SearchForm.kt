/*
 * Describes one route search: optional start, end and area cities, waypoints (empty by default), a
 * toll-avoidance flag and a compare flag.
 */
package com.solvefen.android.domain.model.search

import com.solvefen.android.domain.model.place.City

data class SearchForm constructor(
    val startCity: City?,
    val endCity: City?,
    val area: City?,
    val wayPoints: List<City> = listOf(),
    val avoidTolls: Boolean,
    val compareRoute: Boolean = false
)
