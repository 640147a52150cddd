package com.solvefen.android.domain.usecase.city

import com.solvefen.android.domain.repository.CityRepository
import com.solvefen.android.domain.usecase.UseCase

/** Drops every city of the country with this SettingCountry name from the city table. */
class DeleteCityUseCase(private val cityRepository: CityRepository) : UseCase<String, Unit>() {
    override suspend fun execute(param: String) {
        cityRepository.deleteByCountry(param)
    }
}
