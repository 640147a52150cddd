/*
 * Supplies the IsWeatherUpdateRequired binding from UserUseCaseModule. Its one dependency,
 * IConfigDataService, is pulled from a Provider when get is called and passed to
 * provideGetUpdateWeatherCallTimeUseCase. Callers may also use the static method directly with a
 * service already in hand.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.station.IsWeatherUpdateRequired;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records Singleton scope for this binding; the factory itself builds a new result whenever get is
 * called.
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
public final class UserUseCaseModule_ProvideGetUpdateWeatherCallTimeUseCaseFactory implements Factory<IsWeatherUpdateRequired> {
  // Unresolved until get; construction of the factory never touches the service.
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetUpdateWeatherCallTimeUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public IsWeatherUpdateRequired get() {
    // The service is resolved fresh on each call and passed straight to the module.
    return provideGetUpdateWeatherCallTimeUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetUpdateWeatherCallTimeUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetUpdateWeatherCallTimeUseCaseFactory(iConfigDataServiceProvider);
  }

  public static IsWeatherUpdateRequired provideGetUpdateWeatherCallTimeUseCase(
      IConfigDataService iConfigDataService) {
    // The module result must be non-null, or Dagger's check throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetUpdateWeatherCallTimeUseCase(iConfigDataService));
  }
}
