/*
 * Immutable value holder for a status code, sim, msg and key.
 */
package com.solvefen.android.domain.model.subscription

data class PurchaseSubscription(val status: Int, val sim: String, val msg: String, val key: String)
