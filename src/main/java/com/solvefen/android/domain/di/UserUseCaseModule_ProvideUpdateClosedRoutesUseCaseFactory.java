/*
 * Supplies UpdateClosedRoutesUseCase instances from a single RouteRepository dependency: get()
 * asks the stored provider for the repository and routes it through the static provide method to
 * UserUseCaseModule.INSTANCE.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.RouteRepository;
import com.solvefen.android.domain.usecase.direction.UpdateClosedRoutesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No instance is cached here even though Singleton scope is declared, so each get() call builds a
 * new use case.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideUpdateClosedRoutesUseCaseFactory implements Factory<UpdateClosedRoutesUseCase> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  public UserUseCaseModule_ProvideUpdateClosedRoutesUseCaseFactory(
      Provider<RouteRepository> routeRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public UpdateClosedRoutesUseCase get() {
    return provideUpdateClosedRoutesUseCase(routeRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvideUpdateClosedRoutesUseCaseFactory create(
      Provider<RouteRepository> routeRepositoryProvider) {
    return new UserUseCaseModule_ProvideUpdateClosedRoutesUseCaseFactory(routeRepositoryProvider);
  }

  public static UpdateClosedRoutesUseCase provideUpdateClosedRoutesUseCase(
      RouteRepository routeRepository) {
    // A null from the module becomes a NullPointerException, so callers of this method never
    // receive null.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideUpdateClosedRoutesUseCase(routeRepository));
  }
}
