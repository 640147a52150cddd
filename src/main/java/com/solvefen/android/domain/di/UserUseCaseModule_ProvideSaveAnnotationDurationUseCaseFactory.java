/*
 * Supplies a SaveAnnotationDurationUseCase built from the config data service alone. The service
 * is resolved only inside get(), and construction is delegated to the shared UserUseCaseModule
 * instance.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.SaveAnnotationDurationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveAnnotationDurationUseCaseFactory implements Factory<SaveAnnotationDurationUseCase> {
  /**
   * This provider is held for the factory's lifetime and read only from get().
   */
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideSaveAnnotationDurationUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveAnnotationDurationUseCase get() {
    // Nothing is cached, so two calls mean two module invocations. The Singleton scope noted on
    // the class is not applied by this method.
    return provideSaveAnnotationDurationUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideSaveAnnotationDurationUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideSaveAnnotationDurationUseCaseFactory(iConfigDataServiceProvider);
  }

  /**
   * Being static, this lets callers that already hold a service skip the provider. A null result
   * throws instead of being injected.
   */
  public static SaveAnnotationDurationUseCase provideSaveAnnotationDurationUseCase(
      IConfigDataService iConfigDataService) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveAnnotationDurationUseCase(iConfigDataService));
  }
}
