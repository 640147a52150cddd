/*
 * Builds GetLastTimePreferenceUseCase objects for Dagger from an IConfigDataService provider.
 * get() resolves the service, and the static provide method asks UserUseCaseModule.INSTANCE to
 * build the use case, throwing NullPointerException if it returns null.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.waypoint.GetLastTimePreferenceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Marked with Singleton scope metadata, but the class keeps no instance itself; each get() call
 * reaches the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserUseCaseModule_ProvideGetLastTimePreferenceUseCaseFactory implements Factory<GetLastTimePreferenceUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetLastTimePreferenceUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetLastTimePreferenceUseCase get() {
    return provideGetLastTimePreferenceUseCase(iConfigDataServiceProvider.get());
  }

  // create() just stores the provider; the service is first resolved on the first get() call.
  public static UserUseCaseModule_ProvideGetLastTimePreferenceUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetLastTimePreferenceUseCaseFactory(iConfigDataServiceProvider);
  }

  // Takes only the config service, so no repository or dispatcher is involved in building this use
  // case.
  public static GetLastTimePreferenceUseCase provideGetLastTimePreferenceUseCase(
      IConfigDataService iConfigDataService) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetLastTimePreferenceUseCase(iConfigDataService));
  }
}
