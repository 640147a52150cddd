/*
 * Supplies a GetRecentFavoriteCityAreaUseCase built from a CityRepository. get() pulls the
 * repository from its provider each time and hands it to UserUseCaseModule through the static
 * provide method, which throws if the module returns null.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.CityRepository;
import com.solvefen.android.domain.usecase.city.GetRecentFavoriteCityAreaUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The metadata marks the binding as Singleton-scoped with no qualifier, but this factory keeps no
 * instance, so any reuse depends on whatever wraps it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideGetRecentFavoriteCityAreaUseCaseFactory implements Factory<GetRecentFavoriteCityAreaUseCase> {
  private final Provider<CityRepository> cityRepositoryProvider;

  public UserUseCaseModule_ProvideGetRecentFavoriteCityAreaUseCaseFactory(
      Provider<CityRepository> cityRepositoryProvider) {
    this.cityRepositoryProvider = cityRepositoryProvider;
  }

  @Override
  public GetRecentFavoriteCityAreaUseCase get() {
    return provideGetRecentFavoriteCityAreaUseCase(cityRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvideGetRecentFavoriteCityAreaUseCaseFactory create(
      Provider<CityRepository> cityRepositoryProvider) {
    return new UserUseCaseModule_ProvideGetRecentFavoriteCityAreaUseCaseFactory(cityRepositoryProvider);
  }

  public static GetRecentFavoriteCityAreaUseCase provideGetRecentFavoriteCityAreaUseCase(
      CityRepository cityRepository) {
    // A null from the module becomes a NullPointerException here instead of a null dependency.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetRecentFavoriteCityAreaUseCase(cityRepository));
  }
}
