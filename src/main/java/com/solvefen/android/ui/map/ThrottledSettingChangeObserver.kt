/*
 * Passes onChangeSettingEvent from the fragment's searchShareViewModel through throttle(350) into
 * a SettingChangeCollector, suspending while collection lasts.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.essentials.ext.throttle

class ThrottledSettingChangeObserver(private val fragment: MapFragment) {
    suspend fun collect() {
        fragment.searchShareViewModel.onChangeSettingEvent.throttle(350).collect(SettingChangeCollector(fragment))
    }
}
