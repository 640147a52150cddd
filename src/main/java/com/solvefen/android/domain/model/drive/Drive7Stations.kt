/*
 * Groups a Station list with a nullable ResInfo and a nullable Drive7Setting, plus a
 * containsWindChill flag.
 */
package com.solvefen.android.domain.model.drive

import com.solvefen.android.domain.model.direction.Station

data class Drive7Stations(
    val stations: List<Station>,
    val resInfo: ResInfo?,
    val drive7Setting: Drive7Setting?,
    val containsWindChill: Boolean
)
