// Stand-in for Play Billing's Kotlin extensions (com.android.billingclient:billing-ktx 7.1.1), over the stand-in
// client (see BillingClient.java): each suspends until the client's listener answers.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A plain class, where billing-ktx declares both results as data classes: no equals, copy or
 * destructuring here.
 */
class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult = suspendCoroutine { continuation ->
    queryPurchasesAsync(params) { result, purchases -> continuation.resume(PurchasesResult(result, purchases)) }
}

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult = suspendCoroutine { continuation ->
    queryProductDetailsAsync(params) { result, details -> continuation.resume(ProductDetailsResult(result, details)) }
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult = suspendCoroutine { continuation ->
    acknowledgePurchase(params) { result -> continuation.resume(result) }
}
