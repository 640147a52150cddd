package com.solvefen.android.essentials.utils

import android.content.Context
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.place.City

/** Gives the country code that the backend expects for a city. */
class CountryCodeConvertUtils(private val context: Context, private val logs: Logs) {
    fun toCountryCode(city: City): String = city.countryCode
}
