/*
 * Builds a LocalUserDataSource from an AppDatabase via
 * RepositoryModule.provideLocalUserDataSource$data_prodRelease. The factory keeps the database
 * provider, resolves it on each get() and null-checks what the module returns.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.data.data_source.LocalUserDataSource;
import com.solvefen.android.data.db.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Neither scope nor qualifier applies, so each call yields a new user data source over the
 * provider's current database.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideLocalUserDataSource$data_prodReleaseFactory implements Factory<LocalUserDataSource> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> databaseProvider;

  public RepositoryModule_ProvideLocalUserDataSource$data_prodReleaseFactory(
      RepositoryModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalUserDataSource get() {
    // Resolving the database here, not in the constructor, keeps creation of the factory free of
    // database work.
    return provideLocalUserDataSource$data_prodRelease(module, databaseProvider.get());
  }

  public static RepositoryModule_ProvideLocalUserDataSource$data_prodReleaseFactory create(
      RepositoryModule module, Provider<AppDatabase> databaseProvider) {
    return new RepositoryModule_ProvideLocalUserDataSource$data_prodReleaseFactory(module, databaseProvider);
  }

  public static LocalUserDataSource provideLocalUserDataSource$data_prodRelease(
      RepositoryModule instance, AppDatabase database) {
    // Throws a NullPointerException if the module gives back null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalUserDataSource$data_prodRelease(database));
  }
}
