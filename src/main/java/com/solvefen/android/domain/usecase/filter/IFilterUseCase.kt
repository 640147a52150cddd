/*
 * Suspending contract to read a Filter, which may be absent, and insert one.
 */
package com.solvefen.android.domain.usecase.filter

import com.solvefen.android.domain.model.filter.Filter

interface IFilterUseCase {

    suspend fun getFilter(): Filter?

    suspend fun insertFilter(filter: Filter)
}
