/*
 * Supplies UpdateCityUseCase instances: get() resolves one CityRepository from its provider and
 * passes it to the static provide method, which delegates to UserUseCaseModule.INSTANCE and throws
 * if that returns null.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.CityRepository;
import com.solvefen.android.domain.usecase.city.UpdateCityUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideUpdateCityUseCaseFactory implements Factory<UpdateCityUseCase> {
  private final Provider<CityRepository> cityRepositoryProvider;

  public UserUseCaseModule_ProvideUpdateCityUseCaseFactory(
      Provider<CityRepository> cityRepositoryProvider) {
    this.cityRepositoryProvider = cityRepositoryProvider;
  }

  @Override
  public UpdateCityUseCase get() {
    // The repository is fetched anew on each call, so the scoping of that provider decides whether
    // successive use cases share one repository.
    return provideUpdateCityUseCase(cityRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvideUpdateCityUseCaseFactory create(
      Provider<CityRepository> cityRepositoryProvider) {
    return new UserUseCaseModule_ProvideUpdateCityUseCaseFactory(cityRepositoryProvider);
  }

  public static UpdateCityUseCase provideUpdateCityUseCase(CityRepository cityRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null instead of
    // passing null on.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideUpdateCityUseCase(cityRepository));
  }
}
