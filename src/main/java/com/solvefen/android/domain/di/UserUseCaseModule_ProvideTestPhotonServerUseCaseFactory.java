/*
 * Supplies TestPhotonServerUseCase instances for dependency injection: get() pulls a
 * SettingRepository and a RouteRepository from the providers stored at construction. It hands them
 * to the static provide method, which calls UserUseCaseModule.INSTANCE and rejects a null result.
 * The create() and constructor paths are equivalent, and the static provide method can also be
 * called directly with repositories already in hand.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.RouteRepository;
import com.solvefen.android.domain.repository.SettingRepository;
import com.solvefen.android.domain.usecase.setting.TestPhotonServerUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here: get() builds a fresh use case on every call, so a
 * single shared instance depends on how the caller wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideTestPhotonServerUseCaseFactory implements Factory<TestPhotonServerUseCase> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  public UserUseCaseModule_ProvideTestPhotonServerUseCaseFactory(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public TestPhotonServerUseCase get() {
    return provideTestPhotonServerUseCase(settingRepositoryProvider.get(), routeRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvideTestPhotonServerUseCaseFactory create(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider) {
    return new UserUseCaseModule_ProvideTestPhotonServerUseCaseFactory(settingRepositoryProvider, routeRepositoryProvider);
  }

  public static TestPhotonServerUseCase provideTestPhotonServerUseCase(
      SettingRepository settingRepository, RouteRepository routeRepository) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideTestPhotonServerUseCase(settingRepository, routeRepository));
  }
}
