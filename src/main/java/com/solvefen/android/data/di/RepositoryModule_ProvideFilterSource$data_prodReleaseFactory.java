/*
 * Builds a LocalFilterDataSource from an AppDatabase by calling the module's
 * provideFilterSource$data_prodRelease. The database provider is stored at construction and
 * queried once per get() call. The result is null-checked before it is returned.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.data.data_source.local.LocalFilterDataSource;
import com.solvefen.android.data.db.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope and no qualifier apply, so every get() produces a new data source over whatever
 * AppDatabase the provider returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideFilterSource$data_prodReleaseFactory implements Factory<LocalFilterDataSource> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> databaseProvider;

  public RepositoryModule_ProvideFilterSource$data_prodReleaseFactory(RepositoryModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalFilterDataSource get() {
    // The database is requested lazily, so the factory can exist before any database instance is
    // created.
    return provideFilterSource$data_prodRelease(module, databaseProvider.get());
  }

  public static RepositoryModule_ProvideFilterSource$data_prodReleaseFactory create(
      RepositoryModule module, Provider<AppDatabase> databaseProvider) {
    return new RepositoryModule_ProvideFilterSource$data_prodReleaseFactory(module, databaseProvider);
  }

  public static LocalFilterDataSource provideFilterSource$data_prodRelease(RepositoryModule instance,
      AppDatabase database) {
    // Throws a NullPointerException if the module returns null for the filter source.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterSource$data_prodRelease(database));
  }
}
