package com.solvefen.android.domain.service

/**
 * Read access to the preferences file of the earlier app version, for the one-time migration.
 */
interface IOldConfigDataService {
    fun getString(key: String, defaultValue: String): String
    fun getInt(key: String, defaultValue: Int): Int
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
}
