/*
 * Implements CityRepository by passing calls to the local city source, the remote place and user
 * sources, and the app's assets. Every call except reverseGeoCode and findPlace runs on the
 * injected dispatcher. Photon features become City objects built from their coordinates and OSM
 * id. Bundled files are read with Gson and stamped with the selected country's name. The two
 * search methods return RequestResult.Error instead of throwing, and a missing or unreadable city
 * file gives an empty list.
 */
package com.solvefen.android.data.repository

import android.content.Context
import com.solvefen.android.data.data_source.RemotePlaceDataSource
import com.solvefen.android.data.data_source.RemoteUserDataSource
import com.solvefen.android.data.data_source.local.LocalCityDataSource
import com.solvefen.android.data.data_source.local.LocalSettingDataSource
import com.solvefen.android.data.ext.CommonExtensions
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.FindAutoCompleteRequest
import com.solvefen.android.domain.model.setting.EUROPE_COUNTIES
import com.solvefen.android.domain.model.setting.NA_COUNTRIES
import com.solvefen.android.domain.model.setting.SA_COUNTRIES
import com.solvefen.android.domain.model.setting.SettingCountry
import com.solvefen.android.domain.repository.CityRepository
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.error
import com.solvefen.android.domain.util.succeeded
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.maps.model.LatLng
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Cities from the Room city table, the bundled city files (assets "cities-app-<code>.json"), the
 * Photon geocoders and Google Places.
 */
