/*
 * Builds a DisableLastRouteUseCase from a RouteRepository and the IoDispatcher-qualified coroutine
 * dispatcher. The factory keeps only the two providers. Each get() resolves the repository, then
 * the dispatcher, and forwards both to UserUseCaseModule, whose result must be non-null or a
 * NullPointerException is thrown.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.RouteRepository;
import com.solvefen.android.domain.usecase.direction.DisableLastRouteUseCase;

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
public final class UserUseCaseModule_ProvideDisableLastRouteUseCaseFactory implements Factory<DisableLastRouteUseCase> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  // Because this field holds a Provider rather than a dispatcher, the dispatcher binding is looked
  // up once per get() call and is not fixed when the factory is created.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UserUseCaseModule_ProvideDisableLastRouteUseCaseFactory(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DisableLastRouteUseCase get() {
    return provideDisableLastRouteUseCase(routeRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UserUseCaseModule_ProvideDisableLastRouteUseCaseFactory create(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Equivalent to calling the public constructor with the same two providers.
    return new UserUseCaseModule_ProvideDisableLastRouteUseCaseFactory(routeRepositoryProvider, dispatcherProvider);
  }

  public static DisableLastRouteUseCase provideDisableLastRouteUseCase(
      RouteRepository routeRepository, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideDisableLastRouteUseCase(routeRepository, dispatcher));
  }
}
