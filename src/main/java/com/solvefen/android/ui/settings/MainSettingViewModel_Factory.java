/*
 * Builds MainSettingViewModel instances for Dagger from six providers: settings and user
 * preference use cases, a billing service, a subscription restore use case, logs and a dialog
 * delegate. Building the factory resolves nothing. Each get() asks every provider for a value and
 * passes the results, in constructor order, to newInstance, which calls the view model
 * constructor.
 */
package com.solvefen.android.ui.settings;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.service.IAppBillingService;
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase;
import com.solvefen.android.domain.usecase.subscription.RestorePurchaseSubscriptionUseCase;
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase;
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MainSettingViewModel_Factory implements Factory<MainSettingViewModel> {
  /**
   * Each dependency is stored as a Provider, so it is only created or fetched when get() runs.
   */
  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  private final Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;

  private final Provider<IAppBillingService> iAppBillingServiceProvider;

  private final Provider<RestorePurchaseSubscriptionUseCase> restorePurchaseSubscriptionUseCaseProvider;

  private final Provider<Logs> logsProvider;

  private final Provider<DialogViewModelDelegate> dialogDelegateProvider;

  /**
   * Only stores the six providers and resolves none of them.
   */
  public MainSettingViewModel_Factory(Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<IAppBillingService> iAppBillingServiceProvider,
      Provider<RestorePurchaseSubscriptionUseCase> restorePurchaseSubscriptionUseCaseProvider,
      Provider<Logs> logsProvider, Provider<DialogViewModelDelegate> dialogDelegateProvider) {
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
    this.getUserPreferencesUseCaseProvider = getUserPreferencesUseCaseProvider;
    this.iAppBillingServiceProvider = iAppBillingServiceProvider;
    this.restorePurchaseSubscriptionUseCaseProvider = restorePurchaseSubscriptionUseCaseProvider;
    this.logsProvider = logsProvider;
    this.dialogDelegateProvider = dialogDelegateProvider;
  }

  @Override
  public MainSettingViewModel get() {
    // Java evaluates these left to right, so the settings use case provider is asked first and the
    // dialog delegate provider last. Every call builds a separate view model from fresh provider
    // results.
    return newInstance(getSettingUseCaseProvider.get(), getUserPreferencesUseCaseProvider.get(), iAppBillingServiceProvider.get(), restorePurchaseSubscriptionUseCaseProvider.get(), logsProvider.get(), dialogDelegateProvider.get());
  }

  public static MainSettingViewModel_Factory create(
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<IAppBillingService> iAppBillingServiceProvider,
      Provider<RestorePurchaseSubscriptionUseCase> restorePurchaseSubscriptionUseCaseProvider,
      Provider<Logs> logsProvider, Provider<DialogViewModelDelegate> dialogDelegateProvider) {
    // Same as calling the constructor; nothing is resolved here.
    return new MainSettingViewModel_Factory(getSettingUseCaseProvider, getUserPreferencesUseCaseProvider, iAppBillingServiceProvider, restorePurchaseSubscriptionUseCaseProvider, logsProvider, dialogDelegateProvider);
  }

  public static MainSettingViewModel newInstance(GetSettingUseCase getSettingUseCase,
      GetUserPreferencesUseCase getUserPreferencesUseCase, IAppBillingService iAppBillingService,
      RestorePurchaseSubscriptionUseCase restorePurchaseSubscriptionUseCase, Logs logs,
      DialogViewModelDelegate dialogDelegate) {
    // Builds the view model from values that are already resolved, with no providers involved.
    return new MainSettingViewModel(getSettingUseCase, getUserPreferencesUseCase, iAppBillingService, restorePurchaseSubscriptionUseCase, logs, dialogDelegate);
  }
}
