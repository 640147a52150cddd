/*
 * Supplies InsertCityUseCase instances built from a single CityRepository. The repository is
 * resolved from its provider on each get() and passed through the static provide method to
 * UserUseCaseModule.INSTANCE.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.CityRepository;
import com.solvefen.android.domain.usecase.city.InsertCityUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No qualifier is listed because the repository dependency is unqualified. The Singleton scope is
 * only recorded here, since get() does no caching itself.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideInsertCityUseCaseFactory implements Factory<InsertCityUseCase> {
  private final Provider<CityRepository> cityRepositoryProvider;

  public UserUseCaseModule_ProvideInsertCityUseCaseFactory(
      Provider<CityRepository> cityRepositoryProvider) {
    this.cityRepositoryProvider = cityRepositoryProvider;
  }

  @Override
  public InsertCityUseCase get() {
    return provideInsertCityUseCase(cityRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvideInsertCityUseCaseFactory create(
      Provider<CityRepository> cityRepositoryProvider) {
    return new UserUseCaseModule_ProvideInsertCityUseCaseFactory(cityRepositoryProvider);
  }

  public static InsertCityUseCase provideInsertCityUseCase(CityRepository cityRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so null
    // is never handed on to injected code.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideInsertCityUseCase(cityRepository));
  }
}
