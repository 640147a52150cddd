/*
 * Dagger factory that builds a DialogSharedViewModel from a GetSettingUseCase provider; get
 * resolves the dependency and hands it to newInstance, which calls the constructor.
 */
package com.solvefen.android.dialogs;

import com.solvefen.android.domain.usecase.setting.GetSettingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DialogSharedViewModel_Factory implements Factory<DialogSharedViewModel> {
  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  public DialogSharedViewModel_Factory(Provider<GetSettingUseCase> getSettingUseCaseProvider) {
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
  }

  @Override
  public DialogSharedViewModel get() {
    // Each call resolves the provider again and yields a separate view model.
    return newInstance(getSettingUseCaseProvider.get());
  }

  public static DialogSharedViewModel_Factory create(
      Provider<GetSettingUseCase> getSettingUseCaseProvider) {
    return new DialogSharedViewModel_Factory(getSettingUseCaseProvider);
  }

  /**
   * Static, so it can build a view model from an already-resolved use case without any Provider.
   */
  public static DialogSharedViewModel newInstance(GetSettingUseCase getSettingUseCase) {
    return new DialogSharedViewModel(getSettingUseCase);
  }
}
