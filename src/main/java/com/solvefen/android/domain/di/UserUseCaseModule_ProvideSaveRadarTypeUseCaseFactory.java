/*
 * Dagger factory for SaveRadarTypeUseCase. On each get it resolves an IConfigDataService and
 * passes it through the static provide method to UserUseCaseModule's INSTANCE. The result goes
 * back unchanged once it is checked for null. No instance is kept here. The singleton scope in the
 * metadata is honoured by the component that wraps this factory, and create is that component's
 * way in.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.setting.SaveRadarTypeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveRadarTypeUseCaseFactory implements Factory<SaveRadarTypeUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideSaveRadarTypeUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveRadarTypeUseCase get() {
    return provideSaveRadarTypeUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideSaveRadarTypeUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideSaveRadarTypeUseCaseFactory(iConfigDataServiceProvider);
  }

  public static SaveRadarTypeUseCase provideSaveRadarTypeUseCase(
      IConfigDataService iConfigDataService) {
    // checkNotNullFromProvides stops a null from the module here with an exception.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveRadarTypeUseCase(iConfigDataService));
  }
}
