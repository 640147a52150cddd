/*
 * Produces FindPlacesFromDBGoogleUseCase objects from a dispatcher, a CityRepository and a Logs.
 * The constructor only stores the providers, and values are requested from them only inside get(),
 * so building the factory resolves nothing. The static provide method can also be called with
 * plain values, bypassing the providers, and still applies the non-null check to the module's
 * result.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.repository.CityRepository;
import com.solvefen.android.domain.usecase.place.FindPlacesFromDBGoogleUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Singleton scope is only declared; each get() call reaches the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
public final class UserUseCaseModule_ProvideFindPlacesFromDBGoogleUseCaseFactory implements Factory<FindPlacesFromDBGoogleUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<Logs> logsProvider;

  public UserUseCaseModule_ProvideFindPlacesFromDBGoogleUseCaseFactory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CityRepository> cityRepositoryProvider, Provider<Logs> logsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public FindPlacesFromDBGoogleUseCase get() {
    // Each call does three provider lookups, in parameter order: dispatcher, repository, logs.
    return provideFindPlacesFromDBGoogleUseCase(dispatcherProvider.get(), cityRepositoryProvider.get(), logsProvider.get());
  }

  public static UserUseCaseModule_ProvideFindPlacesFromDBGoogleUseCaseFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CityRepository> cityRepositoryProvider, Provider<Logs> logsProvider) {
    return new UserUseCaseModule_ProvideFindPlacesFromDBGoogleUseCaseFactory(dispatcherProvider, cityRepositoryProvider, logsProvider);
  }

  public static FindPlacesFromDBGoogleUseCase provideFindPlacesFromDBGoogleUseCase(
      CoroutineDispatcher dispatcher, CityRepository cityRepository, Logs logs) {
    // Construction is delegated to the module object, and a null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideFindPlacesFromDBGoogleUseCase(dispatcher, cityRepository, logs));
  }
}
