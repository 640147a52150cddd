/*
 * Stores the app's language under one key in a private preferences file, falling back to the
 * device locale when nothing is stored; init must run first, because until then preferences is
 * null and every call skips it.
 */
package com.solvefen.android.essentials.utils

import android.content.Context
import android.content.SharedPreferences
import com.solvefen.android.domain.model.enums.AppLanguage
import java.util.Locale

/** Keeps the language the app shows; the first start takes the device's language. */
object LocaleConfigService {
    private const val KEY_APP_LANGUAGE = "app_language"
    private var preferences: SharedPreferences? = null

    fun init(context: Context) {
        preferences = context.getSharedPreferences("locale_config", Context.MODE_PRIVATE)
    }

    fun initializeAppLanguage() {
        // Comparing with false rather than negating keeps this from running before init: a null
        // preferences gives null, which is not false.
        if (preferences?.contains(KEY_APP_LANGUAGE) == false) {
            setAppLanguage(AppLanguage.fromLocale(Locale.getDefault()))
        }
    }

    fun getAppLanguage(): AppLanguage =
        preferences?.getString(KEY_APP_LANGUAGE, null)?.let { AppLanguage.fromCode(it) }
            ?: AppLanguage.fromLocale(Locale.getDefault())

    fun setAppLanguage(appLanguage: AppLanguage) {
        preferences?.edit()?.putString(KEY_APP_LANGUAGE, appLanguage.code)?.apply()
    }
}
