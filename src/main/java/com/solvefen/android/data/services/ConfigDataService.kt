package com.solvefen.android.data.services

import android.content.SharedPreferences
import com.solvefen.android.data.ext.CommonExtensions
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.getData
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * A concrete class that implements the `IConfigDataService` interface and manages application configuration data.
 *
 * @param sharedPreferences The SharedPreferences instance used to access and manage configuration data.
 * @constructor Constructs a ConfigDataService instance.
 *
 * The `ConfigDataService` class manages application configuration data, including user preferences and settings,
 * using the provided `SharedPreferences` instance. It offers methods to save, retrieve, and delete configuration data,
 * as well as observe changes to specific preferences.
 */
class ConfigDataService(private val sharedPreferences: SharedPreferences) : IConfigDataService {
    /**
     * Saves a configuration preference with the specified key and value.
     *
     * @param key The key under which to save the preference.
     * @param value The value of the preference.
     */
    override fun save(key: String, value: String) {
        // apply() updates the in-memory map at once and writes to disk in the background, so reads
        // right after see the new value but no write result is reported.
        sharedPreferences.edit().apply {
            putString(key, value) // Save the preference.
            apply() // Apply the changes.
        }
    }

    /**
     * Saves a configuration preference with the specified key and value.
     *
     * @param key The key under which to save the preference.
     * @param value The value of the preference.
     */
    override fun save(key: String, value: Int) {
        sharedPreferences.edit().apply {
            putInt(key, value) // Save the preference.
            apply() // Apply the changes.
        }
    }

    /**
     * Saves a configuration preference with the specified key and value.
     *
     * @param key The key under which to save the preference.
     * @param value The value of the preference.
     */
    override fun save(key: String, value: Float) {
        sharedPreferences.edit().apply {
            putFloat(key, value) // Save the preference.
            apply() // Apply the changes.
        }
    }

    /**
     * Saves a configuration preference with the specified key and value.
     *
     * @param key The key under which to save the preference.
     * @param value The value of the preference.
     */
    override fun save(key: String, value: Boolean) {
        sharedPreferences.edit().apply {
            putBoolean(key, value) // Save the preference.
            apply() // Apply the changes.
        }
    }

    /**
     * Saves a configuration preference with the specified key and value.
     *
     * @param key The key under which to save the preference.
     * @param value The value of the preference.
     */
    override fun save(key: String, value: Long) {
        sharedPreferences.edit().apply {
            putLong(key, value) // Save the preference.
            apply() // Apply the changes.
        }
    }

    /**
     * Saves a user's configuration preferences.
     *
     * @param userPreferences The user's configuration preferences to be saved.
     */
    override fun saveUserPref(userPreferences: UserPreferences) {
        // Resolves to the generic save overload, so the preferences are stored as a serialized
        // string under "user_pref", the same key getUserPref and observeUserPreferences read.
        save("user_pref", userPreferences)
    }

    /**
     * Saves a configuration preference with the specified key and value.
     *
     * @param key The key under which to save the preference.
     * @param value The value of the preference.
     */
    override fun <T : Any> save(key: String, value: T) {
        sharedPreferences
            .edit()
            .apply {
                putString(
                    key,
                    CommonExtensions.serialize(value),
                ) // Serialize and save the preference.
                apply() // Apply the changes.
            }
    }

    /**
     * Retrieves a string preference value by key.
     *
     * @param key The key of the preference.
     * @return The string preference value, the default value if not found, or an empty string if it is null.
     */
    override fun getString(
        key: String,
        defaultValue: String,
    ): String {
        return sharedPreferences.getString(key, defaultValue).orEmpty()
    }

    /**
     * Retrieves an integer preference value by key.
     *
     * @param key The key of the preference.
     * @return The integer preference value or the default value if not found.
     */
    override fun getInt(
        key: String,
        defaultValue: Int,
    ): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    /**
     * Retrieves a float preference value by key.
     *
     * @param key The key of the preference.
     * @return The float preference value or the default value if not found.
     */
    override fun getFloat(
        key: String,
        defaultValue: Float,
    ): Float {
        return sharedPreferences.getFloat(key, defaultValue)
    }

