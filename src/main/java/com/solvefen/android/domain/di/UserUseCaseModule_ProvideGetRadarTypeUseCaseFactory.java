/*
 * Supplies a GetRadarTypeUseCase by taking an IConfigDataService from its provider and passing it
 * to UserUseCaseModule, with a null check on the result. get() resolves the service afresh on each
 * call and builds a new use case. The recorded Singleton scope is not enforced by this class
 * itself.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.setting.GetRadarTypeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideGetRadarTypeUseCaseFactory implements Factory<GetRadarTypeUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetRadarTypeUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetRadarTypeUseCase get() {
    // The service is requested here rather than in the constructor, so the provider is only
    // touched when a use case is actually needed.
    return provideGetRadarTypeUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetRadarTypeUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetRadarTypeUseCaseFactory(iConfigDataServiceProvider);
  }

  public static GetRadarTypeUseCase provideGetRadarTypeUseCase(
      IConfigDataService iConfigDataService) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetRadarTypeUseCase(iConfigDataService));
  }
}
