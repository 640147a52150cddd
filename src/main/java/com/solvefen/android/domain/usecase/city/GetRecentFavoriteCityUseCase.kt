package com.solvefen.android.domain.usecase.city

import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.repository.CityRepository
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.usecase.location.LocationUseCase
import com.solvefen.android.domain.util.data
import kotlin.random.Random

/**
 * The recent and favourite places, newest first. For a start point the current location, when
 * known, comes first as "Starting at My Location".
 */
class GetRecentFavoriteCityUseCase(
    private val cityRepository: CityRepository,
    private val locationUseCase: LocationUseCase
) : UseCase<Boolean, List<City>>() {
    override suspend fun execute(param: Boolean): List<City> {
        val cities = cityRepository.getRecentFavorite()
        if (!param) return cities
        val location = locationUseCase.getLastLocation().data ?: return cities
        return listOf(
            City(
                id = Random.nextInt(),
                lat = location.latitude.toString(),
                lng = location.longitude.toString(),
                name = "Starting at My Location"
            )
        ) + cities
    }
}
