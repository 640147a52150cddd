/*
 * Enum that gives each route request kind a fixed integer code.
 */
package com.solvefen.android.domain.model.enums

enum class RouteRequestType(val type: Int) {
    FASTEST(0),
    COMPARE(1)
}
