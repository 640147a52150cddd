/*
 * Builds MainViewModel instances for Dagger from four dependencies: a network status service, a
 * city initialization use case, a radar image loader use case and a dialog delegate. The
 * constructor, or create, only stores the four providers and does not resolve them. Each get call
 * then resolves all four and passes the results to newInstance, which runs the view model
 * constructor. Because every get call asks each provider again, each call builds a new view model,
 * though the providers themselves may hand back shared objects.
 */
package com.solvefen.android.app;

import com.solvefen.android.domain.service.INetworkStatusService;
import com.solvefen.android.domain.usecase.city.InitializeCityUseCase;
import com.solvefen.android.domain.usecase.radar.RadarImageLoaderUseCase;
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<INetworkStatusService> networkStatusServiceProvider;

  private final Provider<InitializeCityUseCase> initializeCityUseCaseProvider;

  private final Provider<RadarImageLoaderUseCase> radarImageLoaderUseCaseProvider;

  private final Provider<DialogViewModelDelegate> dialogViewModelDelegateProvider;

  public MainViewModel_Factory(
      Provider<INetworkStatusService> networkStatusServiceProvider,
      Provider<InitializeCityUseCase> initializeCityUseCaseProvider,
      Provider<RadarImageLoaderUseCase> radarImageLoaderUseCaseProvider,
      Provider<DialogViewModelDelegate> dialogViewModelDelegateProvider) {
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.initializeCityUseCaseProvider = initializeCityUseCaseProvider;
    this.radarImageLoaderUseCaseProvider = radarImageLoaderUseCaseProvider;
    this.dialogViewModelDelegateProvider = dialogViewModelDelegateProvider;
  }

  /**
   * Providers are resolved left to right (network status, city, radar, dialog), so an exception
   * from any of them stops construction before MainViewModel is created.
   */
  @Override
  public MainViewModel get() {
    return newInstance(networkStatusServiceProvider.get(), initializeCityUseCaseProvider.get(), radarImageLoaderUseCaseProvider.get(), dialogViewModelDelegateProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<INetworkStatusService> networkStatusServiceProvider,
      Provider<InitializeCityUseCase> initializeCityUseCaseProvider,
      Provider<RadarImageLoaderUseCase> radarImageLoaderUseCaseProvider,
      Provider<DialogViewModelDelegate> dialogViewModelDelegateProvider) {
    return new MainViewModel_Factory(networkStatusServiceProvider, initializeCityUseCaseProvider, radarImageLoaderUseCaseProvider, dialogViewModelDelegateProvider);
  }

  /**
   * Static entry point for callers that already hold the dependencies; within this class it is the
   * only place the MainViewModel constructor is called.
   */
  public static MainViewModel newInstance(INetworkStatusService networkStatusService,
      InitializeCityUseCase initializeCityUseCase, RadarImageLoaderUseCase radarImageLoaderUseCase,
      DialogViewModelDelegate dialogViewModelDelegate) {
    return new MainViewModel(networkStatusService, initializeCityUseCase, radarImageLoaderUseCase, dialogViewModelDelegate);
  }
}
