/*
 * Signals a map clear by emitting Unit on onClearMap's mutable view.
 */
package com.solvefen.android.ui.search.tabs

import com.solvefen.android.essentials.ext.asMutable

internal suspend fun SearchRouteViewModel.emitClearMap() {
    onClearMap.asMutable().emit(Unit)
}
