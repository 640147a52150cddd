/*
 * Builds GetAllowDrivingModeUseCase from an IConfigDataService, its only dependency. The
 * constructor stores the provider, and get() reads it and forwards the service through the static
 * provide method to the module object.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.GetAllowDrivingModeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No qualifier applies to the config service dependency.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideGetAllowDrivingModeUseCaseFactory implements Factory<GetAllowDrivingModeUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetAllowDrivingModeUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    // The provider is held unresolved until get() is called.
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetAllowDrivingModeUseCase get() {
    return provideGetAllowDrivingModeUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetAllowDrivingModeUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetAllowDrivingModeUseCaseFactory(iConfigDataServiceProvider);
  }

  public static GetAllowDrivingModeUseCase provideGetAllowDrivingModeUseCase(
      IConfigDataService iConfigDataService) {
    // The non-null check makes a null module result fail here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetAllowDrivingModeUseCase(iConfigDataService));
  }
}
