/*
 * Expands street suffix abbreviations, matched case-insensitively against the enum constant names,
 * into their full words.
 */
package com.solvefen.android.domain.model.enums

enum class StreetSuffix( val fullForm: String) {
    RD("Road"),
    ST("Street"),
    AVE("Avenue"),
    DR("Drive"),
    LN("Lane"),
    TER("Terrace"),
    SQ("Square"),
    SHR("Shore"),
    RDG("Ridge"),
    PR("Prairie"),
    PT("Point"),
    PKY("Parkway"),
    MTN("Mountain"),
    LNDG("Landing"),
    LDG("Lodge"),
    LK("Lake"),
    HL("Hill"),
    GRV("Grove"),
    FWY("Freeway"),
    FT("Fort"),
    FLD("Field"),
    CRK("Creek"),
    CTR("Center"),
    BRK("Brook"),
    BLVD("Boulevard"),
    ALY("Alley");
    companion object {
        /**
         * The map is built once, keyed by the lowercased constant names, so "Blvd" and "BLVD" both
         * find BLVD.
         */
        private val lookup = entries.associateBy { it.name.lowercase() }
        /**
         * Returns null when the lowercased input matches no constant name, for example "Hwy".
         */
        fun fromAbbreviation(abbr: String): String? = lookup[abbr.lowercase()]?.fullForm
    }
}
