/*
 * Builds a CityRepository from seven dependencies: a local city source, a remote place source, a
 * local setting source, a remote user source, a config service, an IO dispatcher and the
 * application Context. The constructor and create only store the eight references. Nothing is
 * resolved until get(), which asks each provider for one instance in a fixed order. The instances
 * then go to the static provide method, which calls the RepositoryModule method and rejects a null
 * repository.
 */
package com.solvefen.android.data.di;

import android.content.Context;

import com.solvefen.android.data.data_source.RemotePlaceDataSource;
import com.solvefen.android.data.data_source.RemoteUserDataSource;
import com.solvefen.android.data.data_source.local.LocalCityDataSource;
import com.solvefen.android.data.data_source.local.LocalSettingDataSource;
import com.solvefen.android.domain.repository.CityRepository;
import com.solvefen.android.domain.service.IConfigDataService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The empty ScopeMetadata marks the binding as unscoped, so each get() yields a newly built
 * repository. The qualifiers say the dispatcher is the IoDispatcher one and the Context is the
 * application one.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.solvefen.android.domain.di.IoDispatcher",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class RepositoryModule_ProvideCityRepository$data_prodReleaseFactory implements Factory<CityRepository> {
  private final RepositoryModule module;

  private final Provider<LocalCityDataSource> cityDataSourceProvider;

  private final Provider<RemotePlaceDataSource> placeDataSourceProvider;

  private final Provider<LocalSettingDataSource> settingDataSourceProvider;

  private final Provider<RemoteUserDataSource> userDataSourceProvider;

  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Context> contextProvider;

  // The constructor stores providers without calling them. Creating the factory therefore triggers
  // no database, network or Context work.
  public RepositoryModule_ProvideCityRepository$data_prodReleaseFactory(RepositoryModule module,
      Provider<LocalCityDataSource> cityDataSourceProvider,
      Provider<RemotePlaceDataSource> placeDataSourceProvider,
      Provider<LocalSettingDataSource> settingDataSourceProvider,
      Provider<RemoteUserDataSource> userDataSourceProvider,
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.cityDataSourceProvider = cityDataSourceProvider;
    this.placeDataSourceProvider = placeDataSourceProvider;
    this.settingDataSourceProvider = settingDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CityRepository get() {
    // Java evaluates the arguments left to right, so the city source is requested first and the
    // Context last. If, say, the setting-source provider throws, the user, config, dispatcher and
    // Context providers are never asked.
    return provideCityRepository$data_prodRelease(module, cityDataSourceProvider.get(), placeDataSourceProvider.get(), settingDataSourceProvider.get(), userDataSourceProvider.get(), iConfigDataServiceProvider.get(), dispatcherProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideCityRepository$data_prodReleaseFactory create(
      RepositoryModule module, Provider<LocalCityDataSource> cityDataSourceProvider,
      Provider<RemotePlaceDataSource> placeDataSourceProvider,
      Provider<LocalSettingDataSource> settingDataSourceProvider,
      Provider<RemoteUserDataSource> userDataSourceProvider,
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider) {
    // create is a static alias for the constructor and has the same argument order.
    return new RepositoryModule_ProvideCityRepository$data_prodReleaseFactory(module, cityDataSourceProvider, placeDataSourceProvider, settingDataSourceProvider, userDataSourceProvider, iConfigDataServiceProvider, dispatcherProvider, contextProvider);
  }

  // Callers that already hold resolved instances can use this method and skip the providers
  // entirely. Its parameter order must match the module method exactly, because all eight types
  // differ only by position in the call below.
  public static CityRepository provideCityRepository$data_prodRelease(RepositoryModule instance,
      LocalCityDataSource cityDataSource, RemotePlaceDataSource placeDataSource,
      LocalSettingDataSource settingDataSource, RemoteUserDataSource userDataSource,
      IConfigDataService iConfigDataService, CoroutineDispatcher dispatcher, Context context) {
    // A null repository from the module throws a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideCityRepository$data_prodRelease(cityDataSource, placeDataSource, settingDataSource, userDataSource, iConfigDataService, dispatcher, context));
  }
}
