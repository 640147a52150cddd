/*
 * Maps a maneuver string from a route step to a drawable resource id, by comparing it with the
 * type strings of ManeuverType entries. Matching uses string equality, so it is case-sensitive,
 * and any unlisted string gets the road icon.
 */
package com.solvefen.android.essentials.navigation

import com.solvefen.android.domain.model.enums.ManeuverType
import com.solvefen.android.essentials.R

/**
 * Holds no state, so getManeuverIcon can be called directly on the object.
 */
object ManeuverManager {
    fun getManeuverIcon(maneuver: String): Int {
        // Branches are checked from top to bottom and the first one whose type string equals
        // maneuver wins, so if two entries shared a string, the earlier branch would decide.
        return when (maneuver) {
            ManeuverType.TURN_SLIGHT_LEFT.type -> R.drawable.ic_turn_slight_left
            ManeuverType.TURN_SLIGHT_RIGHT.type -> R.drawable.ic_turn_right
            ManeuverType.TURN_SHARP_LEFT.type -> R.drawable.ic_turn_sharp_left
            ManeuverType.TURN_SHARP_RIGHT.type -> R.drawable.ic_turn_sharp_right
            ManeuverType.UTURN_LEFT.type -> R.drawable.ic_u_turn_left
            ManeuverType.UTURN_RIGHT.type -> R.drawable.ic_u_turn_right
            ManeuverType.TURN_LEFT.type -> R.drawable.ic_turn_left
            ManeuverType.TURN_RIGHT.type -> R.drawable.ic_turn_right
            ManeuverType.STRAIGHT.type -> R.drawable.ic_straight
            ManeuverType.RAMP_LEFT.type -> R.drawable.ic_ramp_left
            ManeuverType.RAMP_RIGHT.type -> R.drawable.ic_ramp_right
            ManeuverType.MERGE.type -> R.drawable.ic_merge
            ManeuverType.FORK_LEFT.type -> R.drawable.ic_fork_left
            ManeuverType.FORK_RIGHT.type -> R.drawable.ic_fork_right
            ManeuverType.FERRY.type -> R.drawable.ic_ferry_boat
            ManeuverType.FERRY_TRAIN.type -> R.drawable.ic_ferry_train
            ManeuverType.ROUNDABOUT_LEFT.type -> R.drawable.ic_roundabout_left
            ManeuverType.ROUNDABOUT_RIGHT.type -> R.drawable.ic_roundabout_right
            ManeuverType.EXIT.type -> R.drawable.stop_cancel_red_large
            else -> R.drawable.ic_road // Default icon if maneuver type is not recognized
        }
    }
}
