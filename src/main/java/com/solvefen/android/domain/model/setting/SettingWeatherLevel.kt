/*
 * Two levels stored only as the display strings 1 and 2, with no translated resource.
 */
package com.solvefen.android.domain.model.setting

enum class SettingWeatherLevel(val value: String) {
    ONE("1"),
    TWO("2"),
}
