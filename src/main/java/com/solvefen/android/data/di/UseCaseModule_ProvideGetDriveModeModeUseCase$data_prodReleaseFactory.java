/*
 * Supplies a GetDriveModeModeUseCase built by UseCaseModule from a LocationUseCase and a
 * GetUserActivityUseCase. get() resolves both providers, location first, and passes them through
 * the static helper, which refuses a null result.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.domain.usecase.location.LocationUseCase;
import com.solvefen.android.domain.usecase.user.GetDriveModeModeUseCase;
import com.solvefen.android.domain.usecase.user.GetUserActivityUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded for this binding, but the class keeps no instance. get() calls the
 * module every time, so any single shared instance has to come from whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideGetDriveModeModeUseCase$data_prodReleaseFactory implements Factory<GetDriveModeModeUseCase> {
  private final UseCaseModule module;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<GetUserActivityUseCase> getUserActivityUseCaseProvider;

  public UseCaseModule_ProvideGetDriveModeModeUseCase$data_prodReleaseFactory(UseCaseModule module,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<GetUserActivityUseCase> getUserActivityUseCaseProvider) {
    this.module = module;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.getUserActivityUseCaseProvider = getUserActivityUseCaseProvider;
  }

  @Override
  public GetDriveModeModeUseCase get() {
    // Both use cases are resolved on each call. If the location provider throws, the activity
    // provider is not asked.
    return provideGetDriveModeModeUseCase$data_prodRelease(module, locationUseCaseProvider.get(), getUserActivityUseCaseProvider.get());
  }

  public static UseCaseModule_ProvideGetDriveModeModeUseCase$data_prodReleaseFactory create(
      UseCaseModule module, Provider<LocationUseCase> locationUseCaseProvider,
      Provider<GetUserActivityUseCase> getUserActivityUseCaseProvider) {
    return new UseCaseModule_ProvideGetDriveModeModeUseCase$data_prodReleaseFactory(module, locationUseCaseProvider, getUserActivityUseCaseProvider);
  }

  public static GetDriveModeModeUseCase provideGetDriveModeModeUseCase$data_prodRelease(
      UseCaseModule instance, LocationUseCase locationUseCase,
      GetUserActivityUseCase getUserActivityUseCase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetDriveModeModeUseCase$data_prodRelease(locationUseCase, getUserActivityUseCase));
  }
}
