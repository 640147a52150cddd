/*
 * Identity of each settings row, with no data; it is held in the val SettingItem.settingItem.
 */
package com.solvefen.android.domain.model.setting

enum class SettingType {
    SETTINGS,
    UNITS,
    SELECT_COUNTRY,
    TUTORIAL_SLIDER,
    TUTORIAL_VIDEO,
    SUBSCRIPTION_INFO,
    SUPPORT,
    LEGAL,
    VERSION,
    RESTORE_SUBSCRIPTION,
    MANAGE_SUBSCRIPTION,
}
