/*
 * Tells Hilt how to build the app's domain use cases: each @Provides method builds one use case
 * from some of the repositories, the config and billing services, Logs, the Application Context
 * and the IO coroutine dispatcher. Dagger matches provider parameters by type and qualifier, not
 * by their order or by where a method sits in this object, so it builds dependencies first
 * whatever their position. Most bindings are @Singleton, so each use case is built once on first
 * request and then shared by every injector, including the use cases here that take another use
 * case as a parameter. Four providers have no scope, and each injection of their types gets a
 * fresh instance.
 */
package com.solvefen.android.domain.di

import android.content.Context

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.repository.CityRepository
import com.solvefen.android.domain.repository.FilterRepository
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.repository.SearchFormRepository
import com.solvefen.android.domain.repository.SettingRepository
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.service.IAppBillingService
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.service.IOldConfigDataService
import com.solvefen.android.domain.usecase.city.DeleteCityUseCase
import com.solvefen.android.domain.usecase.city.GetRecentFavoriteCityAreaUseCase
import com.solvefen.android.domain.usecase.city.GetRecentFavoriteCityUseCase
import com.solvefen.android.domain.usecase.city.InitializeCityUseCase
import com.solvefen.android.domain.usecase.city.InsertCityUseCase
import com.solvefen.android.domain.usecase.city.InsertCountriesUseCase
import com.solvefen.android.domain.usecase.city.UpdateCityUseCase
import com.solvefen.android.domain.usecase.city.UpdateRecentCityUseCase
import com.solvefen.android.domain.usecase.direction.AddToExistingRouteUseCase
import com.solvefen.android.domain.usecase.direction.DeleteRouteUseCase
import com.solvefen.android.domain.usecase.direction.DisableLastRouteUseCase
import com.solvefen.android.domain.usecase.direction.Drive7UseCase
import com.solvefen.android.domain.usecase.direction.FindCityUseCase
import com.solvefen.android.domain.usecase.direction.GetAllRoutesUseCase
import com.solvefen.android.domain.usecase.direction.GetDriveAreaWeatherUseCase
import com.solvefen.android.domain.usecase.direction.GetFavoriteRoutesUseCase
import com.solvefen.android.domain.usecase.direction.GetLastRouteDirectionRequestUseCase
import com.solvefen.android.domain.usecase.direction.GetLastRouteFlowUseCase
import com.solvefen.android.domain.usecase.direction.GetLastRouteUseCase
import com.solvefen.android.domain.usecase.direction.GetRouteDirectionInstructionUseCase
import com.solvefen.android.domain.usecase.direction.GetRouteUseCase
import com.solvefen.android.domain.usecase.direction.IsRouteAvailableUseCase
import com.solvefen.android.domain.usecase.direction.ResetRoutesUseCase
import com.solvefen.android.domain.usecase.direction.SetFavoriteRouteUseCase
import com.solvefen.android.domain.usecase.direction.UpdateClosedRoutesUseCase
import com.solvefen.android.domain.usecase.direction.UpdateRouteRequestUseCase
import com.solvefen.android.domain.usecase.direction.UpdateRouteUseCase
import com.solvefen.android.domain.usecase.direction.UpdateWeatherUseCase
import com.solvefen.android.domain.usecase.location.LocationUseCase
import com.solvefen.android.domain.usecase.place.FindAutoCompletePlacesUseCase
import com.solvefen.android.domain.usecase.place.FindPlacesFromApiUseCase
import com.solvefen.android.domain.usecase.place.FindPlacesFromDBGoogleUseCase
import com.solvefen.android.domain.usecase.rating.GetRatingPreferenceUseCase
import com.solvefen.android.domain.usecase.rating.SaveRatingPreferenceUseCase
import com.solvefen.android.domain.usecase.search_form.GetSearchFormUseCase
import com.solvefen.android.domain.usecase.search_form.SaveSearchFormUseCase
import com.solvefen.android.domain.usecase.setting.GetAreaRadiusUseCase
import com.solvefen.android.domain.usecase.setting.GetDrive7SettingUseCase
import com.solvefen.android.domain.usecase.setting.GetRadarTypeUseCase
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.setting.GetTimeSliderOffSetUseCase
import com.solvefen.android.domain.usecase.setting.GetTimeSliderUseCase
import com.solvefen.android.domain.usecase.setting.GetWayPointModeUseCase
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase
import com.solvefen.android.domain.usecase.setting.SaveAreaRadiusUseCase
import com.solvefen.android.domain.usecase.setting.SaveRadarTypeUseCase
import com.solvefen.android.domain.usecase.setting.SaveTimeSliderOffSetUseCase
import com.solvefen.android.domain.usecase.setting.SaveTimeSliderUseCase
import com.solvefen.android.domain.usecase.setting.SaveWaypointMode
import com.solvefen.android.domain.usecase.setting.TestPhotonServerUseCase
import com.solvefen.android.domain.usecase.station.AddWaitingTimeToStationsUseCase
import com.solvefen.android.domain.usecase.station.FreeStationUseCase
import com.solvefen.android.domain.usecase.station.GetWeatherUpdateCycle
import com.solvefen.android.domain.usecase.station.IcaoWeatherDetailUseCase
import com.solvefen.android.domain.usecase.station.IsWeatherUpdateRequired
import com.solvefen.android.domain.usecase.station.SaveUpdateWeatherCallTimeUseCase
import com.solvefen.android.domain.usecase.station.StationEtaCalculationUseCase
import com.solvefen.android.domain.usecase.station.StationIndexCalculationUseCase
import com.solvefen.android.domain.usecase.subscription.GetSubscriptionUseCase
import com.solvefen.android.domain.usecase.subscription.GetUserSubscriptionUseCase
import com.solvefen.android.domain.usecase.subscription.OnPurchaseSubscriptionUseCase
import com.solvefen.android.domain.usecase.subscription.PurchaseSubscriptionUseCase
import com.solvefen.android.domain.usecase.subscription.RestorePurchaseSubscriptionUseCase
import com.solvefen.android.domain.usecase.summary.SummeryViewListWithHighResolutionUseCase
import com.solvefen.android.domain.usecase.ufl.PerformUFLUseCase
import com.solvefen.android.domain.usecase.user.CopyPreviousSettingAndPreferencesUseCase
import com.solvefen.android.domain.usecase.user.FindUserTimeZoneUseCase
import com.solvefen.android.domain.usecase.user.GetAllowDrivingModeUseCase
import com.solvefen.android.domain.usecase.user.GetAnnotationDurationUseCase
import com.solvefen.android.domain.usecase.user.GetClearOnCloseUseCase
import com.solvefen.android.domain.usecase.user.GetFreeSkaUseCase
import com.solvefen.android.domain.usecase.user.GetIncludePlaceUseCase
import com.solvefen.android.domain.usecase.user.GetInstallCountryUseCase
import com.solvefen.android.domain.usecase.user.GetLastDrive7PrefUseCase
import com.solvefen.android.domain.usecase.user.GetNightModeUseCase
import com.solvefen.android.domain.usecase.user.GetShowBBoxUseCase
import com.solvefen.android.domain.usecase.user.GetShowBookHotelLinkUseCase
import com.solvefen.android.domain.usecase.user.GetShowVehicleSettingUseCase
import com.solvefen.android.domain.usecase.user.GetTimeZoneIdUseCase
import com.solvefen.android.domain.usecase.user.GetUserPaidStatusUseCase
import com.solvefen.android.domain.usecase.user.GetUserPreferencesFlowUseCase
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase
import com.solvefen.android.domain.usecase.user.GetVehicleDialogDismissedUseCase
import com.solvefen.android.domain.usecase.user.HandleStateCodesUseCase
import com.solvefen.android.domain.usecase.user.InitializeApplicationUseCase
import com.solvefen.android.domain.usecase.user.IsAppDowngradeUseCase
import com.solvefen.android.domain.usecase.user.LogStateUseCase
import com.solvefen.android.domain.usecase.user.ObserveDrivingModePrefUseCase
import com.solvefen.android.domain.usecase.user.ObserveShowHotelLinkUseCase
import com.solvefen.android.domain.usecase.user.ObserveUserPreferencesUseCase
import com.solvefen.android.domain.usecase.user.RefreshSkaUseCase
import com.solvefen.android.domain.usecase.user.ResetUserSettingsForFreeUserUseCase
import com.solvefen.android.domain.usecase.user.SaveAllowDrivingModeUseCase
import com.solvefen.android.domain.usecase.user.SaveAnnotationDurationUseCase
import com.solvefen.android.domain.usecase.user.SaveAppDowngradeUseCase
import com.solvefen.android.domain.usecase.user.SaveClearOnCloseUseCase
import com.solvefen.android.domain.usecase.user.SaveIncludePlaceUseCase
import com.solvefen.android.domain.usecase.user.SaveLastDrive7PrefUseCase
import com.solvefen.android.domain.usecase.user.SaveNightModeUseCase
import com.solvefen.android.domain.usecase.user.SaveShowBBoxUseCase
import com.solvefen.android.domain.usecase.user.SaveShowBookHotelLinkUseCase
import com.solvefen.android.domain.usecase.user.SaveShowVehicleSettingUseCase
import com.solvefen.android.domain.usecase.user.SaveUserPreferencesUseCase
import com.solvefen.android.domain.usecase.user.SaveVehicleDialogDismissUseCase
import com.solvefen.android.domain.usecase.waypoint.GetLastTimePreferenceUseCase
import com.solvefen.android.domain.usecase.waypoint.GetTimeModePreferenceUseCase
import com.solvefen.android.domain.usecase.waypoint.GetWayPointInvalidStateCheckedPreferenceUseCase
import com.solvefen.android.domain.usecase.waypoint.SaveLastTimePreferenceUseCase
import com.solvefen.android.domain.usecase.waypoint.SaveTimeModePreferenceUseCase
import com.solvefen.android.domain.usecase.waypoint.SaveWayPointInvalidStateCheckedPreferenceUseCase
import com.solvefen.android.domain.usecase.waypoint.SetWayPointInvalidUseCase
import com.solvefen.android.domain.usecase.waypoint.SetWayPointWaitTimeUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
object UserUseCaseModule {


