/*
 * Context extensions for finding the device's country, showing toasts, and reading string, array
 * and colour resources. getDeviceCountry tries the locale first, then the SIM, then the network,
 * and falls back to an empty string. Each detector catches exceptions and returns null so that the
 * chain can move on to the next source.
 */
package com.solvefen.android.essentials.ext

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.utils.MDUtil

fun Context.detectLocaleCountry(): String? {
    return try {
        // From Android N the configuration holds a locale list, and index 0 is the primary locale.
        // Older versions have only the single deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales[0].country
        else resources.configuration.locale.country
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun Context.detectNetworkCountry(): String? {
    return try {
        (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun Context.detectSIMCountry(): String? {
    return try {
        (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun Context.showToast(@StringRes message: Int) =
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()

/**
 * Copies the resource array into a new ArrayList, so callers get their own mutable list. An empty
 * resource array gives an empty list.
 */
fun Context.getStringArray(@StringRes textId: Int): List<String> {
    val array = ArrayList<String>()
    val strings = resources.getStringArray(textId)
    for (string in strings) {
        array.add(string)
    }
    return array
}

fun Context.getColorResource(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}

fun Context.getStringById(@StringRes textId: Int) = getString(textId)

/**
 * The elvis chain skips only nulls. A locale with no country gives "" rather than null, so it ends
 * the chain, and the SIM and network are never tried.
 */
fun Context.getDeviceCountry() =
    this.detectLocaleCountry() ?: this.detectSIMCountry() ?: this.detectNetworkCountry() ?: ""

/** The Maps and Places key from the string resources. */
fun Context.getGoogleMapKey(): String = getString(com.solvefen.android.translation.R.string.google_maps_key)

/**
 * Both this function and the extension would compile to a static getGoogleMapKey(Context) in the
 * same class. The JvmName removes that clash for Java callers.
 */
@JvmName("googleMapKeyOf")
fun getGoogleMapKey(context: Context): String = context.getGoogleMapKey()
