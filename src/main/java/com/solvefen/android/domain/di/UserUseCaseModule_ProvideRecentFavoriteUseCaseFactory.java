/*
 * Builds a GetRecentFavoriteCityUseCase from a CityRepository and a LocationUseCase, each taken
 * from its own provider at the moment get() runs, and passes them to UserUseCaseModule.INSTANCE.
 * The constructor and create() only store the providers, so no dependency is resolved before
 * get().
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.CityRepository;
import com.solvefen.android.domain.usecase.city.GetRecentFavoriteCityUseCase;
import com.solvefen.android.domain.usecase.location.LocationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideRecentFavoriteUseCaseFactory implements Factory<GetRecentFavoriteCityUseCase> {
  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  public UserUseCaseModule_ProvideRecentFavoriteUseCaseFactory(
      Provider<CityRepository> cityRepositoryProvider,
      Provider<LocationUseCase> locationUseCaseProvider) {
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
  }

  @Override
  public GetRecentFavoriteCityUseCase get() {
    // Java evaluates arguments left to right, so the city repository is resolved before the
    // location use case. If the first provider throws, the second is never asked and no use case
    // is built.
    return provideRecentFavoriteUseCase(cityRepositoryProvider.get(), locationUseCaseProvider.get());
  }

  public static UserUseCaseModule_ProvideRecentFavoriteUseCaseFactory create(
      Provider<CityRepository> cityRepositoryProvider,
      Provider<LocationUseCase> locationUseCaseProvider) {
    return new UserUseCaseModule_ProvideRecentFavoriteUseCaseFactory(cityRepositoryProvider, locationUseCaseProvider);
  }

  public static GetRecentFavoriteCityUseCase provideRecentFavoriteUseCase(
      CityRepository cityRepository, LocationUseCase locationUseCase) {
    // Callers that already hold both dependencies can use this without a factory instance. A null
    // from the module method makes checkNotNullFromProvides throw instead of returning.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideRecentFavoriteUseCase(cityRepository, locationUseCase));
  }
}
