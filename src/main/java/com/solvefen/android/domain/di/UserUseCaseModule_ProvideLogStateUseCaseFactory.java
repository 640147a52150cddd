/*
 * Supplies LogStateUseCase instances from a UserRepository and an IO-qualified coroutine
 * dispatcher. Construction only stores the two providers. Each get() resolves the repository, then
 * the dispatcher, and hands both to UserUseCaseModule.INSTANCE through the static provide method.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.UserRepository;
import com.solvefen.android.domain.usecase.user.LogStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * IoDispatcher qualifies the dispatcher parameter. Singleton is recorded as the scope, but get()
 * builds a new use case each time, so any caching lives outside this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
public final class UserUseCaseModule_ProvideLogStateUseCaseFactory implements Factory<LogStateUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UserUseCaseModule_ProvideLogStateUseCaseFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LogStateUseCase get() {
    return provideLogStateUseCase(userRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UserUseCaseModule_ProvideLogStateUseCaseFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UserUseCaseModule_ProvideLogStateUseCaseFactory(userRepositoryProvider, dispatcherProvider);
  }

  public static LogStateUseCase provideLogStateUseCase(UserRepository userRepository,
      CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideLogStateUseCase(userRepository, dispatcher));
  }
}
