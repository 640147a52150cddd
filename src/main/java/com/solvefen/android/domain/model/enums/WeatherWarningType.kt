/*
 * Enum of weather alert kinds, each holding a capitalized display string.
 */
package com.solvefen.android.domain.model.enums

enum class WeatherWarningType (val type: String) {
    WARNING("Warning"),
    WATCH("Watch"),
    ADVISORY("Advisory")
}
