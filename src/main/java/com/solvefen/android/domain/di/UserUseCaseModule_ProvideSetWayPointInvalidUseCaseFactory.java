/*
 * Supplies SetWayPointInvalidUseCase objects for Dagger, built from three dependencies: a
 * CoroutineDispatcher, Logs and a GetTimeZoneIdUseCase. Each get() resolves all three providers
 * and passes them in that order to the static provide method. That method calls
 * UserUseCaseModule.INSTANCE and rejects null.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.usecase.user.GetTimeZoneIdUseCase;
import com.solvefen.android.domain.usecase.waypoint.SetWayPointInvalidUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Besides the Singleton scope, the IoDispatcher qualifier is recorded for this binding, and this
 * class caches no instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
public final class UserUseCaseModule_ProvideSetWayPointInvalidUseCaseFactory implements Factory<SetWayPointInvalidUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Logs> logsProvider;

  /**
   * GetTimeZoneIdUseCase comes from its own provider, so it is resolved fresh on each get() like
   * the other two.
   */
  private final Provider<GetTimeZoneIdUseCase> getTimeZoneIdUseCaseProvider;

  public UserUseCaseModule_ProvideSetWayPointInvalidUseCaseFactory(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider,
      Provider<GetTimeZoneIdUseCase> getTimeZoneIdUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.logsProvider = logsProvider;
    this.getTimeZoneIdUseCaseProvider = getTimeZoneIdUseCaseProvider;
  }

  @Override
  public SetWayPointInvalidUseCase get() {
    // Java evaluates arguments left to right, so the dispatcher is resolved first, then logs, then
    // the time zone use case. An exception from an earlier provider skips the later ones and the
    // module call.
    return provideSetWayPointInvalidUseCase(dispatcherProvider.get(), logsProvider.get(), getTimeZoneIdUseCaseProvider.get());
  }

  public static UserUseCaseModule_ProvideSetWayPointInvalidUseCaseFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider,
      Provider<GetTimeZoneIdUseCase> getTimeZoneIdUseCaseProvider) {
    // Stores the three providers in the constructor's order without resolving any of them.
    return new UserUseCaseModule_ProvideSetWayPointInvalidUseCaseFactory(dispatcherProvider, logsProvider, getTimeZoneIdUseCaseProvider);
  }

  public static SetWayPointInvalidUseCase provideSetWayPointInvalidUseCase(
      CoroutineDispatcher dispatcher, Logs logs, GetTimeZoneIdUseCase getTimeZoneIdUseCase) {
    // Argument order must match the module method's (dispatcher, logs, getTimeZoneIdUseCase), and
    // a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSetWayPointInvalidUseCase(dispatcher, logs, getTimeZoneIdUseCase));
  }
}
