/*
 * Turns the IConfigDataService binding into a GetAnnotationDurationUseCase through the module's
 * provideGetAnnotationDurationUseCase. create and the constructor only store the provider; the
 * service is obtained on each get().
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.GetAnnotationDurationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is declared, yet each get() returns the result of a new module call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideGetAnnotationDurationUseCaseFactory implements Factory<GetAnnotationDurationUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetAnnotationDurationUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetAnnotationDurationUseCase get() {
    // The service is resolved per call, so a provider that returns different instances yields use
    // cases built on different services.
    return provideGetAnnotationDurationUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetAnnotationDurationUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetAnnotationDurationUseCaseFactory(iConfigDataServiceProvider);
  }

  public static GetAnnotationDurationUseCase provideGetAnnotationDurationUseCase(
      IConfigDataService iConfigDataService) {
    // A null from the module fails immediately with NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetAnnotationDurationUseCase(iConfigDataService));
  }
}
