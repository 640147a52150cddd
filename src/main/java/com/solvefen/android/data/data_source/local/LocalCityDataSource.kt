/*
 * Contract for locally cached cities. It covers bulk and single inserts, text search, deletion in
 * full or by country, recent favorites, and lookups or updates keyed by id or place id.
 */
package com.solvefen.android.data.data_source.local

import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.util.RequestResult

interface LocalCityDataSource {
    suspend fun insertCities(cities: List<City>)
    suspend fun getCities(query: String): List<City>
    suspend fun getCitiesCount(): Int
    suspend fun deleteAll()
    suspend fun deleteByCountry(country: String)
    suspend fun isCountryAlreadyInserted(country: String): Boolean

    suspend fun getRecentFavorite(): List<City>
    suspend fun getRecentFavoriteArea(): List<City>

    suspend fun insertCity(cities: City)
    suspend fun updateCity(cities: City)
    /**
     * This lookup wraps its result in RequestResult, while getCityByPlaceId returns a nullable
     * City.
     */
    suspend fun getCity(id: Int): RequestResult<City>
    suspend fun getCityByPlaceId(placeId: String): City?

    suspend fun updateCityLatLngByPlaceId(
        placeId: String,
        lat: Double,
        lng: Double,
    )
}
