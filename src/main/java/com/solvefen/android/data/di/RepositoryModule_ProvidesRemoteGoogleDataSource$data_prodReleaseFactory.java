/*
 * Builds a RemoteGoogleDataSource from a GeoApiContext and an IO-qualified CoroutineDispatcher.
 * get() resolves the context first and then the dispatcher, and passes both to RepositoryModule's
 * method through the static helper. That helper throws if the module returns null. The factory
 * holds only providers, so each call creates a new data source.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.data.data_source.RemoteGoogleDataSource;
import com.google.maps.GeoApiContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dispatcher must come from the IoDispatcher binding. The GeoApiContext is taken from its
 * unqualified binding.
 */
@ScopeMetadata
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesRemoteGoogleDataSource$data_prodReleaseFactory implements Factory<RemoteGoogleDataSource> {
  private final RepositoryModule module;

  // GeoApiContext is the Google Maps Services client context, and it is resolved on every get()
  // call.
  private final Provider<GeoApiContext> geoApiContextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RepositoryModule_ProvidesRemoteGoogleDataSource$data_prodReleaseFactory(
      RepositoryModule module, Provider<GeoApiContext> geoApiContextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.geoApiContextProvider = geoApiContextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RemoteGoogleDataSource get() {
    return providesRemoteGoogleDataSource$data_prodRelease(module, geoApiContextProvider.get(), dispatcherProvider.get());
  }

  public static RepositoryModule_ProvidesRemoteGoogleDataSource$data_prodReleaseFactory create(
      RepositoryModule module, Provider<GeoApiContext> geoApiContextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RepositoryModule_ProvidesRemoteGoogleDataSource$data_prodReleaseFactory(module, geoApiContextProvider, dispatcherProvider);
  }

  public static RemoteGoogleDataSource providesRemoteGoogleDataSource$data_prodRelease(
      RepositoryModule instance, GeoApiContext geoApiContext, CoroutineDispatcher dispatcher) {
    // Throws NullPointerException if the module's method returns null for these arguments.
    return Preconditions.checkNotNullFromProvides(instance.providesRemoteGoogleDataSource$data_prodRelease(geoApiContext, dispatcher));
  }
}
