/*
 * Helpers that reverse-geocode a map position into address text, drop repeated list items while
 * keeping order, and convert whole Fahrenheit degrees to Celsius.
 */
package com.solvefen.android.data.ext

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import java.io.IOException
import java.util.Locale

fun LatLng.getLocationStringFromLatLng(context: Context): String {
    val geocoder = Geocoder(context, Locale.getDefault())
    return try {

        // Only one result is requested, and a null list is treated as empty.
        val address = geocoder.getFromLocation(latitude, longitude, 1).orEmpty()
        return if (address.isNotEmpty()) {
            val resultAddress = address[0]
            val stringBuilder = StringBuilder()
            // Each address line is followed by a newline, so non-empty output ends with "\n".
            for (i in 0..resultAddress.maxAddressLineIndex) stringBuilder.append(
                resultAddress.getAddressLine(
                    i
                )
            ).append("\n")
            stringBuilder.toString().toString()
        } else ""

    } catch (e: IOException) {
        // Any geocoder IOException is logged and gives an empty string.
        e.printStackTrace()
        ""
    }
}

/**
 * Keeps the first occurrence of each item, using equals and hashCode: for example, [3, 1, 3, 2, 1]
 * gives [3, 1, 2].
 */
fun <T> List<T>.removeDuplicates(): List<T> {
    val newList: MutableList<T> = mutableListOf()
    val set = mutableSetOf<T>()
    this.forEach loop@{
        if (set.contains(it)) {
            return@loop
        }
        set.add(it)
        newList.add(it)
    }
    return newList
}

fun Int.toCelsius(): Int {
    // Integer math truncates toward zero: 100 gives 37, and 0 gives -17.
    return (this - 32) * 5 / 9
}
