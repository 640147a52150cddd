/*
 * Enumerates maneuver kinds, each tied to the lowercase hyphenated text held in type; for example,
 * TURN_SLIGHT_LEFT carries "turn-slight-left". Matching incoming text to a constant has to compare
 * against type, because the constant names use uppercase and underscores instead.
 */
package com.solvefen.android.domain.model.enums

/**
 * The maneuver values of Google Directions steps.
 */
enum class ManeuverType(val type: String) {
    TURN_SLIGHT_LEFT("turn-slight-left"),
    TURN_SLIGHT_RIGHT("turn-slight-right"),
    TURN_SHARP_LEFT("turn-sharp-left"),
    TURN_SHARP_RIGHT("turn-sharp-right"),
    UTURN_LEFT("uturn-left"),
    UTURN_RIGHT("uturn-right"),
    TURN_LEFT("turn-left"),
    TURN_RIGHT("turn-right"),
    STRAIGHT("straight"),
    RAMP_LEFT("ramp-left"),
    RAMP_RIGHT("ramp-right"),
    MERGE("merge"),
    FORK_LEFT("fork-left"),
    FORK_RIGHT("fork-right"),
    FERRY("ferry"),
    FERRY_TRAIN("ferry-train"),
    ROUNDABOUT_LEFT("roundabout-left"),
    ROUNDABOUT_RIGHT("roundabout-right"),
    EXIT("exit")
}
