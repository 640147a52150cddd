/*
 * Request body for Gson with short JSON keys; callers set c, id and value, while v and o default.
 */
package com.solvefen.android.domain.model.subscription

import com.google.gson.annotations.SerializedName

data class LogStatRequest(
    @SerializedName("v") val v: String = "9.14.0",
    @SerializedName("o") val o: String = "A",
    @SerializedName("c") val c: String,
    @SerializedName("id") val id: String,
    @SerializedName("val") val value: String
)
