/*
 * Resolves language codes, display names or locales to a supported UI language, with ENGLISH as
 * the fallback for null or unmatched input.
 */
package com.solvefen.android.domain.model.enums

import java.util.Locale

/**
 * App UI language. [code] is the language code; [language] is the display name.
 */
enum class AppLanguage(val code: String, val language: String) {

    ENGLISH("en", "English"),
    SPANISH("es", "Español"),
    PORTUGUESE("pt", "Português"),
    ITALIAN("it", "Italiano"),
    GERMAN("de", "Deutsch"),
    FRENCH("fr", "Français");

    companion object {

        /**
         * Matching ignores case, so "ES" and "es" both give SPANISH.
         */
        fun fromCode(code: String?): AppLanguage =
            values().firstOrNull { it.code.equals(code, ignoreCase = true) } ?: ENGLISH

        fun fromLanguage(language: String?): AppLanguage =
            values().firstOrNull { it.language.equals(language, ignoreCase = true) } ?: ENGLISH

        /**
         * Only the locale's language part is compared; its country is ignored.
         */
        fun fromLocale(locale: Locale): AppLanguage = fromCode(locale.language)
    }
}
