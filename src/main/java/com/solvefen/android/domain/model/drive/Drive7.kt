/*
 * Pairs an optional DriveCity with an optional Ndfd; either may be null.
 */
package com.solvefen.android.domain.model.drive

data class Drive7(
    val city: DriveCity?,
    val ndfd: Ndfd?
)
