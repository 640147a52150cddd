/*
 * Constructs MainViewModel from ten dependencies: a network status service, use cases for city,
 * radar, route, settings, user preferences and night mode, a Photon server test use case, and the
 * DialogViewModelDelegate. The constructor only stores providers and resolves nothing. get() pulls
 * one value from each provider and hands them to newInstance, which calls the MainViewModel
 * constructor directly. Because no scope is recorded, each get() builds a separate view model and
 * consults every provider again.
 */
package com.solvefen.android.essentials.viewmodel;

import com.solvefen.android.domain.service.INetworkStatusService;
import com.solvefen.android.domain.usecase.city.InitializeCityUseCase;
import com.solvefen.android.domain.usecase.direction.GetLastRouteFlowUseCase;
import com.solvefen.android.domain.usecase.radar.RadarImageLoaderUseCase;
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase;
import com.solvefen.android.domain.usecase.setting.TestPhotonServerUseCase;
import com.solvefen.android.domain.usecase.user.GetNightModeUseCase;
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase;
import com.solvefen.android.domain.usecase.user.ObserveUserPreferencesUseCase;
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * One provider per constructor parameter. Values from them are passed by position below, so the
   * order in get() and newInstance must match the MainViewModel constructor's parameter order.
   */
  private final Provider<INetworkStatusService> networkStatusServiceProvider;

  private final Provider<InitializeCityUseCase> initializeCityUseCaseProvider;

  private final Provider<RadarImageLoaderUseCase> radarImageLoaderUseCaseProvider;

  private final Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;

  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  /**
   * Supplies the flow-returning route use case. newInstance receives it under the parameter name
   * lastRouteUseCase, but its type is GetLastRouteFlowUseCase.
   */
  private final Provider<GetLastRouteFlowUseCase> lastRouteFlowUseCaseProvider;

  private final Provider<ObserveUserPreferencesUseCase> observeUserPreferencesUseCaseProvider;

  private final Provider<GetNightModeUseCase> getNightModeUseCaseProvider;

  private final Provider<TestPhotonServerUseCase> testPhotonServerUseCaseProvider;

  /**
   * BaseModule_ProvideDialogViewModelDelegateFactory in the di package produces this type, and its
   * scope metadata names ViewModelScoped.
   */
  private final Provider<DialogViewModelDelegate> dialogViewModelDelegateProvider;

  /**
   * Only stores the ten providers without calling any of them, so building the factory triggers no
   * dependency creation.
   */
  public MainViewModel_Factory(Provider<INetworkStatusService> networkStatusServiceProvider,
      Provider<InitializeCityUseCase> initializeCityUseCaseProvider,
      Provider<RadarImageLoaderUseCase> radarImageLoaderUseCaseProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<GetLastRouteFlowUseCase> lastRouteFlowUseCaseProvider,
      Provider<ObserveUserPreferencesUseCase> observeUserPreferencesUseCaseProvider,
      Provider<GetNightModeUseCase> getNightModeUseCaseProvider,
      Provider<TestPhotonServerUseCase> testPhotonServerUseCaseProvider,
      Provider<DialogViewModelDelegate> dialogViewModelDelegateProvider) {
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.initializeCityUseCaseProvider = initializeCityUseCaseProvider;
    this.radarImageLoaderUseCaseProvider = radarImageLoaderUseCaseProvider;
    this.getUserPreferencesUseCaseProvider = getUserPreferencesUseCaseProvider;
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
    this.lastRouteFlowUseCaseProvider = lastRouteFlowUseCaseProvider;
    this.observeUserPreferencesUseCaseProvider = observeUserPreferencesUseCaseProvider;
    this.getNightModeUseCaseProvider = getNightModeUseCaseProvider;
    this.testPhotonServerUseCaseProvider = testPhotonServerUseCaseProvider;
    this.dialogViewModelDelegateProvider = dialogViewModelDelegateProvider;
  }

  @Override
  public MainViewModel get() {
    // The ten get() calls run left to right before the constructor runs. If any provider throws,
    // no MainViewModel is built and the later providers are never consulted. Dependencies are
    // shared between view models only where a provider caches its value.
    return newInstance(networkStatusServiceProvider.get(), initializeCityUseCaseProvider.get(), radarImageLoaderUseCaseProvider.get(), getUserPreferencesUseCaseProvider.get(), getSettingUseCaseProvider.get(), lastRouteFlowUseCaseProvider.get(), observeUserPreferencesUseCaseProvider.get(), getNightModeUseCaseProvider.get(), testPhotonServerUseCaseProvider.get(), dialogViewModelDelegateProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It allocates a new factory on every call and
   * shares nothing between calls.
   */
  public static MainViewModel_Factory create(
      Provider<INetworkStatusService> networkStatusServiceProvider,
      Provider<InitializeCityUseCase> initializeCityUseCaseProvider,
      Provider<RadarImageLoaderUseCase> radarImageLoaderUseCaseProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<GetLastRouteFlowUseCase> lastRouteFlowUseCaseProvider,
      Provider<ObserveUserPreferencesUseCase> observeUserPreferencesUseCaseProvider,
      Provider<GetNightModeUseCase> getNightModeUseCaseProvider,
      Provider<TestPhotonServerUseCase> testPhotonServerUseCaseProvider,
      Provider<DialogViewModelDelegate> dialogViewModelDelegateProvider) {
    return new MainViewModel_Factory(networkStatusServiceProvider, initializeCityUseCaseProvider, radarImageLoaderUseCaseProvider, getUserPreferencesUseCaseProvider, getSettingUseCaseProvider, lastRouteFlowUseCaseProvider, observeUserPreferencesUseCaseProvider, getNightModeUseCaseProvider, testPhotonServerUseCaseProvider, dialogViewModelDelegateProvider);
  }

  /**
   * Takes already-resolved values, so it can be called without any providers. Unlike the
   * module-backed factories, it does no null check, so a null argument reaches the MainViewModel
   * constructor as is.
   */
  public static MainViewModel newInstance(INetworkStatusService networkStatusService,
      InitializeCityUseCase initializeCityUseCase, RadarImageLoaderUseCase radarImageLoaderUseCase,
      GetUserPreferencesUseCase getUserPreferencesUseCase,
      GetSettingUseCase getSettingUseCase, GetLastRouteFlowUseCase lastRouteUseCase,
      ObserveUserPreferencesUseCase observeUserPreferencesUseCase,
      GetNightModeUseCase getNightModeUseCase, TestPhotonServerUseCase testPhotonServerUseCase,
      DialogViewModelDelegate dialogViewModelDelegate) {
    return new MainViewModel(networkStatusService, initializeCityUseCase, radarImageLoaderUseCase, getUserPreferencesUseCase, getSettingUseCase, lastRouteUseCase, observeUserPreferencesUseCase, getNightModeUseCase, testPhotonServerUseCase, dialogViewModelDelegate);
  }
}
