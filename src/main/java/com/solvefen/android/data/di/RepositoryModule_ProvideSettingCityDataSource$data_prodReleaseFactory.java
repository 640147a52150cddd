/*
 * Supplies a LocalSettingDataSource built by RepositoryModule from an AppDatabase that the
 * database provider resolves. get() passes the database through the static helper, which guards
 * against a null return. Each call asks the module again, with no cached copy held here.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.data.data_source.local.LocalSettingDataSource;
import com.solvefen.android.data.db.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope or qualifier is recorded, so the database comes from the plain AppDatabase binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideSettingCityDataSource$data_prodReleaseFactory implements Factory<LocalSettingDataSource> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> databaseProvider;

  public RepositoryModule_ProvideSettingCityDataSource$data_prodReleaseFactory(
      RepositoryModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalSettingDataSource get() {
    // The database is resolved on every get(), not once at construction.
    return provideSettingCityDataSource$data_prodRelease(module, databaseProvider.get());
  }

  public static RepositoryModule_ProvideSettingCityDataSource$data_prodReleaseFactory create(
      RepositoryModule module, Provider<AppDatabase> databaseProvider) {
    return new RepositoryModule_ProvideSettingCityDataSource$data_prodReleaseFactory(module, databaseProvider);
  }

  public static LocalSettingDataSource provideSettingCityDataSource$data_prodRelease(
      RepositoryModule instance, AppDatabase database) {
    // Throws NullPointerException if the module returns null for the given database.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingCityDataSource$data_prodRelease(database));
  }
}
