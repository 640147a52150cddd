/*
 * Wires the repository layer. Local data sources wrap DAOs from the singleton AppDatabase, remote
 * data sources wrap the Retrofit APIs, the Places client and GeoApiContext, and repositories
 * combine them with the IO dispatcher. None of these providers is scoped, so Dagger calls the
 * provider again for every injection point and each consumer holds its own repository and
 * data-source objects. Anything meant to be shared must live in the singletons they wrap, such as
 * the database, preferences or API clients. RouteRepository also depends on CityRepository, so
 * building one route repository builds a city repository and its four data sources.
 */
package com.solvefen.android.data.di

import android.content.Context

import com.solvefen.android.data.api.SolveFenApi
import com.solvefen.android.data.api.SolveFenPlaceApi
import com.solvefen.android.data.data_source.DefaultFilterRepository
import com.solvefen.android.data.data_source.DefaultSettingRepository
import com.solvefen.android.data.data_source.LocalUserDataSource
import com.solvefen.android.data.data_source.RemoteGoogleDataSource
import com.solvefen.android.data.data_source.RemotePlaceDataSource
import com.solvefen.android.data.data_source.RemoteUserDataSource
import com.solvefen.android.data.data_source.local.CityDataSource
import com.solvefen.android.data.data_source.local.DefaultSearchFormDataSource
import com.solvefen.android.data.data_source.local.FilterDataSource
import com.solvefen.android.data.data_source.local.LocalCityDataSource
import com.solvefen.android.data.data_source.local.LocalFilterDataSource
import com.solvefen.android.data.data_source.local.LocalRouteDataSource
import com.solvefen.android.data.data_source.local.LocalSearchFormDataSource
import com.solvefen.android.data.data_source.local.LocalSettingDataSource
import com.solvefen.android.data.data_source.local.RoomUserDataSource
import com.solvefen.android.data.data_source.local.SettingDataSource
import com.solvefen.android.data.data_source.local.direction.DefaultLocalDirectionResultDataSource
import com.solvefen.android.data.data_source.local.direction.DefaultLocalRouteDataSource
import com.solvefen.android.data.data_source.local.direction.LocalDirectionResultDataSource
import com.solvefen.android.data.data_source.remote.DefaultRemoteGoogleDataSource
import com.solvefen.android.data.data_source.remote.DefaultRemotePlaceDataSource
import com.solvefen.android.data.data_source.remote.DefaultRemoteUserDataSource
import com.solvefen.android.data.db.AppDatabase
import com.solvefen.android.data.repository.DefaultCityRepository
import com.solvefen.android.data.repository.DefaultRouteRepository
import com.solvefen.android.data.repository.DefaultSearchFormRepository
import com.solvefen.android.data.repository.DefaultUserRepository
import com.solvefen.android.domain.di.IoDispatcher
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.repository.CityRepository
import com.solvefen.android.domain.repository.FilterRepository
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.repository.SearchFormRepository
import com.solvefen.android.domain.repository.SettingRepository
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.service.IConfigDataService
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.maps.GeoApiContext

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    /**
     * Arguments reach DefaultCityRepository by position, in an order that differs from this
     * parameter list: userDataSource comes before settingDataSource, and the dispatcher before
     * iConfigDataService. Any change to either list must keep the two aligned.
     */
    @Provides
    internal fun provideCityRepository(
        cityDataSource: LocalCityDataSource,
        placeDataSource: RemotePlaceDataSource,
        settingDataSource: LocalSettingDataSource,
        userDataSource: RemoteUserDataSource,
        iConfigDataService: IConfigDataService,
        @IoDispatcher dispatcher: CoroutineDispatcher,
        @ApplicationContext context: Context
    ): CityRepository = DefaultCityRepository(
        cityDataSource, placeDataSource, userDataSource, settingDataSource, dispatcher, iConfigDataService, context
    )

    @Provides
    internal fun provideFilterRepository(
        filterDataSource: LocalFilterDataSource,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): FilterRepository = DefaultFilterRepository(filterDataSource, dispatcher)

    /**
     * Each DAO-backed data source takes its DAO from the one AppDatabase instance, so they all
     * read and write the same database file.
     */
    @Provides
    internal fun provideFilterSource(database: AppDatabase): LocalFilterDataSource =
        FilterDataSource(database.filterDao())

    @Provides
    internal fun provideLocalCityDataSource(database: AppDatabase): LocalCityDataSource =
        CityDataSource(database.cityDao())

    /**
     * A new instance is created for each injection. provideLocalRouteDataSource consumes it here,
     * so each route data source gets its own direction-result source.
     */
    @Provides
    internal fun provideLocalDirectionResultDataSource(
        @ApplicationContext context: Context,
        @IoDispatcher dispatcher: CoroutineDispatcher,
        logs: Logs
    ): LocalDirectionResultDataSource {
        return DefaultLocalDirectionResultDataSource(context, dispatcher, logs)
    }

    /**
     * The route DAO comes from the shared database, but the direction-result source comes from the
     * unscoped provider above. Two route data sources therefore share tables yet hold separate
     * direction-result objects.
     */
    @Provides
    internal fun provideLocalRouteDataSource(
        @ApplicationContext context: Context,
        localDirectionResultDataSource: LocalDirectionResultDataSource,
        appDatabase: AppDatabase,
        logs: Logs
    ): LocalRouteDataSource {
        return DefaultLocalRouteDataSource(
            context,
            appDatabase.routeDao(),
            localDirectionResultDataSource,
            logs
        )
    }

    @Provides
    internal fun provideLocalSearchRouteDataSource(
        @ApplicationContext context: Context,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): LocalSearchFormDataSource = DefaultSearchFormDataSource(context, dispatcher)

    @Provides
    internal fun provideLocalUserDataSource(database: AppDatabase): LocalUserDataSource =
        RoomUserDataSource(database.userDao())

    /**
     * GeoApiContext is the NetworkModule singleton, so place lookups here and calls made by
     * DefaultRemoteGoogleDataSource draw on the same 100-queries-per-second limit.
     */
    @Provides
    internal fun providePlaceDataSource(
        placesClient: PlacesClient,
        @ApplicationContext context: Context,
        geoApiContext: GeoApiContext
    ): RemotePlaceDataSource = DefaultRemotePlaceDataSource(
        placesClient, geoApiContext, context
    )

    /**
     * This needs both Retrofit APIs. Only SolveFenApi goes through FallBackUrlInterceptor.
     */
    @Provides
    internal fun provideRemoteUserDataSource(
        solveFenApi: SolveFenApi,
        solveFenPlaceApi: SolveFenPlaceApi,
        iConfigDataService: IConfigDataService
    ): RemoteUserDataSource =
        DefaultRemoteUserDataSource(solveFenApi, solveFenPlaceApi, iConfigDataService)

    /**
     * Because this pulls in CityRepository, each RouteRepository triggers a full city-repository
     * build. RemoteUserDataSource is built separately for this repository and for that city
     * repository, so they hold distinct instances. BaseModule's GPX parser singleton keeps
     * whichever instance it received first.
     */
    @Provides
    internal fun provideRouteRepository(
        @ApplicationContext context: Context,
        @IoDispatcher dispatcher: CoroutineDispatcher,
        localRouteDataSource: LocalRouteDataSource,
        remoteGoogleDataSource: RemoteGoogleDataSource,
        remoteUserDataSource: RemoteUserDataSource,
        iConfigDataService: IConfigDataService,
        cityRepository: CityRepository,
        logs: Logs
    ): RouteRepository = DefaultRouteRepository(
        context,
        dispatcher,
        localRouteDataSource,
        remoteGoogleDataSource,
        remoteUserDataSource,
        iConfigDataService,
        cityRepository,
        logs
    )

    /**
     * DefaultSearchFormRepository takes the data source first and the dispatcher second, the
     * reverse of the parameter order here.
     */
    @Provides
    internal fun provideSearchFormRepository(
        @IoDispatcher dispatcher: CoroutineDispatcher,
        localSearchFormDataSource: LocalSearchFormDataSource
    ): SearchFormRepository = DefaultSearchFormRepository(
        localSearchFormDataSource, dispatcher
    )

    @Provides
    internal fun provideSettingCityDataSource(database: AppDatabase): LocalSettingDataSource =
        SettingDataSource(database.settingDao())

    /**
     * Each SettingRepository gets its own SettingDataSource, but all of them wrap settingDao from
     * the shared database, so their settings land in the same storage.
     */
    @Provides
    internal fun provideSettingRepository(
        settingDataSource: LocalSettingDataSource,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): SettingRepository = DefaultSettingRepository(settingDataSource, dispatcher)

    /**
     * This builds another RemoteUserDataSource of its own, which shares the singleton SolveFenApi
     * client and its interceptors with the other user-data consumers.
     */
    @Provides
    internal fun provideUserRepository(
        remoteUserDataSource: RemoteUserDataSource,
        @IoDispatcher dispatcher: CoroutineDispatcher,
        logs: Logs
    ): UserRepository = DefaultUserRepository(remoteUserDataSource, dispatcher, logs)

    /**
     * This is unscoped like the rest, so each route repository gets a new instance. All of them
     * are backed by the one GeoApiContext and its rate limit.
     */
    @Provides
    internal fun providesRemoteGoogleDataSource(
        geoApiContext: GeoApiContext,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): RemoteGoogleDataSource = DefaultRemoteGoogleDataSource(geoApiContext, dispatcher)
}
