package com.solvefen.android.domain.usecase.place

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.FindAutoCompleteRequest
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.hasTwoOrMoreValidWords
import com.solvefen.android.domain.util.succeeded
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Use case that finds auto complete places, first from the place API and falling back to
 * the cached Google place records in the database.
 */
class FindAutoCompletePlacesUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val findPlacesFromApiUseCase: FindPlacesFromApiUseCase,
    private val findPlacesFromDBGoogleUseCase: FindPlacesFromDBGoogleUseCase,
    private val logs: Logs
) : UseCase<FindAutoCompleteRequest, List<City>>() {

    // produce db results when the api gave no usable cities for a paid multi-word query starting with a digit
    private suspend fun handleEmptyResultFromPhoton(
        param: FindAutoCompleteRequest,
        cities: List<City>,
    ): List<City> {
        // An empty query keeps the api list.
        val firstChar = param.query.firstOrNull() ?: return cities
        // Only paid queries of two or more valid words starting with a digit may reach the db.
        // Others keep the api list, even if it is empty.
        if (!firstChar.isDigit() || !param.isPaid || !param.query.hasTwoOrMoreValidWords()) return cities
        // a start point with coordinates counts as one existing result
        val considerStartPoint = if (param.isStartPoint) !param.lat.isNullOrEmpty() else false
        // Compares against 1 when a start point with lat counts, else 0. With a start point and
        // one city, 1 > 1 is false, so the db is queried.
        val startPointOnlyCase = (cities.size > considerStartPoint.compareTo(false))
        if (startPointOnlyCase) return cities
        // The db list replaces the api list, and null data yields an empty list.
        return findPlacesFromDBGoogleUseCase.execute(param).data.orEmpty()
    }

    companion object {
        const val TAG = "FindAutoCompletePlacesUseCase"

        const val ACCESS_FROM_DB_FIRST = false
        const val ON_ERROR_CHECK_DB_FIRST = true
    }

    override suspend fun execute(param: FindAutoCompleteRequest): List<City> =
        withContext(ioDispatcher) {
            // Server not available, use the db
            if (!param.photonServerAvailable) {
                return@withContext findPlacesFromDBGoogleUseCase.execute(param).data.orEmpty()
            }

            // first hit the api
            val data = findPlacesFromApiUseCase.execute(param)
            // in case of error on API check from the db for last try
            if (!data.succeeded) {
                // The api failure itself is dropped, and callers get the db list, possibly empty.
                val photonError = findPlacesFromDBGoogleUseCase.execute(param).data.orEmpty()
                return@withContext photonError
            }
            // If no cities are returned check the google place db cached records
            val photonResults = data.data.orEmpty()

            return@withContext handleEmptyResultFromPhoton(
                param, photonResults
            )
        }
}
