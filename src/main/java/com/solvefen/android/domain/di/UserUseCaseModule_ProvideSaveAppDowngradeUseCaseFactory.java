/*
 * Hands out SaveAppDowngradeUseCase instances, each made when get() is called by passing the
 * config data service from its provider to UserUseCaseModule.INSTANCE.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.SaveAppDowngradeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveAppDowngradeUseCaseFactory implements Factory<SaveAppDowngradeUseCase> {
  /**
   * The config service provider is the only dependency this factory reads.
   */
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideSaveAppDowngradeUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveAppDowngradeUseCase get() {
    // If the service provider throws, the exception leaves get() before the module method runs.
    return provideSaveAppDowngradeUseCase(iConfigDataServiceProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it stores the provider and resolves nothing.
   */
  public static UserUseCaseModule_ProvideSaveAppDowngradeUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideSaveAppDowngradeUseCaseFactory(iConfigDataServiceProvider);
  }

  public static SaveAppDowngradeUseCase provideSaveAppDowngradeUseCase(
      IConfigDataService iConfigDataService) {
    // checkNotNullFromProvides rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveAppDowngradeUseCase(iConfigDataService));
  }
}
