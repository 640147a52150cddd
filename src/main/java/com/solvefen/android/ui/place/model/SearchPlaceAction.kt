/*
 * Actions raised from a place search list, each carrying the chosen City and its position in that
 * list.
 */
package com.solvefen.android.ui.place.model

import com.solvefen.android.domain.model.place.City

sealed class SearchPlaceAction {
    data class SearchPlaceItemAction(val city: City, val position: Int) : SearchPlaceAction()
    data class SearchPlaceFavoriteItemAction(val city: City, val position: Int) : SearchPlaceAction()
}
