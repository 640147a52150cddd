/*
 * Dagger factory for SaveTimeModePreferenceUseCase, a waypoint use case wired through
 * UserUseCaseModule. get takes an IConfigDataService from its provider each time and passes it to
 * the static provide method, which delegates to the module's INSTANCE. The factory stores only the
 * provider. Whether one instance is shared under the singleton scope in the metadata is decided by
 * the component that wraps it.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.waypoint.SaveTimeModePreferenceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveTimeModePreferenceUseCaseFactory implements Factory<SaveTimeModePreferenceUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideSaveTimeModePreferenceUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveTimeModePreferenceUseCase get() {
    return provideSaveTimeModePreferenceUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideSaveTimeModePreferenceUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideSaveTimeModePreferenceUseCaseFactory(iConfigDataServiceProvider);
  }

  public static SaveTimeModePreferenceUseCase provideSaveTimeModePreferenceUseCase(
      IConfigDataService iConfigDataService) {
    // checkNotNullFromProvides raises an exception if the module returns null, so consumers always
    // get an object.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveTimeModePreferenceUseCase(iConfigDataService));
  }
}
