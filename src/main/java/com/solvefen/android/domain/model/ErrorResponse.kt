/*
 * Carries an error string and a message string; neither field has a default.
 */
package com.solvefen.android.domain.model

data class ErrorResponse(
    val error: String,
    val message: String
)
