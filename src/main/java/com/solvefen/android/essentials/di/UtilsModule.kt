/*
 * A Hilt module in `SingletonComponent` that builds helpers from the application context and the
 * singleton `Logs` binding. None of these providers is scoped, so Dagger calls the method again
 * for every injection and each consumer gets a new instance.
 */
package com.solvefen.android.essentials.di

import android.content.Context
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.essentials.utils.ContextUtils
import com.solvefen.android.essentials.utils.CountryCodeConvertUtils
import com.solvefen.android.essentials.utils.VibratorUtils
import com.solvefen.android.essentials.widget.StationView
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object UtilsModule {

    @Provides
    fun provideContextUtils(@ApplicationContext context: Context): ContextUtils {
        return ContextUtils(context)
    }

    @Provides
    fun provideVibrateUtils(@ApplicationContext context: Context): VibratorUtils {
        return VibratorUtils(context)
    }

    /**
     * `logs` resolves to the single `DefaultLogs` provided by `LogsModule`.
     */
    @Provides
    fun provideCountryCode(@ApplicationContext context: Context, logs: Logs): CountryCodeConvertUtils {
        return CountryCodeConvertUtils(context, logs)
    }

    /**
     * Dagger supplies `contextUtils` by calling `provideContextUtils`, so each `StationView` gets
     * its own `ContextUtils` over the application context.
     */
    @Provides
    fun provideStationView(contextUtils: ContextUtils, logs: Logs): StationView {
        return StationView(contextUtils, logs)
    }
}
