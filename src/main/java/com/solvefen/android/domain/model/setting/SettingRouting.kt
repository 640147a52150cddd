/*
 * Routing target choices, City or Address, each with an English label and translated title.
 */
package com.solvefen.android.domain.model.setting

import androidx.annotation.StringRes
import com.solvefen.android.translation.R

enum class SettingRouting(val value: String, @StringRes val stringResId: Int) {
    CITY("City", R.string.city),
    ADDRESS("Address", R.string.address),
}
