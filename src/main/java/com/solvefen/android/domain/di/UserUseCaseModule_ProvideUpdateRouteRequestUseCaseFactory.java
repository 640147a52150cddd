/*
 * Supplies UpdateRouteRequestUseCase instances: get() resolves one RouteRepository from the
 * provider given at construction and passes it through the static provide method to
 * UserUseCaseModule.INSTANCE, whose result must not be null.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.RouteRepository;
import com.solvefen.android.domain.usecase.direction.UpdateRouteRequestUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideUpdateRouteRequestUseCaseFactory implements Factory<UpdateRouteRequestUseCase> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  public UserUseCaseModule_ProvideUpdateRouteRequestUseCaseFactory(
      Provider<RouteRepository> routeRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public UpdateRouteRequestUseCase get() {
    // Each call asks the provider again, so one factory can hand out several use cases that may or
    // may not share a repository, depending on that provider.
    return provideUpdateRouteRequestUseCase(routeRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvideUpdateRouteRequestUseCaseFactory create(
      Provider<RouteRepository> routeRepositoryProvider) {
    return new UserUseCaseModule_ProvideUpdateRouteRequestUseCaseFactory(routeRepositoryProvider);
  }

  public static UpdateRouteRequestUseCase provideUpdateRouteRequestUseCase(
      RouteRepository routeRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideUpdateRouteRequestUseCase(routeRepository));
  }
}
