/*
 * Supplies a GetFilterUseCase by resolving a FilterRepository and passing it to UseCaseModule
 * through the static helper, which rejects null.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.domain.repository.FilterRepository;
import com.solvefen.android.domain.usecase.direction.GetFilterUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded, yet this class stores nothing. Each get() builds through the module
 * again unless a caching wrapper sits in front.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideGetFilterUseCaseFactory implements Factory<GetFilterUseCase> {
  private final UseCaseModule module;

  private final Provider<FilterRepository> filterRepositoryProvider;

  public UseCaseModule_ProvideGetFilterUseCaseFactory(UseCaseModule module,
      Provider<FilterRepository> filterRepositoryProvider) {
    this.module = module;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  @Override
  public GetFilterUseCase get() {
    // The repository is resolved on every call rather than captured once.
    return provideGetFilterUseCase(module, filterRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetFilterUseCaseFactory create(UseCaseModule module,
      Provider<FilterRepository> filterRepositoryProvider) {
    return new UseCaseModule_ProvideGetFilterUseCaseFactory(module, filterRepositoryProvider);
  }

  public static GetFilterUseCase provideGetFilterUseCase(UseCaseModule instance,
      FilterRepository filterRepository) {
    // A null from the module's method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetFilterUseCase(filterRepository));
  }
}
