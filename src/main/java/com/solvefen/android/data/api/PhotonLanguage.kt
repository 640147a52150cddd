package com.solvefen.android.data.api

/**
 * Languages the Photon geocoders can answer in, by the code sent as "lang".
 */
@Suppress("ClassName")
enum class PHOTON_LANGUAGE(val code: String) {
    ENGLISH("en"),
    GERMAN("de"),
    FRENCH("fr"),
    ITALIAN("it"),
    SPANISH("es"),
    PORTUGUESE("pt"),
    PORTUGUESE_BRAZIL("pt-BR");

    companion object {
        /** The language with this code (case ignored), ENGLISH when none has it. */
        fun fromCode(code: String): PHOTON_LANGUAGE =
            values().firstOrNull { it.code.equals(code, ignoreCase = true) } ?: ENGLISH
    }
}
