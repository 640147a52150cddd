/*
 * Builds a SaveAreaRadiusUseCase from the config data service, requesting the service from its
 * provider at each get() and passing it to UserUseCaseModule.INSTANCE.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.setting.SaveAreaRadiusUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveAreaRadiusUseCaseFactory implements Factory<SaveAreaRadiusUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  /**
   * Construction only stores the provider, so creating the factory does not touch the config
   * service.
   */
  public UserUseCaseModule_ProvideSaveAreaRadiusUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveAreaRadiusUseCase get() {
    // Every call yields a newly produced use case. Any sharing of one instance has to come from
    // the code holding this factory.
    return provideSaveAreaRadiusUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideSaveAreaRadiusUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideSaveAreaRadiusUseCaseFactory(iConfigDataServiceProvider);
  }

  public static SaveAreaRadiusUseCase provideSaveAreaRadiusUseCase(
      IConfigDataService iConfigDataService) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveAreaRadiusUseCase(iConfigDataService));
  }
}
