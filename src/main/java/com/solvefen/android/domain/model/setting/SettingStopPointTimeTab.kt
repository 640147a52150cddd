/*
 * Two time tab choices, Midnight or one hour, each with an English label and translated title.
 */
package com.solvefen.android.domain.model.setting

import androidx.annotation.StringRes
import com.solvefen.android.translation.R

enum class SettingStopPointTimeTab(val value: String, @StringRes val stringResId: Int) {
    MID_NIGHT("Midnight", R.string.mid_night),
    ONE_HOUR("1 hour", R.string.one_hour)
}
