/*
 * Creates GetTimeZoneIdUseCase for Dagger from a single IConfigDataService dependency. get
 * resolves the service through its Provider and then delegates to UserUseCaseModule.INSTANCE, with
 * Dagger checking the result for null. create and the public constructor build equivalent
 * factories.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.GetTimeZoneIdUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope applies to the binding; this class does not hold the created use case.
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
public final class UserUseCaseModule_ProvideGetTimeZoneIdUseCaseFactory implements Factory<GetTimeZoneIdUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetTimeZoneIdUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    // Keeping the provider rather than the service defers resolution to get.
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetTimeZoneIdUseCase get() {
    // The provider is invoked once per call, before the module method runs.
    return provideGetTimeZoneIdUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetTimeZoneIdUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetTimeZoneIdUseCaseFactory(iConfigDataServiceProvider);
  }

  public static GetTimeZoneIdUseCase provideGetTimeZoneIdUseCase(
      IConfigDataService iConfigDataService) {
    // If the module yields null, the Preconditions check throws at this point.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetTimeZoneIdUseCase(iConfigDataService));
  }
}
