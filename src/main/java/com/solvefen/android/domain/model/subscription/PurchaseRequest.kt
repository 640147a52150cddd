/*
 * Gson request body for a purchase; every field has a default, so callers set only the ones they
 * need.
 */
package com.solvefen.android.domain.model.subscription

import com.google.gson.annotations.SerializedName

data class PurchaseRequest(
    @SerializedName("sub") var sub: String? = "",
    @SerializedName("sim") val sim: String = "",
    @SerializedName("o") val o: String = "",
    @SerializedName("version") val version: String = "",
    @SerializedName("orderId") val orderId: String = "",
    @SerializedName("purchaseToken") val purchaseToken: String = "",
    @SerializedName("c") val c: String = "",
    @SerializedName("searchCount") val searchCount: String = "",
    @SerializedName("is") val iss: Int = 0,
    @SerializedName("dev") val dev: Boolean = false
)
