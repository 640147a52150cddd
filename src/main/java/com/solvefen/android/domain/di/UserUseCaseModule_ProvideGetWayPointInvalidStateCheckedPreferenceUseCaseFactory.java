/*
 * Creates GetWayPointInvalidStateCheckedPreferenceUseCase for injection from one
 * IConfigDataService dependency. When get is called, the service comes from the stored Provider
 * and is passed to UserUseCaseModule's matching provider method. Dagger then requires the returned
 * object to be non-null. The static provide method lets generated code skip the factory when it
 * already holds the service, and create builds a factory around a provider.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.waypoint.GetWayPointInvalidStateCheckedPreferenceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The binding carries Singleton scope metadata, but nothing here stores the result, so
 * single-instance behaviour depends on the component.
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
public final class UserUseCaseModule_ProvideGetWayPointInvalidStateCheckedPreferenceUseCaseFactory implements Factory<GetWayPointInvalidStateCheckedPreferenceUseCase> {
  // Stored unresolved, so building the factory has no side effects on the service.
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetWayPointInvalidStateCheckedPreferenceUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetWayPointInvalidStateCheckedPreferenceUseCase get() {
    // Resolves the service on each call; two calls mean two module invocations.
    return provideGetWayPointInvalidStateCheckedPreferenceUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetWayPointInvalidStateCheckedPreferenceUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetWayPointInvalidStateCheckedPreferenceUseCaseFactory(iConfigDataServiceProvider);
  }

  public static GetWayPointInvalidStateCheckedPreferenceUseCase provideGetWayPointInvalidStateCheckedPreferenceUseCase(
      IConfigDataService iConfigDataService) {
    // Null is not allowed from the module method, and Dagger throws NullPointerException if it
    // occurs.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetWayPointInvalidStateCheckedPreferenceUseCase(iConfigDataService));
  }
}
