/*
 * Builds HistoryViewModel instances for Dagger from nine providers, one for each constructor
 * dependency. The constructor and create() only store the providers; get() calls each provider
 * once, in declaration order, and hands the results to newInstance. newInstance passes them by
 * position to the HistoryViewModel constructor, so the order here must match that constructor's
 * order. Whether view models share a dependency depends on each provider's binding, not on this
 * factory.
 */
package com.solvefen.android.ui.search.tabs;

import com.solvefen.android.domain.usecase.direction.DeleteRouteUseCase;
import com.solvefen.android.domain.usecase.direction.GetAllRoutesUseCase;
import com.solvefen.android.domain.usecase.direction.GetFavoriteRoutesUseCase;
import com.solvefen.android.domain.usecase.direction.GetRouteUseCase;
import com.solvefen.android.domain.usecase.direction.SetFavoriteRouteUseCase;
import com.solvefen.android.domain.usecase.direction.UpdateRouteUseCase;
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase;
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
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  // Yields the GetAllRoutesUseCase passed as the first constructor argument.
  private final Provider<GetAllRoutesUseCase> getAllRoutesUseCaseProvider;

  // Yields the UpdateRouteUseCase passed second. The DeleteRouteUseCase provider below is passed
  // third.
  private final Provider<UpdateRouteUseCase> updateRouteUseCaseProvider;

  private final Provider<DeleteRouteUseCase> deleteRouteUseCaseProvider;

  // Yields the GetFavoriteRoutesUseCase passed fourth. The SetFavoriteRouteUseCase provider below
  // is passed fifth.
  private final Provider<GetFavoriteRoutesUseCase> getFavoriteRoutesUseCaseProvider;

  private final Provider<SetFavoriteRouteUseCase> setFavoriteRouteUseCaseProvider;

  // Yields the GetRouteUseCase passed sixth.
  private final Provider<GetRouteUseCase> getRouteUseCaseProvider;

  // Yields the GetUserPreferencesUseCase passed seventh. The GetSettingUseCase provider below is
  // passed eighth.
  private final Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;

  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  // Yields the DialogViewModelDelegate passed last, as the ninth argument.
  private final Provider<DialogViewModelDelegate> dialogDelegateProvider;

  // Stores the providers without calling them, so no dependency is created until get() runs.
  public HistoryViewModel_Factory(Provider<GetAllRoutesUseCase> getAllRoutesUseCaseProvider,
      Provider<UpdateRouteUseCase> updateRouteUseCaseProvider,
      Provider<DeleteRouteUseCase> deleteRouteUseCaseProvider,
      Provider<GetFavoriteRoutesUseCase> getFavoriteRoutesUseCaseProvider,
      Provider<SetFavoriteRouteUseCase> setFavoriteRouteUseCaseProvider,
      Provider<GetRouteUseCase> getRouteUseCaseProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<DialogViewModelDelegate> dialogDelegateProvider) {
    this.getAllRoutesUseCaseProvider = getAllRoutesUseCaseProvider;
    this.updateRouteUseCaseProvider = updateRouteUseCaseProvider;
    this.deleteRouteUseCaseProvider = deleteRouteUseCaseProvider;
    this.getFavoriteRoutesUseCaseProvider = getFavoriteRoutesUseCaseProvider;
    this.setFavoriteRouteUseCaseProvider = setFavoriteRouteUseCaseProvider;
    this.getRouteUseCaseProvider = getRouteUseCaseProvider;
    this.getUserPreferencesUseCaseProvider = getUserPreferencesUseCaseProvider;
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
    this.dialogDelegateProvider = dialogDelegateProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Calls each of the nine providers once per invocation, left to right. An exception from any
    // provider stops creation before the HistoryViewModel constructor runs.
    return newInstance(getAllRoutesUseCaseProvider.get(), updateRouteUseCaseProvider.get(), deleteRouteUseCaseProvider.get(), getFavoriteRoutesUseCaseProvider.get(), setFavoriteRouteUseCaseProvider.get(), getRouteUseCaseProvider.get(), getUserPreferencesUseCaseProvider.get(), getSettingUseCaseProvider.get(), dialogDelegateProvider.get());
  }

  // Returns a new factory on each call, wrapping the given providers unchanged.
  public static HistoryViewModel_Factory create(
      Provider<GetAllRoutesUseCase> getAllRoutesUseCaseProvider,
      Provider<UpdateRouteUseCase> updateRouteUseCaseProvider,
      Provider<DeleteRouteUseCase> deleteRouteUseCaseProvider,
      Provider<GetFavoriteRoutesUseCase> getFavoriteRoutesUseCaseProvider,
      Provider<SetFavoriteRouteUseCase> setFavoriteRouteUseCaseProvider,
      Provider<GetRouteUseCase> getRouteUseCaseProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<DialogViewModelDelegate> dialogDelegateProvider) {
    return new HistoryViewModel_Factory(getAllRoutesUseCaseProvider, updateRouteUseCaseProvider, deleteRouteUseCaseProvider, getFavoriteRoutesUseCaseProvider, setFavoriteRouteUseCaseProvider, getRouteUseCaseProvider, getUserPreferencesUseCaseProvider, getSettingUseCaseProvider, dialogDelegateProvider);
  }

  // Lets a caller that already holds the dependencies skip the providers. The arguments pass
  // straight to the constructor in the same order.
  public static HistoryViewModel newInstance(GetAllRoutesUseCase getAllRoutesUseCase,
      UpdateRouteUseCase updateRouteUseCase, DeleteRouteUseCase deleteRouteUseCase,
      GetFavoriteRoutesUseCase getFavoriteRoutesUseCase,
      SetFavoriteRouteUseCase setFavoriteRouteUseCase, GetRouteUseCase getRouteUseCase,
      GetUserPreferencesUseCase getUserPreferencesUseCase, GetSettingUseCase getSettingUseCase,
      DialogViewModelDelegate dialogDelegate) {
    return new HistoryViewModel(getAllRoutesUseCase, updateRouteUseCase, deleteRouteUseCase, getFavoriteRoutesUseCase, setFavoriteRouteUseCase, getRouteUseCase, getUserPreferencesUseCase, getSettingUseCase, dialogDelegate);
  }
}
