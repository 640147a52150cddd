/*
 * Supplies SaveTimeSliderOffSetUseCase to Dagger. Each call to get resolves an IConfigDataService
 * and passes it to provideSaveTimeSliderOffSetUseCase, which asks UserUseCaseModule's INSTANCE to
 * build the use case. Nothing is cached here, so the singleton scope listed in the metadata takes
 * effect only through the wrapping component. The component obtains the factory with create.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.setting.SaveTimeSliderOffSetUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveTimeSliderOffSetUseCaseFactory implements Factory<SaveTimeSliderOffSetUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideSaveTimeSliderOffSetUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveTimeSliderOffSetUseCase get() {
    return provideSaveTimeSliderOffSetUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideSaveTimeSliderOffSetUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideSaveTimeSliderOffSetUseCaseFactory(iConfigDataServiceProvider);
  }

  public static SaveTimeSliderOffSetUseCase provideSaveTimeSliderOffSetUseCase(
      IConfigDataService iConfigDataService) {
    // A null from the module is turned into an exception here rather than being injected.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveTimeSliderOffSetUseCase(iConfigDataService));
  }
}
