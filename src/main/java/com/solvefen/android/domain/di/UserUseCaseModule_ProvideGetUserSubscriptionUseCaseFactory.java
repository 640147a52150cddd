/*
 * Produces GetUserSubscriptionUseCase for Dagger from an IConfigDataService, the same dependency
 * type the preferences factory takes. Construction is delegated to UserUseCaseModule.INSTANCE, and
 * the factory keeps only the service provider.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.subscription.GetUserSubscriptionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class UserUseCaseModule_ProvideGetUserSubscriptionUseCaseFactory implements Factory<GetUserSubscriptionUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetUserSubscriptionUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  /**
   * Each call pulls a value from the config service provider and builds a new use case from it;
   * any caching is up to that provider.
   */
  @Override
  public GetUserSubscriptionUseCase get() {
    return provideGetUserSubscriptionUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetUserSubscriptionUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetUserSubscriptionUseCaseFactory(iConfigDataServiceProvider);
  }

  /**
   * The module's return value is checked for null here, and a null throws instead of being
   * returned.
   */
  public static GetUserSubscriptionUseCase provideGetUserSubscriptionUseCase(
      IConfigDataService iConfigDataService) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetUserSubscriptionUseCase(iConfigDataService));
  }
}
