/*
 * Defines a request whose fields all have defaults, so callers may set only some.
 */
package com.solvefen.android.domain.model

data class FirstCallRequest(
    val key: String = "",
    val version: String = "9.14.0",
    val o: String = "A",
    val installCountry: String = "",
    val device: String = "",
    val coords: String = ""
)
