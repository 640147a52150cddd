/*
 * Fixed country groupings by region plus two location label constants, exposed to Java under the
 * class name SettingItemTypeKt.
 */
@file:JvmName("SettingItemTypeKt")

package com.solvefen.android.domain.model.setting

/**
 * Nineteen countries, kept by listOf in the order written.
 */
val EUROPE_COUNTIES = listOf(
    SettingCountry.AT,
    SettingCountry.BE,
    SettingCountry.DK,
    SettingCountry.FI,
    SettingCountry.FR,
    SettingCountry.DE,
    SettingCountry.GR,
    SettingCountry.IT,
    SettingCountry.LI,
    SettingCountry.LU,
    SettingCountry.MA,
    SettingCountry.NL,
    SettingCountry.NO,
    SettingCountry.PL,
    SettingCountry.PT,
    SettingCountry.ES,
    SettingCountry.SE,
    SettingCountry.CH,
    SettingCountry.UA
)

/**
 * Thirteen entries: the three of NA_COUNTRIES followed by the ten of SA_COUNTRIES in the same
 * order, so a change to either of those lists must be repeated here by hand.
 */
val US_COUNTRIES = listOf(
    SettingCountry.US,
    SettingCountry.CA,
    SettingCountry.MX,
    SettingCountry.BR,
    SettingCountry.CO,
    SettingCountry.CL,
    SettingCountry.PE,
    SettingCountry.AR,
    SettingCountry.BO,
    SettingCountry.UY,
    SettingCountry.PY,
    SettingCountry.VE,
    SettingCountry.EC
)
val NA_COUNTRIES = listOf(SettingCountry.US, SettingCountry.CA, SettingCountry.MX)
val SA_COUNTRIES = listOf(
    SettingCountry.BR,
    SettingCountry.CO,
    SettingCountry.CL,
    SettingCountry.PE,
    SettingCountry.AR,
    SettingCountry.BO,
    SettingCountry.UY,
    SettingCountry.PY,
    SettingCountry.VE,
    SettingCountry.EC
)
/**
 * Holds the two SettingCountry entries UK and UK_GB together.
 */
val UK_COUNTRIES = listOf(SettingCountry.UK, SettingCountry.UK_GB)
/**
 * Plain-text labels declared as compile-time constants, so Kotlin and Java callers inline the
 * text.
 */
const val MY_LOCATION = "My Location"
const val STARTING_AT_MY_CITY = "Starting at My Location"
