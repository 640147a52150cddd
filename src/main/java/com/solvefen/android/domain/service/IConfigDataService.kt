/*
 * Contract for a key-value store. Typed save overloads write a value under a key, and each
 * matching getter returns the stored value or the given default. When no default is passed, the
 * default is an empty string, zero or false. Arbitrary objects go through the generic save and
 * through getObject, which can return null. User preferences have their own save and read calls,
 * and the observe methods return Flows for watching user preferences, driving mode, the hotel-link
 * flag or any single key.
 */
package com.solvefen.android.domain.service

import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.util.RequestResult
import kotlinx.coroutines.flow.Flow

/**
 * Key-value configuration store of the app (user preferences and settings).
 */
interface IConfigDataService {
    fun save(key: String, value: String)
    fun save(key: String, value: Int)
    fun save(key: String, value: Float)
    fun save(key: String, value: Boolean)
    fun save(key: String, value: Long)
    fun <T : Any> save(key: String, value: T)
    fun saveUserPref(userPreferences: UserPreferences)
    fun getString(key: String, defaultValue: String = ""): String
    fun getInt(key: String, defaultValue: Int = 0): Int
    fun getFloat(key: String, defaultValue: Float = 0f): Float
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean
    fun getLong(key: String, defaultValue: Long = 0L): Long
    fun <T> getObject(key: String, type: Class<T>): T?
    fun getUserPref(): RequestResult<UserPreferences>
    fun clear()
    fun isKeyAvailable(key: String): Boolean
    fun observeUserPreferences(): Flow<UserPreferences>
    fun observeDrivingModePreferences(): Flow<Boolean>
    fun observeShowHotelLink(): Flow<Boolean>

    /** Emits the object stored under [key] (null when absent), then again on each change of it. */
    fun <T> observePreferenceChangesByKey(key: String, type: Class<T>): Flow<T?>
}
