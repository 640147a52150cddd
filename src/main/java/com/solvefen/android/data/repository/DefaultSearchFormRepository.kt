/*
 * Implements SearchFormRepository by handing each save, read and delete of the stored SearchForm
 * to the local data source. Every call runs inside withContext on the injected dispatcher, so the
 * data source work happens there whatever context the caller suspends from.
 */
package com.solvefen.android.data.repository

import com.solvefen.android.data.data_source.local.LocalSearchFormDataSource
import com.solvefen.android.domain.model.search.SearchForm
import com.solvefen.android.domain.repository.SearchFormRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultSearchFormRepository(
    private val localSearchFormDataSource: LocalSearchFormDataSource,
    private val dispatcher: CoroutineDispatcher
) : SearchFormRepository {
    override suspend fun saveSearchForm(searchForm: SearchForm) =
        withContext(dispatcher) { localSearchFormDataSource.saveSearchForm(searchForm) }

    override suspend fun getSearchForm(): SearchForm? =
        withContext(dispatcher) { localSearchFormDataSource.getSearchForm() }

    override suspend fun deleteForm() = withContext(dispatcher) { localSearchFormDataSource.deleteForm() }
}
