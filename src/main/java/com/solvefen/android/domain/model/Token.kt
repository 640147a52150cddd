/*
 * Immutable pair of an access token string and a refresh token string, with value equality from
 * the data class.
 */
package com.solvefen.android.domain.model

data class Token(
    val accessToken: String,
    val refreshToken: String
)
