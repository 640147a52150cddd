/*
 * Local city store that converts between the domain City and RoomCity around each CityDao call. A
 * null list from the DAO becomes an empty list and a null count becomes 0. getCity reports a
 * missing id as RequestResult.Error, while getCityByPlaceId returns null for a missing place.
 * Coordinates are stored as text, so updateCityLatLngByPlaceId passes the doubles through
 * toString.
 */
package com.solvefen.android.data.data_source.local

import com.solvefen.android.data.data_source.local.dao.CityDao
import com.solvefen.android.data.data_source.local.model.RoomCity
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.util.RequestResult

class CityDataSource(private val cityDao: CityDao) : LocalCityDataSource {
    override suspend fun insertCities(cities: List<City>) = cityDao.insertCities(cities.map { RoomCity.mapFrom(it) })

    override suspend fun getCities(query: String): List<City> = cityDao.getCities(query).orEmpty().map { it.map() }

    override suspend fun getCitiesCount(): Int = cityDao.getCitiesCount() ?: 0

    override suspend fun deleteAll() = cityDao.deleteAll()

    override suspend fun deleteByCountry(country: String) = cityDao.deleteByCountry(country)

    /**
     * Returns true once the DAO finds any row for the country with isRecentCity = 0. The DAO caps
     * that list at five rows.
     */
    override suspend fun isCountryAlreadyInserted(country: String): Boolean =
        !cityDao.isCountryAlreadyInserted(country).isNullOrEmpty()

    override suspend fun getRecentFavorite(): List<City> = cityDao.getRecentFavoriteCity().orEmpty().map { it.map() }

    override suspend fun getRecentFavoriteArea(): List<City> =
        cityDao.getRecentFavoriteCityArea().orEmpty().map { it.map() }

    override suspend fun insertCity(cities: City) = cityDao.insertCity(RoomCity.mapFrom(cities))

    override suspend fun updateCity(cities: City) = cityDao.updateCities(RoomCity.mapFrom(cities))

    /**
     * For example, an id of 7 with no matching row gives Error with the message "No city with id
     * 7".
     */
    override suspend fun getCity(id: Int): RequestResult<City> =
        cityDao.getCity(id)?.let { RequestResult.Success(it.map()) } ?: RequestResult.Error(Exception("No city with id $id"))

    override suspend fun getCityByPlaceId(placeId: String): City? = cityDao.getCityByPlaceId(placeId)?.map()

    /**
     * For example, lat 48.85 and lng 2.35 are written as "48.85" and "2.35".
     */
    override suspend fun updateCityLatLngByPlaceId(placeId: String, lat: Double, lng: Double) =
        cityDao.updateCityLatLngByPlaceId(placeId, lat.toString(), lng.toString())
}
