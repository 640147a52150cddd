/*
 * Two wind direction modes, To or From, each with an English label and translated title.
 */
package com.solvefen.android.domain.model.setting

import androidx.annotation.StringRes
import com.solvefen.android.translation.R

enum class SettingWindDirectionMode(val value: String, @StringRes val stringResId: Int) {
    TO("To", R.string.to),
    FROM("From", R.string.from),
}