    @Singleton
    @Provides
    fun provideInsertCityUseCase(repository: CityRepository): InsertCityUseCase {
        return InsertCityUseCase(repository)
    }

    /**
     * The insert, update and delete city providers all take only the CityRepository binding.
     * Whether they share one repository object depends on how that binding is scoped where it is
     * declared, not on this module.
     */
    @Singleton
    @Provides
    fun provideUpdateCityUseCase(repository: CityRepository): UpdateCityUseCase {
        return UpdateCityUseCase(repository)
    }

    /**
     * The plain block body returns a new instance only on the first request; later requests get
     * the cached DeleteCityUseCase.
     */
    @Singleton
    @Provides
    fun provideDeleteCityUseCase(repository: CityRepository): DeleteCityUseCase {
        return DeleteCityUseCase(repository)
    }

    /**
     * The method name does not match the type it returns. Dagger ignores provider names and keys
     * this binding on InitializeCityUseCase, so renaming the method changes nothing for injection
     * sites.
     */
    @Singleton
    @Provides
    fun provideFavoriteUseCase(
        repository: CityRepository,
        logs: Logs,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): InitializeCityUseCase {
        // The parameters are listed as repository, logs, dispatcher, but the constructor is called
        // positionally as repository, dispatcher, logs. Only this call has to follow the
        // constructor's declared order, because Dagger fills the provider's parameters by type.
        return InitializeCityUseCase(repository, ioDispatcher, logs)
    }

    /**
     * Depends on LocationUseCase, which is provided further down as a singleton. The first request
     * for this use case makes Dagger build or reuse that LocationUseCase before calling this
     * method.
     */
    @Singleton
    @Provides
    fun provideRecentFavoriteUseCase(
        repository: CityRepository,
        locationUseCase: LocationUseCase
    ): GetRecentFavoriteCityUseCase {
        return GetRecentFavoriteCityUseCase(repository, locationUseCase)
    }

