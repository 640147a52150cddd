/*
 * Supplies an OkHttpClient by passing a Logs instance to NetworkModule.provideOkHttpClient inside
 * a Dagger Factory. The constructor and create only store the module and the Logs provider. Each
 * get() asks that provider for Logs, then builds the client through the static null-checked
 * method.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.domain.logs.Logs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The empty QualifierMetadata means the Logs dependency carries no qualifier. Singleton appears
 * only as metadata, and nothing here keeps the built client.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Logs> logsProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Logs> logsProvider) {
    this.module = module;
    this.logsProvider = logsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Logs is resolved on every call, so a new client is built from whatever instance the provider
    // returns at that moment.
    return provideOkHttpClient(module, logsProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Logs> logsProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, logsProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Logs logs) {
    // A null from the module method becomes a NullPointerException here instead of being handed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(logs));
  }
}
