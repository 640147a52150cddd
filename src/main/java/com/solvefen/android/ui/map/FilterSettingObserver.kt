/*
 * Reacts to each filter setting by rebuilding the fragment's filter view, station view and map
 * stations, in that order, and then replaying the last route when direction data is held.
 */
package com.solvefen.android.ui.map

import android.util.Log

class FilterSettingObserver(private val fragment: MapFragment) {

    suspend fun observe() {

        fragment.viewModel.filterSetting.collect {
            Log.d(
                fragment.TAG,
                "observeMapViewModelData:filter == cluster = " + it.enableCluster + " " + it.id + " " + it.tempAbove + " " + it.tempBelow
            )

            fragment.setupFilterView(it)
            fragment.setUpStationView()
            fragment.addStationToMap()

            // With no current direction data there is no route to replay, so only the stations are
            // redrawn.
            if (fragment.viewModel.currentDirectionData.value != null) {
                fragment.viewModel.performLastRoute()
            }

        }
    }
}
