/*
 * Reads and saves a Filter, either once by suspending or through a Flow.
 */
package com.solvefen.android.domain.repository

import com.solvefen.android.domain.model.filter.Filter
import kotlinx.coroutines.flow.Flow

interface FilterRepository {
    suspend fun getFilter(): Filter
    fun getFilterFlow(): Flow<Filter>
    suspend fun insertFilter(query: Filter)
}
