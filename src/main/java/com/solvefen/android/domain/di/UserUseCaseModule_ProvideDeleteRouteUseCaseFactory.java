/*
 * Supplies a DeleteRouteUseCase from a RouteRepository only, with no dispatcher and with empty
 * qualifier metadata.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.RouteRepository;
import com.solvefen.android.domain.usecase.direction.DeleteRouteUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserUseCaseModule_ProvideDeleteRouteUseCaseFactory implements Factory<DeleteRouteUseCase> {
  // Resolved lazily: the repository is not requested until get() runs.
  private final Provider<RouteRepository> routeRepositoryProvider;

  public UserUseCaseModule_ProvideDeleteRouteUseCaseFactory(
      Provider<RouteRepository> routeRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public DeleteRouteUseCase get() {
    // No instance is cached here. Every call obtains the repository and asks UserUseCaseModule for
    // a use case, rejecting a null return with a NullPointerException.
    return provideDeleteRouteUseCase(routeRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvideDeleteRouteUseCaseFactory create(
      Provider<RouteRepository> routeRepositoryProvider) {
    return new UserUseCaseModule_ProvideDeleteRouteUseCaseFactory(routeRepositoryProvider);
  }

  // Usable without a factory when the caller already has a repository.
  public static DeleteRouteUseCase provideDeleteRouteUseCase(RouteRepository routeRepository) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideDeleteRouteUseCase(routeRepository));
  }
}
