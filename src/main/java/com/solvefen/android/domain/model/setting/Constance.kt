/*
 * Holds one fixed list of four country code strings as a constant.
 */
package com.solvefen.android.domain.model.setting

object Constance {
    val supportedCountries = listOf("US", "UK", "CA", "MX")
}
