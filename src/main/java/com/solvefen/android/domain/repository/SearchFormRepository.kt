/*
 * Saves, reads and deletes a SearchForm; getSearchForm may return null.
 */
package com.solvefen.android.domain.repository

import com.solvefen.android.domain.model.search.SearchForm

interface SearchFormRepository {

    suspend fun saveSearchForm(searchForm: SearchForm)
    suspend fun getSearchForm(): SearchForm?
    suspend fun deleteForm()
}