    @Singleton
    @Provides
    fun provideUpdateRecentCityUseCase(
        cityRepository: CityRepository,
        userRepository: UserRepository,
        iConfigDataService: IConfigDataService,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): UpdateRecentCityUseCase {
        // The constructor arguments follow the parameter order: city repository, user repository,
        // config service, dispatcher.
        return UpdateRecentCityUseCase(
            cityRepository,
            userRepository,
            iConfigDataService,
            ioDispatcher
        )
    }

    /**
     * Needs only the city repository, unlike GetRecentFavoriteCityUseCase above, which also takes
     * LocationUseCase.
     */
    @Singleton
    @Provides
    fun provideGetRecentFavoriteCityAreaUseCase(
        repository: CityRepository
    ): GetRecentFavoriteCityAreaUseCase {
        return GetRecentFavoriteCityAreaUseCase(repository)
    }

    /**
     * The setting repository arrives under the generic name repository next to the user
     * repository. They are distinct types, so Dagger resolves each one separately, and the
     * constructor order dispatcher, setting, user, logs matches the parameter order.
     */
    @Singleton
    @Provides
    fun providePerformUFLUseCase(
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        repository: SettingRepository,
        userRepository: UserRepository,
        logs: Logs
    ): PerformUFLUseCase {
        return PerformUFLUseCase(ioDispatcher, repository, userRepository, logs)
    }

    @Singleton
    @Provides
    fun provideFindAutoCompletePlacesUseCase(
        repository: CityRepository,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        findPlacesFromDBGoogleUseCase: FindPlacesFromDBGoogleUseCase,
        findPlacesFromApiUseCase: FindPlacesFromApiUseCase,
        logs: Logs
    ): FindAutoCompletePlacesUseCase {
        // Called positionally as dispatcher, API finder, DB finder, logs. This is the order the
        // constructor call depends on, whatever order the provider lists its parameters in.
        return FindAutoCompletePlacesUseCase(
            ioDispatcher,
            findPlacesFromApiUseCase,
            findPlacesFromDBGoogleUseCase,
            logs
        )
    }

    /**
     * Has the same three dependencies and the same constructor order as the DB finder provider
     * below. Within this module, only the autocomplete provider consumes it.
     */
    @Singleton
    @Provides
    fun provideFindPlacesFromApiUseCase(
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        repository: CityRepository,
        logs: Logs
    ): FindPlacesFromApiUseCase {
        return FindPlacesFromApiUseCase(ioDispatcher, repository, logs)
    }

    /**
     * Takes the city repository, like the API finder, so both finders read through whatever
     * CityRepository binding the component supplies.
     */
    @Singleton
    @Provides
    fun provideFindPlacesFromDBGoogleUseCase(
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        repository: CityRepository,
        logs: Logs
    ): FindPlacesFromDBGoogleUseCase {
        return FindPlacesFromDBGoogleUseCase(ioDispatcher, repository, logs)
    }

    /**
     * The method name and the returned type differ. The binding is FindUserTimeZoneUseCase, which
     * is separate from GetTimeZoneIdUseCase provided later, so the two are distinct singletons
     * even though both receive IConfigDataService.
     */
    @Singleton
    @Provides
    fun provideFindTimeZoneIdUseCase(
        service: IConfigDataService,
        repository: UserRepository,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        logs: Logs
    ): FindUserTimeZoneUseCase {
        return FindUserTimeZoneUseCase(service, repository, ioDispatcher, logs)
    }

    @Singleton
    @Provides
    fun provideUpdateWeatherUseCase(
        repository: RouteRepository,
        handleStateCodesUseCase: HandleStateCodesUseCase,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        logs: Logs
    ): UpdateWeatherUseCase {
        return UpdateWeatherUseCase(repository, handleStateCodesUseCase, ioDispatcher, logs)
    }

    /**
     * Needs only the route repository. This module sets no dispatcher for this use case or for the
     * other repository-only route providers.
     */
    @Singleton
    @Provides
    fun provideUpdateRouteRequestUseCase(
        repository: RouteRepository
    ): UpdateRouteRequestUseCase {
        return UpdateRouteRequestUseCase(repository)
    }

    /**
     * GetRouteUseCase receives the qualified IO dispatcher as its second constructor argument,
     * after the repository.
     */
    @Singleton
    @Provides
    fun provideGetRouteUseCase(
        repository: RouteRepository,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): GetRouteUseCase {
        return GetRouteUseCase(repository, ioDispatcher)
    }

    /**
     * Like UpdateRouteRequestUseCase, this is built from the route repository alone and cached for
     * the life of the component.
     */
    @Singleton
    @Provides
    fun provideUpdateRouteUseCase(
        repository: RouteRepository
    ): UpdateRouteUseCase {
        return UpdateRouteUseCase(repository)
    }

    /**
     * Also repository-only. Every route use case here that takes RouteRepository gets the one
     * binding the component has for that type.
     */
    @Singleton
    @Provides
    fun provideUpdateClosedRoutesUseCase(
        repository: RouteRepository
    ): UpdateClosedRoutesUseCase {
        return UpdateClosedRoutesUseCase(repository)
    }

    /**
     * Takes the repository and the IO dispatcher, in the same order as the provider parameters.
     */
    @Singleton
    @Provides
    fun provideAddToExistingRouteUseCase(
        repository: RouteRepository,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): AddToExistingRouteUseCase {
        return AddToExistingRouteUseCase(repository, ioDispatcher)
    }

    /**
     * Shares its shape with AddToExistingRouteUseCase: route repository first, dispatcher second.
     */
    @Singleton
    @Provides
    fun provideDisableLastRouteUseCase(
        repository: RouteRepository,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): DisableLastRouteUseCase {
        return DisableLastRouteUseCase(repository, ioDispatcher)
    }

    /**
     * Uses an expression body with the annotations in the opposite order. Annotation order has no
     * effect, so the scope and binding are the same as for the block-bodied providers.
     */
    @Provides
    @Singleton
    fun provideIsRouteAvailableUseCase(
        repository: RouteRepository,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): IsRouteAvailableUseCase = IsRouteAvailableUseCase(
        repository,
        ioDispatcher
    )

