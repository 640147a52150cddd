/*
 * Dagger factory for SaveTimeSliderUseCase. get pulls an IConfigDataService from the stored
 * provider on every call and hands it to the static provide method, which delegates to
 * UserUseCaseModule's INSTANCE. The factory holds no instance of its own. The singleton scope in
 * the metadata is applied by the component wrapping it, which builds the factory through create.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.setting.SaveTimeSliderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveTimeSliderUseCaseFactory implements Factory<SaveTimeSliderUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideSaveTimeSliderUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveTimeSliderUseCase get() {
    return provideSaveTimeSliderUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideSaveTimeSliderUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideSaveTimeSliderUseCaseFactory(iConfigDataServiceProvider);
  }

  public static SaveTimeSliderUseCase provideSaveTimeSliderUseCase(
      IConfigDataService iConfigDataService) {
    // Throws if the module returns null, so a null use case is caught at injection time.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveTimeSliderUseCase(iConfigDataService));
  }
}
