/*
 * Builds a SettingRepository from a LocalSettingDataSource and an IO-qualified
 * CoroutineDispatcher. get() resolves the data source first, then the dispatcher, and hands both
 * to RepositoryModule through the static helper, which rejects null. No instance is stored, so
 * sharing one repository depends on whatever wraps this factory.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.data.data_source.local.LocalSettingDataSource;
import com.solvefen.android.domain.repository.SettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier applies to the dispatcher only. It must be bound under IoDispatcher, or the
 * dependency does not match this factory's parameter.
 */
@ScopeMetadata
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideSettingRepository$data_prodReleaseFactory implements Factory<SettingRepository> {
  private final RepositoryModule module;

  private final Provider<LocalSettingDataSource> settingDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RepositoryModule_ProvideSettingRepository$data_prodReleaseFactory(
      RepositoryModule module, Provider<LocalSettingDataSource> settingDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.settingDataSourceProvider = settingDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SettingRepository get() {
    // The argument order here, data source then dispatcher, matches the constructor and the static
    // helper.
    return provideSettingRepository$data_prodRelease(module, settingDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static RepositoryModule_ProvideSettingRepository$data_prodReleaseFactory create(
      RepositoryModule module, Provider<LocalSettingDataSource> settingDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RepositoryModule_ProvideSettingRepository$data_prodReleaseFactory(module, settingDataSourceProvider, dispatcherProvider);
  }

  public static SettingRepository provideSettingRepository$data_prodRelease(RepositoryModule instance,
      LocalSettingDataSource localSettingDataSource, CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at injection
    // time.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingRepository$data_prodRelease(localSettingDataSource, dispatcher));
  }
}
