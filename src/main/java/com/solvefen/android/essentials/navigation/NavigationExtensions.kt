package com.solvefen.android.essentials.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates with [direction] only if the current destination has its action.
 */
inline fun NavController.safeNavigate(direction: NavDirections) {
    currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
}
// Navigates with [actionId] only if the current destination has that action.
inline fun NavController.safeNavigate(actionId: Int) {
    currentDestination?.getAction(actionId)?.run { navigate(actionId) }
}
/**
 * Navigates to [id] only while the current destination is [currentDestinationId]. If there is no
 * current destination or it is a different one, nothing happens.
 */
inline fun NavController.safeNavigate(
    @IdRes currentDestinationId:Int,
    @IdRes id: Int,
    args: Bundle? = null
) {
    if(currentDestinationId == currentDestination?.id){
        navigate(id, args)
    }
}
