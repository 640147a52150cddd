/*
 * Builds ImageSliderViewModel instances for Dagger from two use case providers. The constructor
 * and create only store the providers, so nothing is resolved until get runs. get then pulls one
 * GetSettingUseCase and one InitializeApplicationUseCase and passes them, in that order, to
 * newInstance, which calls the view model constructor.
 */
package com.solvefen.android.ui.settings.imageslider;

import com.solvefen.android.domain.usecase.setting.GetSettingUseCase;
import com.solvefen.android.domain.usecase.user.InitializeApplicationUseCase;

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
public final class ImageSliderViewModel_Factory implements Factory<ImageSliderViewModel> {
  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  private final Provider<InitializeApplicationUseCase> initializeApplicationUseCaseProvider;

  public ImageSliderViewModel_Factory(Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<InitializeApplicationUseCase> initializeApplicationUseCaseProvider) {
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
    this.initializeApplicationUseCaseProvider = initializeApplicationUseCaseProvider;
  }

  @Override
  public ImageSliderViewModel get() {
    // Both providers are read on every call and newInstance always constructs, so each get yields
    // a new view model.
    return newInstance(getSettingUseCaseProvider.get(), initializeApplicationUseCaseProvider.get());
  }

  public static ImageSliderViewModel_Factory create(
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<InitializeApplicationUseCase> initializeApplicationUseCaseProvider) {
    return new ImageSliderViewModel_Factory(getSettingUseCaseProvider, initializeApplicationUseCaseProvider);
  }

  // The argument order must match the parameter order of the view model constructor.
  public static ImageSliderViewModel newInstance(GetSettingUseCase getSettingUseCase,
      InitializeApplicationUseCase initializeApplicationUseCase) {
    return new ImageSliderViewModel(getSettingUseCase, initializeApplicationUseCase);
  }
}
