/*
 * Request parameter key names as compile-time constants, so they can also be used inside
 * annotations.
 */
package com.solvefen.android.data.api

object ApiParams {
    const val MODE = "mode"
    const val ORIGIN = "origin"
    const val DESTINATION = "destination"
    const val SENSOR = "sensor"
    const val MAP_KEY = "key"
    const val PASSWORD = "password"
    const val USERNAME = "username"
    const val SKA = "ska"
}
