/*
 * Purchase fields mapped for Gson; every property has a default, so a no-argument instance is
 * valid.
 */
package com.solvefen.android.domain.model.subscription

import com.google.gson.annotations.SerializedName

data class LogPurchaseRequest(

    @SerializedName("product_id")
    val productID: String = "",

    @SerializedName("purchase_date")
    val purchaseDate: String = "",

    @SerializedName("country")
    val country: String = "",

    @SerializedName("purchase_token")
    val purchaseToken: String = "",

    @SerializedName("v")
    val ver: String = "9.14.0"
)
