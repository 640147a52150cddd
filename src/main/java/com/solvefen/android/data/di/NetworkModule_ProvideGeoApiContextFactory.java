/*
 * Supplies a GeoApiContext by wrapping NetworkModule.provideGeoApiContext in a Dagger Factory. A
 * caller builds the factory through create or the constructor. Each later get() then pulls a
 * Context from its provider and passes it, together with the module, to the static
 * provideGeoApiContext, which refuses a null result.
 */
package com.solvefen.android.data.di;

import android.content.Context;

import com.google.maps.GeoApiContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope and the ApplicationContext qualifier appear here only as metadata. This class
 * caches nothing, so every get() call runs the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NetworkModule_ProvideGeoApiContextFactory implements Factory<GeoApiContext> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideGeoApiContextFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeoApiContext get() {
    // The Context is fetched at call time, not at construction, so building the factory needs no
    // Context to exist yet.
    return provideGeoApiContext(module, contextProvider.get());
  }

  public static NetworkModule_ProvideGeoApiContextFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideGeoApiContextFactory(module, contextProvider);
  }

  public static GeoApiContext provideGeoApiContext(NetworkModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null client never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideGeoApiContext(context));
  }
}