    /**
     * Pulls in GetLastDrive7PrefUseCase and GetClearOnCloseUseCase, two preference use cases
     * provided further down as singletons, so the first request here also builds them. If either
     * of them were made to depend on GetLastRouteUseCase, the result would be a cycle, which
     * Dagger rejects at build time.
     */
    @Singleton
    @Provides
    fun provideGetLastRouteUseCase(
        repository: RouteRepository,
        getLastDrive7PrefUseCase: GetLastDrive7PrefUseCase,
        getClearOnCloseUseCase: GetClearOnCloseUseCase,
        logs: Logs,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): GetLastRouteUseCase {
        // The constructor receives repository, the two preference use cases, logs and dispatcher,
        // in that order.
        return GetLastRouteUseCase(
            repository,
            getLastDrive7PrefUseCase,
            getClearOnCloseUseCase,
            logs,
            ioDispatcher
        )
    }

    /**
     * Wraps the singleton GetLastRouteUseCase. The flow use case and any direct injector of
     * GetLastRouteUseCase therefore work with one shared object, not two copies.
     */
    @Singleton
    @Provides
    fun provideGetLastRouteFlowUseCase(
        getLastRouteUseCase: GetLastRouteUseCase,
    ): GetLastRouteFlowUseCase {
        return GetLastRouteFlowUseCase(getLastRouteUseCase)
    }

    /**
     * Built from the route repository and the IO dispatcher, like the other "last route" reads.
     */
    @Singleton
    @Provides
    fun provideGetLastRouteDirectionRequestUseCase(
        repository: RouteRepository,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): GetLastRouteDirectionRequestUseCase {
        return GetLastRouteDirectionRequestUseCase(repository, ioDispatcher)
    }

    /**
     * GetAllRoutesUseCase and GetFavoriteRoutesUseCase below are both built from the route
     * repository alone.
     */
    @Singleton
    @Provides
    fun provideGetAllRoutesUseCase(
        repository: RouteRepository
    ): GetAllRoutesUseCase {
        return GetAllRoutesUseCase(repository)
    }

    @Singleton
    @Provides
    fun provideGetFavoriteRoutesUseCase(
        repository: RouteRepository
    ): GetFavoriteRoutesUseCase {
        return GetFavoriteRoutesUseCase(repository)
    }

    /**
     * The setter for favourites uses the same repository binding as the favourites reader above
     * it.
     */
    @Singleton
    @Provides
    fun provideSetFavoriteRouteUseCase(
        repository: RouteRepository
    ): SetFavoriteRouteUseCase {
        return SetFavoriteRouteUseCase(repository)
    }

    /**
     * Deletion also goes through RouteRepository only; no dispatcher is supplied here.
     */
    @Singleton
    @Provides
    fun provideDeleteRouteUseCase(
        repository: RouteRepository
    ): DeleteRouteUseCase {
        return DeleteRouteUseCase(repository)
    }

    /**
     * Built from the city repository and the IO dispatcher, in that order.
     */
    @Singleton
    @Provides
    fun provideInsertCountriesUseCase(
        repository: CityRepository,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): InsertCountriesUseCase {
        return InsertCountriesUseCase(repository, ioDispatcher)
    }

    @Singleton
    @Provides
    fun provideFindCityUseCase(
        userRepository: UserRepository,
        @ApplicationContext context: Context,
        cityRepository: CityRepository
    ): FindCityUseCase = FindCityUseCase(userRepository, context, cityRepository)

    /**
     * Requesting this use case for the first time builds GetSettingUseCase,
     * CopyPreviousSettingAndPreferencesUseCase and, through the latter, GetInstallCountryUseCase,
     * each once.
     */
    @Singleton
    @Provides
    fun provideInitializeApplicationUseCase(
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        settingUseCase: GetSettingUseCase,
        iConfigDataService: IConfigDataService,
        copyPreviousSettingAndPreferencesUseCase: CopyPreviousSettingAndPreferencesUseCase
    ): InitializeApplicationUseCase {
        // The constructor order is setting use case, config service, dispatcher, copy use case,
        // which differs from the provider's parameter list. Only this call needs to match the
        // constructor.
        return InitializeApplicationUseCase(
            settingUseCase,
            iConfigDataService,
            ioDispatcher,
            copyPreviousSettingAndPreferencesUseCase
        )
    }

    /**
     * The method name says Setting, but the bound type is InsertSettingUseCase. Injection sites
     * ask for that type and never see the provider name.
     */
    @Singleton
    @Provides
    fun provideSettingUseCase(
        repository: SettingRepository
    ): InsertSettingUseCase {
        return InsertSettingUseCase(repository)
    }

    /**
     * The same GetSettingUseCase instance is handed to InitializeApplicationUseCase, so that use
     * case and every other injector share it.
     */
    @Singleton
    @Provides
    fun provideGetSettingUseCase(
        repository: SettingRepository
    ): GetSettingUseCase {
        return GetSettingUseCase(repository)
    }

    @Singleton
    @Provides
    fun provideGetNightModeUseCase(
        iConfigDataService: IConfigDataService,
    ): GetNightModeUseCase = GetNightModeUseCase(iConfigDataService)

    /**
     * Paired with the getter above. Both take the same IConfigDataService binding, so a value
     * saved through one should be read through the other from the same service.
     */
    @Singleton
    @Provides
    fun provideSaveNightModeUseCase(
        iConfigDataService: IConfigDataService,
    ): SaveNightModeUseCase = SaveNightModeUseCase(
        iConfigDataService
    )

    /**
     * Unlike IsWeatherUpdateRequired and SaveUpdateWeatherCallTimeUseCase further down, this one
     * also receives UserRepository.
     */
    @Singleton
    @Provides
    fun provideGetWeatherUpdateCycle(
        iConfigDataService: IConfigDataService,
        userRepository: UserRepository
    ): GetWeatherUpdateCycle = GetWeatherUpdateCycle(iConfigDataService, userRepository)

    /**
     * Built from the config service alone. It is not wired into any other provider in this module.
     */
    @Singleton
    @Provides
    fun provideGetDrive7SettingUseCase(
        iConfigDataService: IConfigDataService,
    ): GetDrive7SettingUseCase = GetDrive7SettingUseCase(iConfigDataService)

