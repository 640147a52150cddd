/*
 * Saves a filter by passing it straight to the filter repository's insert.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.domain.repository.FilterRepository
import com.solvefen.android.domain.usecase.UseCase

class SaveFilterUseCase (
    private val filterRepository: FilterRepository,
    ): UseCase<Filter, Unit>(){
        /**
         * Unlike the other use cases here, there is no withContext, so the insert runs in the
         * caller's coroutine context.
         */
        override suspend fun execute(param: Filter) {
        filterRepository.insertFilter(param)
    }
}
