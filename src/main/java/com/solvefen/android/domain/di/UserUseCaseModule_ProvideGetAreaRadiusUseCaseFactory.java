/*
 * Supplies GetAreaRadiusUseCase by passing the IConfigDataService from its provider to the module
 * object. get() is the only path that resolves the provider, and the static method applies the
 * non-null check.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.setting.GetAreaRadiusUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * An empty qualifier list means the plain IConfigDataService binding is used.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideGetAreaRadiusUseCaseFactory implements Factory<GetAreaRadiusUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetAreaRadiusUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetAreaRadiusUseCase get() {
    // Each call resolves the service and asks the module for a new result.
    return provideGetAreaRadiusUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetAreaRadiusUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetAreaRadiusUseCaseFactory(iConfigDataServiceProvider);
  }

  public static GetAreaRadiusUseCase provideGetAreaRadiusUseCase(
      IConfigDataService iConfigDataService) {
    // Null results are rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetAreaRadiusUseCase(iConfigDataService));
  }
}
