/*
 * Two temperature units, kept only as display strings with the degree sign.
 */
package com.solvefen.android.domain.model.setting

enum class SettingTemperatureUnit(val value: String) {
    F("F°"),
    C("C°"),
}
