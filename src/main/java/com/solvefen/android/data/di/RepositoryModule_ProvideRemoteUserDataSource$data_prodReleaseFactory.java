/*
 * Supplies RemoteUserDataSource objects by resolving a SolveFenApi, a SolveFenPlaceApi and an
 * IConfigDataService from their providers and passing them to RepositoryModule's provider method.
 * The constructor or create stores the module and the three providers. get() then resolves the
 * dependencies and routes them through the static method, which rejects a null result.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.data.api.SolveFenApi;
import com.solvefen.android.data.api.SolveFenPlaceApi;
import com.solvefen.android.data.data_source.RemoteUserDataSource;
import com.solvefen.android.domain.service.IConfigDataService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope and no qualifiers are recorded here, and no field holds a built instance, so each get()
 * runs the module method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideRemoteUserDataSource$data_prodReleaseFactory implements Factory<RemoteUserDataSource> {
  private final RepositoryModule module;

  // Providers are stored instead of values so that each dependency is resolved only when get()
  // runs, not when this factory is built.
  private final Provider<SolveFenApi> solveFenApiProvider;

  private final Provider<SolveFenPlaceApi> solveFenPlaceApiProvider;

  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public RepositoryModule_ProvideRemoteUserDataSource$data_prodReleaseFactory(
      RepositoryModule module, Provider<SolveFenApi> solveFenApiProvider,
      Provider<SolveFenPlaceApi> solveFenPlaceApiProvider,
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.module = module;
    this.solveFenApiProvider = solveFenApiProvider;
    this.solveFenPlaceApiProvider = solveFenPlaceApiProvider;
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public RemoteUserDataSource get() {
    // Java evaluates arguments left to right, so the api provider is asked first and the config
    // service provider last. An exception from any of them ends the call before the module method
    // runs.
    return provideRemoteUserDataSource$data_prodRelease(module, solveFenApiProvider.get(), solveFenPlaceApiProvider.get(), iConfigDataServiceProvider.get());
  }

  public static RepositoryModule_ProvideRemoteUserDataSource$data_prodReleaseFactory create(
      RepositoryModule module, Provider<SolveFenApi> solveFenApiProvider,
      Provider<SolveFenPlaceApi> solveFenPlaceApiProvider,
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new RepositoryModule_ProvideRemoteUserDataSource$data_prodReleaseFactory(module, solveFenApiProvider, solveFenPlaceApiProvider, iConfigDataServiceProvider);
  }

  // Takes values that are already resolved, so callers can build the data source without Provider
  // wrappers.
  public static RemoteUserDataSource provideRemoteUserDataSource$data_prodRelease(
      RepositoryModule instance, SolveFenApi solveFenApi,
      SolveFenPlaceApi solveFenPlaceApi, IConfigDataService iConfigDataService) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteUserDataSource$data_prodRelease(solveFenApi, solveFenPlaceApi, iConfigDataService));
  }
}
