/*
 * Supplies UpdateRecentCityUseCase instances built from a CityRepository, a UserRepository, an
 * IConfigDataService and a coroutine dispatcher. get() resolves these from the providers stored at
 * construction and passes them to the static provide method, which delegates to
 * UserUseCaseModule.INSTANCE and rejects a null result. The constructor and create() take the
 * providers in the same order, and that order must match the parameter order of the provide
 * method.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.CityRepository;
import com.solvefen.android.domain.repository.UserRepository;
import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.city.UpdateRecentCityUseCase;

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
public final class UserUseCaseModule_ProvideUpdateRecentCityUseCaseFactory implements Factory<UpdateRecentCityUseCase> {
  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  /**
   * Holds the provider for the qualified dispatcher, so wiring a different dispatcher binding here
   * changes which dispatcher the use case receives.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UserUseCaseModule_ProvideUpdateRecentCityUseCaseFactory(
      Provider<CityRepository> cityRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateRecentCityUseCase get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order, and one that throws stops the later ones from being called.
    return provideUpdateRecentCityUseCase(cityRepositoryProvider.get(), userRepositoryProvider.get(), iConfigDataServiceProvider.get(), dispatcherProvider.get());
  }

  public static UserUseCaseModule_ProvideUpdateRecentCityUseCaseFactory create(
      Provider<CityRepository> cityRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UserUseCaseModule_ProvideUpdateRecentCityUseCaseFactory(cityRepositoryProvider, userRepositoryProvider, iConfigDataServiceProvider, dispatcherProvider);
  }

  public static UpdateRecentCityUseCase provideUpdateRecentCityUseCase(
      CityRepository cityRepository, UserRepository userRepository,
      IConfigDataService iConfigDataService, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideUpdateRecentCityUseCase(cityRepository, userRepository, iConfigDataService, dispatcher));
  }
}
