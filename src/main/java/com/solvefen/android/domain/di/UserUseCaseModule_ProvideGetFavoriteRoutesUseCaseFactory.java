/*
 * Builds GetFavoriteRoutesUseCase objects for Dagger from a RouteRepository provider. get()
 * resolves the repository and hands it to the static provide method. That method asks the shared
 * UserUseCaseModule.INSTANCE to build the use case and rejects a null result.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.RouteRepository;
import com.solvefen.android.domain.usecase.direction.GetFavoriteRoutesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded as metadata here. The class itself keeps no instance, so
 * each get() call reaches the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserUseCaseModule_ProvideGetFavoriteRoutesUseCaseFactory implements Factory<GetFavoriteRoutesUseCase> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  public UserUseCaseModule_ProvideGetFavoriteRoutesUseCaseFactory(
      Provider<RouteRepository> routeRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public GetFavoriteRoutesUseCase get() {
    return provideGetFavoriteRoutesUseCase(routeRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvideGetFavoriteRoutesUseCaseFactory create(
      Provider<RouteRepository> routeRepositoryProvider) {
    return new UserUseCaseModule_ProvideGetFavoriteRoutesUseCaseFactory(routeRepositoryProvider);
  }

  public static GetFavoriteRoutesUseCase provideGetFavoriteRoutesUseCase(
      RouteRepository routeRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of this method never receive null.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetFavoriteRoutesUseCase(routeRepository));
  }
}
