/*
 * Two wind value formats; the constant GUEST carries the label Gusts and the title R.string.gusts.
 */
package com.solvefen.android.domain.model.setting

import androidx.annotation.StringRes
import com.solvefen.android.translation.R

enum class SettingWindFormat(val value: String,  @StringRes val stringResId: Int) {
    SUSTAINED("Sustained", R.string.sustained),
    GUEST("Gusts", R.string.gusts)
}
