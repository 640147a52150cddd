/*
 * Builds a LocalCityDataSource from an AppDatabase through
 * RepositoryModule.provideLocalCityDataSource$data_prodRelease. Its output type is the first
 * dependency of the CityRepository factory. Like the other single-database factories, it stores
 * the provider, resolves it on each get() and null-checks the module's result.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.data.data_source.local.LocalCityDataSource;
import com.solvefen.android.data.db.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped and unqualified, so each get() builds another data source. Any sharing of the database
 * must come from the AppDatabase binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideLocalCityDataSource$data_prodReleaseFactory implements Factory<LocalCityDataSource> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> databaseProvider;

  public RepositoryModule_ProvideLocalCityDataSource$data_prodReleaseFactory(
      RepositoryModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalCityDataSource get() {
    // The database is fetched at call time, not when the factory is made.
    return provideLocalCityDataSource$data_prodRelease(module, databaseProvider.get());
  }

  public static RepositoryModule_ProvideLocalCityDataSource$data_prodReleaseFactory create(
      RepositoryModule module, Provider<AppDatabase> databaseProvider) {
    return new RepositoryModule_ProvideLocalCityDataSource$data_prodReleaseFactory(module, databaseProvider);
  }

  public static LocalCityDataSource provideLocalCityDataSource$data_prodRelease(
      RepositoryModule instance, AppDatabase database) {
    // A null data source from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalCityDataSource$data_prodRelease(database));
  }
}
