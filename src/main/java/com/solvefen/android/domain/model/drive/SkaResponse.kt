/*
 * Wraps one non-null ska string in an immutable value.
 */
package com.solvefen.android.domain.model.drive

data class SkaResponse(
    val ska: String
)
