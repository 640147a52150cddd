package com.solvefen.android.ui.map

/**
 * The station layer the map shows; MapFragment sets it on StationView when a weather layer
 * button is chosen.
 */
enum class StationTypeData {
    METAR, WIND, TEMPERATURE, RADAR
}
