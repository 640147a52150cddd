/*
 * Builds UnitViewModel instances for Dagger from four providers: the setting insert and get use
 * cases and the direction filter get and save use cases. On each call, get() asks every provider
 * for a use case and passes all four to newInstance in the constructor's parameter order. create
 * stores the providers without resolving them. Nothing is cached, so each get() call produces a
 * new view model.
 */
package com.solvefen.android.ui.settings.unit;

import com.solvefen.android.domain.usecase.direction.GetFilterUseCase;
import com.solvefen.android.domain.usecase.direction.SaveFilterUseCase;
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase;
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UnitViewModel_Factory implements Factory<UnitViewModel> {
  // The four provider fields are set once in the constructor and read only by get().
  private final Provider<InsertSettingUseCase> insertSettingUseCaseProvider;

  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  private final Provider<GetFilterUseCase> getFilterUseCaseProvider;

  private final Provider<SaveFilterUseCase> saveFilterUseCaseProvider;

  public UnitViewModel_Factory(Provider<InsertSettingUseCase> insertSettingUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<GetFilterUseCase> getFilterUseCaseProvider,
      Provider<SaveFilterUseCase> saveFilterUseCaseProvider) {
    this.insertSettingUseCaseProvider = insertSettingUseCaseProvider;
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
    this.getFilterUseCaseProvider = getFilterUseCaseProvider;
    this.saveFilterUseCaseProvider = saveFilterUseCaseProvider;
  }

  @Override
  public UnitViewModel get() {
    // All four providers are resolved at this call, in the order listed, so one that fails throws
    // here and the later providers are not asked.
    return newInstance(insertSettingUseCaseProvider.get(), getSettingUseCaseProvider.get(), getFilterUseCaseProvider.get(), saveFilterUseCaseProvider.get());
  }

  // Takes the providers in the same order as the constructor and calls none of them.
  public static UnitViewModel_Factory create(
      Provider<InsertSettingUseCase> insertSettingUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<GetFilterUseCase> getFilterUseCaseProvider,
      Provider<SaveFilterUseCase> saveFilterUseCaseProvider) {
    return new UnitViewModel_Factory(insertSettingUseCaseProvider, getSettingUseCaseProvider, getFilterUseCaseProvider, saveFilterUseCaseProvider);
  }

  // Static entry for callers that already hold the four use cases; it does no more than the
  // constructor call.
  public static UnitViewModel newInstance(InsertSettingUseCase isuc, GetSettingUseCase gsuc,
      GetFilterUseCase gfuc, SaveFilterUseCase sfuc) {
    return new UnitViewModel(isuc, gsuc, gfuc, sfuc);
  }
}
