/*
 * Provides a SaveAllowDrivingModeUseCase whose only dependency is the config data service. get()
 * fetches that service from its provider and passes it to UserUseCaseModule.INSTANCE.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.SaveAllowDrivingModeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveAllowDrivingModeUseCaseFactory implements Factory<SaveAllowDrivingModeUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  /**
   * The constructor only stores the provider. The service is not requested until get() runs.
   */
  public UserUseCaseModule_ProvideSaveAllowDrivingModeUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveAllowDrivingModeUseCase get() {
    // The service is resolved on every call, so a provider that returns different instances yields
    // use cases backed by different services.
    return provideSaveAllowDrivingModeUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideSaveAllowDrivingModeUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideSaveAllowDrivingModeUseCaseFactory(iConfigDataServiceProvider);
  }

  public static SaveAllowDrivingModeUseCase provideSaveAllowDrivingModeUseCase(
      IConfigDataService iConfigDataService) {
    // The module result is checked for null, and a null throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveAllowDrivingModeUseCase(iConfigDataService));
  }
}
