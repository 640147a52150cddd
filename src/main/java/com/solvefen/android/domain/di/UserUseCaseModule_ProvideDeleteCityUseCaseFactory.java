/*
 * Supplies a DeleteCityUseCase built from a CityRepository alone. It takes no coroutine
 * dispatcher, and its qualifier metadata is empty.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.CityRepository;
import com.solvefen.android.domain.usecase.city.DeleteCityUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserUseCaseModule_ProvideDeleteCityUseCaseFactory implements Factory<DeleteCityUseCase> {
  private final Provider<CityRepository> cityRepositoryProvider;

  public UserUseCaseModule_ProvideDeleteCityUseCaseFactory(
      Provider<CityRepository> cityRepositoryProvider) {
    this.cityRepositoryProvider = cityRepositoryProvider;
  }

  @Override
  public DeleteCityUseCase get() {
    // The repository is fetched from its provider on each call and passed to UserUseCaseModule. A
    // null result from the module raises a NullPointerException.
    return provideDeleteCityUseCase(cityRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvideDeleteCityUseCaseFactory create(
      Provider<CityRepository> cityRepositoryProvider) {
    // Builds a new factory around the given provider. Because the factory holds that provider, it
    // is not shared through a single holder instance the way a stateless factory is.
    return new UserUseCaseModule_ProvideDeleteCityUseCaseFactory(cityRepositoryProvider);
  }

  public static DeleteCityUseCase provideDeleteCityUseCase(CityRepository cityRepository) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideDeleteCityUseCase(cityRepository));
  }
}
