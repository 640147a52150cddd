/*
 * Builds SearchRouteViewModel instances for Dagger from eleven providers, one per constructor
 * dependency. The constructor and create only store the providers and resolve none of them. Each
 * get() asks every provider for a value and hands the results to newInstance, which calls the view
 * model constructor. The providers stay in the factory for its whole life and are read again on
 * every get().
 */
package com.solvefen.android.ui.search.tabs;

import com.solvefen.android.domain.service.INetworkStatusService;
import com.solvefen.android.domain.usecase.gpx.ImportGpxUseCase;
import com.solvefen.android.domain.usecase.location.LocationUseCase;
import com.solvefen.android.domain.usecase.search_form.GetSearchFormUseCase;
import com.solvefen.android.domain.usecase.search_form.SaveSearchFormUseCase;
import com.solvefen.android.domain.usecase.setting.GetDrive7SettingUseCase;
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase;
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase;
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase;
import com.solvefen.android.domain.usecase.user.SaveLastDrive7PrefUseCase;
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SearchRouteViewModel_Factory implements Factory<SearchRouteViewModel> {
  /**
   * Each field holds one dependency as a Provider, so the dependency is only resolved when get()
   * runs and not when the factory is built.
   */
  private final Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<INetworkStatusService> networkStatusServiceProvider;

  private final Provider<GetDrive7SettingUseCase> getDrive7SettingUseCaseProvider;

  private final Provider<GetSearchFormUseCase> getSearchFormUseCaseProvider;

  private final Provider<SaveSearchFormUseCase> saveSearchFormUseCaseProvider;

  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  private final Provider<InsertSettingUseCase> insertSettingUseCaseProvider;

  private final Provider<ImportGpxUseCase> importGpxUseCaseProvider;

  private final Provider<SaveLastDrive7PrefUseCase> saveLastDrive7PrefUseCaseProvider;

  /**
   * Last in every argument list: the constructor, create, newInstance and the view model
   * constructor all take the dialog delegate at the end.
   */
  private final Provider<DialogViewModelDelegate> dialogDelegateProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency at all.
   */
  public SearchRouteViewModel_Factory(Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<INetworkStatusService> networkStatusServiceProvider,
      Provider<GetDrive7SettingUseCase> getDrive7SettingUseCaseProvider,
      Provider<GetSearchFormUseCase> getSearchFormUseCaseProvider,
      Provider<SaveSearchFormUseCase> saveSearchFormUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<InsertSettingUseCase> insertSettingUseCaseProvider,
      Provider<ImportGpxUseCase> importGpxUseCaseProvider,
      Provider<SaveLastDrive7PrefUseCase> saveLastDrive7PrefUseCaseProvider,
      Provider<DialogViewModelDelegate> dialogDelegateProvider) {
    this.getUserPreferencesUseCaseProvider = getUserPreferencesUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.getDrive7SettingUseCaseProvider = getDrive7SettingUseCaseProvider;
    this.getSearchFormUseCaseProvider = getSearchFormUseCaseProvider;
    this.saveSearchFormUseCaseProvider = saveSearchFormUseCaseProvider;
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
    this.insertSettingUseCaseProvider = insertSettingUseCaseProvider;
    this.importGpxUseCaseProvider = importGpxUseCaseProvider;
    this.saveLastDrive7PrefUseCaseProvider = saveLastDrive7PrefUseCaseProvider;
    this.dialogDelegateProvider = dialogDelegateProvider;
  }

  @Override
  public SearchRouteViewModel get() {
    // Java evaluates these arguments left to right, so the user preferences provider is asked
    // first and the dialog delegate provider last. Every call resolves all eleven again, so two
    // get() calls give two view models. Each parameter has a different type, so an argument in the
    // wrong slot would not compile.
    return newInstance(getUserPreferencesUseCaseProvider.get(), locationUseCaseProvider.get(), networkStatusServiceProvider.get(), getDrive7SettingUseCaseProvider.get(), getSearchFormUseCaseProvider.get(), saveSearchFormUseCaseProvider.get(), getSettingUseCaseProvider.get(), insertSettingUseCaseProvider.get(), importGpxUseCaseProvider.get(), saveLastDrive7PrefUseCaseProvider.get(), dialogDelegateProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It takes the providers in the same
   * order and resolves none of them.
   */
  public static SearchRouteViewModel_Factory create(
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<INetworkStatusService> networkStatusServiceProvider,
      Provider<GetDrive7SettingUseCase> getDrive7SettingUseCaseProvider,
      Provider<GetSearchFormUseCase> getSearchFormUseCaseProvider,
      Provider<SaveSearchFormUseCase> saveSearchFormUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<InsertSettingUseCase> insertSettingUseCaseProvider,
      Provider<ImportGpxUseCase> importGpxUseCaseProvider,
      Provider<SaveLastDrive7PrefUseCase> saveLastDrive7PrefUseCaseProvider,
      Provider<DialogViewModelDelegate> dialogDelegateProvider) {
    return new SearchRouteViewModel_Factory(getUserPreferencesUseCaseProvider, locationUseCaseProvider, networkStatusServiceProvider, getDrive7SettingUseCaseProvider, getSearchFormUseCaseProvider, saveSearchFormUseCaseProvider, getSettingUseCaseProvider, insertSettingUseCaseProvider, importGpxUseCaseProvider, saveLastDrive7PrefUseCaseProvider, dialogDelegateProvider);
  }

  /**
   * Builds the view model straight from values that are already resolved. A caller that holds the
   * dependencies can use it without any provider.
   */
  public static SearchRouteViewModel newInstance(
      GetUserPreferencesUseCase getUserPreferencesUseCase, LocationUseCase locationUseCase,
      INetworkStatusService networkStatusService,
      GetDrive7SettingUseCase getDrive7SettingUseCase,
      GetSearchFormUseCase getSearchFormUseCase,
      SaveSearchFormUseCase saveSearchFormUseCase, GetSettingUseCase getSettingUseCase,
      InsertSettingUseCase insertSettingUseCase, ImportGpxUseCase importGpxUseCase,
      SaveLastDrive7PrefUseCase saveLastDrive7PrefUseCase,
      DialogViewModelDelegate dialogDelegate) {
    return new SearchRouteViewModel(getUserPreferencesUseCase, locationUseCase, networkStatusService, getDrive7SettingUseCase, getSearchFormUseCase, saveSearchFormUseCase, getSettingUseCase, insertSettingUseCase, importGpxUseCase, saveLastDrive7PrefUseCase, dialogDelegate);
  }
}
