/*
 * Groups the location, network and status fields of one IP-based lookup as plain immutable values,
 * with no validation.
 */
package com.solvefen.android.domain.model

data class IpCountry(
    val asX: String,
    val city: String,
    val country: String,
    val countryCode: String,
    val isp: String,
    val lat: Double,
    val lon: Double,
    val org: String,
    val query: String,
    val region: String,
    val regionName: String,
    val status: String,
    val timezone: String,
    val zip: String
)
