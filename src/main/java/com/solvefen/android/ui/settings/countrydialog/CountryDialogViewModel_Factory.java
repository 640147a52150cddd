/*
 * Creates CountryDialogViewModel instances for Dagger from three use-case providers. The
 * constructor and create() only store the providers. Each get() asks every provider for a value at
 * that moment and passes the values to newInstance, so whether the use cases are shared or new
 * each time depends on the providers, not on this class. newInstance lets a caller that already
 * holds the three use cases build the view model directly.
 */
package com.solvefen.android.ui.settings.countrydialog;

import com.solvefen.android.domain.usecase.city.InsertCountriesUseCase;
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
    "rawtypes"
})
public final class CountryDialogViewModel_Factory implements Factory<CountryDialogViewModel> {
  private final Provider<InsertSettingUseCase> insertSettingUseCaseProvider;

  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  private final Provider<InsertCountriesUseCase> insertCountriesUseCaseProvider;

  public CountryDialogViewModel_Factory(
      Provider<InsertSettingUseCase> insertSettingUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<InsertCountriesUseCase> insertCountriesUseCaseProvider) {
    this.insertSettingUseCaseProvider = insertSettingUseCaseProvider;
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
    this.insertCountriesUseCaseProvider = insertCountriesUseCaseProvider;
  }

  @Override
  public CountryDialogViewModel get() {
    // Arguments are passed in the view model constructor's order: insert setting, get setting,
    // insert countries.
    return newInstance(insertSettingUseCaseProvider.get(), getSettingUseCaseProvider.get(), insertCountriesUseCaseProvider.get());
  }

  public static CountryDialogViewModel_Factory create(
      Provider<InsertSettingUseCase> insertSettingUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<InsertCountriesUseCase> insertCountriesUseCaseProvider) {
    return new CountryDialogViewModel_Factory(insertSettingUseCaseProvider, getSettingUseCaseProvider, insertCountriesUseCaseProvider);
  }

  public static CountryDialogViewModel newInstance(InsertSettingUseCase insertSettingUseCase,
      GetSettingUseCase getSettingUseCase, InsertCountriesUseCase insertCountriesUseCase) {
    return new CountryDialogViewModel(insertSettingUseCase, getSettingUseCase, insertCountriesUseCase);
  }
}
