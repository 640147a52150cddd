/*
 * Holds one product's id, display-ready price text, title, description and offer token.
 */
package com.solvefen.android.domain.model.subscription

data class AppProductDetail(
    val productId: String,
    val formattedPrice: String,
    val title: String,
    val description: String,
    val offerToken: String
)
