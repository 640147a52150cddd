/*
 * Builds GetNightModeUseCase objects for Dagger from an IConfigDataService provider. get()
 * resolves the service and the static provide method passes it to UserUseCaseModule.INSTANCE. A
 * null result from the module ends in a NullPointerException.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.GetNightModeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserUseCaseModule_ProvideGetNightModeUseCaseFactory implements Factory<GetNightModeUseCase> {
  // Only the provider is kept, so the config service is requested anew on every get() call rather
  // than once at construction.
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetNightModeUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetNightModeUseCase get() {
    return provideGetNightModeUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetNightModeUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetNightModeUseCaseFactory(iConfigDataServiceProvider);
  }

  // Can be called without a provider when a service is already at hand; the same null check
  // applies.
  public static GetNightModeUseCase provideGetNightModeUseCase(
      IConfigDataService iConfigDataService) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetNightModeUseCase(iConfigDataService));
  }
}
