/*
 * Supplies a GetRouteUseCase from a RouteRepository and a coroutine dispatcher. get() pulls the
 * repository and then the dispatcher from their providers and passes both to UserUseCaseModule
 * through the static provide method. That method throws a NullPointerException if the module
 * returns null. Each call to get() builds a new use case.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.RouteRepository;
import com.solvefen.android.domain.usecase.direction.GetRouteUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The metadata records a Singleton scope and the IoDispatcher qualifier for the dispatcher
 * dependency; neither is enforced inside this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
public final class UserUseCaseModule_ProvideGetRouteUseCaseFactory implements Factory<GetRouteUseCase> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UserUseCaseModule_ProvideGetRouteUseCaseFactory(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetRouteUseCase get() {
    return provideGetRouteUseCase(routeRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * This is the static counterpart to the constructor and takes the providers in the same order:
   * repository, then dispatcher.
   */
  public static UserUseCaseModule_ProvideGetRouteUseCaseFactory create(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UserUseCaseModule_ProvideGetRouteUseCaseFactory(routeRepositoryProvider, dispatcherProvider);
  }

  public static GetRouteUseCase provideGetRouteUseCase(RouteRepository routeRepository,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetRouteUseCase(routeRepository, dispatcher));
  }
}
