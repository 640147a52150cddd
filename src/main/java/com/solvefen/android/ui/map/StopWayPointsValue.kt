package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.direction.CustomWaypoint
import kotlinx.coroutines.flow.SharedFlow

/**
 * The current stops of a replaying stop-waypoint flow (MapViewModel.stopWayPoints): the last list
 * it replays, empty before the first emit.
 */
@get:JvmName("currentStopWayPoints")
internal val SharedFlow<List<CustomWaypoint>>.value: List<CustomWaypoint>
    get() = replayCache.lastOrNull() ?: emptyList()

internal fun SharedFlow<List<CustomWaypoint>>.getValue(): List<CustomWaypoint> = value
