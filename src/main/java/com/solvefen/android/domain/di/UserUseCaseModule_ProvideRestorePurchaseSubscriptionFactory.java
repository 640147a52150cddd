/*
 * Creates a RestorePurchaseSubscriptionUseCase from a user repository and the config data service,
 * both resolved from providers on each get() and passed to UserUseCaseModule.INSTANCE. Unlike the
 * purchase factory, it also needs the config service, so both bindings must exist in the graph.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.UserRepository;
import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.subscription.RestorePurchaseSubscriptionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideRestorePurchaseSubscriptionFactory implements Factory<RestorePurchaseSubscriptionUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideRestorePurchaseSubscriptionFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public RestorePurchaseSubscriptionUseCase get() {
    // The user repository is resolved before the config service, and a new use case is built each
    // time. Reuse under the Singleton scope is left to whatever holds this factory.
    return provideRestorePurchaseSubscription(userRepositoryProvider.get(), iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideRestorePurchaseSubscriptionFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideRestorePurchaseSubscriptionFactory(userRepositoryProvider, iConfigDataServiceProvider);
  }

  public static RestorePurchaseSubscriptionUseCase provideRestorePurchaseSubscription(
      UserRepository userRepository, IConfigDataService iConfigDataService) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideRestorePurchaseSubscription(userRepository, iConfigDataService));
  }
}
