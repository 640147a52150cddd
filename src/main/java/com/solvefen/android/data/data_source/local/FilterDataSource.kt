/*
 * Reads and writes the one stored filter through FilterDao, and falls back to defaultFilter when
 * nothing is stored.
 */
package com.solvefen.android.data.data_source.local

import com.solvefen.android.data.data_source.local.dao.FilterDao
import com.solvefen.android.data.data_source.local.model.RoomFilter
import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.domain.model.setting.defaultFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FilterDataSource(
    private val filterDao: FilterDao,
) : LocalFilterDataSource {
    override suspend fun getFilter(): Filter {
        return if (filterDao.getCount() > 0) {
            filterDao.getFilter().map()
        } else {
            // No stored filter yet: persist the default one and return it
            insertFilter(RoomFilter.mapFrom(defaultFilter))
            defaultFilter
        }
    }

    override fun getFilterFlow(): Flow<Filter> {
        // A null row maps to defaultFilter, so collectors always receive a Filter. Unlike
        // getFilter, this flow never writes the default to the database.
        return filterDao.getFilterFLow().map { dbFilterValue ->
            dbFilterValue?.map() ?: defaultFilter
        }
    }

    /**
     * getFilter also calls this to seed the default row.
     */
    override suspend fun insertFilter(query: RoomFilter) {
        filterDao.insertFilter(query)
    }
}