    /**
     * The downgrade check and the save below share the config service binding.
     */
    @Singleton
    @Provides
    fun provideIsAppDowngradeUseCase(
        iConfigDataService: IConfigDataService
    ): IsAppDowngradeUseCase = IsAppDowngradeUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideSaveAppDowngradeUseCase(
        iConfigDataService: IConfigDataService
    ): SaveAppDowngradeUseCase = SaveAppDowngradeUseCase(iConfigDataService)

    /**
     * This is the only provider here that takes IOldConfigDataService. The constructor order is
     * old service, current service, setting repository, dispatcher, install-country use case,
     * which differs from the parameter list.
     */
    @Singleton
    @Provides
    fun provideCopyPreviousSettingAndPreferencesUseCase(
        settingRepository: SettingRepository,
        iOldConfigDataService: IOldConfigDataService,
        iConfigDataService: IConfigDataService,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        getInstallCountryUseCase: GetInstallCountryUseCase
    ): CopyPreviousSettingAndPreferencesUseCase {
        return CopyPreviousSettingAndPreferencesUseCase(
            iOldConfigDataService,
            iConfigDataService,
            settingRepository,
            ioDispatcher,
            getInstallCountryUseCase
        )
    }

    /**
     * Takes the user repository and the config service, passed in the same order.
     */
    @Singleton
    @Provides
    fun provideRestorePurchaseSubscription(
        userRepository: UserRepository,
        iConfigDataService: IConfigDataService
    ): RestorePurchaseSubscriptionUseCase {
        return RestorePurchaseSubscriptionUseCase(userRepository, iConfigDataService)
    }

    /**
     * GetSubscriptionUseCase is built over UserRepository. The unscoped GetUserSubscriptionUseCase
     * at the end of this module is built over IConfigDataService instead.
     */
    @Singleton
    @Provides
    fun provideGetSubscription(userRepository: UserRepository): GetSubscriptionUseCase {
        return GetSubscriptionUseCase(userRepository)
    }

    /**
     * Unlike the other subscription providers, this one takes the setting repository, not the user
     * repository.
     */
    @Singleton
    @Provides
    fun provideOnPurchaseSubscriptionUseCase(settingRepository: SettingRepository): OnPurchaseSubscriptionUseCase {
        return OnPurchaseSubscriptionUseCase(settingRepository)
    }

    /**
     * Combines the config and billing services with ResetUserSettingsForFreeUserUseCase, which in
     * turn depends on SaveShowBookHotelLinkUseCase. None of those may come to depend back on
     * GetUserPaidStatusUseCase, or Dagger reports a cycle.
     */
    @Singleton
    @Provides
    fun provideGetPaidUserStatusUseCase(
        iConfigDataService: IConfigDataService,
        iAppBillingService: IAppBillingService,
        resetUserSettingsForFreeUserUseCase: ResetUserSettingsForFreeUserUseCase,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): GetUserPaidStatusUseCase {
        // The dispatcher is the third argument and the reset use case the fourth, the reverse of
        // their order in the parameter list.
        return GetUserPaidStatusUseCase(
            iConfigDataService,
            iAppBillingService,
            ioDispatcher,
            resetUserSettingsForFreeUserUseCase
        )
    }


    /**
     * Built over the user repository, the same binding that GetSubscriptionUseCase and
     * RestorePurchaseSubscriptionUseCase receive.
     */
    @Singleton
    @Provides
    fun providePurchaseSubscription(userRepository: UserRepository): PurchaseSubscriptionUseCase {
        return PurchaseSubscriptionUseCase(userRepository)
    }

    /**
     * The only consumer of SaveShowBookHotelLinkUseCase in this module. It also takes the filter
     * repository, which only this provider and HandleStateCodesUseCase receive.
     */
    @Singleton
    @Provides
    fun provideResetUserSettingsForFreeUserUseCase(
        settingRepository: SettingRepository,
        filterRepository: FilterRepository,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        iConfigDataService: IConfigDataService,
        saveShowBookHotelLinkUseCase: SaveShowBookHotelLinkUseCase
    ): ResetUserSettingsForFreeUserUseCase {
        // The constructor order is config service, filter repository, setting repository,
        // hotel-link use case, dispatcher.
        return ResetUserSettingsForFreeUserUseCase(
            iConfigDataService,
            filterRepository,
            settingRepository,
            saveShowBookHotelLinkUseCase,
            ioDispatcher
        )
    }

    /**
     * Takes the config and billing services, the setting and filter repositories, and logs.
     * UpdateWeatherUseCase and Drive7UseCase both depend on it, so it must not depend on either of
     * them.
     */
    @Singleton
    @Provides
    fun provideHandleStateCodesUseCase(
        iConfigDataService: IConfigDataService,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        settingRepository: SettingRepository,
        filterRepository: FilterRepository,
        iAppBillingService: IAppBillingService,
        logs: Logs
    ): HandleStateCodesUseCase {
        // Here the dispatcher comes second and the billing service third, before the two
        // repositories.
        return HandleStateCodesUseCase(
            iConfigDataService,
            ioDispatcher,
            iAppBillingService,
            settingRepository,
            filterRepository,
            logs
        )
    }


    /**
     * Built from the setting and route repositories, in that order.
     */
    @Singleton
    @Provides
    fun provideTestPhotonServerUseCase(
        settingRepository: SettingRepository,
        routeRepository: RouteRepository
    ): TestPhotonServerUseCase {
        return TestPhotonServerUseCase(settingRepository, routeRepository)
    }

    /**
     * The save and get search-form providers take the same SearchFormRepository binding.
     */
    @Singleton
    @Provides
    fun provideSaveSearchFormUseCase(
        searchFormRepository: SearchFormRepository
    ): SaveSearchFormUseCase = SaveSearchFormUseCase(searchFormRepository)

    @Singleton
    @Provides
    fun provideGetSearchFormUseCase(
        searchFormRepository: SearchFormRepository
    ): GetSearchFormUseCase = GetSearchFormUseCase(searchFormRepository)


