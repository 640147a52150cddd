/*
 * Builds a RemotePlaceDataSource from a Places PlacesClient, the application Context and a
 * GeoApiContext using the module's providePlaceDataSource$data_prodRelease. The GeoApiContext type
 * is the one the network factory supplies, and this data source in turn feeds the CityRepository
 * factory. Each get() resolves the three providers in order and returns the null-checked module
 * result.
 */
package com.solvefen.android.data.di;

import android.content.Context;

import com.solvefen.android.data.data_source.RemotePlaceDataSource;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.maps.GeoApiContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Only the Context is qualified. PlacesClient and GeoApiContext are unqualified, and the empty
 * scope means each get() builds a new data source.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RepositoryModule_ProvidePlaceDataSource$data_prodReleaseFactory implements Factory<RemotePlaceDataSource> {
  private final RepositoryModule module;

  private final Provider<PlacesClient> placesClientProvider;

  private final Provider<Context> contextProvider;

  /**
   * If the GeoApiContext binding comes from NetworkModule's singleton-scoped provider, every place
   * source built here shares one context. This class itself does not enforce that.
   */
  private final Provider<GeoApiContext> geoApiContextProvider;

  public RepositoryModule_ProvidePlaceDataSource$data_prodReleaseFactory(RepositoryModule module,
      Provider<PlacesClient> placesClientProvider, Provider<Context> contextProvider,
      Provider<GeoApiContext> geoApiContextProvider) {
    this.module = module;
    this.placesClientProvider = placesClientProvider;
    this.contextProvider = contextProvider;
    this.geoApiContextProvider = geoApiContextProvider;
  }

  @Override
  public RemotePlaceDataSource get() {
    // Arguments are resolved in the order PlacesClient, Context, GeoApiContext. An exception from
    // an earlier provider prevents the later ones from running.
    return providePlaceDataSource$data_prodRelease(module, placesClientProvider.get(), contextProvider.get(), geoApiContextProvider.get());
  }

  public static RepositoryModule_ProvidePlaceDataSource$data_prodReleaseFactory create(
      RepositoryModule module, Provider<PlacesClient> placesClientProvider,
      Provider<Context> contextProvider, Provider<GeoApiContext> geoApiContextProvider) {
    return new RepositoryModule_ProvidePlaceDataSource$data_prodReleaseFactory(module, placesClientProvider, contextProvider, geoApiContextProvider);
  }

  public static RemotePlaceDataSource providePlaceDataSource$data_prodRelease(
      RepositoryModule instance, PlacesClient placesClient, Context context,
      GeoApiContext geoApiContext) {
    // Converts a null return from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlaceDataSource$data_prodRelease(placesClient, context, geoApiContext));
  }
}
