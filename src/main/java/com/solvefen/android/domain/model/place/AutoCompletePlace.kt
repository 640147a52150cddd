/*
 * Pairs a place identifier with the title shown for it.
 */
package com.solvefen.android.domain.model.place

data class AutoCompletePlace(val placeId: String, val title: String)
