/*
 * Builds city suggestions for a query from the city repository, placing the device's last known
 * location first when the search is for a start point. Place-detail requests pass straight to the
 * repository. An empty result is logged only when the city table itself holds no rows.
 */
package com.solvefen.android.data.usecase

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.repository.CityRepository
import com.solvefen.android.domain.usecase.location.LocationUseCase
import com.solvefen.android.domain.usecase.place.IPlaceUseCase
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.succeeded
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import kotlin.random.Random

class PlaceUseCase(
    private val cityRepository: CityRepository,
    private val locationService: LocationUseCase,
    private val logs: Logs,
) : IPlaceUseCase {

    override suspend fun findAutoComplete(query: String, isStartPoint: Boolean): List<City> {

        // Mutable copy so the location entry can go in front of the repository results.
        var cities = cityRepository.getCities(query).toMutableList()
        if (isStartPoint) {
            val lastLocationResult = locationService.getLastLocation()
            if (lastLocationResult.succeeded) {
                val loc = lastLocationResult.data
                if (loc != null) {
                    // Added only after a successful lookup with a non-null fix; its id is random
                    // on each call.
                    cities.add(
                        0, City(
                            id = Random.nextInt(),
                            lat = loc.latitude.toString(),
                            lng = loc.longitude.toString(),
                            name = "Starting at My Location"
                        )
                    )
                }
            }
        }
        if (cities.isNotEmpty()) {
            return cities
        }
        // Both paths return the same list; this only logs when no cities exist at all.
        if (cityRepository.getCitiesCount().toInt() == 0) {
            logs.debug("PlaceUseCase", "city table is empty query = $query")
        }
        return cities
    }

    override suspend fun findPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        return cityRepository.findPlace(request)
    }
}
