/*
 * Supplies a GetRouteDirectionInstructionUseCase from a coroutine dispatcher and a Logs instance.
 * get() resolves both from their providers, dispatcher first, and passes them to UserUseCaseModule
 * through the static provide method, which null-checks the result. A new use case is built on
 * every get() call.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.usecase.direction.GetRouteDirectionInstructionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata names IoDispatcher, so the dispatcher provider supplied to this factory
 * is the one bound under that qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
public final class UserUseCaseModule_ProvideGetRouteDirectionInstructionUseCaseFactory implements Factory<GetRouteDirectionInstructionUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Logs> logsProvider;

  /**
   * Both providers are stored as given and are not queried until get() runs.
   */
  public UserUseCaseModule_ProvideGetRouteDirectionInstructionUseCaseFactory(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public GetRouteDirectionInstructionUseCase get() {
    return provideGetRouteDirectionInstructionUseCase(dispatcherProvider.get(), logsProvider.get());
  }

  public static UserUseCaseModule_ProvideGetRouteDirectionInstructionUseCaseFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider) {
    return new UserUseCaseModule_ProvideGetRouteDirectionInstructionUseCaseFactory(dispatcherProvider, logsProvider);
  }

  public static GetRouteDirectionInstructionUseCase provideGetRouteDirectionInstructionUseCase(
      CoroutineDispatcher dispatcher, Logs logs) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetRouteDirectionInstructionUseCase(dispatcher, logs));
  }
}
