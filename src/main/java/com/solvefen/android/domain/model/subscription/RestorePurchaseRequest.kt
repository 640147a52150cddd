/*
 * Gson request body for a restore; o defaults to A, the other fields to empty strings.
 */
package com.solvefen.android.domain.model.subscription

import com.google.gson.annotations.SerializedName

data class RestorePurchaseRequest(
    @SerializedName("token") private var token: String = "",
    @SerializedName("product") val product: String = "",
    @SerializedName("packageName") val packageName: String = "",
    @SerializedName("sim") val sim: String = "",
    @SerializedName("o") val o: String = "A",
    @SerializedName("v") val v: String = ""
)
