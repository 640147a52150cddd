/*
 * Supplies StationIndexCalculationUseCase objects for Dagger, built from a CoroutineDispatcher and
 * Logs. Each get() resolves the dispatcher, then logs, and forwards them to the static provide
 * method. That method asks UserUseCaseModule.INSTANCE for the use case and refuses null.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.usecase.station.StationIndexCalculationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Singleton and IoDispatcher appear only as metadata, and no instance is cached within this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
public final class UserUseCaseModule_ProvideStationIndexCalculationUseCaseFactory implements Factory<StationIndexCalculationUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Logs is also held as a provider, so it too is resolved per get() call.
   */
  private final Provider<Logs> logsProvider;

  public UserUseCaseModule_ProvideStationIndexCalculationUseCaseFactory(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public StationIndexCalculationUseCase get() {
    // The dispatcher provider runs before the logs provider, and if either throws, the module is
    // not called.
    return provideStationIndexCalculationUseCase(dispatcherProvider.get(), logsProvider.get());
  }

  public static UserUseCaseModule_ProvideStationIndexCalculationUseCaseFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider) {
    return new UserUseCaseModule_ProvideStationIndexCalculationUseCaseFactory(dispatcherProvider, logsProvider);
  }

  /**
   * Usable without a factory instance when both dependencies are already at hand.
   */
  public static StationIndexCalculationUseCase provideStationIndexCalculationUseCase(
      CoroutineDispatcher dispatcher, Logs logs) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideStationIndexCalculationUseCase(dispatcher, logs));
  }
}
