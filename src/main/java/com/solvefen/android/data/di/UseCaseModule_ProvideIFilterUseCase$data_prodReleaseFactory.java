/*
 * Supplies IFilterUseCase to the dependency graph by taking a FilterRepository from its provider
 * and passing it to UseCaseModule's provide method. The component builds this factory with
 * create() and then calls get() each time it needs the use case. The static provide method does
 * the same work when the caller already holds a repository. The scope metadata records Singleton,
 * but get() keeps no cache and calls the module again on every invocation.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.domain.repository.FilterRepository;
import com.solvefen.android.domain.usecase.filter.IFilterUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideIFilterUseCase$data_prodReleaseFactory implements Factory<IFilterUseCase> {
  private final UseCaseModule module;

  private final Provider<FilterRepository> filterRepositoryProvider;

  public UseCaseModule_ProvideIFilterUseCase$data_prodReleaseFactory(UseCaseModule module,
      Provider<FilterRepository> filterRepositoryProvider) {
    this.module = module;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  @Override
  public IFilterUseCase get() {
    // The repository is fetched only when get() runs, not when the factory is built, so that
    // provider's own scoping decides which instance is used.
    return provideIFilterUseCase$data_prodRelease(module, filterRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideIFilterUseCase$data_prodReleaseFactory create(
      UseCaseModule module, Provider<FilterRepository> filterRepositoryProvider) {
    return new UseCaseModule_ProvideIFilterUseCase$data_prodReleaseFactory(module, filterRepositoryProvider);
  }

  public static IFilterUseCase provideIFilterUseCase$data_prodRelease(UseCaseModule instance,
      FilterRepository filterRepository) {
    // Throws NullPointerException if the module method returns null, because this binding is not
    // declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideIFilterUseCase$data_prodRelease(filterRepository));
  }
}
