/*
 * Creates SetFavoriteRouteUseCase objects for Dagger from a RouteRepository. get() resolves the
 * repository from its provider and passes it to the static provide method, which calls
 * UserUseCaseModule.INSTANCE and refuses a null result.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.RouteRepository;
import com.solvefen.android.domain.usecase.direction.SetFavoriteRouteUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is kept as metadata only, and this class itself does not hold on to a created use
 * case.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSetFavoriteRouteUseCaseFactory implements Factory<SetFavoriteRouteUseCase> {
  /**
   * The repository is not resolved until get() is called.
   */
  private final Provider<RouteRepository> routeRepositoryProvider;

  public UserUseCaseModule_ProvideSetFavoriteRouteUseCaseFactory(
      Provider<RouteRepository> routeRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public SetFavoriteRouteUseCase get() {
    // The provider is resolved first, so a failure there stops the module call from running.
    return provideSetFavoriteRouteUseCase(routeRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvideSetFavoriteRouteUseCaseFactory create(
      Provider<RouteRepository> routeRepositoryProvider) {
    return new UserUseCaseModule_ProvideSetFavoriteRouteUseCaseFactory(routeRepositoryProvider);
  }

  public static SetFavoriteRouteUseCase provideSetFavoriteRouteUseCase(
      RouteRepository routeRepository) {
    // A null from the module raises a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSetFavoriteRouteUseCase(routeRepository));
  }
}
