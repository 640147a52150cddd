/*
 * Supplies the Places SDK PlacesClient by taking a Context from its provider and handing it to
 * UseCaseModule's provide method. The qualifier metadata shows that the context comes from the
 * ApplicationContext binding, so the client is not tied to a single screen's lifecycle. create()
 * builds the factory, get() resolves the context on each call, and the static method accepts a
 * context directly. No client is cached in this class.
 */
package com.solvefen.android.data.di;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UseCaseModule_ProvidePlacesClient$data_prodReleaseFactory implements Factory<PlacesClient> {
  private final UseCaseModule module;

  /**
   * The provider for the ApplicationContext-qualified Context binding.
   */
  private final Provider<Context> contextProvider;

  public UseCaseModule_ProvidePlacesClient$data_prodReleaseFactory(UseCaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClient get() {
    return providePlacesClient$data_prodRelease(module, contextProvider.get());
  }

  public static UseCaseModule_ProvidePlacesClient$data_prodReleaseFactory create(
      UseCaseModule module, Provider<Context> contextProvider) {
    return new UseCaseModule_ProvidePlacesClient$data_prodReleaseFactory(module, contextProvider);
  }

  public static PlacesClient providePlacesClient$data_prodRelease(UseCaseModule instance,
      Context context) {
    // Guards against the module returning null, throwing NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.providePlacesClient$data_prodRelease(context));
  }
}
