/*
 * Provides GetClearOnCloseUseCase from an IConfigDataService. The stored provider is read in
 * get(), and the value goes through the static provide method to the module object, whose result
 * must be non-null.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.GetClearOnCloseUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No qualifier is used; the Singleton scope is recorded but not applied by get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideGetClearOnCloseUseCaseFactory implements Factory<GetClearOnCloseUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetClearOnCloseUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetClearOnCloseUseCase get() {
    // The provider is read on every call; no instance is remembered between calls.
    return provideGetClearOnCloseUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetClearOnCloseUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetClearOnCloseUseCaseFactory(iConfigDataServiceProvider);
  }

  public static GetClearOnCloseUseCase provideGetClearOnCloseUseCase(
      IConfigDataService iConfigDataService) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetClearOnCloseUseCase(iConfigDataService));
  }
}
