/*
 * Assembles a CopyPreviousSettingAndPreferencesUseCase from five dependencies: the setting
 * repository, the old and current config data services, the IoDispatcher-qualified coroutine
 * dispatcher and a GetInstallCountryUseCase. The constructor only stores their providers. get()
 * resolves all five and forwards them, in that fixed order, to the static provide method, which
 * calls UserUseCaseModule and fails with a NullPointerException on a null result. The static
 * create method and the public constructor are equivalent ways to build the factory.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.SettingRepository;
import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.service.IOldConfigDataService;
import com.solvefen.android.domain.usecase.user.CopyPreviousSettingAndPreferencesUseCase;
import com.solvefen.android.domain.usecase.user.GetInstallCountryUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserUseCaseModule_ProvideCopyPreviousSettingAndPreferencesUseCaseFactory implements Factory<CopyPreviousSettingAndPreferencesUseCase> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<IOldConfigDataService> iOldConfigDataServiceProvider;

  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // One use case is fed into another here, so building this one also triggers whatever
  // construction the GetInstallCountryUseCase provider performs.
  private final Provider<GetInstallCountryUseCase> getInstallCountryUseCaseProvider;

  public UserUseCaseModule_ProvideCopyPreviousSettingAndPreferencesUseCaseFactory(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<IOldConfigDataService> iOldConfigDataServiceProvider,
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetInstallCountryUseCase> getInstallCountryUseCaseProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.iOldConfigDataServiceProvider = iOldConfigDataServiceProvider;
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.getInstallCountryUseCaseProvider = getInstallCountryUseCaseProvider;
  }

  @Override
  public CopyPreviousSettingAndPreferencesUseCase get() {
    // All five providers are queried left to right on every call before the module method runs. If
    // any provider throws, no use case is created.
    return provideCopyPreviousSettingAndPreferencesUseCase(settingRepositoryProvider.get(), iOldConfigDataServiceProvider.get(), iConfigDataServiceProvider.get(), dispatcherProvider.get(), getInstallCountryUseCaseProvider.get());
  }

  public static UserUseCaseModule_ProvideCopyPreviousSettingAndPreferencesUseCaseFactory create(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<IOldConfigDataService> iOldConfigDataServiceProvider,
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetInstallCountryUseCase> getInstallCountryUseCaseProvider) {
    return new UserUseCaseModule_ProvideCopyPreviousSettingAndPreferencesUseCaseFactory(settingRepositoryProvider, iOldConfigDataServiceProvider, iConfigDataServiceProvider, dispatcherProvider, getInstallCountryUseCaseProvider);
  }

  // Callable directly, without a factory, by code that already holds all five instances. The
  // argument order mirrors the module method, so a signature change there must be copied here, in
  // create and in the constructor.
  public static CopyPreviousSettingAndPreferencesUseCase provideCopyPreviousSettingAndPreferencesUseCase(
      SettingRepository settingRepository, IOldConfigDataService iOldConfigDataService,
      IConfigDataService iConfigDataService, CoroutineDispatcher dispatcher,
      GetInstallCountryUseCase getInstallCountryUseCase) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideCopyPreviousSettingAndPreferencesUseCase(settingRepository, iOldConfigDataService, iConfigDataService, dispatcher, getInstallCountryUseCase));
  }
}
