/*
 * Builds GetWeatherUpdateCycle from two dependencies, an IConfigDataService and a UserRepository.
 * Both are held as Providers and resolved only when get runs, then passed together to
 * UserUseCaseModule's provider method, whose result is checked for null. The static provide method
 * takes the two objects already resolved, in the same order as the module parameters.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.UserRepository;
import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.station.GetWeatherUpdateCycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded for the binding; the factory itself builds a fresh result per get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserUseCaseModule_ProvideGetWeatherUpdateCycleFactory implements Factory<GetWeatherUpdateCycle> {
  // First module argument; resolved before the repository on each get.
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserUseCaseModule_ProvideGetWeatherUpdateCycleFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
    // Both providers are stored unresolved, and neither dependency is created until get.
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetWeatherUpdateCycle get() {
    // Java evaluates the arguments left to right, so the config service is fetched before the
    // repository on every call.
    return provideGetWeatherUpdateCycle(iConfigDataServiceProvider.get(), userRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvideGetWeatherUpdateCycleFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // The argument order must match the constructor's order, because both parameters are Providers
    // and a swap would still compile if the types lined up.
    return new UserUseCaseModule_ProvideGetWeatherUpdateCycleFactory(iConfigDataServiceProvider, userRepositoryProvider);
  }

  public static GetWeatherUpdateCycle provideGetWeatherUpdateCycle(
      IConfigDataService iConfigDataService, UserRepository userRepository) {
    // A null result from the module method makes Dagger throw NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetWeatherUpdateCycle(iConfigDataService, userRepository));
  }
}
