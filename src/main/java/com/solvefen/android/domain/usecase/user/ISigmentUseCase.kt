/*
 * Declares a suspending lookup of Sigment items for a given sim value.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.model.Sigment
import com.solvefen.android.domain.util.RequestResult

interface ISigmentUseCase {
    suspend fun getSigments(sim: String): RequestResult<List<Sigment>>
}