    /**
     * Uses the Application context like FindCityUseCase and LocationUseCase.
     * CopyPreviousSettingAndPreferencesUseCase consumes it.
     */
    @Singleton
    @Provides
    fun provideGetInstallCountryUseCase(
        iConfigDataService: IConfigDataService,
        userRepository: UserRepository,
        logs: Logs,
        @ApplicationContext context: Context
    ): GetInstallCountryUseCase {
        return GetInstallCountryUseCase(
            iConfigDataService,
            userRepository,
            logs, context
        )
    }

    /**
     * The time slider value and its offset each have their own save and get use cases, and all
     * four are built over the config service.
     */
    @Singleton
    @Provides
    fun provideSaveTimeSliderUseCase(
        iConfigDataService: IConfigDataService
    ): SaveTimeSliderUseCase = SaveTimeSliderUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideSaveTimeSliderOffSetUseCase(
        iConfigDataService: IConfigDataService
    ): SaveTimeSliderOffSetUseCase = SaveTimeSliderOffSetUseCase(iConfigDataService)

    /**
     * The getter for the slider value saved by SaveTimeSliderUseCase through the same service
     * binding.
     */
    @Singleton
    @Provides
    fun provideGetTimeSliderUseCase(
        iConfigDataService: IConfigDataService
    ): GetTimeSliderUseCase = GetTimeSliderUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideGetTimeSliderOffSetUseCase(
        iConfigDataService: IConfigDataService
    ): GetTimeSliderOffSetUseCase = GetTimeSliderOffSetUseCase(iConfigDataService)

    /**
     * SetWayPointInvalidUseCase near the end of this module consumes this singleton, so both share
     * one instance.
     */
    @Singleton
    @Provides
    fun provideGetTimeZoneIdUseCase(
        iConfigDataService: IConfigDataService
    ): GetTimeZoneIdUseCase = GetTimeZoneIdUseCase(iConfigDataService)

    /**
     * Built from the Application context and logs. GetRecentFavoriteCityUseCase is its consumer in
     * this module.
     */
    @Singleton
    @Provides
    fun provideLocationUseCase(
        @ApplicationContext context: Context,
        logs: Logs
    ): LocationUseCase {
        return LocationUseCase(context, logs)
    }

    /**
     * The station providers that follow get no repository or service through their constructors,
     * only the dispatcher and, for most of them, logs.
     */
    @Singleton
    @Provides
    fun provideFreeStationUseCase(
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        logs: Logs
    ): FreeStationUseCase {
        return FreeStationUseCase(ioDispatcher, logs)
    }


    /**
     * Takes the IO dispatcher and nothing else.
     */
    @Singleton
    @Provides
    fun provideAddWaitingTimeToStationsUseCase(
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): AddWaitingTimeToStationsUseCase {
        return AddWaitingTimeToStationsUseCase(ioDispatcher)
    }

    /**
     * The ETA and index calculation use cases share the same two dependencies, dispatcher and
     * logs.
     */
    @Singleton
    @Provides
    fun provideStationEtaCalculationUseCase(
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        logs: Logs
    ): StationEtaCalculationUseCase {
        return StationEtaCalculationUseCase(ioDispatcher, logs)
    }

    @Singleton
    @Provides
    fun provideStationIndexCalculationUseCase(
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        logs: Logs
    ): StationIndexCalculationUseCase {
        return StationIndexCalculationUseCase(ioDispatcher, logs)
    }

    /**
     * The config service arrives here as configDataService. The parameter name is irrelevant to
     * Dagger, which matches it by type to the IConfigDataService binding.
     */
    @Singleton
    @Provides
    fun provideResetRoutesUseCase(
        repository: RouteRepository,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        configDataService: IConfigDataService
    ): ResetRoutesUseCase {
        return ResetRoutesUseCase(
            repository,
            ioDispatcher,
            configDataService
        )
    }

    /**
     * The method name differs from the returned type. The binding is GetDriveAreaWeatherUseCase,
     * built from the route repository and logs with no dispatcher.
     */
    @Singleton
    @Provides
    fun provideGetDriverAreaUseCase(
        repository: RouteRepository,
        logs: Logs
    ): GetDriveAreaWeatherUseCase {
        return GetDriveAreaWeatherUseCase(repository, logs)
    }

    /**
     * Has the same dependencies and constructor order as UpdateWeatherUseCase, including the
     * shared HandleStateCodesUseCase singleton.
     */
    @Singleton
    @Provides
    fun provideDrive7UseCase(
        repository: RouteRepository,
        handleStateCodesUseCase: HandleStateCodesUseCase,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        logs: Logs
    ): Drive7UseCase {
        return Drive7UseCase(repository, handleStateCodesUseCase, ioDispatcher, logs)
    }

    /**
     * This save use case is a singleton, while the matching get and observe providers below are
     * unscoped.
     */
    @Singleton
    @Provides
    fun provideSaveUserPreferencesUseCase(
        iConfigDataService: IConfigDataService
    ): SaveUserPreferencesUseCase = SaveUserPreferencesUseCase(iConfigDataService)

    @Provides
    fun provideGetUserPreferencesUseCase(
        iConfigDataService: IConfigDataService
    ): GetUserPreferencesUseCase = GetUserPreferencesUseCase(iConfigDataService)

    /**
     * Also unscoped, so each injector gets a separate ObserveUserPreferencesUseCase instance.
     */
    @Provides
    fun provideObserveUserPreferencesUseCase(
        iConfigDataService: IConfigDataService
    ): ObserveUserPreferencesUseCase = ObserveUserPreferencesUseCase(iConfigDataService)

    /**
     * The return type is inferred from the constructor call, so the binding key is
     * RefreshSkaUseCase. Changing the expression would change what Dagger binds, with no declared
     * type to catch it.
     */
    @Singleton
    @Provides
    fun provideRefreshSkaUseCase(
        iConfigDataService: IConfigDataService,
        iAppBillingService: IAppBillingService,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        userRepository: UserRepository,
    ) = RefreshSkaUseCase(iConfigDataService, iAppBillingService, ioDispatcher, userRepository)

