/*
 * Clock display choice, 12 hour or 24 hour, with an English label and translated title.
 */
package com.solvefen.android.domain.model.setting

import androidx.annotation.StringRes
import com.solvefen.android.translation.R

enum class SettingTimeFormat(val value: String, @StringRes val stringResId: Int) {
    HOURS12("12 Hour", R.string.hour_12),
    HOURS24("24 Hour", R.string.hour_24)
}
