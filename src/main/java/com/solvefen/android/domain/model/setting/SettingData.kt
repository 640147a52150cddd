package com.solvefen.android.domain.model.setting

import androidx.annotation.StringRes

class SettingData(
    val id: Int,
    val title: String,
    var isSelected: Boolean = false,
    @StringRes val stringResId: Int = -1
) {
    /**
     * -1 is the sentinel for no string resource.
     */
    fun hasResourceString(): Boolean {
        return stringResId != -1
    }
}
