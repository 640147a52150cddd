package com.solvefen.android.ui.map

import android.location.Location

import kotlinx.coroutines.flow.FlowCollector

/**
 * Stateless, so one shared instance serves every observing fragment.
 */
object UserLocationCollector : FlowCollector<Location?> {
    override suspend fun emit(value: Location?) {
        // Locations are collected but not handled here.
    }
}
