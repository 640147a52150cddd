/*
 * Typed lookups over the SharedPreferences passed in, each returning the supplied default when the
 * key is absent.
 */
package com.solvefen.android.data.services

import android.content.SharedPreferences
import com.solvefen.android.domain.service.IOldConfigDataService

/**
 * Reads the preferences file the earlier app version wrote ("SolveFenPrefsLocal").
 */
class OldConfigDataService(private val sharedPreferences: SharedPreferences) : IOldConfigDataService {
    /**
     * orEmpty turns a null from the platform call into an empty string so the non-null return type
     * holds.
     */
    override fun getString(key: String, defaultValue: String): String =
        sharedPreferences.getString(key, defaultValue).orEmpty()

    override fun getInt(key: String, defaultValue: Int): Int = sharedPreferences.getInt(key, defaultValue)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)
}
