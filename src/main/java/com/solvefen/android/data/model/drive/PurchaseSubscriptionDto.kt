/*
 * Turns a JSON purchase reply into a PurchaseSubscription, where each absent string becomes empty
 * and an absent status becomes -1.
 */
package com.solvefen.android.data.model.drive

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.subscription.PurchaseSubscription
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseSubscriptionDto(
    @Json(name = "status")
    val status: Int?,

    @Json(name = "sim")
    val sim: String?,

    @Json(name = "msg")
    val msg: String?,

    @Json(name = "key")
    val key: String?
) : BaseDto<PurchaseSubscription> {
    /**
     * Using -1 rather than 0 keeps a missing status apart from a status the server sends as 0.
     */
    override fun toDomainModel(): PurchaseSubscription {
        return PurchaseSubscription(
            status = status ?: -1,
            sim = sim.orEmpty(),
            msg = msg.orEmpty(),
            key = key.orEmpty()
        )
    }
}
