/*
 * Mirrors setting updates into the view model. collectLatest cancels an unfinished emit when a
 * newer value arrives.
 */
package com.solvefen.android.ui.search.tabs

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SearchRouteViewModel.observeSetting() {
    getSettingUseCase.execute(Unit).collectLatest {
        collectSetting(it)
    }
}
