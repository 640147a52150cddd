/*
 * Enum of weather display modes, including OFF; it carries no codes.
 */
package com.solvefen.android.domain.model.enums

enum class WeatherMode {
    OFF,
    WIND,
    SURFACE,
    TEMP,
    RADAR,
    WX,
    ACTIVITY
}
