/*
 * Contract for keeping direction results keyed by request id, with read, delete and save as
 * suspend functions.
 */
package com.solvefen.android.data.data_source.local.direction

import com.solvefen.android.domain.model.DirectionData

interface LocalDirectionResultDataSource {
    suspend fun getDirectionResult(requestId: Int): DirectionData?
    suspend fun deleteDirectionResult(requestId: Int)
    suspend fun saveDirectionResult(requestId: Int, directionData: DirectionData)
}
