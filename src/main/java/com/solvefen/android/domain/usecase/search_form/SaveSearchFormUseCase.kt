/*
 * Writes a SearchForm through SearchFormRepository. A null argument clears the stored form by
 * calling deleteForm, and any other value is saved, so one use case covers both saving and
 * clearing.
 */
package com.solvefen.android.domain.usecase.search_form

import com.solvefen.android.domain.model.search.SearchForm
import com.solvefen.android.domain.repository.SearchFormRepository
import com.solvefen.android.domain.usecase.UseCase

class SaveSearchFormUseCase(private val searchFormRepository: SearchFormRepository) :
    UseCase<SearchForm?, Unit>() {

    override suspend fun execute(param: SearchForm?) {
        when (param) {
            null -> {
                searchFormRepository.deleteForm()
            }
            else -> {
                searchFormRepository.saveSearchForm(param)
            }
        }
    }
}
