/*
 * Looks up auto-complete cities in the database's Google place records through the city
 * repository, on the injected IO dispatcher.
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
 * Use case is used to fetch locations from the Google place records in the database
 */
class FindPlacesFromDBGoogleUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val cityRepository: CityRepository,
    private val logs: Logs
) : UseCase<FindAutoCompleteRequest, RequestResult<List<City>>>() {

    /**
     * FindAutoCompletePlacesUseCase calls this when the place server is unavailable, when the API
     * call fails, or when a paid multi-word query starting with a digit gets too few API results.
     */
    override suspend fun execute(param: FindAutoCompleteRequest): RequestResult<List<City>> =
        withContext(ioDispatcher) {
            return@withContext cityRepository.getCitiesFromDbGooglePlace(param)
        }
}
