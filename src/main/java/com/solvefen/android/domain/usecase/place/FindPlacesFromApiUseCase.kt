/*
 * Fetches auto-complete cities for a request from the place API through the city repository, on
 * the injected IO dispatcher.
 */
package com.solvefen.android.domain.usecase.place

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.FindAutoCompleteRequest
import com.solvefen.android.domain.repository.CityRepository
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.RequestResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Use case is used to fetch locations from the place API
 */
class FindPlacesFromApiUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val cityRepository: CityRepository,
    private val logs: Logs
) : UseCase<FindAutoCompleteRequest, RequestResult<List<City>>>() {

    /**
     * Returns the repository's RequestResult without unwrapping it, so
     * FindAutoCompletePlacesUseCase can test whether it succeeded and, if not, query the Google
     * place records in the database instead.
     */
    override suspend fun execute(param: FindAutoCompleteRequest): RequestResult<List<City>> =
        withContext(ioDispatcher) {
            return@withContext cityRepository.getCitiesFromPlaceApi(param)
        }
}
