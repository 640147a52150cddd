/*
 * Builds SplashViewModel instances from fifteen providers covering app setup, location, routes,
 * user preferences, city, configuration, logging and dialog handling. The constructor, reached
 * directly or through create, only stores the providers. Each get() call resolves every provider
 * once and passes the results to newInstance, which calls the SplashViewModel constructor, so each
 * call yields a new view model. Arguments are handed on by position through the constructor,
 * create, get and newInstance, so the dependency order must stay the same in all four.
 */
package com.solvefen.android.ui.splash;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.city.InitializeCityUseCase;
import com.solvefen.android.domain.usecase.direction.GetLastRouteFlowUseCase;
import com.solvefen.android.domain.usecase.direction.IsRouteAvailableUseCase;
import com.solvefen.android.domain.usecase.direction.ResetRoutesUseCase;
import com.solvefen.android.domain.usecase.location.LocationUseCase;
import com.solvefen.android.domain.usecase.user.GetFreeSkaUseCase;
import com.solvefen.android.domain.usecase.user.GetInstallCountryUseCase;
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase;
import com.solvefen.android.domain.usecase.user.InitializeApplicationUseCase;
import com.solvefen.android.domain.usecase.user.ResetUserSettingsForFreeUserUseCase;
import com.solvefen.android.domain.usecase.user.SaveUserPreferencesUseCase;
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate;
import com.solvefen.android.essentials.utils.ContextUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  // The fifteen final fields map one to one onto SplashViewModel constructor parameters. Each is
  // set once in the constructor, so a factory always resolves the same set of providers.
  private final Provider<InitializeApplicationUseCase> initializeApplicationUseCaseProvider;

  // Holds the LocationUseCase provider under the name locationServicesProvider, matching the view
  // model parameter named locationServices.
  private final Provider<LocationUseCase> locationServicesProvider;

  private final Provider<IsRouteAvailableUseCase> isRouteAvailableUseCaseProvider;

  private final Provider<ResetUserSettingsForFreeUserUseCase> resetUserSettingsForFreeUserUseCaseProvider;

  private final Provider<Logs> logsProvider;

  private final Provider<ContextUtils> contextUtilsProvider;

  private final Provider<GetLastRouteFlowUseCase> getLastRouteFlowUseCaseProvider;

  private final Provider<GetInstallCountryUseCase> getInstallCountryUseCaseProvider;

  private final Provider<InitializeCityUseCase> initializeCityUseCaseProvider;

  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  private final Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;

  private final Provider<SaveUserPreferencesUseCase> saveUserPreferencesUseCaseProvider;

  private final Provider<GetFreeSkaUseCase> getFreeSkaUseCaseProvider;

  private final Provider<ResetRoutesUseCase> resetRouteUseCaseProvider;

  // The last dependency is a DialogViewModelDelegate from the essentials lifecycle package, not a
  // use case. It is passed as the final constructor argument.
  private final Provider<DialogViewModelDelegate> dialogDelegateProvider;

  public SplashViewModel_Factory(
      Provider<InitializeApplicationUseCase> initializeApplicationUseCaseProvider,
      Provider<LocationUseCase> locationServicesProvider,
      Provider<IsRouteAvailableUseCase> isRouteAvailableUseCaseProvider,
      Provider<ResetUserSettingsForFreeUserUseCase> resetUserSettingsForFreeUserUseCaseProvider,
      Provider<Logs> logsProvider, Provider<ContextUtils> contextUtilsProvider,
      Provider<GetLastRouteFlowUseCase> getLastRouteFlowUseCaseProvider,
      Provider<GetInstallCountryUseCase> getInstallCountryUseCaseProvider,
      Provider<InitializeCityUseCase> initializeCityUseCaseProvider,
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<SaveUserPreferencesUseCase> saveUserPreferencesUseCaseProvider,
      Provider<GetFreeSkaUseCase> getFreeSkaUseCaseProvider,
      Provider<ResetRoutesUseCase> resetRouteUseCaseProvider,
      Provider<DialogViewModelDelegate> dialogDelegateProvider) {
    // Only the references are stored here. No provider is asked for a value yet, so creating the
    // factory builds none of the fifteen dependencies.
    this.initializeApplicationUseCaseProvider = initializeApplicationUseCaseProvider;
    this.locationServicesProvider = locationServicesProvider;
    this.isRouteAvailableUseCaseProvider = isRouteAvailableUseCaseProvider;
    this.resetUserSettingsForFreeUserUseCaseProvider = resetUserSettingsForFreeUserUseCaseProvider;
    this.logsProvider = logsProvider;
    this.contextUtilsProvider = contextUtilsProvider;
    this.getLastRouteFlowUseCaseProvider = getLastRouteFlowUseCaseProvider;
    this.getInstallCountryUseCaseProvider = getInstallCountryUseCaseProvider;
    this.initializeCityUseCaseProvider = initializeCityUseCaseProvider;
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
    this.getUserPreferencesUseCaseProvider = getUserPreferencesUseCaseProvider;
    this.saveUserPreferencesUseCaseProvider = saveUserPreferencesUseCaseProvider;
    this.getFreeSkaUseCaseProvider = getFreeSkaUseCaseProvider;
    this.resetRouteUseCaseProvider = resetRouteUseCaseProvider;
    this.dialogDelegateProvider = dialogDelegateProvider;
  }

  @Override
  public SplashViewModel get() {
    // Calls each provider's get() once per invocation, left to right, so dependencies are obtained
    // in the listed order. If a provider throws, construction stops before the later providers are
    // asked.
    return newInstance(initializeApplicationUseCaseProvider.get(), locationServicesProvider.get(), isRouteAvailableUseCaseProvider.get(), resetUserSettingsForFreeUserUseCaseProvider.get(), logsProvider.get(), contextUtilsProvider.get(), getLastRouteFlowUseCaseProvider.get(), getInstallCountryUseCaseProvider.get(), initializeCityUseCaseProvider.get(), iConfigDataServiceProvider.get(), getUserPreferencesUseCaseProvider.get(), saveUserPreferencesUseCaseProvider.get(), getFreeSkaUseCaseProvider.get(), resetRouteUseCaseProvider.get(), dialogDelegateProvider.get());
  }

  // A static counterpart of the constructor, taking the same fifteen providers in the same order.
  // It adds no logic and returns a new factory on each call.
  public static SplashViewModel_Factory create(
      Provider<InitializeApplicationUseCase> initializeApplicationUseCaseProvider,
      Provider<LocationUseCase> locationServicesProvider,
      Provider<IsRouteAvailableUseCase> isRouteAvailableUseCaseProvider,
      Provider<ResetUserSettingsForFreeUserUseCase> resetUserSettingsForFreeUserUseCaseProvider,
      Provider<Logs> logsProvider, Provider<ContextUtils> contextUtilsProvider,
      Provider<GetLastRouteFlowUseCase> getLastRouteFlowUseCaseProvider,
      Provider<GetInstallCountryUseCase> getInstallCountryUseCaseProvider,
      Provider<InitializeCityUseCase> initializeCityUseCaseProvider,
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<SaveUserPreferencesUseCase> saveUserPreferencesUseCaseProvider,
      Provider<GetFreeSkaUseCase> getFreeSkaUseCaseProvider,
      Provider<ResetRoutesUseCase> resetRouteUseCaseProvider,
      Provider<DialogViewModelDelegate> dialogDelegateProvider) {
    return new SplashViewModel_Factory(initializeApplicationUseCaseProvider, locationServicesProvider, isRouteAvailableUseCaseProvider, resetUserSettingsForFreeUserUseCaseProvider, logsProvider, contextUtilsProvider, getLastRouteFlowUseCaseProvider, getInstallCountryUseCaseProvider, initializeCityUseCaseProvider, iConfigDataServiceProvider, getUserPreferencesUseCaseProvider, saveUserPreferencesUseCaseProvider, getFreeSkaUseCaseProvider, resetRouteUseCaseProvider, dialogDelegateProvider);
  }

  // Builds the view model from ready dependencies, bypassing the providers, and get() also goes
  // through here. A new SplashViewModel constructor parameter therefore needs a matching field,
  // constructor and create parameter, get() argument and newInstance parameter, all at the same
  // position.
  public static SplashViewModel newInstance(
      InitializeApplicationUseCase initializeApplicationUseCase,
      LocationUseCase locationServices, IsRouteAvailableUseCase isRouteAvailableUseCase,
      ResetUserSettingsForFreeUserUseCase resetUserSettingsForFreeUserUseCase, Logs logs,
      ContextUtils contextUtils, GetLastRouteFlowUseCase getLastRouteFlowUseCase,
      GetInstallCountryUseCase getInstallCountryUseCase,
      InitializeCityUseCase initializeCityUseCase, IConfigDataService iConfigDataService,
      GetUserPreferencesUseCase getUserPreferencesUseCase,
      SaveUserPreferencesUseCase saveUserPreferencesUseCase,
      GetFreeSkaUseCase getFreeSkaUseCase, ResetRoutesUseCase resetRouteUseCase,
      DialogViewModelDelegate dialogDelegate) {
    // The argument order follows the parameter list above exactly, and each call creates a
    // separate SplashViewModel.
    return new SplashViewModel(initializeApplicationUseCase, locationServices, isRouteAvailableUseCase, resetUserSettingsForFreeUserUseCase, logs, contextUtils, getLastRouteFlowUseCase, getInstallCountryUseCase, initializeCityUseCase, iConfigDataService, getUserPreferencesUseCase, saveUserPreferencesUseCase, getFreeSkaUseCase, resetRouteUseCase, dialogDelegate);
  }
}