    /**
     * Retrieves a boolean preference value by key.
     *
     * @param key The key of the preference.
     * @return The boolean preference value or the default value if not found.
     */
    override fun getBoolean(
        key: String,
        defaultValue: Boolean,
    ): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    /**
     * Retrieves a long preference value by key.
     *
     * @param key The key of the preference.
     * @return The long preference value or the default value if not found.
     */
    override fun getLong(
        key: String,
        defaultValue: Long,
    ): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    /**
     * Deserializes a JSON string preference into an object of a specified type.
     *
     * @param key The key of the preference.
     * @param type The target type for deserialization.
     * @return An optional object of the specified type or null if deserialization fails.
     */
    override fun <T> getObject(
        key: String,
        type: Class<T>,
    ): T? {
        // Any failure yields null, including a ClassCastException when the key holds a non-string
        // value, so callers cannot tell a missing entry from an unreadable one.
        return try {
            // Deserialize the JSON string to the specified type or null if deserialization fails.
            val jsonString = sharedPreferences.getString(key, "")
            // A missing key reads as "", and Gson returns null for empty input, so an absent entry
            // yields null rather than throwing.
            CommonExtensions.gson.fromJson(jsonString.orEmpty(), type)
        } catch (ignore: Exception) {
            // Handle deserialization errors by returning null.
            null
        }
    }

    /**
     * Retrieves a user's configuration preferences.
     *
     * @return A RequestResult containing the user's configuration preferences
     *         if found, or an error result if the user is not found.
     */
    override fun getUserPref(): RequestResult<UserPreferences> {
        val userPrefs = getObject("user_pref", UserPreferences::class.java)
        // Both an absent and an unparseable entry end up as this same error.
        return if (userPrefs != null) RequestResult.Success(userPrefs) else RequestResult.Error(Exception("NO USER FOUND"))
    }

    /**
     * Deletes all configuration preferences by clearing them.
     */
    override fun clear() {
        sharedPreferences.edit().apply {
            // Removes every key, including "user_pref", after which getUserPref returns an error.
            clear() // Clear all preferences.
            apply() // Apply the changes.
        }
    }

    /**
     * Checks if a preference with the given key is available.
     *
     * @param key The key of the preference to check.
     * @return `true` if the preference with the given key exists, `false` otherwise.
     */
    override fun isKeyAvailable(key: String): Boolean {
        // True whatever type the stored value has.
        return sharedPreferences.contains(key)
    }

    /**
     * Emits the stored user preferences, then again each time they change.
     */
    override fun observeUserPreferences(): Flow<UserPreferences> {
        return channelFlow {
            // The current value goes out first so collectors need not wait for a change. A null
            // result is skipped, so nothing is emitted while no preferences are stored.
            getUserPref().getData()?.let { trySend(it) }
            // The changed key is ignored and the value is re-read, so each emission reflects the
            // latest stored state. This call suspends until cancellation, which keeps the
            // channelFlow open.
            observePreferenceChanges(listOf("user_pref")).collectLatest {
                getUserPref().getData()?.let { trySend(it) }
            }
        }
    }

    /**
     * Emits the driving mode setting, then again each time it changes.
     */
    override fun observeDrivingModePreferences(): Flow<Boolean> {
        return channelFlow {
            // trySend never suspends. If the buffer is full the value is dropped instead of
            // blocking the listener.
            trySend(getBoolean("allow_driving_mode_pref", false))
            // The false default must stay the same as the one used for the initial emission, or
            // the first and later values could disagree.
            observePreferenceChanges(listOf("allow_driving_mode_pref")).collectLatest {
                trySend(getBoolean("allow_driving_mode_pref", false))
            }
        }
    }

    /**
     * Emits the hotel link setting, then again each time it changes.
     */
    override fun observeShowHotelLink(): Flow<Boolean> {
        return channelFlow {
            // This setting defaults to true, unlike the driving mode flag.
            trySend(getBoolean("book_hotel_link_pref", true))
            observePreferenceChanges(listOf("book_hotel_link_pref")).collectLatest {
                trySend(getBoolean("book_hotel_link_pref", true))
            }
        }
    }

    /**
     * Emits the object stored under [key], null while none is stored, then again each time it
     * changes.
     */
    override fun <T> observePreferenceChangesByKey(key: String, type: Class<T>): Flow<T?> {
        return channelFlow {
            send(getObject(key, type))
            observePreferenceChanges(listOf(key)).collectLatest {
                send(getObject(key, type))
            }
        }
    }

    /**
     * Emits the key of every changed preference that is one of [keys],
     * until the collector is cancelled.
     */
    private fun observePreferenceChanges(keys: List<String>): Flow<String> {
        return callbackFlow {
            val listener =
                SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                    if (key in keys) {
                        trySend(key.orEmpty())
                    }
                }

            // SharedPreferences keeps only a weak reference to listeners. The awaitClose block
            // captures this one, which keeps it reachable while the flow is collected.
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener)

            // Required by callbackFlow, which fails without it. It also unregisters the listener
            // once the collector is cancelled.
            awaitClose {
                sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }
    }
}
