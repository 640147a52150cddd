/*
 * Supplies ISigmentUseCase by taking a UserRepository from its provider on each get() and passing
 * it to UseCaseModule's provide method. create() builds the factory for the component, and the
 * static provide method serves callers that already hold a repository. Nothing is cached here:
 * every get() call goes back to the module.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.domain.repository.UserRepository;
import com.solvefen.android.domain.usecase.user.ISigmentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideISigmentUseCaseFactory implements Factory<ISigmentUseCase> {
  private final UseCaseModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public UseCaseModule_ProvideISigmentUseCaseFactory(UseCaseModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ISigmentUseCase get() {
    // The repository is resolved at call time, so its provider decides whether the instance is
    // shared or new.
    return provideISigmentUseCase(module, userRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideISigmentUseCaseFactory create(UseCaseModule module,
      Provider<UserRepository> userRepositoryProvider) {
    return new UseCaseModule_ProvideISigmentUseCaseFactory(module, userRepositoryProvider);
  }

  public static ISigmentUseCase provideISigmentUseCase(UseCaseModule instance,
      UserRepository userRepository) {
    // Rejects a null result from the module with NullPointerException, so consumers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideISigmentUseCase(userRepository));
  }
}
