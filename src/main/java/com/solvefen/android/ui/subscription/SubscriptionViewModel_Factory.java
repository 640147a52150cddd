/*
 * Builds SubscriptionViewModel instances from twelve dependencies, each held as a Provider. The
 * constructor only stores the providers, and nothing is resolved until get runs. get then asks
 * every provider once, in constructor-parameter order, and passes the results to newInstance.
 * create is a static alias for the constructor. newInstance is the one place that calls the view
 * model's constructor, so it also serves callers that already hold resolved values. Because each
 * get call asks every provider again, whether two view models share a dependency depends on how
 * that provider is scoped.
 */
package com.solvefen.android.ui.subscription;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.service.IAppBillingService;
import com.solvefen.android.domain.service.INetworkStatusService;
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase;
import com.solvefen.android.domain.usecase.subscription.GetSubscriptionUseCase;
import com.solvefen.android.domain.usecase.subscription.OnPurchaseSubscriptionUseCase;
import com.solvefen.android.domain.usecase.subscription.PurchaseSubscriptionUseCase;
import com.solvefen.android.domain.usecase.subscription.RestorePurchaseSubscriptionUseCase;
import com.solvefen.android.domain.usecase.user.GetUserPaidStatusUseCase;
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase;
import com.solvefen.android.domain.usecase.user.SaveUserPreferencesUseCase;
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  /**
   * Providers are kept instead of values so that each get call can obtain instances according to
   * each binding; the field order mirrors the view model's constructor parameters.
   */
  private final Provider<IAppBillingService> iAppBillingServiceProvider;

  private final Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;

  private final Provider<SaveUserPreferencesUseCase> saveUserPreferencesUseCaseProvider;

  private final Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider;

  private final Provider<PurchaseSubscriptionUseCase> purchaseSubscriptionUseCaseProvider;

  private final Provider<RestorePurchaseSubscriptionUseCase> restorePurchaseSubscriptionUseCaseProvider;

  private final Provider<INetworkStatusService> networkStatusServiceProvider;

  private final Provider<OnPurchaseSubscriptionUseCase> onPurchaseSubscriptionUseCaseProvider;

  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  private final Provider<GetUserPaidStatusUseCase> getUserPaidStatusUseCaseProvider;

  private final Provider<Logs> logsProvider;

  private final Provider<DialogViewModelDelegate> dialogDelegateProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves nothing in
   * the dependency graph.
   */
  public SubscriptionViewModel_Factory(Provider<IAppBillingService> iAppBillingServiceProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<SaveUserPreferencesUseCase> saveUserPreferencesUseCaseProvider,
      Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider,
      Provider<PurchaseSubscriptionUseCase> purchaseSubscriptionUseCaseProvider,
      Provider<RestorePurchaseSubscriptionUseCase> restorePurchaseSubscriptionUseCaseProvider,
      Provider<INetworkStatusService> networkStatusServiceProvider,
      Provider<OnPurchaseSubscriptionUseCase> onPurchaseSubscriptionUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<GetUserPaidStatusUseCase> getUserPaidStatusUseCaseProvider,
      Provider<Logs> logsProvider, Provider<DialogViewModelDelegate> dialogDelegateProvider) {
    this.iAppBillingServiceProvider = iAppBillingServiceProvider;
    this.getUserPreferencesUseCaseProvider = getUserPreferencesUseCaseProvider;
    this.saveUserPreferencesUseCaseProvider = saveUserPreferencesUseCaseProvider;
    this.getSubscriptionUseCaseProvider = getSubscriptionUseCaseProvider;
    this.purchaseSubscriptionUseCaseProvider = purchaseSubscriptionUseCaseProvider;
    this.restorePurchaseSubscriptionUseCaseProvider = restorePurchaseSubscriptionUseCaseProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.onPurchaseSubscriptionUseCaseProvider = onPurchaseSubscriptionUseCaseProvider;
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
    this.getUserPaidStatusUseCaseProvider = getUserPaidStatusUseCaseProvider;
    this.logsProvider = logsProvider;
    this.dialogDelegateProvider = dialogDelegateProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Every parameter has a distinct type, so a misordered argument is a compile error rather than
    // a silent mix-up.
    return newInstance(iAppBillingServiceProvider.get(), getUserPreferencesUseCaseProvider.get(), saveUserPreferencesUseCaseProvider.get(), getSubscriptionUseCaseProvider.get(), purchaseSubscriptionUseCaseProvider.get(), restorePurchaseSubscriptionUseCaseProvider.get(), networkStatusServiceProvider.get(), onPurchaseSubscriptionUseCaseProvider.get(), getSettingUseCaseProvider.get(), getUserPaidStatusUseCaseProvider.get(), logsProvider.get(), dialogDelegateProvider.get());
  }

  /**
   * Returns a new factory on each call rather than a shared one.
   */
  public static SubscriptionViewModel_Factory create(
      Provider<IAppBillingService> iAppBillingServiceProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<SaveUserPreferencesUseCase> saveUserPreferencesUseCaseProvider,
      Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider,
      Provider<PurchaseSubscriptionUseCase> purchaseSubscriptionUseCaseProvider,
      Provider<RestorePurchaseSubscriptionUseCase> restorePurchaseSubscriptionUseCaseProvider,
      Provider<INetworkStatusService> networkStatusServiceProvider,
      Provider<OnPurchaseSubscriptionUseCase> onPurchaseSubscriptionUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<GetUserPaidStatusUseCase> getUserPaidStatusUseCaseProvider,
      Provider<Logs> logsProvider, Provider<DialogViewModelDelegate> dialogDelegateProvider) {
    return new SubscriptionViewModel_Factory(iAppBillingServiceProvider, getUserPreferencesUseCaseProvider, saveUserPreferencesUseCaseProvider, getSubscriptionUseCaseProvider, purchaseSubscriptionUseCaseProvider, restorePurchaseSubscriptionUseCaseProvider, networkStatusServiceProvider, onPurchaseSubscriptionUseCaseProvider, getSettingUseCaseProvider, getUserPaidStatusUseCaseProvider, logsProvider, dialogDelegateProvider);
  }

  /**
   * Takes already-resolved dependencies and involves no provider, so it creates a view model
   * without going through get.
   */
  public static SubscriptionViewModel newInstance(IAppBillingService iAppBillingService,
      GetUserPreferencesUseCase getUserPreferencesUseCase,
      SaveUserPreferencesUseCase saveUserPreferencesUseCase,
      GetSubscriptionUseCase getSubscriptionUseCase,
      PurchaseSubscriptionUseCase purchaseSubscriptionUseCase,
      RestorePurchaseSubscriptionUseCase restorePurchaseSubscriptionUseCase,
      INetworkStatusService networkStatusService,
      OnPurchaseSubscriptionUseCase onPurchaseSubscriptionUseCase,
      GetSettingUseCase getSettingUseCase, GetUserPaidStatusUseCase getUserPaidStatusUseCase,
      Logs logs, DialogViewModelDelegate dialogDelegate) {
    return new SubscriptionViewModel(iAppBillingService, getUserPreferencesUseCase, saveUserPreferencesUseCase, getSubscriptionUseCase, purchaseSubscriptionUseCase, restorePurchaseSubscriptionUseCase, networkStatusService, onPurchaseSubscriptionUseCase, getSettingUseCase, getUserPaidStatusUseCase, logs, dialogDelegate);
  }
}
