/*
 * Lists countries, each carrying a value string that is a code for UK, UK_GB and US and a full
 * name for the rest. The companion builds a value-to-constant map once, and `from` looks strings
 * up in that map.
 */
package com.solvefen.android.domain.model.setting

enum class SettingCountry(val value: String) {
    UK("UK"),
    UK_GB("GB"),
    US("US"),
    CA("Canada"),
    MX("Mexico"),
    BR("Brazil"),
    CO("Colombia"),
    CL("Chile"),
    PE("Peru"),
    AR("Argentina"),
    BO("Bolivia"),
    UY("Uruguay"),
    PY("Paraguay"),
    VE("Venezuela"),
    EC("Ecuador"),
    PL("Poland"),
    LU("Luxembourg"),
    NL("Netherlands"),
    NO("Norway"),
    GR("Greece"),
    DK("Denmark"),
    FR("France"),
    BE("Belgium"),
    ES("Spain"),
    DE("Germany"),
    AT("Austria"),
    SE("Sweden"),
    FI("Finland"),
    UA("Ukraine"),
    IT("Italy"),
    CH("Switzerland"),
    LI("Liechtenstein"),
    MA("Morocco"),
    PT("Portugal");

    companion object {
        private val map = values().associateBy(SettingCountry::value)
        /**
         * The match is exact and case-sensitive and returns null when nothing matches: from("GB")
         * gives UK_GB, while from("CA") gives null because CA holds "Canada".
         */
        fun from(value: String): SettingCountry? = map[value]
    }
}
