/*
 * Supplies UpdateRouteUseCase instances from a RouteRepository: get() fetches the repository from
 * its provider and delegates to the static provide method, which calls UserUseCaseModule.INSTANCE
 * and throws if the result is null.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.RouteRepository;
import com.solvefen.android.domain.usecase.direction.UpdateRouteUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideUpdateRouteUseCaseFactory implements Factory<UpdateRouteUseCase> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  public UserUseCaseModule_ProvideUpdateRouteUseCaseFactory(
      Provider<RouteRepository> routeRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public UpdateRouteUseCase get() {
    return provideUpdateRouteUseCase(routeRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call; the factory only stores the provider and resolves nothing
   * until get() runs.
   */
  public static UserUseCaseModule_ProvideUpdateRouteUseCaseFactory create(
      Provider<RouteRepository> routeRepositoryProvider) {
    return new UserUseCaseModule_ProvideUpdateRouteUseCaseFactory(routeRepositoryProvider);
  }

  public static UpdateRouteUseCase provideUpdateRouteUseCase(RouteRepository routeRepository) {
    // Can be called directly with an existing repository, which bypasses the providers entirely.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideUpdateRouteUseCase(routeRepository));
  }
}
