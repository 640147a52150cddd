/*
 * Produces an InitializeCityUseCase by calling UserUseCaseModule's provideFavoriteUseCase with a
 * CityRepository, a Logs instance and the IoDispatcher-qualified coroutine dispatcher. The three
 * providers are stored at construction and resolved in that order on each get(). A null result
 * from the module is turned into a NullPointerException.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.repository.CityRepository;
import com.solvefen.android.domain.usecase.city.InitializeCityUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserUseCaseModule_ProvideFavoriteUseCaseFactory implements Factory<InitializeCityUseCase> {
  private final Provider<CityRepository> cityRepositoryProvider;

  // Logs comes before the dispatcher in this factory's parameters, matching this module method's
  // signature rather than the repository-then-dispatcher order used by some other factories in
  // this package.
  private final Provider<Logs> logsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UserUseCaseModule_ProvideFavoriteUseCaseFactory(
      Provider<CityRepository> cityRepositoryProvider, Provider<Logs> logsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.logsProvider = logsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InitializeCityUseCase get() {
    // Every call goes back to the module method; this class keeps no built instance.
    return provideFavoriteUseCase(cityRepositoryProvider.get(), logsProvider.get(), dispatcherProvider.get());
  }

  public static UserUseCaseModule_ProvideFavoriteUseCaseFactory create(
      Provider<CityRepository> cityRepositoryProvider, Provider<Logs> logsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UserUseCaseModule_ProvideFavoriteUseCaseFactory(cityRepositoryProvider, logsProvider, dispatcherProvider);
  }

  // Call this directly when the three dependencies are already at hand.
  public static InitializeCityUseCase provideFavoriteUseCase(CityRepository cityRepository,
      Logs logs, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideFavoriteUseCase(cityRepository, logs, dispatcher));
  }
}
