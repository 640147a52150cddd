/*
 * Supplies SolveFenPlaceApi by passing Logs to NetworkModule.provideSolveFenPlaceApi. Every get()
 * resolves Logs and calls the module method again, and no built API is kept, so the Singleton
 * scope in the metadata is not enforced by this class.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.data.api.SolveFenPlaceApi;
import com.solvefen.android.domain.logs.Logs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Provides the singleton SolveFenPlaceApi. Unlike SolveFenApi, it receives no OkHttpClient
 * here, only Logs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideSolveFenPlaceApiFactory implements Factory<SolveFenPlaceApi> {
  private final NetworkModule module;

  private final Provider<Logs> logsProvider;

  public NetworkModule_ProvideSolveFenPlaceApiFactory(NetworkModule module,
      Provider<Logs> logsProvider) {
    this.module = module;
    this.logsProvider = logsProvider;
  }

  @Override
  public SolveFenPlaceApi get() {
    // Logs is the only dependency, and it is resolved on each call.
    return provideSolveFenPlaceApi(module, logsProvider.get());
  }

  public static NetworkModule_ProvideSolveFenPlaceApiFactory create(NetworkModule module,
      Provider<Logs> logsProvider) {
    return new NetworkModule_ProvideSolveFenPlaceApiFactory(module, logsProvider);
  }

  public static SolveFenPlaceApi provideSolveFenPlaceApi(NetworkModule instance, Logs logs) {
    // A null from the module is rejected with a NullPointerException, so no null place API is
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSolveFenPlaceApi(logs));
  }
}
