/*
 * Supplies a PurchaseSubscriptionUseCase by taking a UserRepository from its provider and handing
 * it to the shared UserUseCaseModule instance, which builds the use case.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.UserRepository;
import com.solvefen.android.domain.usecase.subscription.PurchaseSubscriptionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvidePurchaseSubscriptionFactory implements Factory<PurchaseSubscriptionUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserUseCaseModule_ProvidePurchaseSubscriptionFactory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PurchaseSubscriptionUseCase get() {
    // Each call asks the provider again and runs the module method again, and nothing is cached.
    // The recorded Singleton scope therefore has to be kept by whatever holds this factory.
    return providePurchaseSubscription(userRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvidePurchaseSubscriptionFactory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UserUseCaseModule_ProvidePurchaseSubscriptionFactory(userRepositoryProvider);
  }

  public static PurchaseSubscriptionUseCase providePurchaseSubscription(
      UserRepository userRepository) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // rather than letting null be injected.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.providePurchaseSubscription(userRepository));
  }
}
