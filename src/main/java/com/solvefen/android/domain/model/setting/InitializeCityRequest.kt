/*
 * Pairs a first-time flag with a country string in one request value.
 */
package com.solvefen.android.domain.model.setting

data class InitializeCityRequest(val firstTime: Boolean, val country: String)
