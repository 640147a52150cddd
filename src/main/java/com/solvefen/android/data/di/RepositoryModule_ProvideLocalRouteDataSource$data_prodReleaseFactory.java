/*
 * Builds a LocalRouteDataSource from the application Context, a LocalDirectionResultDataSource,
 * the AppDatabase and Logs through RepositoryModule.provideLocalRouteDataSource$data_prodRelease.
 * The four providers are kept until get(), which resolves them in that order and passes them with
 * the module to the static null-checking method. Because this factory depends on a
 * direction-result data source, building one route source also triggers whatever provider supplies
 * that type.
 */
package com.solvefen.android.data.di;

import android.content.Context;

import com.solvefen.android.data.data_source.local.LocalRouteDataSource;
import com.solvefen.android.data.data_source.local.direction.LocalDirectionResultDataSource;
import com.solvefen.android.data.db.AppDatabase;
import com.solvefen.android.domain.logs.Logs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Only the Context is qualified, with ApplicationContext. The route source itself is unscoped, so
 * this class returns a new one per call.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RepositoryModule_ProvideLocalRouteDataSource$data_prodReleaseFactory implements Factory<LocalRouteDataSource> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the same type that the direction-result factory builds. If that unscoped factory
   * backs this provider, each get() here also creates a new direction-result source.
   */
  private final Provider<LocalDirectionResultDataSource> localDirectionResultDataSourceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Logs> logsProvider;

  public RepositoryModule_ProvideLocalRouteDataSource$data_prodReleaseFactory(
      RepositoryModule module, Provider<Context> contextProvider,
      Provider<LocalDirectionResultDataSource> localDirectionResultDataSourceProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<Logs> logsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localDirectionResultDataSourceProvider = localDirectionResultDataSourceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public LocalRouteDataSource get() {
    // Dependencies are requested in the order Context, direction-result source, database, Logs. A
    // failure in an earlier provider stops the later ones from being called.
    return provideLocalRouteDataSource$data_prodRelease(module, contextProvider.get(), localDirectionResultDataSourceProvider.get(), appDatabaseProvider.get(), logsProvider.get());
  }

  public static RepositoryModule_ProvideLocalRouteDataSource$data_prodReleaseFactory create(
      RepositoryModule module, Provider<Context> contextProvider,
      Provider<LocalDirectionResultDataSource> localDirectionResultDataSourceProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<Logs> logsProvider) {
    return new RepositoryModule_ProvideLocalRouteDataSource$data_prodReleaseFactory(module, contextProvider, localDirectionResultDataSourceProvider, appDatabaseProvider, logsProvider);
  }

  public static LocalRouteDataSource provideLocalRouteDataSource$data_prodRelease(
      RepositoryModule instance, Context context,
      LocalDirectionResultDataSource localDirectionResultDataSource, AppDatabase appDatabase,
      Logs logs) {
    // A null route source from the module raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRouteDataSource$data_prodRelease(context, localDirectionResultDataSource, appDatabase, logs));
  }
}
