/*
 * Produces GetDriveAreaWeatherUseCase from a RouteRepository and a Logs. The binding is matched by
 * that return type, while the methods keep the provideGetDriverAreaUseCase name. get() resolves
 * both providers and forwards them to the module object through the static method.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.repository.RouteRepository;
import com.solvefen.android.domain.usecase.direction.GetDriveAreaWeatherUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Neither dependency is qualified.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideGetDriverAreaUseCaseFactory implements Factory<GetDriveAreaWeatherUseCase> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<Logs> logsProvider;

  public UserUseCaseModule_ProvideGetDriverAreaUseCaseFactory(
      Provider<RouteRepository> routeRepositoryProvider, Provider<Logs> logsProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public GetDriveAreaWeatherUseCase get() {
    // The repository comes first, then logs, as the module method expects.
    return provideGetDriverAreaUseCase(routeRepositoryProvider.get(), logsProvider.get());
  }

  public static UserUseCaseModule_ProvideGetDriverAreaUseCaseFactory create(
      Provider<RouteRepository> routeRepositoryProvider, Provider<Logs> logsProvider) {
    return new UserUseCaseModule_ProvideGetDriverAreaUseCaseFactory(routeRepositoryProvider, logsProvider);
  }

  public static GetDriveAreaWeatherUseCase provideGetDriverAreaUseCase(
      RouteRepository routeRepository, Logs logs) {
    // A null result from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetDriverAreaUseCase(routeRepository, logs));
  }
}
