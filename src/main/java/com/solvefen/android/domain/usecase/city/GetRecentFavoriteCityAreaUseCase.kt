/*
 * Passes the call straight to the city repository and returns its list unchanged, with no
 * filtering or reordering of its own.
 */
package com.solvefen.android.domain.usecase.city

import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.repository.CityRepository
import com.solvefen.android.domain.usecase.UseCase

/** The recent and favourite areas, newest first. */
class GetRecentFavoriteCityAreaUseCase(private val cityRepository: CityRepository) : UseCase<Boolean, List<City>>() {
    override suspend fun execute(param: Boolean): List<City> = cityRepository.getRecentFavoriteArea()
}
