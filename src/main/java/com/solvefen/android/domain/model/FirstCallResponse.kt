/*
 * Wraps exactly one ResInformation value, which is required and cannot be null.
 */
package com.solvefen.android.domain.model

data class FirstCallResponse(
    val resInfo: ResInformation
)
