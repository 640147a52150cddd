/*
 * Supplies ObserveUserPreferencesUseCase instances built from one IConfigDataService. get()
 * resolves the service from its provider and passes it through the static provide method to
 * UserUseCaseModule.INSTANCE.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.ObserveUserPreferencesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, unlike the factories above that record Singleton. The binding is
 * therefore unscoped, and each injection point receives the new instance that get() builds.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideObserveUserPreferencesUseCaseFactory implements Factory<ObserveUserPreferencesUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideObserveUserPreferencesUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public ObserveUserPreferencesUseCase get() {
    // Each call resolves the config service again and asks the module for a new use case.
    return provideObserveUserPreferencesUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideObserveUserPreferencesUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideObserveUserPreferencesUseCaseFactory(iConfigDataServiceProvider);
  }

  public static ObserveUserPreferencesUseCase provideObserveUserPreferencesUseCase(
      IConfigDataService iConfigDataService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideObserveUserPreferencesUseCase(iConfigDataService));
  }
}
