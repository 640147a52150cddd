/*
 * Restores the search screen. It always emits the drive7 setting; if a saved form exists, it also
 * emits the form and its start, end and waypoints.
 */
package com.solvefen.android.ui.search.tabs

import android.util.Log
import com.solvefen.android.essentials.ext.asMutable

internal suspend fun SearchRouteViewModel.loadSearchForm() {
    // Runs before the early return, so the setting is published even when no saved form exists.
    drive7Setting.asMutable().emit(getDrive7SettingUseCase.execute(Unit))

    // Nothing more to restore when there is no saved search form
    val data = getSearchFormUseCase.execute(Unit) ?: return

    Log.d(TAG, "getSearchFormData: $data")
    searchForm.asMutable().emit(data)

    // These are plain fields, not flows, so no collector is notified of these two values.
    compareRouteValue = data.compareRoute
    avoidTollsValue = data.avoidTolls

    startPlace.asMutable().emit(data.startCity)
    endPlace.asMutable().emit(data.endCity)
    wayPoints.asMutable().emit(data.wayPoints)
}
