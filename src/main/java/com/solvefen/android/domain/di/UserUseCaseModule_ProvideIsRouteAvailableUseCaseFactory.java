/*
 * Supplies IsRouteAvailableUseCase instances from a RouteRepository and an IO-qualified coroutine
 * dispatcher. get() pulls the repository and then the dispatcher from their stored providers. It
 * forwards both to UserUseCaseModule.INSTANCE through the static provide method, which checks the
 * result for null.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.RouteRepository;
import com.solvefen.android.domain.usecase.direction.IsRouteAvailableUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Only the dispatcher dependency is qualified, with IoDispatcher; the repository is bound without
 * a qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
public final class UserUseCaseModule_ProvideIsRouteAvailableUseCaseFactory implements Factory<IsRouteAvailableUseCase> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  /**
   * Kept as a provider so the dispatcher binding is not resolved until a use case is actually
   * requested.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UserUseCaseModule_ProvideIsRouteAvailableUseCaseFactory(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public IsRouteAvailableUseCase get() {
    return provideIsRouteAvailableUseCase(routeRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UserUseCaseModule_ProvideIsRouteAvailableUseCaseFactory create(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Equivalent to calling the constructor; the providers are stored exactly as given.
    return new UserUseCaseModule_ProvideIsRouteAvailableUseCaseFactory(routeRepositoryProvider, dispatcherProvider);
  }

  public static IsRouteAvailableUseCase provideIsRouteAvailableUseCase(
      RouteRepository routeRepository, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideIsRouteAvailableUseCase(routeRepository, dispatcher));
  }
}
