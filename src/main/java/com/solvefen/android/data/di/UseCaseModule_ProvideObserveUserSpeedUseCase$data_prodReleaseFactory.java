/*
 * Dagger factory that builds an ObserveUserSpeedUseCase from a config data service, a location use
 * case and a lifecycle event provider. get resolves the three providers and hands their values,
 * with the stored module, to the static provide method. That method calls the module and fails
 * fast on a null result. create only wraps the constructor.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.lifecycle.LifecycleEventProvider;
import com.solvefen.android.domain.usecase.location.LocationUseCase;
import com.solvefen.android.domain.usecase.user.ObserveUserSpeedUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideObserveUserSpeedUseCase$data_prodReleaseFactory implements Factory<ObserveUserSpeedUseCase> {
  private final UseCaseModule module;

  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  /**
   * Unlike the other two fields, this name lacks a Provider suffix. It still holds a Provider, so
   * get must call get() on it.
   */
  private final Provider<LifecycleEventProvider> lifecycleEventProvider;

  public UseCaseModule_ProvideObserveUserSpeedUseCase$data_prodReleaseFactory(UseCaseModule module,
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<LifecycleEventProvider> lifecycleEventProvider) {
    this.module = module;
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.lifecycleEventProvider = lifecycleEventProvider;
  }

  @Override
  public ObserveUserSpeedUseCase get() {
    // Providers are resolved on every call in argument order, config, location, lifecycle. A
    // provider that throws aborts the call before the module method runs.
    return provideObserveUserSpeedUseCase$data_prodRelease(module, iConfigDataServiceProvider.get(), locationUseCaseProvider.get(), lifecycleEventProvider.get());
  }

  public static UseCaseModule_ProvideObserveUserSpeedUseCase$data_prodReleaseFactory create(
      UseCaseModule module, Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<LifecycleEventProvider> lifecycleEventProvider) {
    return new UseCaseModule_ProvideObserveUserSpeedUseCase$data_prodReleaseFactory(module, iConfigDataServiceProvider, locationUseCaseProvider, lifecycleEventProvider);
  }

  /**
   * Usable directly when the caller already holds resolved dependencies. A null from the module
   * becomes an exception rather than a null injection.
   */
  public static ObserveUserSpeedUseCase provideObserveUserSpeedUseCase$data_prodRelease(
      UseCaseModule instance, IConfigDataService iConfigDataService,
      LocationUseCase locationUseCase, LifecycleEventProvider lifecycleEventProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideObserveUserSpeedUseCase$data_prodRelease(iConfigDataService, locationUseCase, lifecycleEventProvider));
  }
}
