/*
 * Parcelable record pairing a fixed setting identity with a changeable display entry and optional
 * text.
 */
package com.solvefen.android.domain.model.setting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingItem(
    val settingItem: SettingType,
    var settingItemType: SettingItemType,
    var extraData: String? = null,
) : Parcelable
