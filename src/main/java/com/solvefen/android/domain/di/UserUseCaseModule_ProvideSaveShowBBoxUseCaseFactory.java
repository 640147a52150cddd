/*
 * Gives Dagger its SaveShowBBoxUseCase. get pulls an IConfigDataService from the provider each
 * time and passes it to provideSaveShowBBoxUseCase, which asks UserUseCaseModule's INSTANCE for
 * the use case. The factory holds no instance. Reuse for the singleton scope in its metadata
 * depends on the wrapping component. create is the component's entry point.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.SaveShowBBoxUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveShowBBoxUseCaseFactory implements Factory<SaveShowBBoxUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideSaveShowBBoxUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveShowBBoxUseCase get() {
    return provideSaveShowBBoxUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideSaveShowBBoxUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideSaveShowBBoxUseCaseFactory(iConfigDataServiceProvider);
  }

  public static SaveShowBBoxUseCase provideSaveShowBBoxUseCase(
      IConfigDataService iConfigDataService) {
    // checkNotNullFromProvides throws on a null return, so a null use case cannot be injected.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveShowBBoxUseCase(iConfigDataService));
  }
}
