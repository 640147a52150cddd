/*
 * Names three waypoint modes and turns integer codes back into them.
 */
package com.solvefen.android.domain.model.timezone

enum class WayPointMode(mode: Int) {
    DURATION(0),
    Fixed(1),
    Floating(2);

    companion object {
        fun map(mode : Int) : WayPointMode {
            return when(mode) {
                0 -> {DURATION}
                1 -> {Fixed}
                else -> {Floating}
            }
        }
    }
}