    /**
     * The save and get include-place providers share the config service binding.
     */
    @Singleton
    @Provides
    fun provideSaveIncludePlaceUseCase(
        iConfigDataService: IConfigDataService
    ): SaveIncludePlaceUseCase = SaveIncludePlaceUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideGetIncludePlaceUseCase(
        iConfigDataService: IConfigDataService
    ): GetIncludePlaceUseCase = GetIncludePlaceUseCase(iConfigDataService)

    /**
     * The last-time preference and the time-mode preference below each have a save and a get
     * provider over the config service.
     */
    @Singleton
    @Provides
    fun provideSaveLastTimePreferenceUseCase(
        iConfigDataService: IConfigDataService
    ): SaveLastTimePreferenceUseCase = SaveLastTimePreferenceUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideGetLastTimePreferenceUseCase(
        iConfigDataService: IConfigDataService
    ): GetLastTimePreferenceUseCase = GetLastTimePreferenceUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideSaveTimeModePreferenceUseCase(
        iConfigDataService: IConfigDataService
    ): SaveTimeModePreferenceUseCase = SaveTimeModePreferenceUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideGetTimeModePreferenceUseCase(
        iConfigDataService: IConfigDataService
    ): GetTimeModePreferenceUseCase = GetTimeModePreferenceUseCase(iConfigDataService)

    /**
     * The expression body wraps onto the next line, but the binding is the same as for the
     * one-line providers.
     */
    @Singleton
    @Provides
    fun provideSaveWayPointInvalidStateCheckedPreferenceUseCase(
        iConfigDataService: IConfigDataService
    ): SaveWayPointInvalidStateCheckedPreferenceUseCase =
        SaveWayPointInvalidStateCheckedPreferenceUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideGetWayPointInvalidStateCheckedPreferenceUseCase(
        iConfigDataService: IConfigDataService
    ): GetWayPointInvalidStateCheckedPreferenceUseCase =
        GetWayPointInvalidStateCheckedPreferenceUseCase(iConfigDataService)

    /**
     * The rating preference has a save use case and a get use case, both built over the config
     * service.
     */
    @Singleton
    @Provides
    fun provideSaveRatingPreferenceUseCase(
        iConfigDataService: IConfigDataService
    ): SaveRatingPreferenceUseCase = SaveRatingPreferenceUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideGetRatingPreferenceUseCase(
        iConfigDataService: IConfigDataService
    ): GetRatingPreferenceUseCase = GetRatingPreferenceUseCase(iConfigDataService)

    /**
     * Built from the dispatcher and logs only, like the station calculation use cases.
     */
    @Singleton
    @Provides
    fun provideGetRouteDirectionInstructionUseCase(
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        logs: Logs
    ): GetRouteDirectionInstructionUseCase {
        return GetRouteDirectionInstructionUseCase(ioDispatcher, logs)
    }

    /**
     * Takes the same two dependencies as GetRouteDirectionInstructionUseCase.
     */
    @Singleton
    @Provides
    fun provideSummeryViewListWithHighResolutionUseCase(
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        logs: Logs
    ): SummeryViewListWithHighResolutionUseCase {
        return SummeryViewListWithHighResolutionUseCase(ioDispatcher, logs)
    }

    /**
     * Built from the user repository and logs, with no dispatcher.
     */
    @Singleton
    @Provides
    fun provideIcaoWeatherDetailUseCase(
        userRepository: UserRepository,
        logs: Logs,
    ): IcaoWeatherDetailUseCase {
        return IcaoWeatherDetailUseCase(userRepository, logs)
    }

    @Singleton
    @Provides
    fun provideLogStateUseCase(
        userRepository: UserRepository,
        @IoDispatcher dispatcher: CoroutineDispatcher,
    ): LogStateUseCase {
        return LogStateUseCase(userRepository, dispatcher)
    }

    /**
     * The radar type and the area radius each have a get provider and a save provider over the
     * config service.
     */
    @Singleton
    @Provides
    fun provideGetRadarTypeUseCase(
        iConfigDataService: IConfigDataService
    ): GetRadarTypeUseCase = GetRadarTypeUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideSaveRadarTypeUseCase(
        iConfigDataService: IConfigDataService
    ): SaveRadarTypeUseCase = SaveRadarTypeUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideGetAreaRadiusUseCase(
        iConfigDataService: IConfigDataService
    ): GetAreaRadiusUseCase = GetAreaRadiusUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideSaveAreaRadiusUseCase(
        iConfigDataService: IConfigDataService
    ): SaveAreaRadiusUseCase = SaveAreaRadiusUseCase(iConfigDataService)

    /**
     * The driving-mode preference has three use cases, get, save and observe, all built over one
     * IConfigDataService binding.
     */
    @Singleton
    @Provides
    fun provideGetAllowDrivingModeUseCase(
        iConfigDataService: IConfigDataService
    ): GetAllowDrivingModeUseCase = GetAllowDrivingModeUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideSaveAllowDrivingModeUseCase(
        iConfigDataService: IConfigDataService
    ): SaveAllowDrivingModeUseCase = SaveAllowDrivingModeUseCase(iConfigDataService)

    /**
     * Unlike the unscoped ObserveUserPreferencesUseCase, this observer is a singleton.
     */
    @Singleton
    @Provides
    fun provideObserveDrivingModePrefUseCase(
        iConfigDataService: IConfigDataService
    ): ObserveDrivingModePrefUseCase = ObserveDrivingModePrefUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideSaveAnnotationDurationUseCase(
        iConfigDataService: IConfigDataService
    ): SaveAnnotationDurationUseCase = SaveAnnotationDurationUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideGetAnnotationDurationUseCase(
        iConfigDataService: IConfigDataService
    ): GetAnnotationDurationUseCase = GetAnnotationDurationUseCase(iConfigDataService)

    /**
     * The method name differs from the returned type. The binding is IsWeatherUpdateRequired,
     * paired with the save-call-time use case below.
     */
    @Singleton
    @Provides
    fun provideGetUpdateWeatherCallTimeUseCase(
        iConfigDataService: IConfigDataService,
    ): IsWeatherUpdateRequired = IsWeatherUpdateRequired(iConfigDataService)

    @Singleton
    @Provides
    fun provideSaveUpdateWeatherCallTimeUseCase(
        iConfigDataService: IConfigDataService
    ): SaveUpdateWeatherCallTimeUseCase = SaveUpdateWeatherCallTimeUseCase(iConfigDataService)

