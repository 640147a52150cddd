package com.solvefen.android.domain.model.place

import com.solvefen.android.domain.model.setting.SettingCountry
import com.google.android.libraries.places.api.model.AutocompleteSessionToken

/**
 * Request for find autocomplete
 */
data class FindAutoCompleteRequest(
    val query: String,
    val token: AutocompleteSessionToken,
    val isStartPoint: Boolean,
    val isArea: Boolean,
    val lat: String?,
    val lon: String?,
    val selectedCountryList: List<SettingCountry>,
    val bBoxUS: String?,
    val bBoxSA: String?,
    val bBoxEurope: String?,
    val includePlaces: Boolean,
    val photonServerAvailable: Boolean,
    val isPaid: Boolean,
)
