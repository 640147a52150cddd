/*
 * Maps address type strings to enum constants and ranks settlement type strings, where a smaller
 * number means a larger settlement.
 */
package com.solvefen.android.domain.model.place

/**
 * A general type of address element.
 */
enum class PhotonAddressType(val value: String) {
    CITY("city"),
    STATE("state"),
    LOCALITY("locality"),
    STREET("street"),
    COUNTY("county"),
    DISTRICT("district"),
    HOUSE("house"),
    OTHER("other"),
    HEMLET("hemlet"),
    INVALID("");

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose value matches
         * exactly, case included; any other text yields INVALID.
         */
        fun fromString(value: String): PhotonAddressType {
            PhotonAddressType.values().forEach {
                if (it.value == value) {
                    return it
                }
            }

            return INVALID
        }

        /**
         * Returns 5 if type is not listed, otherwise its order
         */
        fun getOsmValueOrder(type: String): Int {
            // Works on the raw string, not the enum, so "village" gives 3 while "county" falls
            // through to 5.
            when (type) {
                "city" -> return 0
                "town" -> return 1
                "municipality" -> return 2
                "village" -> return 3
                "hamlet" -> return 4
            }
            return 5
        }
    }
}
