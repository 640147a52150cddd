/*
 * Contract for the stored filter: a one-off read, an observable Flow, and an insert that takes the
 * Room model.
 */
package com.solvefen.android.data.data_source.local

import com.solvefen.android.data.data_source.local.model.RoomFilter
import com.solvefen.android.domain.model.filter.Filter
import kotlinx.coroutines.flow.Flow

interface LocalFilterDataSource {
    suspend fun getFilter(): Filter
    fun getFilterFlow(): Flow<Filter>
    suspend fun insertFilter(query: RoomFilter)
}
