/*
 * Holds base addresses: the place-lookup host as a plain string, and two others as raw byte arrays
 * of 32 and 48 bytes rather than text.
 */
package com.solvefen.android.data.api

object ApiConfig {
    val BASE_URL_PLACE = "https://lookup.app-backend.example"
    val BASE_URL = byteArrayOf(
        98, -58, 77, 44, 37, -59, 25, -117, -64, 112, -5, 34,
        41, -34, 51, -23, -100, 112, -94, 112, -87, 46, 22, 25,
        64, 18, -6, 116, -111, -124, -31, 6
    )

    val BASE_URL_2 = byteArrayOf(
        111,-48,102,40,-12,-96,-127,-85,-11, -128, -117, 47,-9,125,119,70,-122,-26,-15, -10, 25, -53, -50, 82, 55, 30, 80, 67, 54, 69,-12, 0, 8, 73, -94, -89, -44, -51, -28, 36, -5, -97, -59, -126, 68, -57, -117, -32
    )
}
