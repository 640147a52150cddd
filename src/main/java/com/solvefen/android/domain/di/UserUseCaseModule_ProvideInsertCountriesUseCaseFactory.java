/*
 * Supplies InsertCountriesUseCase instances from a CityRepository and an IO-qualified coroutine
 * dispatcher. Both providers are stored at construction and only queried inside get(). get()
 * resolves the repository before the dispatcher and delegates to UserUseCaseModule.INSTANCE
 * through the static provide method.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.CityRepository;
import com.solvefen.android.domain.usecase.city.InsertCountriesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The IoDispatcher qualifier applies to the dispatcher parameter, so the graph must bind a
 * CoroutineDispatcher under that qualifier for this factory to resolve.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
public final class UserUseCaseModule_ProvideInsertCountriesUseCaseFactory implements Factory<InsertCountriesUseCase> {
  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UserUseCaseModule_ProvideInsertCountriesUseCaseFactory(
      Provider<CityRepository> cityRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InsertCountriesUseCase get() {
    return provideInsertCountriesUseCase(cityRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UserUseCaseModule_ProvideInsertCountriesUseCaseFactory create(
      Provider<CityRepository> cityRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UserUseCaseModule_ProvideInsertCountriesUseCaseFactory(cityRepositoryProvider, dispatcherProvider);
  }

  public static InsertCountriesUseCase provideInsertCountriesUseCase(
      CityRepository cityRepository, CoroutineDispatcher dispatcher) {
    // A null from the module fails here with NullPointerException. Callers that already hold both
    // dependencies can call this method directly and skip the providers.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideInsertCountriesUseCase(cityRepository, dispatcher));
  }
}
