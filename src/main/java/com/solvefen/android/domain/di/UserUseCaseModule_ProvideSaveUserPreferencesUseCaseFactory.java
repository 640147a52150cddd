/*
 * Hands out SaveUserPreferencesUseCase objects for Dagger by resolving an IConfigDataService on
 * each get() call. It passes that service to UserUseCaseModule.INSTANCE through the static provide
 * method, which also guards against a null return.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.SaveUserPreferencesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveUserPreferencesUseCaseFactory implements Factory<SaveUserPreferencesUseCase> {
  /**
   * Held unresolved, so building the factory does not create the config service.
   */
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideSaveUserPreferencesUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveUserPreferencesUseCase get() {
    // Each call resolves the provider again and calls the module again, and no result is kept
    // here.
    return provideSaveUserPreferencesUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideSaveUserPreferencesUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideSaveUserPreferencesUseCaseFactory(iConfigDataServiceProvider);
  }

  public static SaveUserPreferencesUseCase provideSaveUserPreferencesUseCase(
      IConfigDataService iConfigDataService) {
    // A null from the module becomes a NullPointerException at this point instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveUserPreferencesUseCase(iConfigDataService));
  }
}
