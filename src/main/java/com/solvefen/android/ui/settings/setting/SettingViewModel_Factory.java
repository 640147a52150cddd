/*
 * Creates SettingViewModel instances for Dagger from sixteen providers: fifteen use cases and a
 * dialog delegate. The providers are stored once at construction. Each get call asks every
 * provider for a value and hands the results, in constructor order, to newInstance, which calls
 * the SettingViewModel constructor. create is the static way to build the factory. newInstance
 * lets a caller that already holds the dependencies build a view model without providers.
 */
package com.solvefen.android.ui.settings.setting;

import com.solvefen.android.domain.usecase.direction.GetFilterUseCase;
import com.solvefen.android.domain.usecase.direction.SaveFilterUseCase;
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase;
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase;
import com.solvefen.android.domain.usecase.user.GetAllowDrivingModeUseCase;
import com.solvefen.android.domain.usecase.user.GetClearOnCloseUseCase;
import com.solvefen.android.domain.usecase.user.GetNightModeUseCase;
import com.solvefen.android.domain.usecase.user.GetShowBBoxUseCase;
import com.solvefen.android.domain.usecase.user.GetShowBookHotelLinkUseCase;
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase;
import com.solvefen.android.domain.usecase.user.SaveAllowDrivingModeUseCase;
import com.solvefen.android.domain.usecase.user.SaveClearOnCloseUseCase;
import com.solvefen.android.domain.usecase.user.SaveNightModeUseCase;
import com.solvefen.android.domain.usecase.user.SaveShowBBoxUseCase;
import com.solvefen.android.domain.usecase.user.SaveShowBookHotelLinkUseCase;
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so each dependency is resolved only when a view model is
 * built, not when the factory is created.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  /**
   * Fields follow the order of the view model's constructor parameters. Adding or moving a
   * dependency means changing the fields, the constructor, create, get and newInstance together.
   */
  private final Provider<InsertSettingUseCase> insertSettingUseCaseProvider;

  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  private final Provider<SaveFilterUseCase> saveFilterUseCaseProvider;

  private final Provider<GetFilterUseCase> getFilterUseCaseProvider;

  private final Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;

  private final Provider<GetAllowDrivingModeUseCase> getAllowDrivingModeUseCaseProvider;

  private final Provider<SaveAllowDrivingModeUseCase> saveAllowDrivingModeUseCaseProvider;

  private final Provider<GetShowBookHotelLinkUseCase> getShowBookHotelLinkUseCaseProvider;

  private final Provider<SaveShowBookHotelLinkUseCase> saveShowBookHotelLinkUseCaseProvider;

  /**
   * Unlike the other get/save pairs, save comes before get here; this order is what get and
   * newInstance use. All sixteen parameter types are distinct, so a misplaced argument fails to
   * compile rather than silently swapping values.
   */
  private final Provider<SaveShowBBoxUseCase> saveShowBBoxUseCaseProvider;

  private final Provider<GetShowBBoxUseCase> getShowBBoxUseCaseProvider;

  private final Provider<GetClearOnCloseUseCase> getClearOnCloseUseCaseProvider;

  private final Provider<SaveClearOnCloseUseCase> saveClearOnCloseUseCaseProvider;

  private final Provider<GetNightModeUseCase> getNightModeUseCaseProvider;

  private final Provider<SaveNightModeUseCase> saveNightModeUseCaseProvider;

  /**
   * The delegate is the only dependency that is not a use case, and it is resolved last, after all
   * fifteen use cases.
   */
  private final Provider<DialogViewModelDelegate> dialogDelegateProvider;

  /**
   * Only stores the providers; nothing is resolved here, so a provider that would fail does so on
   * the first get call.
   */
  public SettingViewModel_Factory(
      Provider<InsertSettingUseCase> insertSettingUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<SaveFilterUseCase> saveFilterUseCaseProvider,
      Provider<GetFilterUseCase> getFilterUseCaseProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<GetAllowDrivingModeUseCase> getAllowDrivingModeUseCaseProvider,
      Provider<SaveAllowDrivingModeUseCase> saveAllowDrivingModeUseCaseProvider,
      Provider<GetShowBookHotelLinkUseCase> getShowBookHotelLinkUseCaseProvider,
      Provider<SaveShowBookHotelLinkUseCase> saveShowBookHotelLinkUseCaseProvider,
      Provider<SaveShowBBoxUseCase> saveShowBBoxUseCaseProvider,
      Provider<GetShowBBoxUseCase> getShowBBoxUseCaseProvider,
      Provider<GetClearOnCloseUseCase> getClearOnCloseUseCaseProvider,
      Provider<SaveClearOnCloseUseCase> saveClearOnCloseUseCaseProvider,
      Provider<GetNightModeUseCase> getNightModeUseCaseProvider,
      Provider<SaveNightModeUseCase> saveNightModeUseCaseProvider,
      Provider<DialogViewModelDelegate> dialogDelegateProvider) {
    // Each field is assigned from the parameter of the same name, with no wrapping or caching of
    // the provider.
    this.insertSettingUseCaseProvider = insertSettingUseCaseProvider;
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
    this.saveFilterUseCaseProvider = saveFilterUseCaseProvider;
    this.getFilterUseCaseProvider = getFilterUseCaseProvider;
    this.getUserPreferencesUseCaseProvider = getUserPreferencesUseCaseProvider;
    this.getAllowDrivingModeUseCaseProvider = getAllowDrivingModeUseCaseProvider;
    this.saveAllowDrivingModeUseCaseProvider = saveAllowDrivingModeUseCaseProvider;
    this.getShowBookHotelLinkUseCaseProvider = getShowBookHotelLinkUseCaseProvider;
    this.saveShowBookHotelLinkUseCaseProvider = saveShowBookHotelLinkUseCaseProvider;
    this.saveShowBBoxUseCaseProvider = saveShowBBoxUseCaseProvider;
    this.getShowBBoxUseCaseProvider = getShowBBoxUseCaseProvider;
    this.getClearOnCloseUseCaseProvider = getClearOnCloseUseCaseProvider;
    this.saveClearOnCloseUseCaseProvider = saveClearOnCloseUseCaseProvider;
    this.getNightModeUseCaseProvider = getNightModeUseCaseProvider;
    this.saveNightModeUseCaseProvider = saveNightModeUseCaseProvider;
    this.dialogDelegateProvider = dialogDelegateProvider;
  }

  /**
   * Each call builds a new SettingViewModel through newInstance. Whether the dependencies inside
   * are shared between calls depends on what each provider returns, not on this factory.
   */
  @Override
  public SettingViewModel get() {
    // The sixteen get calls run left to right, in argument order, before newInstance runs. If one
    // throws, no view model is built and the later providers are never asked.
    return newInstance(insertSettingUseCaseProvider.get(), getSettingUseCaseProvider.get(), saveFilterUseCaseProvider.get(), getFilterUseCaseProvider.get(), getUserPreferencesUseCaseProvider.get(), getAllowDrivingModeUseCaseProvider.get(), saveAllowDrivingModeUseCaseProvider.get(), getShowBookHotelLinkUseCaseProvider.get(), saveShowBookHotelLinkUseCaseProvider.get(), saveShowBBoxUseCaseProvider.get(), getShowBBoxUseCaseProvider.get(), getClearOnCloseUseCaseProvider.get(), saveClearOnCloseUseCaseProvider.get(), getNightModeUseCaseProvider.get(), saveNightModeUseCaseProvider.get(), dialogDelegateProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same sixteen providers in the same order and
   * returning a new factory on each call; it keeps no cached instance.
   */
  public static SettingViewModel_Factory create(
      Provider<InsertSettingUseCase> insertSettingUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<SaveFilterUseCase> saveFilterUseCaseProvider,
      Provider<GetFilterUseCase> getFilterUseCaseProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<GetAllowDrivingModeUseCase> getAllowDrivingModeUseCaseProvider,
      Provider<SaveAllowDrivingModeUseCase> saveAllowDrivingModeUseCaseProvider,
      Provider<GetShowBookHotelLinkUseCase> getShowBookHotelLinkUseCaseProvider,
      Provider<SaveShowBookHotelLinkUseCase> saveShowBookHotelLinkUseCaseProvider,
      Provider<SaveShowBBoxUseCase> saveShowBBoxUseCaseProvider,
      Provider<GetShowBBoxUseCase> getShowBBoxUseCaseProvider,
      Provider<GetClearOnCloseUseCase> getClearOnCloseUseCaseProvider,
      Provider<SaveClearOnCloseUseCase> saveClearOnCloseUseCaseProvider,
      Provider<GetNightModeUseCase> getNightModeUseCaseProvider,
      Provider<SaveNightModeUseCase> saveNightModeUseCaseProvider,
      Provider<DialogViewModelDelegate> dialogDelegateProvider) {
    return new SettingViewModel_Factory(insertSettingUseCaseProvider, getSettingUseCaseProvider, saveFilterUseCaseProvider, getFilterUseCaseProvider, getUserPreferencesUseCaseProvider, getAllowDrivingModeUseCaseProvider, saveAllowDrivingModeUseCaseProvider, getShowBookHotelLinkUseCaseProvider, saveShowBookHotelLinkUseCaseProvider, saveShowBBoxUseCaseProvider, getShowBBoxUseCaseProvider, getClearOnCloseUseCaseProvider, saveClearOnCloseUseCaseProvider, getNightModeUseCaseProvider, saveNightModeUseCaseProvider, dialogDelegateProvider);
  }

  /**
   * Builds a view model straight from ready dependencies with no providers involved; get relies on
   * it, so the constructor call is written in one place.
   */
  public static SettingViewModel newInstance(InsertSettingUseCase insertSettingUseCase,
      GetSettingUseCase getSettingUseCase, SaveFilterUseCase saveFilterUseCase,
      GetFilterUseCase getFilterUseCase, GetUserPreferencesUseCase getUserPreferencesUseCase,
      GetAllowDrivingModeUseCase getAllowDrivingModeUseCase,
      SaveAllowDrivingModeUseCase saveAllowDrivingModeUseCase,
      GetShowBookHotelLinkUseCase getShowBookHotelLinkUseCase,
      SaveShowBookHotelLinkUseCase saveShowBookHotelLinkUseCase,
      SaveShowBBoxUseCase saveShowBBoxUseCase, GetShowBBoxUseCase getShowBBoxUseCase,
      GetClearOnCloseUseCase getClearOnCloseUseCase,
      SaveClearOnCloseUseCase saveClearOnCloseUseCase, GetNightModeUseCase getNightModeUseCase,
      SaveNightModeUseCase saveNightModeUseCase, DialogViewModelDelegate dialogDelegate) {
    // Arguments go to the SettingViewModel constructor by position, and null values are passed
    // through unchanged.
    return new SettingViewModel(insertSettingUseCase, getSettingUseCase, saveFilterUseCase, getFilterUseCase, getUserPreferencesUseCase, getAllowDrivingModeUseCase, saveAllowDrivingModeUseCase, getShowBookHotelLinkUseCase, saveShowBookHotelLinkUseCase, saveShowBBoxUseCase, getShowBBoxUseCase, getClearOnCloseUseCase, saveClearOnCloseUseCase, getNightModeUseCase, saveNightModeUseCase, dialogDelegate);
  }
}
