/*
 * Supplies ObserveDrivingModePrefUseCase instances built from one IConfigDataService. The service
 * is fetched from its provider when get() runs and passed to UserUseCaseModule.INSTANCE through
 * the static provide method.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.ObserveDrivingModePrefUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded and no qualifier applies to the config service dependency. The
 * factory keeps no instance between get() calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideObserveDrivingModePrefUseCaseFactory implements Factory<ObserveDrivingModePrefUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideObserveDrivingModePrefUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public ObserveDrivingModePrefUseCase get() {
    // The provider is queried again on every call, not once at construction.
    return provideObserveDrivingModePrefUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideObserveDrivingModePrefUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideObserveDrivingModePrefUseCaseFactory(iConfigDataServiceProvider);
  }

  /**
   * Usable directly when an IConfigDataService is already at hand. It throws NullPointerException
   * if the module returns null.
   */
  public static ObserveDrivingModePrefUseCase provideObserveDrivingModePrefUseCase(
      IConfigDataService iConfigDataService) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideObserveDrivingModePrefUseCase(iConfigDataService));
  }
}