class DefaultCityRepository(
    private val cityDataSource: LocalCityDataSource,
    private val placeDataSource: RemotePlaceDataSource,
    private val userDataSource: RemoteUserDataSource,
    private val settingDataSource: LocalSettingDataSource,
    private val dispatcher: CoroutineDispatcher,
    private val iConfigDataService: IConfigDataService,
    private val context: Context
) : CityRepository {

    /**
     * Like the other plain pass-through calls here, this only moves the local call onto the
     * dispatcher; results and exceptions come back unchanged.
     */
    override suspend fun insertCity(city: City) = withContext(dispatcher) { cityDataSource.insertCity(city) }

    override suspend fun insertCities(cities: List<City>) = withContext(dispatcher) { cityDataSource.insertCities(cities) }

    override suspend fun updateCity(cities: City) = withContext(dispatcher) { cityDataSource.updateCity(cities) }

    override suspend fun updateCityLatLngByPlaceId(placeId: String, lat: Double, lng: Double) =
        withContext(dispatcher) { cityDataSource.updateCityLatLngByPlaceId(placeId, lat, lng) }

    override suspend fun getCities(query: String): List<City> = withContext(dispatcher) { cityDataSource.getCities(query) }

    /** Cities of the database matching the query, then Google Places predictions for it. */
    override suspend fun getCitiesFromDbGooglePlace(findAutoCompleteRequest: FindAutoCompleteRequest): RequestResult<List<City>> =
        withContext(dispatcher) {
            try {
                // Database matches are read first, so a Places failure after this point discards
                // them as well.
                val fromDb = cityDataSource.getCities(findAutoCompleteRequest.query)
                // Places receives the names of the selected countries; an empty selection sends an
                // empty list.
                val fromGoogle = placeDataSource.findAutoComplete(
                    findAutoCompleteRequest.query,
                    findAutoCompleteRequest.token,
                    findAutoCompleteRequest.selectedCountryList.map { it.name }
                )
                // Database cities come before the Places ones and duplicates are not removed, so a
                // city found by both appears twice.
                RequestResult.Success(fromDb + fromGoogle)
            } catch (e: Exception) {
                RequestResult.Error(e)
            }
        }

    /** Photon results for the regions of the selected countries, as cities. */
    override suspend fun getCitiesFromPlaceApi(findAutoCompleteRequest: FindAutoCompleteRequest): RequestResult<List<City>> =
        withContext(dispatcher) {
            // A region flag is true when at least one selected country belongs to it. UK and UK_GB
            // count as Europe, so a selection of only UK sends false, false, true.
            val countries = findAutoCompleteRequest.selectedCountryList
            // An exception from the lookup becomes an Error here and is then handled like an Error
            // result.
            val result = try {
                userDataSource.lookUpAddress(
                    findAutoCompleteRequest.query,
                    findAutoCompleteRequest.lat,
                    findAutoCompleteRequest.lon,
                    findAutoCompleteRequest.bBoxUS,
                    findAutoCompleteRequest.bBoxSA,
                    findAutoCompleteRequest.bBoxEurope,
                    countries.any { it in NA_COUNTRIES },
                    countries.any { it in SA_COUNTRIES },
                    countries.any { it in EUROPE_COUNTIES || it == SettingCountry.UK || it == SettingCountry.UK_GB },
                    findAutoCompleteRequest.includePlaces
                )
            } catch (e: Exception) {
                RequestResult.Error(e)
            }
            // When the failed result yields no exception, a plain Exception is reported instead.
            if (!result.succeeded) return@withContext RequestResult.Error(result.error ?: Exception())
            // A success with no data or no features gives an empty list, still as Success.
            val cities = result.data?.features.orEmpty().map { feature ->
                val lng = feature.geometry.coordinates.getOrNull(0) ?: 0.0
                val lat = feature.geometry.coordinates.getOrNull(1) ?: 0.0
                // The OSM id becomes placeID as text, and the state abbreviation is derived from
                // the feature's properties together with its point.
                City(
                    name = feature.properties.name,
                    state = feature.properties.getStateAbbreviation(LatLng(lat, lng)),
                    country = feature.properties.countryCode,
                    lat = lat.toString(),
                    lng = lng.toString(),
                    placeID = feature.properties.osmId.toString()
                )
            }
            RequestResult.Success(cities)
        }

    override suspend fun getCity(id: Int): RequestResult<City> = withContext(dispatcher) { cityDataSource.getCity(id) }

    override suspend fun getCityByPlaceId(placeId: String): City? =
        withContext(dispatcher) { cityDataSource.getCityByPlaceId(placeId) }

    /**
     * Not wrapped in withContext, so it runs in the caller's context.
     */
    override suspend fun reverseGeoCode(latLng: LatLng): RequestResult<City> = placeDataSource.getReverseGeoCode(latLng)

    /**
     * The bundled cities of the country with this SettingCountry value; the rows carry the
     * country's SettingCountry name, the key deleteByCountry and isCountryAlreadyInserted use.
     * Empty when the country or its file is unknown.
     */
    override suspend fun getCitiesFromFile(selectedCountry: String?): List<City> = withContext(dispatcher) {
        // A null selection returns an empty list without opening any asset.
        val country = selectedCountry?.let { SettingCountry.from(it) } ?: return@withContext emptyList()
        // UK and UK_GB share cities-app-gb.json; every other country uses its name in lower case
        // as the file code.
        val code = if (country == SettingCountry.UK || country == SettingCountry.UK_GB) "gb" else country.name.lowercase()
        try {
            context.assets.open("cities-app-$code.json").reader(Charsets.UTF_8).use {
                // Gson returns null for an empty file, which orEmpty turns into no cities. copy
                // replaces each row's country, so a UK_GB selection stores its rows under UK_GB
                // although they come from the gb file.
                CommonExtensions.gson.fromJson(it, Array<City>::class.java).orEmpty().map { city ->
                    city.copy(country = country.name)
                }
            }
        } catch (e: Exception) {
            // A missing asset and malformed JSON both end here, so callers cannot tell them apart
            // from a country without cities.
            emptyList()
        }
    }

    /**
     * Returns the Places task without awaiting it, leaving completion and failure to the caller.
     */
    override suspend fun findPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> = placeDataSource.findPlace(request)

    /**
     * Expects the same country name that getCitiesFromFile writes into its rows.
     */
    override suspend fun deleteByCountry(country: String) = withContext(dispatcher) { cityDataSource.deleteByCountry(country) }

    override suspend fun deleteAll() = withContext(dispatcher) { cityDataSource.deleteAll() }

    override suspend fun isCountryAlreadyInserted(country: String): Boolean =
        withContext(dispatcher) { cityDataSource.isCountryAlreadyInserted(country) }

    override suspend fun getCitiesCount(): Int = withContext(dispatcher) { cityDataSource.getCitiesCount() }

    override suspend fun getRecentFavorite(): List<City> = withContext(dispatcher) { cityDataSource.getRecentFavorite() }

    override suspend fun getRecentFavoriteArea(): List<City> = withContext(dispatcher) { cityDataSource.getRecentFavoriteArea() }
}
