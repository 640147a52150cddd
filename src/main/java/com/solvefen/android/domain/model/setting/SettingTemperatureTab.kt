/*
 * Four temperature display tabs with English labels and translated titles.
 */
package com.solvefen.android.domain.model.setting

import androidx.annotation.StringRes
import com.solvefen.android.translation.R

enum class SettingTemperatureTab(
    val value: String,
    @StringRes val stringResId: Int
) {
    /**
     * Declaration order sets ordinal(), from ACTUAL at 0 to WIND_CHILL at 3, so reordering these
     * changes those ordinals.
     */
    ACTUAL("Actual", R.string.actual),
    FEELS_LIKE("Feels Like", R.string.feels_like),
    DEW_POINT("Dew Point", R.string.dew_point),
    WIND_CHILL("Wind Chill", R.string.wind_chill),
}
