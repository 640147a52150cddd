/*
 * Fallback error values, and the languages each regional Photon host is listed as supporting.
 */
package com.solvefen.android.data.api

/**
 * 700 lies outside the 100–599 HTTP status range, so it cannot be mistaken for a real response
 * code.
 */
const val DEFAULT_ERROR_CODE = 700
const val DEFAULT_ERROR_MESSAGE = "Something happened, no stacktrace"

val SA_PHOTON_SUPPORTED_LANGUAGE = listOf(
    PHOTON_LANGUAGE.ENGLISH,
    PHOTON_LANGUAGE.SPANISH,
    PHOTON_LANGUAGE.PORTUGUESE_BRAZIL
)

val NA_PHOTON_SUPPORTED_LANGUAGE = listOf(
    PHOTON_LANGUAGE.ENGLISH,
    PHOTON_LANGUAGE.GERMAN,
    PHOTON_LANGUAGE.FRENCH,
    PHOTON_LANGUAGE.ITALIAN,
    PHOTON_LANGUAGE.SPANISH
)

val EU_PHOTON_SUPPORTED_LANGUAGE = listOf(
    PHOTON_LANGUAGE.ENGLISH,
    PHOTON_LANGUAGE.GERMAN,
    PHOTON_LANGUAGE.FRENCH,
    PHOTON_LANGUAGE.ITALIAN
)
