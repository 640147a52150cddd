/*
 * Builds SetWayPointWaitTimeUseCase objects for Dagger from a CoroutineDispatcher and Logs. get()
 * resolves both providers, dispatcher first, and passes them to the static provide method. That
 * method calls UserUseCaseModule.INSTANCE and rejects a null result.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.usecase.waypoint.SetWayPointWaitTimeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Carries Singleton scope and IoDispatcher qualifier metadata, and no instance is kept by this
 * class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
public final class UserUseCaseModule_ProvideSetWayPointWaitTimeUseCaseFactory implements Factory<SetWayPointWaitTimeUseCase> {
  /**
   * Held as a provider, so the dispatcher is looked up only when get() runs.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Logs> logsProvider;

  public UserUseCaseModule_ProvideSetWayPointWaitTimeUseCaseFactory(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public SetWayPointWaitTimeUseCase get() {
    // Resolution order is dispatcher, then logs, and each call repeats both lookups and the module
    // call.
    return provideSetWayPointWaitTimeUseCase(dispatcherProvider.get(), logsProvider.get());
  }

  public static UserUseCaseModule_ProvideSetWayPointWaitTimeUseCaseFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider) {
    // Same as the constructor: both providers are stored unresolved.
    return new UserUseCaseModule_ProvideSetWayPointWaitTimeUseCaseFactory(dispatcherProvider, logsProvider);
  }

  public static SetWayPointWaitTimeUseCase provideSetWayPointWaitTimeUseCase(
      CoroutineDispatcher dispatcher, Logs logs) {
    // Passing the arguments in the module's (dispatcher, logs) order matters, and a null return
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSetWayPointWaitTimeUseCase(dispatcher, logs));
  }
}
