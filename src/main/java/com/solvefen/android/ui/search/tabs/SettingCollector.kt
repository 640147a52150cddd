/*
 * Pushes one Setting value into the view model's setting flow through its mutable view.
 */
package com.solvefen.android.ui.search.tabs

import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.essentials.ext.asMutable

internal suspend fun SearchRouteViewModel.collectSetting(it: Setting) {
    setting.asMutable().emit(it)
}
