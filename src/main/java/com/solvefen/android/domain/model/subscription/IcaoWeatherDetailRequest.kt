/*
 * Bundles icao, v, o, c and ska strings; only o has a default, "A".
 */
package com.solvefen.android.domain.model.subscription

data class IcaoWeatherDetailRequest(
    val icao: String,
    val v: String,
    val o: String = "A",
    val c: String,
    val ska: String,
    )
