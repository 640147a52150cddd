/*
 * Default ordered list of settings rows, one SettingItem per SettingType except VERSION, exposed
 * to Java as SettingItemsKt.
 */
@file:JvmName("SettingItemsKt")

package com.solvefen.android.domain.model.setting

/**
 * One top-level mutable list for the whole process: adding or removing rows, or changing an item's
 * var fields, is seen by every holder of it, and row order follows insertion.
 */
val settingsData = mutableListOf(
    SettingItem(SettingType.SETTINGS, SettingItemType.SETTING),
    SettingItem(SettingType.UNITS, SettingItemType.UNITS),
    SettingItem(SettingType.SELECT_COUNTRY, SettingItemType.SELECTED_COUNTRY),
    SettingItem(SettingType.TUTORIAL_SLIDER, SettingItemType.QUICK_START_SLIDER),
    SettingItem(SettingType.TUTORIAL_VIDEO, SettingItemType.QUICK_START_VIDEO),
    SettingItem(SettingType.SUBSCRIPTION_INFO, SettingItemType.SUBSCRIPTION_INFO),
    SettingItem(SettingType.RESTORE_SUBSCRIPTION, SettingItemType.RESTORE_SUBSCRIPTION),
    SettingItem(SettingType.MANAGE_SUBSCRIPTION, SettingItemType.MANAGE_SUBSCRIPTION),
    SettingItem(SettingType.SUPPORT, SettingItemType.SUPPORT),
    SettingItem(SettingType.LEGAL, SettingItemType.LEGAl),
)
