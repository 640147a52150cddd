/*
 * Creates FilterViewModel instances for Dagger from four use-case providers: the filter use case,
 * user preferences, and getting and saving the annotation duration. The constructor and create()
 * only store the providers and do no work. Each get() call asks all four providers for a value at
 * that moment and hands the values to newInstance, so whether the view model gets shared or new
 * use cases depends entirely on the providers. newInstance builds the view model directly for a
 * caller that already holds the four use cases.
 */
package com.solvefen.android.ui.settings.filter;

import com.solvefen.android.domain.usecase.filter.IFilterUseCase;
import com.solvefen.android.domain.usecase.user.GetAnnotationDurationUseCase;
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase;
import com.solvefen.android.domain.usecase.user.SaveAnnotationDurationUseCase;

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
public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  // Supplies the filter use case through its IFilterUseCase interface type.
  private final Provider<IFilterUseCase> filterUseCaseProvider;

  private final Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;

  private final Provider<GetAnnotationDurationUseCase> getAnnotationDurationUseCaseProvider;

  private final Provider<SaveAnnotationDurationUseCase> saveAnnotationDurationUseCaseProvider;

  public FilterViewModel_Factory(Provider<IFilterUseCase> filterUseCaseProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<GetAnnotationDurationUseCase> getAnnotationDurationUseCaseProvider,
      Provider<SaveAnnotationDurationUseCase> saveAnnotationDurationUseCaseProvider) {
    this.filterUseCaseProvider = filterUseCaseProvider;
    this.getUserPreferencesUseCaseProvider = getUserPreferencesUseCaseProvider;
    this.getAnnotationDurationUseCaseProvider = getAnnotationDurationUseCaseProvider;
    this.saveAnnotationDurationUseCaseProvider = saveAnnotationDurationUseCaseProvider;
  }

  @Override
  public FilterViewModel get() {
    // Values are passed in the view model constructor's order. Swapping the two
    // annotation-duration providers would fail to compile, because their types differ.
    return newInstance(filterUseCaseProvider.get(), getUserPreferencesUseCaseProvider.get(), getAnnotationDurationUseCaseProvider.get(), saveAnnotationDurationUseCaseProvider.get());
  }

  public static FilterViewModel_Factory create(Provider<IFilterUseCase> filterUseCaseProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<GetAnnotationDurationUseCase> getAnnotationDurationUseCaseProvider,
      Provider<SaveAnnotationDurationUseCase> saveAnnotationDurationUseCaseProvider) {
    return new FilterViewModel_Factory(filterUseCaseProvider, getUserPreferencesUseCaseProvider, getAnnotationDurationUseCaseProvider, saveAnnotationDurationUseCaseProvider);
  }

  public static FilterViewModel newInstance(IFilterUseCase filterUseCase,
      GetUserPreferencesUseCase getUserPreferencesUseCase,
      GetAnnotationDurationUseCase getAnnotationDurationUseCase,
      SaveAnnotationDurationUseCase saveAnnotationDurationUseCase) {
    return new FilterViewModel(filterUseCase, getUserPreferencesUseCase, getAnnotationDurationUseCase, saveAnnotationDurationUseCase);
  }
}
