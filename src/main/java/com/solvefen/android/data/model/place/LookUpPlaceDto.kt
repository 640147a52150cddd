/*
 * Holds the top-level lookup result, an optional list of features plus an optional type, and
 * converts it to LookUpPlace.
 */
package com.solvefen.android.data.model.place

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.place.LookUpPlace
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LookUpPlaceDto(
    @Json(name = "features")
    val features: List<FeatureDto>?,
    @Json(name = "type")
    val type: String?
): BaseDto<LookUpPlace> {

    override fun toDomainModel(): LookUpPlace {

        // A null list becomes an empty list, and each present FeatureDto is converted in its
        // original order.
        val featureList = features?.map {

            it.toDomainModel()
        }.orEmpty()

        return LookUpPlace(
            features = featureList,
            type = type.orEmpty()
        )
    }
}
