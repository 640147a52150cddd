/*
 * Supplies LoginUseCase to Dagger from a UserRepository, delegating to
 * UserUseCaseModule.INSTANCE.providesLoginUseCase. The repository provider is stored at
 * construction and resolved again on every get.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.UserRepository;
import com.solvefen.android.domain.usecase.user.LoginUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class UserUseCaseModule_ProvidesLoginUseCaseFactory implements Factory<LoginUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserUseCaseModule_ProvidesLoginUseCaseFactory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginUseCase get() {
    return providesLoginUseCase(userRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvidesLoginUseCaseFactory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UserUseCaseModule_ProvidesLoginUseCaseFactory(userRepositoryProvider);
  }

  /**
   * Any caller of this method gets either a non-null LoginUseCase or an exception from
   * checkNotNullFromProvides.
   */
  public static LoginUseCase providesLoginUseCase(UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.providesLoginUseCase(userRepository));
  }
}
