package com.solvefen.android.data.ext

import com.google.gson.Gson

/**
 * The one Gson the data layer writes and reads its files and preferences with.
 */
object CommonExtensions {
    val gson: Gson = Gson()

    /** JSON text of [value], or null when it cannot be written. */
    fun serialize(value: Any?): String? = try {
        gson.toJson(value)
    } catch (e: Exception) {
        null
    }

    @JvmName("serializeReceiver")
    fun Any.serialize(): String? = serialize(this)
}
