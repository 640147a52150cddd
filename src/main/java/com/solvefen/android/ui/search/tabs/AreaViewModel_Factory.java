/*
 * Builds AreaViewModel instances for Dagger from eleven providers, one for each constructor
 * dependency. The constructor and create() only store the providers; nothing is fetched until
 * get(). get() calls each provider once, in declaration order, and hands the results to
 * newInstance. newInstance passes them by position to the AreaViewModel constructor, so the
 * parameter order here must match that constructor's order. Whether two view models share a
 * dependency depends on how each provider is bound, not on this factory.
 */
package com.solvefen.android.ui.search.tabs;

import com.solvefen.android.domain.service.INetworkStatusService;
import com.solvefen.android.domain.usecase.city.GetRecentFavoriteCityAreaUseCase;
import com.solvefen.android.domain.usecase.city.UpdateRecentCityUseCase;
import com.solvefen.android.domain.usecase.location.LocationUseCase;
import com.solvefen.android.domain.usecase.search_form.GetSearchFormUseCase;
import com.solvefen.android.domain.usecase.search_form.SaveSearchFormUseCase;
import com.solvefen.android.domain.usecase.setting.GetAreaRadiusUseCase;
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase;
import com.solvefen.android.domain.usecase.setting.SaveAreaRadiusUseCase;
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase;
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate;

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
public final class AreaViewModel_Factory implements Factory<AreaViewModel> {
  // Yields the LocationUseCase passed as the first constructor argument.
  private final Provider<LocationUseCase> locationServicesProvider;

  // Yields the INetworkStatusService passed as the second argument.
  private final Provider<INetworkStatusService> networkStatusServiceProvider;

  // Yields the GetSearchFormUseCase passed third. The SaveSearchFormUseCase provider below is
  // passed fourth.
  private final Provider<GetSearchFormUseCase> getSearchFormUseCaseProvider;

  private final Provider<SaveSearchFormUseCase> saveSearchFormUseCaseProvider;

  private final Provider<UpdateRecentCityUseCase> updateRecentCityUseCaseProvider;

  // Yields the GetRecentFavoriteCityAreaUseCase passed sixth, after the UpdateRecentCityUseCase.
  private final Provider<GetRecentFavoriteCityAreaUseCase> recentFavoriteCityAreaUseCaseProvider;

  // Yields the GetAreaRadiusUseCase passed seventh. The SaveAreaRadiusUseCase provider below is
  // passed eighth.
  private final Provider<GetAreaRadiusUseCase> getAreaRadiusUseCaseProvider;

  private final Provider<SaveAreaRadiusUseCase> saveAreaRadiusUseCaseProvider;

  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  // Yields the GetUserPreferencesUseCase passed tenth, after the GetSettingUseCase.
  private final Provider<GetUserPreferencesUseCase> getUserPreferencesProvider;

  // Yields the DialogViewModelDelegate passed last, as the eleventh argument.
  private final Provider<DialogViewModelDelegate> dialogDelegateProvider;

  // Stores the providers without calling them, so building the factory creates no dependency. A
  // null provider only fails later, when get() calls it.
  public AreaViewModel_Factory(
      Provider<LocationUseCase> locationServicesProvider,
      Provider<INetworkStatusService> networkStatusServiceProvider,
      Provider<GetSearchFormUseCase> getSearchFormUseCaseProvider,
      Provider<SaveSearchFormUseCase> saveSearchFormUseCaseProvider,
      Provider<UpdateRecentCityUseCase> updateRecentCityUseCaseProvider,
      Provider<GetRecentFavoriteCityAreaUseCase> recentFavoriteCityAreaUseCaseProvider,
      Provider<GetAreaRadiusUseCase> getAreaRadiusUseCaseProvider,
      Provider<SaveAreaRadiusUseCase> saveAreaRadiusUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesProvider,
      Provider<DialogViewModelDelegate> dialogDelegateProvider) {
    this.locationServicesProvider = locationServicesProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.getSearchFormUseCaseProvider = getSearchFormUseCaseProvider;
    this.saveSearchFormUseCaseProvider = saveSearchFormUseCaseProvider;
    this.updateRecentCityUseCaseProvider = updateRecentCityUseCaseProvider;
    this.recentFavoriteCityAreaUseCaseProvider = recentFavoriteCityAreaUseCaseProvider;
    this.getAreaRadiusUseCaseProvider = getAreaRadiusUseCaseProvider;
    this.saveAreaRadiusUseCaseProvider = saveAreaRadiusUseCaseProvider;
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
    this.getUserPreferencesProvider = getUserPreferencesProvider;
    this.dialogDelegateProvider = dialogDelegateProvider;
  }

