/*
 * Builds GetLastRouteUseCase objects for Dagger from five providers: a route repository, two other
 * use cases (GetLastDrive7PrefUseCase and GetClearOnCloseUseCase), a Logs instance and a coroutine
 * dispatcher. get() resolves each provider in that order. The static provide method then hands all
 * five values to UserUseCaseModule.INSTANCE and throws if the module returns null. Nothing is
 * cached in the class, so each get() call resolves all five dependencies again and calls the
 * module method once more.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.repository.RouteRepository;
import com.solvefen.android.domain.usecase.direction.GetLastRouteUseCase;
import com.solvefen.android.domain.usecase.user.GetClearOnCloseUseCase;
import com.solvefen.android.domain.usecase.user.GetLastDrive7PrefUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserUseCaseModule_ProvideGetLastRouteUseCaseFactory implements Factory<GetLastRouteUseCase> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  // GetLastDrive7PrefUseCase is also provided by UserUseCaseModule, so this binding depends on
  // another binding of the same module.
  private final Provider<GetLastDrive7PrefUseCase> getLastDrive7PrefUseCaseProvider;

  private final Provider<GetClearOnCloseUseCase> getClearOnCloseUseCaseProvider;

  private final Provider<Logs> logsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UserUseCaseModule_ProvideGetLastRouteUseCaseFactory(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<GetLastDrive7PrefUseCase> getLastDrive7PrefUseCaseProvider,
      Provider<GetClearOnCloseUseCase> getClearOnCloseUseCaseProvider,
      Provider<Logs> logsProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.getLastDrive7PrefUseCaseProvider = getLastDrive7PrefUseCaseProvider;
    this.getClearOnCloseUseCaseProvider = getClearOnCloseUseCaseProvider;
    this.logsProvider = logsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetLastRouteUseCase get() {
    // Arguments are evaluated left to right, in the provide method's parameter order: repository,
    // GetLastDrive7PrefUseCase, GetClearOnCloseUseCase, logs, dispatcher.
    return provideGetLastRouteUseCase(routeRepositoryProvider.get(), getLastDrive7PrefUseCaseProvider.get(), getClearOnCloseUseCaseProvider.get(), logsProvider.get(), dispatcherProvider.get());
  }

  public static UserUseCaseModule_ProvideGetLastRouteUseCaseFactory create(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<GetLastDrive7PrefUseCase> getLastDrive7PrefUseCaseProvider,
      Provider<GetClearOnCloseUseCase> getClearOnCloseUseCaseProvider,
      Provider<Logs> logsProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UserUseCaseModule_ProvideGetLastRouteUseCaseFactory(routeRepositoryProvider, getLastDrive7PrefUseCaseProvider, getClearOnCloseUseCaseProvider, logsProvider, dispatcherProvider);
  }

  // The static form lets callers pass ready-made dependencies directly. A null from the module
  // still raises NullPointerException.
  public static GetLastRouteUseCase provideGetLastRouteUseCase(
      RouteRepository routeRepository, GetLastDrive7PrefUseCase getLastDrive7PrefUseCase,
      GetClearOnCloseUseCase getClearOnCloseUseCase, Logs log, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetLastRouteUseCase(routeRepository, getLastDrive7PrefUseCase, getClearOnCloseUseCase, log, dispatcher));
  }
}
