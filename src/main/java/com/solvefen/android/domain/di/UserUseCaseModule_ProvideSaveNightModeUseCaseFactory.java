/*
 * Supplies SaveNightModeUseCase to Dagger. get fetches an IConfigDataService from the provider
 * given at construction and calls provideSaveNightModeUseCase. That method in turn asks
 * UserUseCaseModule's INSTANCE to build the use case. The factory caches nothing. Reuse under the
 * singleton scope listed in the metadata is the wrapping component's job. Components get an
 * instance through create.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.SaveNightModeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveNightModeUseCaseFactory implements Factory<SaveNightModeUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideSaveNightModeUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveNightModeUseCase get() {
    return provideSaveNightModeUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideSaveNightModeUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideSaveNightModeUseCaseFactory(iConfigDataServiceProvider);
  }

  public static SaveNightModeUseCase provideSaveNightModeUseCase(
      IConfigDataService iConfigDataService) {
    // Rejects a null from the module method with an exception, so consumers never see a null use
    // case.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveNightModeUseCase(iConfigDataService));
  }
}
