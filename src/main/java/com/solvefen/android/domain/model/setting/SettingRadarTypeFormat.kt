/*
 * Two radar display options; RADAR's translated title comes from R.string.intensity rather than a
 * radar resource.
 */
package com.solvefen.android.domain.model.setting

import androidx.annotation.StringRes
import com.solvefen.android.translation.R

enum class SettingRadarTypeFormat(val value: String, @StringRes val stringResId: Int) {
    RADAR("Radar", R.string.intensity),
    TYPE("Type", R.string.type),
}
