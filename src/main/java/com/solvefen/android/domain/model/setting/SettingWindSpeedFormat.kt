/*
 * Wind speed units, miles or kilometres per hour, each with an English label and translated title.
 */
package com.solvefen.android.domain.model.setting

import androidx.annotation.StringRes
import com.solvefen.android.translation.R

enum class SettingWindSpeedFormat(val value: String, @StringRes val stringResId: Int) {
    MPH("Mph", R.string.mph),
    KPH("Kph", R.string.kph)
}
