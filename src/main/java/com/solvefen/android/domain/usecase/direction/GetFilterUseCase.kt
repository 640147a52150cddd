/*
 * Returns the filter repository's Filter flow unchanged, so callers see each filter value that
 * flow emits.
 */
package com.solvefen.android.domain.usecase.direction

import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.domain.repository.FilterRepository
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase
import kotlin.Unit
import kotlinx.coroutines.flow.Flow

class GetFilterUseCase(private val filterRepository: FilterRepository) : SuspendedExecutionUseCase<Unit, Flow<Filter>>() {

    override fun execute(param: Unit): Flow<Filter> = filterRepository.getFilterFlow()
}
