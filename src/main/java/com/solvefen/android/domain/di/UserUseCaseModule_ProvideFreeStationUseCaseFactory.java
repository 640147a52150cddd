/*
 * Provides FreeStationUseCase from only a dispatcher and a Logs, with no repository involved.
 * get() resolves both providers on every call and passes them through the static provide method to
 * the module object.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.usecase.station.FreeStationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * IoDispatcher qualifies the dispatcher input. The Singleton scope is declared but not enforced by
 * this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
public final class UserUseCaseModule_ProvideFreeStationUseCaseFactory implements Factory<FreeStationUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Logs> logsProvider;

  public UserUseCaseModule_ProvideFreeStationUseCaseFactory(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public FreeStationUseCase get() {
    // The dispatcher comes first, then logs, matching the module's signature.
    return provideFreeStationUseCase(dispatcherProvider.get(), logsProvider.get());
  }

  public static UserUseCaseModule_ProvideFreeStationUseCaseFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider) {
    return new UserUseCaseModule_ProvideFreeStationUseCaseFactory(dispatcherProvider, logsProvider);
  }

  public static FreeStationUseCase provideFreeStationUseCase(CoroutineDispatcher dispatcher,
      Logs logs) {
    // The module's result is checked for null before it is returned.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideFreeStationUseCase(dispatcher, logs));
  }
}
