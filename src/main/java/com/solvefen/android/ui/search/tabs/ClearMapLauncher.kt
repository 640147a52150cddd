/*
 * Lets non-suspending callers trigger the clear-map signal by launching emitClearMap in
 * viewModelScope.
 */
package com.solvefen.android.ui.search.tabs

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun SearchRouteViewModel.launchClearMap() {
    viewModelScope.launch {
        emitClearMap()
    }
}
