/*
 * Filter repository over the local data source that moves every call onto the injected dispatcher.
 * The one-shot read and the write switch context with withContext. The flow is shifted with
 * flowOn, so only the upstream work changes thread and collectors keep their own context. Writes
 * turn the domain Filter into its Room form with RoomFilter.mapFrom first.
 */
package com.solvefen.android.data.data_source

import com.solvefen.android.data.data_source.local.LocalFilterDataSource
import com.solvefen.android.data.data_source.local.model.RoomFilter
import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.domain.repository.FilterRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class DefaultFilterRepository(
    private val filterDataSource: LocalFilterDataSource,
    private val dispatcher: CoroutineDispatcher
) : FilterRepository {
    override suspend fun getFilter(): Filter = withContext(dispatcher) { filterDataSource.getFilter() }

    override fun getFilterFlow(): Flow<Filter> = filterDataSource.getFilterFlow().flowOn(dispatcher)

    override suspend fun insertFilter(query: Filter) = withContext(dispatcher) {
        filterDataSource.insertFilter(RoomFilter.mapFrom(query))
    }
}
