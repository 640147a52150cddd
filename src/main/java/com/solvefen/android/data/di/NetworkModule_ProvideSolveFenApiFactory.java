/*
 * Supplies SolveFenApi by handing an OkHttpClient to NetworkModule.provideSolveFenApi. The client
 * is fetched from its provider on every get(), and the factory stores no built API, so the
 * Singleton scope in the metadata is not applied by this class.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.data.api.SolveFenApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Provides the singleton SolveFenApi. The qualifier list is empty, so the OkHttpClient comes
 * from the unqualified binding.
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
public final class NetworkModule_ProvideSolveFenApiFactory implements Factory<SolveFenApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideSolveFenApiFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SolveFenApi get() {
    // The client is resolved only when get() runs, so constructing the factory does not call the
    // OkHttpClient provider.
    return provideSolveFenApi(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideSolveFenApiFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideSolveFenApiFactory(module, okHttpClientProvider);
  }

  public static SolveFenApi provideSolveFenApi(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // A null API from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSolveFenApi(okHttpClient));
  }
}
