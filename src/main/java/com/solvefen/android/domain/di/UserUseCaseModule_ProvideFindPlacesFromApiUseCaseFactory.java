/*
 * Builds a FindPlacesFromApiUseCase from a coroutine dispatcher, a CityRepository and a Logs
 * instance, each taken from its own provider when get() runs. get() fetches the three dependencies
 * and passes them to the static provide method. That method delegates to
 * UserUseCaseModule.INSTANCE and rejects a null result. create wraps three providers into a new
 * factory without resolving any of them.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.repository.CityRepository;
import com.solvefen.android.domain.usecase.place.FindPlacesFromApiUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The IoDispatcher qualifier applies to the CoroutineDispatcher dependency. The Singleton scope is
 * declared here, but get() does not reuse earlier results.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
public final class UserUseCaseModule_ProvideFindPlacesFromApiUseCaseFactory implements Factory<FindPlacesFromApiUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<Logs> logsProvider;

  public UserUseCaseModule_ProvideFindPlacesFromApiUseCaseFactory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CityRepository> cityRepositoryProvider, Provider<Logs> logsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public FindPlacesFromApiUseCase get() {
    return provideFindPlacesFromApiUseCase(dispatcherProvider.get(), cityRepositoryProvider.get(), logsProvider.get());
  }

  public static UserUseCaseModule_ProvideFindPlacesFromApiUseCaseFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CityRepository> cityRepositoryProvider, Provider<Logs> logsProvider) {
    return new UserUseCaseModule_ProvideFindPlacesFromApiUseCaseFactory(dispatcherProvider, cityRepositoryProvider, logsProvider);
  }

  public static FindPlacesFromApiUseCase provideFindPlacesFromApiUseCase(
      CoroutineDispatcher dispatcher, CityRepository cityRepository, Logs logs) {
    // If the module method returns null, NullPointerException is thrown here rather than null
    // being returned.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideFindPlacesFromApiUseCase(dispatcher, cityRepository, logs));
  }
}
