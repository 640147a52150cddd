/*
 * Enum that maps the route and area kinds to integer codes 0 and 1.
 */
package com.solvefen.android.domain.model.enums

enum class RouteType(val type: Int) {
    ROUTE(0),
    AREA(1)
}
