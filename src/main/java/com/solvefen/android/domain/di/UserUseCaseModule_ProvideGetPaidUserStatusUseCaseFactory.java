/*
 * Builds a GetUserPaidStatusUseCase for dependency injection. It pulls a config data service, a
 * billing service, a reset-settings use case and a coroutine dispatcher from their providers and
 * hands them to UserUseCaseModule. The instance get() method reads the four stored providers, and
 * the static provide method does the actual construction, so it can also be called directly with
 * objects already in hand. Nothing is cached here, so every get() call returns a new use case
 * built from whatever the providers return at that moment.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IAppBillingService;
import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.GetUserPaidStatusUseCase;
import com.solvefen.android.domain.usecase.user.ResetUserSettingsForFreeUserUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The metadata records a Singleton scope and the IoDispatcher qualifier. The dispatcher provider
 * passed in is expected to be the one bound under that qualifier, not an arbitrary dispatcher.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
public final class UserUseCaseModule_ProvideGetPaidUserStatusUseCaseFactory implements Factory<GetUserPaidStatusUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  private final Provider<IAppBillingService> iAppBillingServiceProvider;

  private final Provider<ResetUserSettingsForFreeUserUseCase> resetUserSettingsForFreeUserUseCaseProvider;

  /**
   * The dispatcher source is asked for a value on each get() call, never at construction.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UserUseCaseModule_ProvideGetPaidUserStatusUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<IAppBillingService> iAppBillingServiceProvider,
      Provider<ResetUserSettingsForFreeUserUseCase> resetUserSettingsForFreeUserUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
    this.iAppBillingServiceProvider = iAppBillingServiceProvider;
    this.resetUserSettingsForFreeUserUseCaseProvider = resetUserSettingsForFreeUserUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetUserPaidStatusUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in declared order:
    // config service, billing service, reset use case, then dispatcher.
    return provideGetPaidUserStatusUseCase(iConfigDataServiceProvider.get(), iAppBillingServiceProvider.get(), resetUserSettingsForFreeUserUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static UserUseCaseModule_ProvideGetPaidUserStatusUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<IAppBillingService> iAppBillingServiceProvider,
      Provider<ResetUserSettingsForFreeUserUseCase> resetUserSettingsForFreeUserUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UserUseCaseModule_ProvideGetPaidUserStatusUseCaseFactory(iConfigDataServiceProvider, iAppBillingServiceProvider, resetUserSettingsForFreeUserUseCaseProvider, dispatcherProvider);
  }

  public static GetUserPaidStatusUseCase provideGetPaidUserStatusUseCase(
      IConfigDataService iConfigDataService, IAppBillingService iAppBillingService,
      ResetUserSettingsForFreeUserUseCase resetUserSettingsForFreeUserUseCase,
      CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null use case never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetPaidUserStatusUseCase(iConfigDataService, iAppBillingService, resetUserSettingsForFreeUserUseCase, dispatcher));
  }
}
