/*
 * Dagger factory that produces an IPlaceUseCase from a city repository, a location use case and a
 * logger. get pulls one value from each provider and passes them, with the held module, to the
 * static provide method. That method rejects a null result from the module.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.repository.CityRepository;
import com.solvefen.android.domain.usecase.location.LocationUseCase;
import com.solvefen.android.domain.usecase.place.IPlaceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideIPlaceUseCase$data_prodReleaseFactory implements Factory<IPlaceUseCase> {
  private final UseCaseModule module;

  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<LocationUseCase> locationServiceProvider;

  private final Provider<Logs> logsProvider;

  public UseCaseModule_ProvideIPlaceUseCase$data_prodReleaseFactory(UseCaseModule module,
      Provider<CityRepository> cityRepositoryProvider,
      Provider<LocationUseCase> locationServiceProvider, Provider<Logs> logsProvider) {
    this.module = module;
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public IPlaceUseCase get() {
    // Each call queries the three providers in the order city, location, logs, then delegates.
    // Nothing is cached here, so single-instance behaviour has to come from whatever wraps this
    // factory.
    return provideIPlaceUseCase$data_prodRelease(module, cityRepositoryProvider.get(), locationServiceProvider.get(), logsProvider.get());
  }

  public static UseCaseModule_ProvideIPlaceUseCase$data_prodReleaseFactory create(
      UseCaseModule module, Provider<CityRepository> cityRepositoryProvider,
      Provider<LocationUseCase> locationServiceProvider, Provider<Logs> logsProvider) {
    return new UseCaseModule_ProvideIPlaceUseCase$data_prodReleaseFactory(module, cityRepositoryProvider, locationServiceProvider, logsProvider);
  }

  /**
   * Static so generated component code can call it without a factory instance.
   * checkNotNullFromProvides throws if the module returns null, so null never reaches an injection
   * site.
   */
  public static IPlaceUseCase provideIPlaceUseCase$data_prodRelease(UseCaseModule instance,
      CityRepository cityRepository, LocationUseCase locationService, Logs logs) {
    return Preconditions.checkNotNullFromProvides(instance.provideIPlaceUseCase$data_prodRelease(cityRepository, locationService, logs));
  }
}
