/*
 * Supplies GetSkaUseCase instances for Dagger by taking a UserRepository and a Context from their
 * providers and passing them to the module's provideFirstCallUseCase. The factory holds no
 * instance of its own, so any reuse across get calls depends on how Dagger wraps it.
 */
package com.solvefen.android.domain.di;

import android.content.Context;

import com.solvefen.android.domain.repository.UserRepository;
import com.solvefen.android.domain.usecase.direction.GetSkaUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UserUseCaseModule_ProvideFirstCallUseCaseFactory implements Factory<GetSkaUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Context> contextProvider;

  public UserUseCaseModule_ProvideFirstCallUseCaseFactory(
      Provider<UserRepository> userRepositoryProvider, Provider<Context> contextProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetSkaUseCase get() {
    // Both providers are queried on every call, and nothing here caches the result.
    return provideFirstCallUseCase(userRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Only stores the providers; neither is invoked until get runs.
   */
  public static UserUseCaseModule_ProvideFirstCallUseCaseFactory create(
      Provider<UserRepository> userRepositoryProvider, Provider<Context> contextProvider) {
    return new UserUseCaseModule_ProvideFirstCallUseCaseFactory(userRepositoryProvider, contextProvider);
  }

  public static GetSkaUseCase provideFirstCallUseCase(UserRepository userRepository,
      Context context) {
    // Throws if the module returns null, so callers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideFirstCallUseCase(userRepository, context));
  }
}
