/*
 * Enum of subscription states; the constructor code is not kept as a property.
 */
package com.solvefen.android.domain.model.enums

enum class SubscriptionType (code: Int) {
    NEVER_SUBSCRIBED(0),
    VALID_SUBSCRIPTION(1),
    EXPIRED(2)
}
