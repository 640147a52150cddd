package com.solvefen.android.data.api

import com.solvefen.android.data.model.place.LookUpPlaceDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The Photon geocoder of each region; the full endpoint is passed as [url]. Each osm tag argument
 * becomes one osm_tag filter ("key:value", ":value" or ":!value"); null arguments are left out.
 */
interface SolveFenPlaceApi {
    @GET
    suspend fun lookUpAddress(
        @Url url: String,
        @Query("q") query: String,
        @Query("limit") limit: Int?,
        @Query("lang") lang: String,
        @Query("bbox") bbox: String?,
        @Query("osm_tag") osmTags: String? = null,
        @Query("osm_tag") osmTagTown: String? = null,
        @Query("osm_tag") osmTagVillage: String? = null,
        @Query("osm_tag") osmTagMunicipality: String? = null,
        @Query("osm_tag") excludeCity: String? = null,
        @Query("osm_tag") excludeOsmValue: String? = null,
        @Query("osm_tag") excludeOsmValue2: String? = null,
        @Query("osm_tag") excludeOsmValue3: String? = null,
        @Query("osm_tag") excludeOsmValue4: String? = null,
        @Query("osm_tag") excludeOsmValue5: String? = null,
        @Query("lat") lat: String? = null,
        @Query("lon") lon: String? = null
    ): Response<LookUpPlaceDto>

    /** A fixed reverse lookup, to see whether a regional geocoder answers. */
    @GET
    suspend fun lookUpAddressTest(@Url url: String): Response<LookUpPlaceDto>
}
