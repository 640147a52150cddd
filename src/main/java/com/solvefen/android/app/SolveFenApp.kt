/*
 * Application entry point that sets up places, maps, analytics, crash reporting, bitmap handling
 * and app language once when the process starts.
 */
package com.solvefen.android.app

import com.solvefen.android.essentials.ext.getGoogleMapKey
import com.solvefen.android.essentials.utils.BitmapManager
import com.solvefen.android.essentials.utils.LocaleConfigService
import com.google.android.gms.maps.MapsInitializer
import com.google.android.libraries.places.api.Places
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale

@HiltAndroidApp
class SolveFenApp : Hilt_SolveFenApp() {
    override fun onCreate() {
        super.onCreate()
        // All setup shares one try block, so an exception in any step skips every step after it
        // and is only printed, and the app keeps starting.
        try {
            Places.initializeWithNewPlacesApiEnabled(
                this,
                getGoogleMapKey(this),
                Locale.ENGLISH
            )
            FirebaseAnalytics.getInstance(this)
            BitmapManager.setApplicationContext(this)
            FirebaseCrashlytics.getInstance()
                .setCrashlyticsCollectionEnabled(true)
            MapsInitializer.initialize(this)
            // init receives the application before initializeAppLanguage runs on the same service.
            LocaleConfigService.apply {
                init(this@SolveFenApp)
                initializeAppLanguage()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
