/*
 * Supplies GetAllRoutesUseCase from a single RouteRepository provider. get() resolves the
 * repository and hands it to the module object through the static provide method, which
 * null-checks the result.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.RouteRepository;
import com.solvefen.android.domain.usecase.direction.GetAllRoutesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata is empty, so the RouteRepository dependency is unqualified.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideGetAllRoutesUseCaseFactory implements Factory<GetAllRoutesUseCase> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  public UserUseCaseModule_ProvideGetAllRoutesUseCaseFactory(
      Provider<RouteRepository> routeRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public GetAllRoutesUseCase get() {
    // Every invocation makes a fresh module call; no result is kept.
    return provideGetAllRoutesUseCase(routeRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvideGetAllRoutesUseCaseFactory create(
      Provider<RouteRepository> routeRepositoryProvider) {
    return new UserUseCaseModule_ProvideGetAllRoutesUseCaseFactory(routeRepositoryProvider);
  }

  public static GetAllRoutesUseCase provideGetAllRoutesUseCase(RouteRepository routeRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetAllRoutesUseCase(routeRepository));
  }
}
