/*
 * Wires a Drive7UseCase from four inputs: a RouteRepository, a HandleStateCodesUseCase, the
 * IoDispatcher-qualified coroutine dispatcher and a Logs instance. The constructor captures
 * providers for all four, and get() resolves them together. get() then passes them to
 * UserUseCaseModule through the static provide method, and a null result from the module raises a
 * NullPointerException.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.repository.RouteRepository;
import com.solvefen.android.domain.usecase.direction.Drive7UseCase;
import com.solvefen.android.domain.usecase.user.HandleStateCodesUseCase;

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
public final class UserUseCaseModule_ProvideDrive7UseCaseFactory implements Factory<Drive7UseCase> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  // A use case injected into another use case; its provider does its own construction work each
  // time get() is called here.
  private final Provider<HandleStateCodesUseCase> handleStateCodesUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Logs> logsProvider;

  public UserUseCaseModule_ProvideDrive7UseCaseFactory(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<HandleStateCodesUseCase> handleStateCodesUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.handleStateCodesUseCaseProvider = handleStateCodesUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public Drive7UseCase get() {
    // Resolution order is repository, state-code handler, dispatcher, then logs. An exception from
    // any provider ends the call before the module is reached.
    return provideDrive7UseCase(routeRepositoryProvider.get(), handleStateCodesUseCaseProvider.get(), dispatcherProvider.get(), logsProvider.get());
  }

  public static UserUseCaseModule_ProvideDrive7UseCaseFactory create(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<HandleStateCodesUseCase> handleStateCodesUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider) {
    return new UserUseCaseModule_ProvideDrive7UseCaseFactory(routeRepositoryProvider, handleStateCodesUseCaseProvider, dispatcherProvider, logsProvider);
  }

  // The argument order follows the module method, so a change to its signature needs the same
  // change here, in create and in the constructor.
  public static Drive7UseCase provideDrive7UseCase(RouteRepository routeRepository,
      HandleStateCodesUseCase handleStateCodesUseCase, CoroutineDispatcher dispatcher, Logs logs) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideDrive7UseCase(routeRepository, handleStateCodesUseCase, dispatcher, logs));
  }
}