  @Override
  public AreaViewModel get() {
    // Calls every provider once per invocation, left to right, so each AreaViewModel receives
    // whatever each binding yields at that moment. An exception from any provider stops creation
    // before the AreaViewModel constructor runs.
    return newInstance(locationServicesProvider.get(), networkStatusServiceProvider.get(), getSearchFormUseCaseProvider.get(), saveSearchFormUseCaseProvider.get(), updateRecentCityUseCaseProvider.get(), recentFavoriteCityAreaUseCaseProvider.get(), getAreaRadiusUseCaseProvider.get(), saveAreaRadiusUseCaseProvider.get(), getSettingUseCaseProvider.get(), getUserPreferencesProvider.get(), dialogDelegateProvider.get());
  }

  // Returns a new factory on every call, unlike the parameterless factories, which hand out one
  // shared instance.
  public static AreaViewModel_Factory create(
      Provider<LocationUseCase> locationServicesProvider,
      Provider<INetworkStatusService> networkStatusServiceProvider,
      Provider<GetSearchFormUseCase> getSearchFormUseCaseProvider,
      Provider<SaveSearchFormUseCase> saveSearchFormUseCaseProvider,
      Provider<UpdateRecentCityUseCase> updateRecentCityUseCaseProvider,
      Provider<GetRecentFavoriteCityAreaUseCase> recentFavoriteCityAreaUseCaseProvider,
      Provider<GetAreaRadiusUseCase> getAreaRadiusUseCaseProvider,
      Provider<SaveAreaRadiusUseCase> saveAreaRadiusUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesProvider,
      Provider<DialogViewModelDelegate> dialogDelegateProvider) {
    return new AreaViewModel_Factory(locationServicesProvider, networkStatusServiceProvider, getSearchFormUseCaseProvider, saveSearchFormUseCaseProvider, updateRecentCityUseCaseProvider, recentFavoriteCityAreaUseCaseProvider, getAreaRadiusUseCaseProvider, saveAreaRadiusUseCaseProvider, getSettingUseCaseProvider, getUserPreferencesProvider, dialogDelegateProvider);
  }

  // Lets a caller that already holds the dependencies skip the providers. The arguments pass
  // through unchanged and in the same order.
  public static AreaViewModel newInstance(LocationUseCase locationServices,
      INetworkStatusService networkStatusService, GetSearchFormUseCase getSearchFormUseCase,
      SaveSearchFormUseCase saveSearchFormUseCase,
      UpdateRecentCityUseCase updateRecentCityUseCase,
      GetRecentFavoriteCityAreaUseCase recentFavoriteCityAreaUseCase,
      GetAreaRadiusUseCase getAreaRadiusUseCase, SaveAreaRadiusUseCase saveAreaRadiusUseCase,
      GetSettingUseCase getSettingUseCase, GetUserPreferencesUseCase getUserPreferences,
      DialogViewModelDelegate dialogDelegate) {
    return new AreaViewModel(locationServices, networkStatusService, getSearchFormUseCase, saveSearchFormUseCase, updateRecentCityUseCase, recentFavoriteCityAreaUseCase, getAreaRadiusUseCase, saveAreaRadiusUseCase, getSettingUseCase, getUserPreferences, dialogDelegate);
  }
}
