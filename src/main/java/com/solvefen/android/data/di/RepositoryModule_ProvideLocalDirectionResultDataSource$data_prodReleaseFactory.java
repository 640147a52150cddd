/*
 * Builds a LocalDirectionResultDataSource from the application Context, an IO dispatcher and a
 * Logs instance via the module's provideLocalDirectionResultDataSource$data_prodRelease. The
 * factory holds three providers. Each get() resolves them in the order Context, dispatcher, Logs,
 * then hands them to the static method that null-checks the result. The type it yields is a
 * dependency of the local route factory.
 */
package com.solvefen.android.data.di;

import android.content.Context;

import com.solvefen.android.data.data_source.local.direction.LocalDirectionResultDataSource;
import com.solvefen.android.domain.logs.Logs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier list covers the Context and the dispatcher only. Logs is bound without a
 * qualifier, and the empty ScopeMetadata makes each get() build a new instance.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.solvefen.android.domain.di.IoDispatcher"
})
@DaggerGenerated
public final class RepositoryModule_ProvideLocalDirectionResultDataSource$data_prodReleaseFactory implements Factory<LocalDirectionResultDataSource> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Logs> logsProvider;

  // Only references are stored here. None of the three dependencies is created until get().
  public RepositoryModule_ProvideLocalDirectionResultDataSource$data_prodReleaseFactory(
      RepositoryModule module, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public LocalDirectionResultDataSource get() {
    // If the Context provider throws, neither the dispatcher nor Logs is requested, because
    // arguments are evaluated left to right.
    return provideLocalDirectionResultDataSource$data_prodRelease(module, contextProvider.get(), dispatcherProvider.get(), logsProvider.get());
  }

  public static RepositoryModule_ProvideLocalDirectionResultDataSource$data_prodReleaseFactory create(
      RepositoryModule module, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider) {
    return new RepositoryModule_ProvideLocalDirectionResultDataSource$data_prodReleaseFactory(module, contextProvider, dispatcherProvider, logsProvider);
  }

  public static LocalDirectionResultDataSource provideLocalDirectionResultDataSource$data_prodRelease(
      RepositoryModule instance, Context context, CoroutineDispatcher dispatcher, Logs logs) {
    // Rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalDirectionResultDataSource$data_prodRelease(context, dispatcher, logs));
  }
}
