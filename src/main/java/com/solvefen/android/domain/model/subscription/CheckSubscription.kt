/*
 * Pairs an integer status with an ska string; data class equality compares both fields.
 */
package com.solvefen.android.domain.model.subscription

data class CheckSubscription(val status: Int, val ska: String)
