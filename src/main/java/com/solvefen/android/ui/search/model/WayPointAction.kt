/*
 * Events a waypoint row reports: a move between positions, a city change or deletion, or a time
 * change with its row position.
 */
package com.solvefen.android.ui.search.model

import com.solvefen.android.domain.model.place.City

sealed class WayPointAction {
    class OnMove(val from: Int, val to: Int) : WayPointAction()

    class ChangeWayPoint(val place: City) : WayPointAction()

    class DeleteWayPoint(val place: City) : WayPointAction()

    class ChangeWayPointTime(val place: City, val currentPosition: Int) : WayPointAction()
}
