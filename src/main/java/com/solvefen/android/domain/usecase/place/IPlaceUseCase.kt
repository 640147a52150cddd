/*
 * Declares place lookups: findPlace returns the Places Task for a fetch request, and
 * findAutoComplete turns a query into a list of City.
 */
package com.solvefen.android.domain.usecase.place

import com.solvefen.android.domain.model.place.City
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse

interface IPlaceUseCase {
    suspend fun findPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse>
    suspend fun findAutoComplete(query: String, isStartPoint: Boolean): List<City>
}
