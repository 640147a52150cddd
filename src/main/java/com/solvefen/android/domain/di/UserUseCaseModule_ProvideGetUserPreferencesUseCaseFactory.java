/*
 * Builds GetUserPreferencesUseCase for injection by resolving an IConfigDataService from a
 * Provider and passing it to UserUseCaseModule. get and the static provide method share one path
 * that ends in Dagger's null check.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unlike the neighbouring factories here, the scope metadata is empty, so the binding is unscoped
 * and every injection point may receive its own instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserUseCaseModule_ProvideGetUserPreferencesUseCaseFactory implements Factory<GetUserPreferencesUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetUserPreferencesUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    // Only the provider is kept; resolution waits for get.
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetUserPreferencesUseCase get() {
    // Each call resolves the service and builds a new use case through the module.
    return provideGetUserPreferencesUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetUserPreferencesUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetUserPreferencesUseCaseFactory(iConfigDataServiceProvider);
  }

  public static GetUserPreferencesUseCase provideGetUserPreferencesUseCase(
      IConfigDataService iConfigDataService) {
    // A null module result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetUserPreferencesUseCase(iConfigDataService));
  }
}
