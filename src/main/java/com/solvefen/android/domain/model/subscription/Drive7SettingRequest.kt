/*
 * Carries install and usage figures, with o defaulting to "A".
 */
package com.solvefen.android.domain.model.subscription

data class Drive7SettingRequest(
    val versionCode: String,
    val installCountry: String,
    val o: String = "A",
    val installSeconds: Int,
    val searchCount: Int
)
