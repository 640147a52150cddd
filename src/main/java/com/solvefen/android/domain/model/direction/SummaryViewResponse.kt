package com.solvefen.android.domain.model.direction

/**
 *
a data class representing a response for directions details.

@property summaryViewList List of [SummaryView] objects.
@property summaryViewLiteList List of [SummaryViewLite] objects.
@property summaryViewPair Pair of header [List] of [SummaryView] objects and waypoints list of [CustomWaypoint] objects.
@property stopWaypoints List of stop [CustomWaypoint] objects.
@property startAddress address and name of the start point.
@property startTime arrival time at start point.
@property startDistance distance to start point.
@property endAddress address and name of the destination.
@property endTime arrival time at the destination.
@property endDistance distance to the destination.
@property endLocationIndividualMinutes individual minutes to the destination.
@property endLocationIndividualMiles individual miles to the destination.
@property highResTotalPathMinutes Int value of high-resolution summary total minutes.
 */
data class SummaryViewResponse(
    var summaryViewList: List<SummaryView> = listOf(),
    var summaryViewLiteList: List<SummaryViewLite> = listOf(),
    var summaryViewPair: Pair<List<SummaryView>, List<CustomWaypoint>> = Pair(listOf(),listOf()),
    var stopWaypoints: List<CustomWaypoint> = listOf(),
    var startAddress: String = "",
    var startTime: String = "",
    var startDistance: String = "",
    var endAddress: String = "",
    var endTime: String = "",
    var endDistance: String = "",
    var endLocationIndividualMinutes: Double = 0.0,
    var endLocationIndividualMiles: Double = 0.0,
    var highResTotalPathMinutes: Int = 0,
    val index: Int
)
