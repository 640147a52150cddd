/*
 * Wraps three lookups. Fetching place details returns the Places SDK Task as is. Autocomplete
 * suspends on its Task and maps each prediction to a City. Reverse geocoding turns the first
 * geocoder result into a City wrapped in RequestResult. Only reverse geocoding catches failures;
 * autocomplete errors reach the caller.
 */
package com.solvefen.android.data.data_source.remote

import android.content.Context
import com.solvefen.android.data.data_source.RemotePlaceDataSource
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.util.RequestResult
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.maps.GeoApiContext
import com.google.maps.GeocodingApi
import com.google.maps.model.AddressComponentType
import com.google.maps.model.LatLng
import kotlinx.coroutines.tasks.await

/**
 * Places SDK lookups (autocomplete, place details) and Google reverse geocoding.
 */
class DefaultRemotePlaceDataSource(
    private val placesClient: PlacesClient,
    private val geoApiContext: GeoApiContext,
    private val context: Context
) : RemotePlaceDataSource {

    /**
     * Nothing is awaited here, so the returned Task may still be running; the caller has to await
     * it or attach listeners.
     */
    override suspend fun findPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> =
        placesClient.fetchPlace(request)

    /** The locality, state and country at [latLng]; Error when the geocoder names none. */
    override suspend fun getReverseGeoCode(latLng: LatLng): RequestResult<City> = try {
        // await() blocks the calling coroutine's thread, since no dispatcher switch happens here.
        // An empty result array throws and ends as Error.
        val result = GeocodingApi.reverseGeocode(geoApiContext, latLng).await().firstOrNull()
            ?: throw IllegalStateException("No address at $latLng")
        // Returns the first component listing the given type, as its short or long name, or an
        // empty string when no component has it. For example, a component with shortName "CA" and
        // longName "California" gives "CA" for state.
        fun part(type: AddressComponentType, short: Boolean) =
            result.addressComponents.firstOrNull { type in it.types }?.let { if (short) it.shortName else it.longName }.orEmpty()
        RequestResult.Success(
            City(
                name = part(AddressComponentType.LOCALITY, false).ifEmpty { result.formattedAddress.orEmpty() },
                state = part(AddressComponentType.ADMINISTRATIVE_AREA_LEVEL_1, true),
                country = part(AddressComponentType.COUNTRY, true),
                lat = latLng.lat.toString(),
                lng = latLng.lng.toString(),
                placeID = result.placeId
            )
        )
    } catch (e: Exception) {
        RequestResult.Error(e)
    }

    /** Autocomplete predictions as cities without coordinates; they carry the place id to fetch them. */
    override suspend fun findAutoComplete(
        query: String,
        token: AutocompleteSessionToken,
        selectedCountries: List<String>
    ): List<City> {
        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(query)
            .setSessionToken(token)
            .setCountries(selectedCountries)
            .build()
        // await() suspends until the Task completes and throws if it fails. getPrimaryText(null)
        // and getSecondaryText(null) return the text without styling spans.
        return placesClient.findAutocompletePredictions(request).await().autocompletePredictions.map {
            City(
                name = it.getPrimaryText(null).toString(),
                state = it.getSecondaryText(null).toString(),
                placeID = it.placeId
            )
        }
    }
}
