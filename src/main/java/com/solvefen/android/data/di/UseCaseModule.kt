/*
 * Hilt bindings that give the singleton component one instance of each listed use case and of the
 * Places client. Most are built by calling a constructor with injected repositories, services, the
 * application Context or the IO dispatcher. Others wrap a repository, or the process lifecycle, in
 * an anonymous object. Some bindings feed others: GetUserActivityUseCase goes into
 * GetDriveModeModeUseCase, and the lifecycle flow goes into ObserveUserSpeedUseCase. Hilt orders
 * construction from the parameters, so the order of providers here does not matter.
 */
package com.solvefen.android.data.di

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.solvefen.android.data.usecase.PlaceUseCase
import com.solvefen.android.domain.di.IoDispatcher
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.domain.repository.CityRepository
import com.solvefen.android.domain.repository.FilterRepository
import com.solvefen.android.domain.repository.SettingRepository
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.service.IGPXParserService
import com.solvefen.android.domain.usecase.direction.GetFilterUseCase
import com.solvefen.android.domain.usecase.direction.SaveFilterUseCase
import com.solvefen.android.domain.usecase.filter.IFilterUseCase
import com.solvefen.android.domain.usecase.gpx.ImportGpxUseCase
import com.solvefen.android.domain.usecase.lifecycle.LifecycleEvent
import com.solvefen.android.domain.usecase.lifecycle.LifecycleEventProvider
import com.solvefen.android.domain.usecase.location.LocationUseCase
import com.solvefen.android.domain.usecase.place.IPlaceUseCase
import com.solvefen.android.domain.usecase.radar.RadarImageLoaderUseCase
import com.solvefen.android.domain.usecase.user.GetDriveModeModeUseCase
import com.solvefen.android.domain.usecase.user.GetUserActivityUseCase
import com.solvefen.android.domain.usecase.user.ISigmentUseCase
import com.solvefen.android.domain.usecase.user.ObserveUserSpeedUseCase
import com.solvefen.android.domain.util.RequestResult
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

@Module
@InstallIn(SingletonComponent::class)
class UseCaseModule {

    /**
     * Receives the singleton built by provideGetUserActivityUseCase, so both users of that use
     * case share one instance.
     */
    @Provides
    @Singleton
    internal fun provideGetDriveModeModeUseCase(
        locationUseCase: LocationUseCase,
        getUserActivityUseCase: GetUserActivityUseCase
    ): GetDriveModeModeUseCase = GetDriveModeModeUseCase(locationUseCase, getUserActivityUseCase)

    /**
     * GetFilterUseCase, IFilterUseCase and SaveFilterUseCase all receive the same FilterRepository
     * binding.
     */
    @Provides
    @Singleton
    fun provideGetFilterUseCase(filterRepository: FilterRepository): GetFilterUseCase =
        GetFilterUseCase(filterRepository)

    @Provides
    @Singleton
    internal fun provideGetUserActivityUseCase(@ApplicationContext context: Context): GetUserActivityUseCase =
        GetUserActivityUseCase(context)

    @Provides
    @Singleton
    internal fun provideIFilterUseCase(filterRepository: FilterRepository): IFilterUseCase =
        object : IFilterUseCase {
            // A null from the repository is passed on unchanged, so callers must handle a missing
            // filter.
            override suspend fun getFilter(): Filter? = filterRepository.getFilter()

            override suspend fun insertFilter(filter: Filter) = filterRepository.insertFilter(filter)
        }

    /**
     * IPlaceUseCase is bound to the data-layer PlaceUseCase, which receives the LocationUseCase
     * under the parameter name locationService.
     */
    @Provides
    @Singleton
    internal fun provideIPlaceUseCase(
        cityRepository: CityRepository,
        locationService: LocationUseCase,
        logs: Logs
    ): IPlaceUseCase = PlaceUseCase(cityRepository, locationService, logs)

    @Provides
    @Singleton
    fun provideISigmentUseCase(userRepository: UserRepository): ISigmentUseCase =
        object : ISigmentUseCase {
            // A null from getSigment becomes an Error wrapping an Exception with no message, so
            // callers always get a non-null result.
            override suspend fun getSigments(sim: String) =
                userRepository.getSigment(sim) ?: RequestResult.Error(Exception())
        }

    @Provides
    @Singleton
    internal fun provideImportGpxUseCase(
        @IoDispatcher dispatcher: CoroutineDispatcher,
        gpxParserService: IGPXParserService
    ): ImportGpxUseCase = ImportGpxUseCase(dispatcher, gpxParserService)

    /** The app process going to the foreground (ON_START) or the background (ON_STOP). */
    @Provides
    @Singleton
    fun provideLifeCycleEventProviderImpl(): LifecycleEventProvider = object : LifecycleEventProvider {
        // Each collector gets its own observer, registered when collection starts and removed when
        // it ends.
        override fun observeLifecycleEvents(): Flow<LifecycleEvent> = callbackFlow {
            // trySend does not suspend, so it can be called from inside the lifecycle callback;
            // its result is ignored.
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> trySend(LifecycleEvent.FOREGROUND)
                    Lifecycle.Event.ON_STOP -> trySend(LifecycleEvent.BACKGROUND)
                    else -> Unit
                }
            }
            // ProcessLifecycleOwner follows the whole app rather than one activity. A newly added
            // observer is brought up to the current state, so a collector that starts while the
            // app is visible gets FOREGROUND at once.
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            // flowOn(Dispatchers.Main) runs this block on the main thread, which the lifecycle
            // registry requires for addObserver and removeObserver.
            lifecycle.addObserver(observer)
            // Removing the observer when the collector cancels stops the process lifecycle from
            // holding the closed flow's channel.
            awaitClose { lifecycle.removeObserver(observer) }
        }.flowOn(Dispatchers.Main)
    }

    /**
     * Combines the lifecycle flow from provideLifeCycleEventProviderImpl with the config and
     * location services.
     */
    @Provides
    @Singleton
    internal fun provideObserveUserSpeedUseCase(
        iConfigDataService: IConfigDataService,
        locationUseCase: LocationUseCase,
        lifecycleEventProvider: LifecycleEventProvider
    ): ObserveUserSpeedUseCase = ObserveUserSpeedUseCase(iConfigDataService, locationUseCase, lifecycleEventProvider)

    /**
     * Places.createClient expects the Places SDK to be initialized first. As a singleton, the
     * client is created on first injection, not at app start.
     */
    @Provides
    @Singleton
    internal fun providePlacesClient(@ApplicationContext context: Context): PlacesClient =
        Places.createClient(context)

    /**
     * Built with the application Context, so the use case holds no activity.
     */
    @Provides
    @Singleton
    internal fun provideRadarImageLoaderUseCase(
        @ApplicationContext context: Context,
        getSettingRepository: SettingRepository,
        @IoDispatcher dispatcher: CoroutineDispatcher,
        configDataService: IConfigDataService,
        logs: Logs
    ): RadarImageLoaderUseCase =
        RadarImageLoaderUseCase(context, getSettingRepository, dispatcher, configDataService, logs)

    @Provides
    @Singleton
    fun provideSaveFilterUseCase(filterRepository: FilterRepository): SaveFilterUseCase =
        SaveFilterUseCase(filterRepository)
}
