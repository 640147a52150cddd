/*
 * Immutable record of one purchase: its token, time, identifiers, raw JSON, acknowledgement flag
 * and package.
 */
package com.solvefen.android.domain.model.subscription

data class AppPurchase(val token: String, val purchaseTime: Long, val productId: String, val orderId: String, val originalJson: String,val isAcknowledged: Boolean, val packageName: String, val sku: String)
