/*
 * Supplies a GetShowBBoxUseCase from an IConfigDataService. get() resolves the service from the
 * stored provider and hands it to UserUseCaseModule through the static provide method, which
 * null-checks the module's result.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.GetShowBBoxUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideGetShowBBoxUseCaseFactory implements Factory<GetShowBBoxUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetShowBBoxUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetShowBBoxUseCase get() {
    // The provider is queried on every call, so a provider that returns different services would
    // produce use cases backed by different instances.
    return provideGetShowBBoxUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetShowBBoxUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetShowBBoxUseCaseFactory(iConfigDataServiceProvider);
  }

  public static GetShowBBoxUseCase provideGetShowBBoxUseCase(
      IConfigDataService iConfigDataService) {
    // A null return from the module shows up here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetShowBBoxUseCase(iConfigDataService));
  }
}
