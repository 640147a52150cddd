/*
 * Bundles an ins value, a message and a status code immutably.
 */
package com.solvefen.android.domain.model

data class ResInformation(
    val ins: Int,
    val msg: String,
    val statCode: Int
)
