/*
 * Looks up the city for a coordinate through the user repository, returning null when it has none.
 * When the returned distance exceeds 7, it overwrites name and state with Geocoder's locality and
 * admin area for the same lat/lng, keeping the repository's country.
 */
package com.solvefen.android.domain.usecase.direction

import android.content.Context
import android.location.Geocoder
import com.solvefen.android.domain.model.direction.FindCityRequest
import com.solvefen.android.domain.model.drive.FindCity
import com.solvefen.android.domain.repository.CityRepository
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.usecase.UseCase
import java.util.Locale

class FindCityUseCase(
    private val userRepository: UserRepository,
    private val context: Context,
    private val cityRepository: CityRepository
) : UseCase<FindCityRequest, FindCity?>() {

    override suspend fun execute(param: FindCityRequest): FindCity? {
        var model = userRepository.findCity(param) ?: return null
        val distanceCover = 7
        // A distance of 10 geocodes; a distance of 7 or less keeps the repository's name and
        // state.
        if (distanceCover < model.distance) {
            try {
                val geocoder = Geocoder(context, Locale.getDefault())
                val addresses = geocoder.getFromLocation(param.lat, param.lng, 1)
                // A missing address or field yields an empty string rather than skipping the
                // overwrite.
                val state = addresses?.getOrNull(0)?.adminArea ?: ""
                val country = model.country
                val city = addresses?.getOrNull(0)?.locality ?: ""
                model = model.copy(name = city, state = state, country = country)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return model
    }
}
