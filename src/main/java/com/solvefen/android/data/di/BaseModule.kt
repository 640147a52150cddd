/*
 * Provides the app-wide services and storage for Hilt's SingletonComponent. Each @Singleton
 * provider runs at most once per process, and every injection point gets that one instance. Two
 * SharedPreferences files are bound under separate qualifier annotations, which keeps Dagger from
 * seeing two bindings of the same type, and each config service is fed one of them. The Room
 * database is built once here, and RepositoryModule hands out its DAOs, so every data source works
 * on the same AppDatabase instance. The GPX parser service takes repositories from
 * RepositoryModule, which ties the two graphs together.
 */
package com.solvefen.android.data.di

import android.content.Context
import android.content.SharedPreferences

import androidx.room.Room

import com.solvefen.android.data.db.AppDatabase
import com.solvefen.android.data.db.migrations.Migrations
import com.solvefen.android.data.services.AppBillingService
import com.solvefen.android.data.services.ConfigDataService
import com.solvefen.android.data.services.GPXParserService
import com.solvefen.android.data.services.NetworkStatusService
import com.solvefen.android.data.services.OldConfigDataService
import com.solvefen.android.domain.di.IoDispatcher
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.repository.SearchFormRepository
import com.solvefen.android.domain.service.IAppBillingService
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.service.IGPXParserService
import com.solvefen.android.domain.service.INetworkStatusService
import com.solvefen.android.domain.service.IOldConfigDataService
import com.solvefen.android.domain.usecase.direction.FindCityUseCase
import com.solvefen.android.essentials.utils.ContextUtils

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import io.ticofab.androidgpxparser.parser.GPXParser

import javax.inject.Qualifier
import javax.inject.Singleton

import kotlin.annotation.AnnotationRetention

import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class BaseModule {

    /**
     * A new GPXParser is created inside this provider rather than injected, so it belongs only to
     * this service. The RouteRepository is captured once, at first injection, although
     * RepositoryModule builds repositories unscoped.
     */
    @Provides
    @Singleton
    fun provideGPXParserService(
        @ApplicationContext context: Context,
        @IoDispatcher dispatcher: CoroutineDispatcher,
        routeRepository: RouteRepository,
        findCityUseCase: FindCityUseCase,
        configDataService: IConfigDataService,
        searchFormRepository: SearchFormRepository,
        contextUtils: ContextUtils
    ): IGPXParserService = GPXParserService(
        context,
        dispatcher,
        GPXParser(),
        routeRepository,
        findCityUseCase,
        configDataService,
        routeRepository,
        searchFormRepository,
        contextUtils
    )

    @Provides
    @Singleton
    fun provideConfigDataService(
        @AppConfigSharedPrefs sharedPreferences: SharedPreferences
    ): IConfigDataService = ConfigDataService(sharedPreferences)

    @Provides
    @Singleton
    fun provideOldConfigDataService(
        @AppConfigOldSharedPrefs sharedPreferences: SharedPreferences
    ): IOldConfigDataService = OldConfigDataService(sharedPreferences)

    /**
     * Backs IConfigDataService. Without the qualifier this binding would clash with the next one,
     * since both provide plain SharedPreferences.
     */
    @AppConfigSharedPrefs
    @Provides
    @Singleton
    fun provideAppConfigSharedPrefs(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences("drive_weather_config", Context.MODE_PRIVATE)
    }

    @AppConfigOldSharedPrefs
    @Provides
    @Singleton
    fun provideAppConfigOldSharedPrefs(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences(
            "SolveFenPrefsLocal",
            Context.MODE_PRIVATE
        )
    }

    @Provides
    @Singleton
    fun provideAppBillingService(
        @ApplicationContext context: Context,
        @IoDispatcher dispatcher: CoroutineDispatcher,
        logs: Logs
    ): IAppBillingService = AppBillingService(context, dispatcher, logs)

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        // Room runs registered migrations as a chain, so a database at version 16 runs 16_17, then
        // 17_18, and so on up to the version declared on AppDatabase. A stored version with no
        // path through these steps, such as one below 14, falls through to
        // fallbackToDestructiveMigration, which drops and recreates the tables and loses their
        // rows.
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "drive-android-database"
        )
            .addMigrations(Migrations.MIGRATION_14_15)
            .addMigrations(Migrations.MIGRATION_15_16)
            .addMigrations(Migrations.MIGRATION_16_17)
            .addMigrations(Migrations.MIGRATION_17_18)
            .addMigrations(Migrations.MIGRATION_18_19)
            .addMigrations(Migrations.MIGRATION_19_20)
            .addMigrations(Migrations.MIGRATION_20_21)
            .addMigrations(Migrations.MIGRATION_21_22)
            .addMigrations(Migrations.MIGRATION_22_23)
            .addMigrations(Migrations.MIGRATION_23_24)
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    @Singleton
    fun provideNetworkStatusService(@ApplicationContext context: Context): INetworkStatusService {
        return NetworkStatusService(context)
    }

    /**
     * These qualifiers are nested in BaseModule, so injection sites elsewhere must import or
     * qualify them through BaseModule to pick the matching preferences file.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class AppConfigSharedPrefs

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class AppConfigOldSharedPrefs
}
