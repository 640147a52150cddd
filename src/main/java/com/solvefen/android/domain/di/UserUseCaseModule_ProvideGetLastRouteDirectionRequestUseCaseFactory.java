/*
 * Builds GetLastRouteDirectionRequestUseCase objects for Dagger from a RouteRepository provider
 * and a coroutine dispatcher provider. get() resolves the repository first and the dispatcher
 * second. The static provide method then hands both to UserUseCaseModule.INSTANCE and rejects a
 * null result. The class keeps only the two providers, so the module method runs again on every
 * get() call.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.RouteRepository;
import com.solvefen.android.domain.usecase.direction.GetLastRouteDirectionRequestUseCase;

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
public final class UserUseCaseModule_ProvideGetLastRouteDirectionRequestUseCaseFactory implements Factory<GetLastRouteDirectionRequestUseCase> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UserUseCaseModule_ProvideGetLastRouteDirectionRequestUseCaseFactory(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetLastRouteDirectionRequestUseCase get() {
    return provideGetLastRouteDirectionRequestUseCase(routeRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UserUseCaseModule_ProvideGetLastRouteDirectionRequestUseCaseFactory create(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UserUseCaseModule_ProvideGetLastRouteDirectionRequestUseCaseFactory(routeRepositoryProvider, dispatcherProvider);
  }

  // Can be used directly with an already built repository and dispatcher. checkNotNullFromProvides
  // throws NullPointerException when the module returns null.
  public static GetLastRouteDirectionRequestUseCase provideGetLastRouteDirectionRequestUseCase(
      RouteRepository routeRepository, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetLastRouteDirectionRequestUseCase(routeRepository, dispatcher));
  }
}