    /**
     * GetClearOnCloseUseCase, provided next, is also a dependency of GetLastRouteUseCase.
     */
    @Singleton
    @Provides
    fun provideSaveClearOnCloseUseCase(
        iConfigDataService: IConfigDataService
    ): SaveClearOnCloseUseCase = SaveClearOnCloseUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideGetClearOnCloseUseCase(
        iConfigDataService: IConfigDataService
    ): GetClearOnCloseUseCase = GetClearOnCloseUseCase(iConfigDataService)

    /**
     * The vehicle-setting flag has a save provider and a get provider over the config service.
     */
    @Singleton
    @Provides
    fun provideSaveShowVehicleSettingUseCase(
        iConfigDataService: IConfigDataService
    ): SaveShowVehicleSettingUseCase = SaveShowVehicleSettingUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideGetShowVehicleSettingUseCase(
        iConfigDataService: IConfigDataService
    ): GetShowVehicleSettingUseCase = GetShowVehicleSettingUseCase(iConfigDataService)

    /**
     * ResetUserSettingsForFreeUserUseCase consumes this singleton, so it shares the instance with
     * direct injectors.
     */
    @Singleton
    @Provides
    fun provideSaveShowBookHotelLinkUseCase(
        iConfigDataService: IConfigDataService
    ): SaveShowBookHotelLinkUseCase = SaveShowBookHotelLinkUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideGetShowBookHotelLinkUseCase(
        iConfigDataService: IConfigDataService
    ): GetShowBookHotelLinkUseCase = GetShowBookHotelLinkUseCase(iConfigDataService)

    /**
     * The hotel-link flag has three use cases here, save, get and observe, over the same service.
     */
    @Singleton
    @Provides
    fun provideObserveShowHotelLinkUseCase(
        iConfigDataService: IConfigDataService
    ): ObserveShowHotelLinkUseCase = ObserveShowHotelLinkUseCase(iConfigDataService)

    /**
     * The bounding-box flag has a save provider and a get provider.
     */
    @Singleton
    @Provides
    fun provideSaveShowBBoxUseCase(
        iConfigDataService: IConfigDataService
    ): SaveShowBBoxUseCase = SaveShowBBoxUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideGetShowBBoxUseCase(
        iConfigDataService: IConfigDataService
    ): GetShowBBoxUseCase = GetShowBBoxUseCase(iConfigDataService)

    /**
     * Its getter, GetLastDrive7PrefUseCase, is provided near the end of this module and feeds
     * GetLastRouteUseCase.
     */
    @Singleton
    @Provides
    fun provideSaveLastDrive7PrefUseCase(
        iConfigDataService: IConfigDataService
    ): SaveLastDrive7PrefUseCase = SaveLastDrive7PrefUseCase(iConfigDataService)

    /**
     * Built from the config service, the user repository, logs and the dispatcher, passed in that
     * order.
     */
    @Singleton
    @Provides
    fun provideGetFreeSkaUseCase(
        iConfigDataService: IConfigDataService,
        userRepository: UserRepository,
        logs: Logs,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): GetFreeSkaUseCase {
        return GetFreeSkaUseCase(iConfigDataService, userRepository, logs, ioDispatcher)
    }

    /**
     * The vehicle dialog flag has a save provider and a get provider over the config service.
     */
    @Singleton
    @Provides
    fun provideSaveVehicleDialogDismissUseCase(
        iConfigDataService: IConfigDataService
    ): SaveVehicleDialogDismissUseCase = SaveVehicleDialogDismissUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideGetVehicleDialogDismissedUseCase(
        iConfigDataService: IConfigDataService
    ): GetVehicleDialogDismissedUseCase =
        GetVehicleDialogDismissedUseCase(iConfigDataService)

    /**
     * The waypoint mode has a getter and a saver, both built over the config service.
     */
    @Singleton
    @Provides
    fun provideGetWayPointModeUseCase(
        iConfigDataService: IConfigDataService
    ): GetWayPointModeUseCase = GetWayPointModeUseCase(iConfigDataService)

    @Singleton
    @Provides
    fun provideSaveWaypointMode(
        iConfigDataService: IConfigDataService
    ): SaveWaypointMode = SaveWaypointMode(iConfigDataService)

    /**
     * Built from the dispatcher and logs only.
     */
    @Singleton
    @Provides
    fun provideSetWayPointWaitTimeUseCase(
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        logs: Logs
    ): SetWayPointWaitTimeUseCase = SetWayPointWaitTimeUseCase(ioDispatcher, logs)

    /**
     * The constructor order is dispatcher, time-zone use case, logs, which swaps the last two
     * provider parameters.
     */
    @Singleton
    @Provides
    fun provideSetWayPointInvalidUseCase(
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        logs: Logs,
        getTimeZoneIdUseCase: GetTimeZoneIdUseCase
    ): SetWayPointInvalidUseCase = SetWayPointInvalidUseCase(
        ioDispatcher,
        getTimeZoneIdUseCase,
        logs
    )

    /**
     * The getter that GetLastRouteUseCase receives. Its position after that provider does not
     * matter to Dagger.
     */
    @Singleton
    @Provides
    fun provideGetLastDrive7PrefUseCase(
        iConfigDataService: IConfigDataService
    ): GetLastDrive7PrefUseCase = GetLastDrive7PrefUseCase(iConfigDataService)

    /**
     * Unscoped, so each injection builds a new GetUserPreferencesFlowUseCase.
     */
    @Provides
    fun provideGetUserPreferencesFlowUseCase(
        iConfigDataService: IConfigDataService
    ): GetUserPreferencesFlowUseCase = GetUserPreferencesFlowUseCase(iConfigDataService)

    /**
     * Also unscoped. GetUserSubscriptionUseCase is built over the config service, while
     * GetSubscriptionUseCase is built over UserRepository.
     */
    @Provides
    fun provideGetUserSubscriptionUseCase(
        iConfigDataService: IConfigDataService
    ): GetUserSubscriptionUseCase = GetUserSubscriptionUseCase(iConfigDataService)
}
