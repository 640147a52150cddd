/*
 * Contract for a single saved search form: a read that may return null, a save, and a delete.
 */
package com.solvefen.android.data.data_source.local

import com.solvefen.android.domain.model.search.SearchForm

interface LocalSearchFormDataSource {
    suspend fun getSearchForm() : SearchForm?
    suspend fun saveSearchForm(searchForm: SearchForm)
    suspend fun deleteForm()
}
