/*
 * Produces a LocalSearchFormDataSource from the application Context and an IO dispatcher by
 * calling the module method named provideLocalSearchRouteDataSource$data_prodRelease. The factory
 * stores both providers and resolves them on each get(), Context first. It returns the module's
 * result after a null check.
 */
package com.solvefen.android.data.di;

import android.content.Context;

import com.solvefen.android.data.data_source.local.LocalSearchFormDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Both dependencies are qualified: the Context with ApplicationContext and the dispatcher with
 * IoDispatcher. With no scope, each get() builds a new data source.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.solvefen.android.domain.di.IoDispatcher"
})
@DaggerGenerated
public final class RepositoryModule_ProvideLocalSearchRouteDataSource$data_prodReleaseFactory implements Factory<LocalSearchFormDataSource> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RepositoryModule_ProvideLocalSearchRouteDataSource$data_prodReleaseFactory(
      RepositoryModule module, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LocalSearchFormDataSource get() {
    // The returned type is LocalSearchFormDataSource, so consumers inject that type even though
    // the factory and method names say SearchRoute.
    return provideLocalSearchRouteDataSource$data_prodRelease(module, contextProvider.get(), dispatcherProvider.get());
  }

  public static RepositoryModule_ProvideLocalSearchRouteDataSource$data_prodReleaseFactory create(
      RepositoryModule module, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RepositoryModule_ProvideLocalSearchRouteDataSource$data_prodReleaseFactory(module, contextProvider, dispatcherProvider);
  }

  public static LocalSearchFormDataSource provideLocalSearchRouteDataSource$data_prodRelease(
      RepositoryModule instance, Context context, CoroutineDispatcher dispatcher) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalSearchRouteDataSource$data_prodRelease(context, dispatcher));
  }
}
