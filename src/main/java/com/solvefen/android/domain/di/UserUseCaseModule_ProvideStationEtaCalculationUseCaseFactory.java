/*
 * Provides StationEtaCalculationUseCase objects through Dagger from a CoroutineDispatcher and
 * Logs. get() resolves the dispatcher and then logs from their providers and hands both to the
 * static provide method. That method calls UserUseCaseModule.INSTANCE and throws if the module
 * yields null.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.usecase.station.StationEtaCalculationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Scope (Singleton) and qualifier (IoDispatcher) are kept as metadata here, and this class itself
 * stores no built use case.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
public final class UserUseCaseModule_ProvideStationEtaCalculationUseCaseFactory implements Factory<StationEtaCalculationUseCase> {
  /**
   * Storing providers rather than values defers dispatcher and logs creation until get().
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Logs> logsProvider;

  public UserUseCaseModule_ProvideStationEtaCalculationUseCaseFactory(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public StationEtaCalculationUseCase get() {
    // Both providers and the module are called again on each invocation.
    return provideStationEtaCalculationUseCase(dispatcherProvider.get(), logsProvider.get());
  }

  public static UserUseCaseModule_ProvideStationEtaCalculationUseCaseFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider) {
    // Equivalent to the constructor with the same two providers.
    return new UserUseCaseModule_ProvideStationEtaCalculationUseCaseFactory(dispatcherProvider, logsProvider);
  }

  public static StationEtaCalculationUseCase provideStationEtaCalculationUseCase(
      CoroutineDispatcher dispatcher, Logs logs) {
    // Parameter order follows the module method, and a null return becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideStationEtaCalculationUseCase(dispatcher, logs));
  }
}
