/*
 * Describes one geocoded place and turns its state or province name into a short abbreviation.
 * getStateAbbreviation picks the collection to index from the two-letter country code and looks up
 * the lowercased state name in it. If the country code is not listed, it falls back to a longitude
 * test from isAlaskaState. If a listed country has no entry, it falls back to the state name, and
 * then to that same test. getAbbreviation is a separate US-then-Canada lookup on whatever name it
 * is given.
 */
package com.solvefen.android.domain.model.place

import com.solvefen.android.domain.util.CANADA_STATE_ABBREVIATION
import com.solvefen.android.domain.util.US_STATE_ABBREVIATIONS
import com.solvefen.android.domain.util.ar
import com.solvefen.android.domain.util.bo
import com.solvefen.android.domain.util.br
import com.solvefen.android.domain.util.cl
import com.solvefen.android.domain.util.co
import com.solvefen.android.domain.util.ec
import com.solvefen.android.domain.util.mx
import com.solvefen.android.domain.util.pe
import com.solvefen.android.domain.util.py
import com.solvefen.android.domain.util.uy
import com.solvefen.android.domain.util.ve
import com.google.maps.model.LatLng
import java.util.Locale

/**
 * countryCode and state are the only fields the methods below read.
 */
data class Properties(
    val country: String,
    val countryCode: String,
    val county: String,
    val extent: List<Double>,
    val name: String,
    val osmId: Long,
    val osmKey: String,
    val osmType: String,
    val osmValue: String,
    val state: String,
    val type: String,
    val houseNumber: String,
    val street: String,
    val city: String
) {

    /**
     * Lowercases with Locale.ROOT so matching does not depend on the device locale, tries the US
     * collection and then the Canadian one, and returns the argument unchanged if both miss. It
     * reads its parameter, not the name field.
     */
    fun getAbbreviation(name: String): String {
        // Get the state abbreviation
        return US_STATE_ABBREVIATIONS[name.lowercase(Locale.ROOT)] ?: CANADA_STATE_ABBREVIATION[name.lowercase(
            Locale.ROOT)] ?: name
    }

    fun getStateAbbreviation(location: LatLng): String {
        var stateAbbreviation: String? = null
        // Country codes match case-sensitively, so "us" lands in the else branch.
        when (this.countryCode) {
            "AR" -> stateAbbreviation = ar[state.lowercase(Locale.ROOT)]
            "BO" -> stateAbbreviation = bo[state.lowercase(Locale.ROOT)]
            "BR" -> stateAbbreviation = br[state.lowercase(Locale.ROOT)]
            "CA" -> stateAbbreviation = CANADA_STATE_ABBREVIATION[state.lowercase(Locale.ROOT)]
            "CL" -> stateAbbreviation = cl[state.lowercase(Locale.ROOT)]
            "CO" -> stateAbbreviation = co[state.lowercase(Locale.ROOT)]
            "EC" -> stateAbbreviation = ec[state.lowercase(Locale.ROOT)]
            "MX" -> stateAbbreviation = mx[state.lowercase(Locale.ROOT)]
            "PE" -> stateAbbreviation = pe[state.lowercase(Locale.ROOT)]
            "PY" -> stateAbbreviation = py[state.lowercase(Locale.ROOT)]
            "US" -> stateAbbreviation = US_STATE_ABBREVIATIONS[state.lowercase(Locale.ROOT)]
            "UY" -> stateAbbreviation = uy[state.lowercase(Locale.ROOT)]
            "VE" -> stateAbbreviation = ve[state.lowercase(Locale.ROOT)]
            else -> {
                // If there's no corresponding country code, check for Alaska based on the driving coordinates
                stateAbbreviation = if (isAlaskaState(location)) {
                    "AK"
                } else {
                    // This branch never leaves null, so the check below runs only after a listed
                    // country's lookup misses.
                    state
                }
            }
        }

        // If no corresponding abbreviation is found, use the state name itself
        if (stateAbbreviation == null)
            stateAbbreviation = if (state.isNotEmpty()) state else {
                // Example: countryCode "US" with an empty state misses the lookup; a location at
                // longitude -150.0 then gives "AK", while at -100.0 the empty state is returned.
                if (isAlaskaState(location)) {
                    "AK"
                } else {
                    state
                }
            }

        return stateAbbreviation
    }

    // Anything west of the 141st meridian west is treated as Alaska
    fun isAlaskaState(location: LatLng): Boolean {
        var isAlaskaState = false;
        // The bound is strict: a longitude of exactly -141.0 returns false, and latitude is never
        // checked.
        if (location.lng < -141.0) {
            isAlaskaState = true
        }
        return isAlaskaState
    }
}
