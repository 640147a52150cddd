/*
 * Declares suspendable remote place calls: fetching a place, reverse-geocoding a coordinate into a
 * City, and autocompleting a query into cities.
 */
package com.solvefen.android.data.data_source

import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.util.RequestResult
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.maps.model.LatLng

interface RemotePlaceDataSource {

    /**
     * Returns the Places Task unawaited, so the caller must await it or add listeners to see the
     * response or failure.
     */
    suspend fun findPlace(
        request: FetchPlaceRequest
    ): Task<FetchPlaceResponse>

    suspend fun getReverseGeoCode(
        latLng: LatLng
    ) : RequestResult<City>

    suspend fun findAutoComplete(query: String,token: AutocompleteSessionToken,selectedCountries: List<String>) : List<City>

}
