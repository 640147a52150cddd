/*
 * Supplies GetTimeModePreferenceUseCase instances to Dagger by fetching an IConfigDataService from
 * its Provider and passing it to UserUseCaseModule's provider method. Generated component code
 * either builds the factory with create and calls get, or calls the static provide method directly
 * when it already holds the service.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.waypoint.GetTimeModePreferenceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is metadata about the module method; this factory stores no result, so any
 * caching happens in whatever wraps it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserUseCaseModule_ProvideGetTimeModePreferenceUseCaseFactory implements Factory<GetTimeModePreferenceUseCase> {
  // Resolved lazily: nothing is fetched from it until get is called.
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetTimeModePreferenceUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetTimeModePreferenceUseCase get() {
    // Each call fetches the service again and re-runs the module method, so the factory alone does
    // not guarantee one shared instance.
    return provideGetTimeModePreferenceUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetTimeModePreferenceUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetTimeModePreferenceUseCaseFactory(iConfigDataServiceProvider);
  }

  public static GetTimeModePreferenceUseCase provideGetTimeModePreferenceUseCase(
      IConfigDataService iConfigDataService) {
    // A null returned by the module method makes Dagger's check throw NullPointerException here,
    // so nothing downstream receives null.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetTimeModePreferenceUseCase(iConfigDataService));
  }
}
