/*
 * Builds an AddToExistingRouteUseCase from a RouteRepository and a coroutine dispatcher by passing
 * both to UserUseCaseModule's provider method. The two Provider fields are stored at construction
 * and resolved only when get() runs. Each call pulls fresh values from them before delegating to
 * the static provide method, which throws if the module returns null.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.RouteRepository;
import com.solvefen.android.domain.usecase.direction.AddToExistingRouteUseCase;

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
public final class UserUseCaseModule_ProvideAddToExistingRouteUseCaseFactory implements Factory<AddToExistingRouteUseCase> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  // The dispatcher read here is the binding marked with the IoDispatcher qualifier, as the class's
  // qualifier metadata records.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UserUseCaseModule_ProvideAddToExistingRouteUseCaseFactory(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddToExistingRouteUseCase get() {
    // The repository provider is resolved first, then the dispatcher. This method caches nothing,
    // so every call asks the module for a use case again.
    return provideAddToExistingRouteUseCase(routeRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UserUseCaseModule_ProvideAddToExistingRouteUseCaseFactory create(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UserUseCaseModule_ProvideAddToExistingRouteUseCaseFactory(routeRepositoryProvider, dispatcherProvider);
  }

  public static AddToExistingRouteUseCase provideAddToExistingRouteUseCase(
      RouteRepository routeRepository, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideAddToExistingRouteUseCase(routeRepository, dispatcher));
  }
}
