/*
 * Builds a SearchFormRepository from an IO-qualified CoroutineDispatcher and a
 * LocalSearchFormDataSource. get() resolves both providers and passes the values through the
 * static helper to RepositoryModule. That helper refuses a null result. No instance is kept, so
 * each call builds anew.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.data.data_source.local.LocalSearchFormDataSource;
import com.solvefen.android.domain.repository.SearchFormRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Only the dispatcher parameter is qualified. It must come from the IoDispatcher binding, while
 * the local data source is taken from its plain type binding.
 */
@ScopeMetadata
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideSearchFormRepository$data_prodReleaseFactory implements Factory<SearchFormRepository> {
  private final RepositoryModule module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<LocalSearchFormDataSource> localSearchFormDataSourceProvider;

  public RepositoryModule_ProvideSearchFormRepository$data_prodReleaseFactory(
      RepositoryModule module, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LocalSearchFormDataSource> localSearchFormDataSourceProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.localSearchFormDataSourceProvider = localSearchFormDataSourceProvider;
  }

  @Override
  public SearchFormRepository get() {
    // The dispatcher is resolved before the data source. An exception while resolving the
    // dispatcher means the data source provider is never called.
    return provideSearchFormRepository$data_prodRelease(module, dispatcherProvider.get(), localSearchFormDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideSearchFormRepository$data_prodReleaseFactory create(
      RepositoryModule module, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LocalSearchFormDataSource> localSearchFormDataSourceProvider) {
    return new RepositoryModule_ProvideSearchFormRepository$data_prodReleaseFactory(module, dispatcherProvider, localSearchFormDataSourceProvider);
  }

  public static SearchFormRepository provideSearchFormRepository$data_prodRelease(
      RepositoryModule instance, CoroutineDispatcher dispatcher,
      LocalSearchFormDataSource localSearchFormDataSource) {
    // Throws NullPointerException if the module's method returns null, so an injected
    // SearchFormRepository is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchFormRepository$data_prodRelease(dispatcher, localSearchFormDataSource));
  }
}
