/*
 * Holds per-user subscription, agreement and usage state; the defaults describe a first-time,
 * unpaid user.
 */
package com.solvefen.android.domain.model.subscription

data class UserPreferences(
    val sim : String = "",
    val paidUser :Boolean = false,
    val isAgreementAgreed : Boolean = false,
    val agreementVersion : String = "",
    val isFirstTime : Boolean = true,
    val installSecs : Int = 0,
    val expireSecs : Int = 0,
    val otp : String = "X",
    val searchCount : Int = 0
) {
    fun isEulaAgreed() : Boolean {
        // An agreement recorded for any version other than "2.0" counts as not agreed.
        return isAgreementAgreed && agreementVersion == "2.0"
    }
}
