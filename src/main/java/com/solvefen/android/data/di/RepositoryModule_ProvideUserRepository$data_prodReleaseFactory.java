/*
 * Supplies a UserRepository built from a RemoteUserDataSource, an IO-qualified CoroutineDispatcher
 * and Logs. get() resolves the three providers in that order and hands the values to
 * RepositoryModule through the static helper. The helper rejects a null result. The remote user
 * data source it receives is itself a dependency that another factory in this package can build.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.data.data_source.RemoteUserDataSource;
import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Only the dispatcher is qualified, and it must come from the IoDispatcher binding. The data
 * source and Logs use their plain type bindings.
 */
@ScopeMetadata
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideUserRepository$data_prodReleaseFactory implements Factory<UserRepository> {
  private final RepositoryModule module;

  private final Provider<RemoteUserDataSource> remoteUserDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Logs> logsProvider;

  public RepositoryModule_ProvideUserRepository$data_prodReleaseFactory(RepositoryModule module,
      Provider<RemoteUserDataSource> remoteUserDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider) {
    this.module = module;
    this.remoteUserDataSourceProvider = remoteUserDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public UserRepository get() {
    // Each call resolves the data source, then the dispatcher, then Logs. A failure in an earlier
    // provider stops the later ones and the module call.
    return provideUserRepository$data_prodRelease(module, remoteUserDataSourceProvider.get(), dispatcherProvider.get(), logsProvider.get());
  }

  public static RepositoryModule_ProvideUserRepository$data_prodReleaseFactory create(
      RepositoryModule module, Provider<RemoteUserDataSource> remoteUserDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider) {
    return new RepositoryModule_ProvideUserRepository$data_prodReleaseFactory(module, remoteUserDataSourceProvider, dispatcherProvider, logsProvider);
  }

  public static UserRepository provideUserRepository$data_prodRelease(RepositoryModule instance,
      RemoteUserDataSource remoteUserDataSource, CoroutineDispatcher dispatcher, Logs logs) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository$data_prodRelease(remoteUserDataSource, dispatcher, logs));
  }
}
