/*
 * Supplies a GetSubscriptionUseCase built from a UserRepository. get() resolves the repository
 * from its provider and passes it to UserUseCaseModule's provideGetSubscription, with a null check
 * on the result. A new use case comes back on every call.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.UserRepository;
import com.solvefen.android.domain.usecase.subscription.GetSubscriptionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideGetSubscriptionFactory implements Factory<GetSubscriptionUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserUseCaseModule_ProvideGetSubscriptionFactory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetSubscriptionUseCase get() {
    // The repository is resolved lazily here, at the moment a use case is requested.
    return provideGetSubscription(userRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvideGetSubscriptionFactory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UserUseCaseModule_ProvideGetSubscriptionFactory(userRepositoryProvider);
  }

  public static GetSubscriptionUseCase provideGetSubscription(UserRepository userRepository) {
    // checkNotNullFromProvides turns a null result from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetSubscription(userRepository));
  }
}
