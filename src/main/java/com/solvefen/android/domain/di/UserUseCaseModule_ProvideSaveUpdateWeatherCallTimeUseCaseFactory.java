/*
 * Supplies SaveUpdateWeatherCallTimeUseCase objects through Dagger's Factory interface. get()
 * resolves an IConfigDataService from the stored provider and hands it to the static provide
 * method. That method delegates to UserUseCaseModule.INSTANCE and rejects a null result.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.station.SaveUpdateWeatherCallTimeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded as metadata, and nothing in this class caches, so each
 * get() asks the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveUpdateWeatherCallTimeUseCaseFactory implements Factory<SaveUpdateWeatherCallTimeUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideSaveUpdateWeatherCallTimeUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveUpdateWeatherCallTimeUseCase get() {
    // The config service is resolved on every call, not when the factory is built.
    return provideSaveUpdateWeatherCallTimeUseCase(iConfigDataServiceProvider.get());
  }

  /**
   * Equivalent to the constructor: it stores the provider without calling it.
   */
  public static UserUseCaseModule_ProvideSaveUpdateWeatherCallTimeUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideSaveUpdateWeatherCallTimeUseCaseFactory(iConfigDataServiceProvider);
  }

  public static SaveUpdateWeatherCallTimeUseCase provideSaveUpdateWeatherCallTimeUseCase(
      IConfigDataService iConfigDataService) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null use case never reaches the caller.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveUpdateWeatherCallTimeUseCase(iConfigDataService));
  }
}
