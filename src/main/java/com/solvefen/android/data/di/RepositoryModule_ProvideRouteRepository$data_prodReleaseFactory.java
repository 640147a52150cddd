/*
 * Builds a RouteRepository from eight dependencies: an application Context, an IO-qualified
 * CoroutineDispatcher, local, Google and user route data sources, the config service, a
 * CityRepository and Logs. Each is pulled from its own provider when get() runs and handed, in
 * that order, to RepositoryModule's provider method through the static helper. The helper rejects
 * a null result. Nothing is cached, so each get() resolves all eight providers and calls the
 * module again.
 */
package com.solvefen.android.data.di;

import android.content.Context;

import com.solvefen.android.data.data_source.RemoteGoogleDataSource;
import com.solvefen.android.data.data_source.RemoteUserDataSource;
import com.solvefen.android.data.data_source.local.LocalRouteDataSource;
import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.repository.CityRepository;
import com.solvefen.android.domain.repository.RouteRepository;
import com.solvefen.android.domain.service.IConfigDataService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * These qualifiers tell which bindings feed the Context and dispatcher parameters. The Context
 * must be the application-context binding and the dispatcher must be the IoDispatcher binding, not
 * an unqualified one of the same type.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.solvefen.android.domain.di.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideRouteRepository$data_prodReleaseFactory implements Factory<RouteRepository> {
  private final RepositoryModule module;

  // Resolved to the qualified application Context. Holding the application-wide context keeps the
  // repository from depending on a shorter-lived one.
  private final Provider<Context> contextProvider;

  // Resolved to the IoDispatcher-qualified dispatcher, which is passed through to the repository
  // unchanged.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<LocalRouteDataSource> localRouteDataSourceProvider;

  private final Provider<RemoteGoogleDataSource> remoteGoogleDataSourceProvider;

  private final Provider<RemoteUserDataSource> remoteUserDataSourceProvider;

  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<Logs> logsProvider;

  // Takes the providers in the same order that get() and the static method use. Callers that build
  // this directly must match that order, because several parameters differ only in their provider
  // type.
  public RepositoryModule_ProvideRouteRepository$data_prodReleaseFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LocalRouteDataSource> localRouteDataSourceProvider,
      Provider<RemoteGoogleDataSource> remoteGoogleDataSourceProvider,
      Provider<RemoteUserDataSource> remoteUserDataSourceProvider,
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<CityRepository> cityRepositoryProvider, Provider<Logs> logsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.localRouteDataSourceProvider = localRouteDataSourceProvider;
    this.remoteGoogleDataSourceProvider = remoteGoogleDataSourceProvider;
    this.remoteUserDataSourceProvider = remoteUserDataSourceProvider;
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public RouteRepository get() {
    // Every provider's get() runs on each call, from contextProvider through logsProvider, left to
    // right. If one of them throws, the later ones are not resolved and the module method is not
    // called.
    return provideRouteRepository$data_prodRelease(module, contextProvider.get(), dispatcherProvider.get(), localRouteDataSourceProvider.get(), remoteGoogleDataSourceProvider.get(), remoteUserDataSourceProvider.get(), iConfigDataServiceProvider.get(), cityRepositoryProvider.get(), logsProvider.get());
  }

  // Static factory that does the same as the constructor and adds no checks of its own.
  public static RepositoryModule_ProvideRouteRepository$data_prodReleaseFactory create(
      RepositoryModule module, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LocalRouteDataSource> localRouteDataSourceProvider,
      Provider<RemoteGoogleDataSource> remoteGoogleDataSourceProvider,
      Provider<RemoteUserDataSource> remoteUserDataSourceProvider,
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<CityRepository> cityRepositoryProvider, Provider<Logs> logsProvider) {
    return new RepositoryModule_ProvideRouteRepository$data_prodReleaseFactory(module, contextProvider, dispatcherProvider, localRouteDataSourceProvider, remoteGoogleDataSourceProvider, remoteUserDataSourceProvider, iConfigDataServiceProvider, cityRepositoryProvider, logsProvider);
  }

  // Lets a caller that already holds all eight values build the repository without Provider
  // objects. The values are passed on in the same order they are received.
  public static RouteRepository provideRouteRepository$data_prodRelease(RepositoryModule instance,
      Context context, CoroutineDispatcher dispatcher,
      LocalRouteDataSource localRouteDataSource,
      RemoteGoogleDataSource remoteGoogleDataSource,
      RemoteUserDataSource remoteUserDataSource, IConfigDataService configDataService,
      CityRepository cityRepository, Logs logs) {
    // The module's return value goes through checkNotNullFromProvides, which throws
    // NullPointerException on null instead of injecting a missing repository.
    return Preconditions.checkNotNullFromProvides(instance.provideRouteRepository$data_prodRelease(context, dispatcher, localRouteDataSource, remoteGoogleDataSource, remoteUserDataSource, configDataService, cityRepository, logs));
  }
}
