/*
 * Two modes, each with an English label and a translated title resource.
 */
package com.solvefen.android.domain.model.setting

import androidx.annotation.StringRes
import com.solvefen.android.translation.R

enum class SettingMode(val value: String, @StringRes val stringResId: Int) {
    DRIVE("Drive", R.string.drive),
    CURRENT("Current", R.string.current),
}
