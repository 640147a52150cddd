/*
 * Builds SpeedFilterDialogViewModel instances for Dagger from providers of the insert-setting and
 * get-setting use cases. On every call, get() asks each provider for a use case and hands both to
 * newInstance, which calls the view model's constructor. create only wraps the two providers and
 * resolves nothing.
 */
package com.solvefen.android.ui.settings.speedfilter;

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
public final class SpeedFilterDialogViewModel_Factory implements Factory<SpeedFilterDialogViewModel> {
  private final Provider<InsertSettingUseCase> insertSettingUseCaseProvider;

  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  public SpeedFilterDialogViewModel_Factory(
      Provider<InsertSettingUseCase> insertSettingUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider) {
    this.insertSettingUseCaseProvider = insertSettingUseCaseProvider;
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
  }

  @Override
  public SpeedFilterDialogViewModel get() {
    // The providers are resolved here, not in the constructor, so any failure to supply a use case
    // surfaces when the view model is requested.
    return newInstance(insertSettingUseCaseProvider.get(), getSettingUseCaseProvider.get());
  }

  public static SpeedFilterDialogViewModel_Factory create(
      Provider<InsertSettingUseCase> insertSettingUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider) {
    return new SpeedFilterDialogViewModel_Factory(insertSettingUseCaseProvider, getSettingUseCaseProvider);
  }

  // Static, so code that already holds both use cases can build the view model without a factory
  // instance.
  public static SpeedFilterDialogViewModel newInstance(InsertSettingUseCase isuc,
      GetSettingUseCase gsuc) {
    return new SpeedFilterDialogViewModel(isuc, gsuc);
  }
}
