/*
 * Declares the suspend contract for City records: inserting, updating and deleting them by country
 * or all at once, and reading them back by query, id, place id, file, count or recent favourites.
 * Lookups that may fail are wrapped in RequestResult, getCityByPlaceId returns a nullable City,
 * and getCities returns a plain list. reverseGeoCode takes the Java maps client's LatLng.
 */
package com.solvefen.android.domain.repository

import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.FindAutoCompleteRequest
import com.solvefen.android.domain.util.RequestResult
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.maps.model.LatLng

interface CityRepository {

    suspend fun insertCity(city: City)
    suspend fun insertCities(cities: List<City>)
    suspend fun updateCity(cities: City)
    /** Cities of the database whose name starts with the query. */
    suspend fun getCities(query: String): List<City>
    suspend fun updateCityLatLngByPlaceId(placeId: String, lat: Double, lng: Double)
    suspend fun getCitiesFromDbGooglePlace(findAutoCompleteRequest: FindAutoCompleteRequest): RequestResult<List<City>>
    suspend fun getCitiesFromPlaceApi(findAutoCompleteRequest: FindAutoCompleteRequest): RequestResult<List<City>>

    suspend fun getCity(id: Int): RequestResult<City>
    suspend fun getCityByPlaceId(placeId: String): City?

    suspend fun reverseGeoCode(latLng: LatLng): RequestResult<City>
    suspend fun getCitiesFromFile(selectedCountry: String?): List<City>

    /**
     * This suspends but still returns the Play services Task, so callers must await it or attach
     * listeners to get the FetchPlaceResponse.
     */
    suspend fun findPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse>

    suspend fun deleteByCountry(country: String)

    suspend fun deleteAll()

    suspend fun isCountryAlreadyInserted(country: String): Boolean
    suspend fun getCitiesCount(): Int
    suspend fun getRecentFavorite(): List<City>
    suspend fun getRecentFavoriteArea(): List<City>
}
