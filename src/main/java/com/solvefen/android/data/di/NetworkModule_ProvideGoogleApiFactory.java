/*
 * Supplies the GoogleAPI binding by delegating to NetworkModule.provideGoogleApi with an
 * OkHttpClient. get resolves the client provider on every call and passes the client, together
 * with the stored module instance, to the static provideGoogleApi.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.data.api.GoogleAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class NetworkModule_ProvideGoogleApiFactory implements Factory<GoogleAPI> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideGoogleApiFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public GoogleAPI get() {
    return provideGoogleApi(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideGoogleApiFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideGoogleApiFactory(module, okHttpClientProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so no null GoogleAPI enters
   * the graph through this path.
   */
  public static GoogleAPI provideGoogleApi(NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleApi(okHttpClient));
  }
}
