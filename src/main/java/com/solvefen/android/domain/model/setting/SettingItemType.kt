/*
 * Display entries for the settings screen, each pairing an English label with the resource id of
 * its translated title.
 */
package com.solvefen.android.domain.model.setting

import androidx.annotation.StringRes
import com.solvefen.android.translation.R

/**
 * value and stringResId are set separately, so a new entry needs both filled in.
 */
enum class SettingItemType(val value: String, @StringRes val stringResId: Int) {
    SETTING("App Settings", R.string.app_settings),
    UNITS("Unit Settings", R.string.unit_settings),
    SELECTED_COUNTRY("Select Country", R.string.select_countries),
    QUICK_START_SLIDER("Quick Tutorial Slider", R.string.quick_tutorial_slider),
    QUICK_START_VIDEO("Quick Start Video Guide", R.string.quick_start_video_guide),
    /**
     * SettingItem.settingItemType is a var, so an item built with this entry can be switched to
     * SUBSCRIPTION_INFO_PAID while its SettingType stays SUBSCRIPTION_INFO.
     */
    SUBSCRIPTION_INFO("Unlock PRO Features", R.string.unlock_pro_features),
    SUBSCRIPTION_INFO_PAID("Subscription Info", R.string.subscription_info),
    RESTORE_SUBSCRIPTION("Restore Subscription", R.string.restore_subscription),
    MANAGE_SUBSCRIPTION("Manage Subscription", R.string.manage_subscription),
    SUPPORT("Support", R.string.support),
    LEGAl("Legal", R.string.legal),
    VERSION("Version", R.string.version),
    THRESHOLDS("Thresholds", R.string.thresholds),
    EXCLUSIONS("Exclusions", R.string.exclusions),
}
