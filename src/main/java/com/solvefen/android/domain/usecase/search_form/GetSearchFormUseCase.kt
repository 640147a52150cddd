/*
 * Reads the stored SearchForm from SearchFormRepository and returns it as is, so a null result
 * reaches the caller without any default being applied.
 */
package com.solvefen.android.domain.usecase.search_form

import com.solvefen.android.domain.model.search.SearchForm
import com.solvefen.android.domain.repository.SearchFormRepository
import com.solvefen.android.domain.usecase.UseCase

class GetSearchFormUseCase(private val searchFormRepository: SearchFormRepository) : UseCase<Unit, SearchForm?>() {

    override suspend fun execute(param: Unit): SearchForm? {
        return searchFormRepository.getSearchForm()
    }
}
