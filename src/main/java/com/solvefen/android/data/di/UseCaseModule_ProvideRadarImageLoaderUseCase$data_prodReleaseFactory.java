/*
 * Builds RadarImageLoaderUseCase from five dependencies: the application Context, a
 * SettingRepository, the IoDispatcher-qualified CoroutineDispatcher, an IConfigDataService and
 * Logs. The two qualifiers listed in the metadata belong to the context and the dispatcher, and
 * the other three bindings are unqualified. The component builds the factory with create(). Each
 * get() resolves all five providers and passes them, with the module, to UseCaseModule's provide
 * method. The static provide method performs the same null-checked call for callers that already
 * hold every dependency. Singleton scope is recorded as metadata only, because this class keeps no
 * instance between calls.
 */
package com.solvefen.android.data.di;

import android.content.Context;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.repository.SettingRepository;
import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.radar.RadarImageLoaderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.solvefen.android.domain.di.IoDispatcher"
})
@DaggerGenerated
public final class UseCaseModule_ProvideRadarImageLoaderUseCase$data_prodReleaseFactory implements Factory<RadarImageLoaderUseCase> {
  private final UseCaseModule module;

  // The provider for the ApplicationContext-qualified binding, not an arbitrary Context.
  private final Provider<Context> contextProvider;

  private final Provider<SettingRepository> getSettingRepositoryProvider;

  // The provider for the IoDispatcher-qualified dispatcher.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<IConfigDataService> configDataServiceProvider;

  private final Provider<Logs> logsProvider;

  // The parameter order matches the static provide method's order, so each provider feeds the same
  // argument position in get().
  public UseCaseModule_ProvideRadarImageLoaderUseCase$data_prodReleaseFactory(
      UseCaseModule module, Provider<Context> contextProvider,
      Provider<SettingRepository> getSettingRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IConfigDataService> configDataServiceProvider,
      Provider<Logs> logsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getSettingRepositoryProvider = getSettingRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.configDataServiceProvider = configDataServiceProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public RadarImageLoaderUseCase get() {
    // Providers are resolved left to right, from context through logs, before the module runs. A
    // failure in any one of them stops construction before later dependencies are requested.
    return provideRadarImageLoaderUseCase$data_prodRelease(module, contextProvider.get(), getSettingRepositoryProvider.get(), dispatcherProvider.get(), configDataServiceProvider.get(), logsProvider.get());
  }

  public static UseCaseModule_ProvideRadarImageLoaderUseCase$data_prodReleaseFactory create(
      UseCaseModule module, Provider<Context> contextProvider,
      Provider<SettingRepository> getSettingRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IConfigDataService> configDataServiceProvider,
      Provider<Logs> logsProvider) {
    return new UseCaseModule_ProvideRadarImageLoaderUseCase$data_prodReleaseFactory(module, contextProvider, getSettingRepositoryProvider, dispatcherProvider, configDataServiceProvider, logsProvider);
  }

  public static RadarImageLoaderUseCase provideRadarImageLoaderUseCase$data_prodRelease(
      UseCaseModule instance, Context context, SettingRepository getSettingRepository,
      CoroutineDispatcher dispatcher, IConfigDataService configDataService, Logs logs) {
    // Throws NullPointerException if the module yields null, so consumers can rely on a non-null
    // use case.
    return Preconditions.checkNotNullFromProvides(instance.provideRadarImageLoaderUseCase$data_prodRelease(context, getSettingRepository, dispatcher, configDataService, logs));
  }
}
