/*
 * Passes a Drive7Stations result's resInfo to updateStartAndRecent, returning Unit when it does
 * and null if data or resInfo is missing.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.drive.Drive7Stations
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.getData

suspend fun MapViewModel.updateStartAndRecentFromDrive7(result: RequestResult<Drive7Stations>): Unit? {
    val value = result.getData()?: return null
    val resInfo = value.resInfo?:return null
    updateStartAndRecent(resInfo)
    return Unit
}
