/*
 * Builds CommonSettingViewModel for Dagger from an insert-setting use case and a get-setting use
 * case. create and the constructor store both providers. get resolves them, insert first and then
 * get, and passes them to newInstance, which calls the view model constructor. Each get yields a
 * new view model.
 */
package com.solvefen.android.ui.settings;

import com.solvefen.android.domain.usecase.setting.GetSettingUseCase;
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CommonSettingViewModel_Factory implements Factory<CommonSettingViewModel> {
  private final Provider<InsertSettingUseCase> insertSettingUseCaseProvider;

  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  public CommonSettingViewModel_Factory(
      Provider<InsertSettingUseCase> insertSettingUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider) {
    this.insertSettingUseCaseProvider = insertSettingUseCaseProvider;
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
  }

  @Override
  public CommonSettingViewModel get() {
    // The argument order must match the CommonSettingViewModel constructor (insert, then get).
    // Swapping them would not compile, because the two parameter types differ.
    return newInstance(insertSettingUseCaseProvider.get(), getSettingUseCaseProvider.get());
  }

  public static CommonSettingViewModel_Factory create(
      Provider<InsertSettingUseCase> insertSettingUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider) {
    return new CommonSettingViewModel_Factory(insertSettingUseCaseProvider, getSettingUseCaseProvider);
  }

  /**
   * Lets callers that already hold both use cases build the view model without going through
   * providers.
   */
  public static CommonSettingViewModel newInstance(InsertSettingUseCase insertSettingUseCase,
      GetSettingUseCase getSettingUseCase) {
    return new CommonSettingViewModel(insertSettingUseCase, getSettingUseCase);
  }
}
