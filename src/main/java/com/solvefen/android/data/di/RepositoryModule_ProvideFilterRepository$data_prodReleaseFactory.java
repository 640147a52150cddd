/*
 * Builds a FilterRepository from a LocalFilterDataSource and an IO-qualified CoroutineDispatcher
 * by calling RepositoryModule.provideFilterRepository$data_prodRelease. The factory stores its two
 * providers and resolves them on each get(), filter source first, then dispatcher. The resolved
 * pair goes through the static null-checking method.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.data.data_source.local.LocalFilterDataSource;
import com.solvefen.android.domain.repository.FilterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Unscoped, so no repository is reused across get() calls by this class. Only the dispatcher is
 * qualified, with IoDispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
public final class RepositoryModule_ProvideFilterRepository$data_prodReleaseFactory implements Factory<FilterRepository> {
  private final RepositoryModule module;

  private final Provider<LocalFilterDataSource> filterDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RepositoryModule_ProvideFilterRepository$data_prodReleaseFactory(RepositoryModule module,
      Provider<LocalFilterDataSource> filterDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.filterDataSourceProvider = filterDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FilterRepository get() {
    // Each call resolves a fresh pair from the providers. Whether those instances are shared
    // depends on how the providers themselves are bound.
    return provideFilterRepository$data_prodRelease(module, filterDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static RepositoryModule_ProvideFilterRepository$data_prodReleaseFactory create(
      RepositoryModule module, Provider<LocalFilterDataSource> filterDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RepositoryModule_ProvideFilterRepository$data_prodReleaseFactory(module, filterDataSourceProvider, dispatcherProvider);
  }

  public static FilterRepository provideFilterRepository$data_prodRelease(RepositoryModule instance,
      LocalFilterDataSource filterDataSource, CoroutineDispatcher dispatcher) {
    // A null return from the module method surfaces as a NullPointerException instead of an
    // injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterRepository$data_prodRelease(filterDataSource, dispatcher));
  }
}
