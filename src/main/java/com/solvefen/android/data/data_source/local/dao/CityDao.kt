/*
 * Room DAO for the city table: prefix name search ranked by population, recent and favourite lists
 * newest first, lookups by id or place ID, and bulk insert, update and delete. Inserts replace any
 * row with a clashing key, so insertCity on an existing row overwrites it instead of failing.
 */
package com.solvefen.android.data.data_source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.solvefen.android.data.data_source.local.model.RoomCity

@Dao
interface CityDao {

    /**
     * The query is used as a prefix: with query "Par" the pattern becomes 'Par%', so only names
     * starting with it match; results come ordered by pop, largest first, capped at 50 rows.
     */
    @Query("SELECT * FROM city WHERE name LIKE :query||'%' ORDER BY pop DESC LIMIT 50")
    suspend fun getCities(query: String): List<RoomCity>?

    @Query("SELECT * FROM city WHERE isRecentCity = 1 OR isFavoriteCity = 1 ORDER BY createdAt DESC LIMIT 30")
    suspend fun getRecentFavoriteCity(): List<RoomCity>?

    @Query("SELECT * FROM city WHERE isRecentCityArea = 1 OR isFavoriteCityArea = 1 ORDER BY createdAt DESC LIMIT 30")
    suspend fun getRecentFavoriteCityArea(): List<RoomCity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCities(city: List<RoomCity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCity(city: RoomCity)

    @Query("SELECT COUNT(id) FROM city")
    suspend fun getCitiesCount(): Int?

    @Query("SELECT * FROM city WHERE id = :id LIMIT 1")
    suspend fun getCity(id: Int): RoomCity?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateCities(city: RoomCity)

    /**
     * Removes every row whose country equals c, including rows flagged as recent or favourite,
     * since the query has no condition on those flags.
     */
    @Query("DELETE FROM CITY WHERE country = :c")
    suspend fun deleteByCountry(c: String)

    @Query("SELECT * FROM city WHERE placeID = :placeId LIMIT 1")
    suspend fun getCityByPlaceId(placeId: String): RoomCity?

    @Query("SELECT * FROM city WHERE isRecentCity = 0 AND country = :c LIMIT 5")
    suspend fun isCountryAlreadyInserted(c: String): List<RoomCity>?

    @Query("UPDATE city SET lat = :lat, lng = :lng WHERE placeID = :placeId")
    suspend fun updateCityLatLngByPlaceId(placeId: String, lat: String, lng: String)

    @Query("DELETE FROM city")
    suspend fun deleteAll()
}
