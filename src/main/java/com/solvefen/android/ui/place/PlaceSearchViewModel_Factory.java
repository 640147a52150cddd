/*
 * Builds PlaceSearchViewModel instances from nine providers: eight use cases and a dialog
 * delegate. The constructor and create only store the providers; nothing is resolved until get()
 * runs. Each get() call pulls one value from every provider in declaration order and hands them to
 * newInstance, which calls the view model constructor with the same argument order. Because
 * providers are queried per call, whether two view models share a dependency depends on each
 * provider's own scoping. newInstance can also be called directly with ready objects, which
 * bypasses the providers entirely.
 */
package com.solvefen.android.ui.place;

import com.solvefen.android.domain.usecase.city.GetRecentFavoriteCityAreaUseCase;
import com.solvefen.android.domain.usecase.city.GetRecentFavoriteCityUseCase;
import com.solvefen.android.domain.usecase.city.UpdateRecentCityUseCase;
import com.solvefen.android.domain.usecase.place.FindAutoCompletePlacesUseCase;
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase;
import com.solvefen.android.domain.usecase.user.GetIncludePlaceUseCase;
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase;
import com.solvefen.android.domain.usecase.user.SaveIncludePlaceUseCase;
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaceSearchViewModel_Factory implements Factory<PlaceSearchViewModel> {
  /**
   * Each provider field is held unresolved and is queried only inside get().
   */
  private final Provider<FindAutoCompletePlacesUseCase> placeUseCaseProvider;

  private final Provider<UpdateRecentCityUseCase> updateRecentCityUseCaseProvider;

  private final Provider<GetRecentFavoriteCityUseCase> getRecentFavoriteCityUseCaseProvider;

  private final Provider<GetRecentFavoriteCityAreaUseCase> getRecentFavoriteCityAreaUseCaseProvider;

  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  private final Provider<GetIncludePlaceUseCase> getIncludePlaceUseCaseProvider;

  private final Provider<SaveIncludePlaceUseCase> saveIncludePlaceUseCaseProvider;

  private final Provider<GetUserPreferencesUseCase> userPreferencesUseCaseProvider;

  /**
   * The dialog delegate provider, which supplies the last constructor argument.
   */
  private final Provider<DialogViewModelDelegate> dialogDelegateProvider;

  public PlaceSearchViewModel_Factory(
      Provider<FindAutoCompletePlacesUseCase> placeUseCaseProvider,
      Provider<UpdateRecentCityUseCase> updateRecentCityUseCaseProvider,
      Provider<GetRecentFavoriteCityUseCase> getRecentFavoriteCityUseCaseProvider,
      Provider<GetRecentFavoriteCityAreaUseCase> getRecentFavoriteCityAreaUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<GetIncludePlaceUseCase> getIncludePlaceUseCaseProvider,
      Provider<SaveIncludePlaceUseCase> saveIncludePlaceUseCaseProvider,
      Provider<GetUserPreferencesUseCase> userPreferencesUseCaseProvider,
      Provider<DialogViewModelDelegate> dialogDelegateProvider) {
    // No null check is made on the providers here; a null provider only fails when get()
    // dereferences it.
    this.placeUseCaseProvider = placeUseCaseProvider;
    this.updateRecentCityUseCaseProvider = updateRecentCityUseCaseProvider;
    this.getRecentFavoriteCityUseCaseProvider = getRecentFavoriteCityUseCaseProvider;
    this.getRecentFavoriteCityAreaUseCaseProvider = getRecentFavoriteCityAreaUseCaseProvider;
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
    this.getIncludePlaceUseCaseProvider = getIncludePlaceUseCaseProvider;
    this.saveIncludePlaceUseCaseProvider = saveIncludePlaceUseCaseProvider;
    this.userPreferencesUseCaseProvider = userPreferencesUseCaseProvider;
    this.dialogDelegateProvider = dialogDelegateProvider;
  }

  @Override
  public PlaceSearchViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in this order. All nine
    // parameter types are distinct, so any reordering of the arguments would fail to compile
    // rather than swap dependencies.
    return newInstance(placeUseCaseProvider.get(), updateRecentCityUseCaseProvider.get(), getRecentFavoriteCityUseCaseProvider.get(), getRecentFavoriteCityAreaUseCaseProvider.get(), getSettingUseCaseProvider.get(), getIncludePlaceUseCaseProvider.get(), saveIncludePlaceUseCaseProvider.get(), userPreferencesUseCaseProvider.get(), dialogDelegateProvider.get());
  }

  /**
   * Static equivalent of the constructor; it also stores the providers without resolving them.
   */
  public static PlaceSearchViewModel_Factory create(
      Provider<FindAutoCompletePlacesUseCase> placeUseCaseProvider,
      Provider<UpdateRecentCityUseCase> updateRecentCityUseCaseProvider,
      Provider<GetRecentFavoriteCityUseCase> getRecentFavoriteCityUseCaseProvider,
      Provider<GetRecentFavoriteCityAreaUseCase> getRecentFavoriteCityAreaUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<GetIncludePlaceUseCase> getIncludePlaceUseCaseProvider,
      Provider<SaveIncludePlaceUseCase> saveIncludePlaceUseCaseProvider,
      Provider<GetUserPreferencesUseCase> userPreferencesUseCaseProvider,
      Provider<DialogViewModelDelegate> dialogDelegateProvider) {
    return new PlaceSearchViewModel_Factory(placeUseCaseProvider, updateRecentCityUseCaseProvider, getRecentFavoriteCityUseCaseProvider, getRecentFavoriteCityAreaUseCaseProvider, getSettingUseCaseProvider, getIncludePlaceUseCaseProvider, saveIncludePlaceUseCaseProvider, userPreferencesUseCaseProvider, dialogDelegateProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies, with no provider involved.
   */
  public static PlaceSearchViewModel newInstance(
      FindAutoCompletePlacesUseCase placeUseCase,
      UpdateRecentCityUseCase updateRecentCityUseCase,
      GetRecentFavoriteCityUseCase getRecentFavoriteCityUseCase,
      GetRecentFavoriteCityAreaUseCase getRecentFavoriteCityAreaUseCase,
      GetSettingUseCase getSettingUseCase, GetIncludePlaceUseCase getIncludePlaceUseCase,
      SaveIncludePlaceUseCase saveIncludePlaceUseCase,
      GetUserPreferencesUseCase userPreferencesUseCase, DialogViewModelDelegate dialogDelegate) {
    // Passes the arguments through unchanged in the view model's constructor order.
    return new PlaceSearchViewModel(placeUseCase, updateRecentCityUseCase, getRecentFavoriteCityUseCase, getRecentFavoriteCityAreaUseCase, getSettingUseCase, getIncludePlaceUseCase, saveIncludePlaceUseCase, userPreferencesUseCase, dialogDelegate);
  }
}
