/*
 * Creates SearchViewModel for Dagger from three dependencies: a city initialization use case, a
 * GPX import use case and a dialog delegate. The factory stores Providers rather than instances.
 * Each get call asks every provider anew and passes the results to the constructor, so whether
 * they are shared or fresh depends on each provider's binding.
 */
package com.solvefen.android.ui.search;

import com.solvefen.android.domain.usecase.city.InitializeCityUseCase;
import com.solvefen.android.domain.usecase.gpx.ImportGpxUseCase;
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
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<InitializeCityUseCase> initializeCityUseCaseProvider;

  private final Provider<ImportGpxUseCase> importGpxUseCaseProvider;

  private final Provider<DialogViewModelDelegate> dialogDelegateProvider;

  public SearchViewModel_Factory(
      Provider<InitializeCityUseCase> initializeCityUseCaseProvider,
      Provider<ImportGpxUseCase> importGpxUseCaseProvider,
      Provider<DialogViewModelDelegate> dialogDelegateProvider) {
    this.initializeCityUseCaseProvider = initializeCityUseCaseProvider;
    this.importGpxUseCaseProvider = importGpxUseCaseProvider;
    this.dialogDelegateProvider = dialogDelegateProvider;
  }

  @Override
  public SearchViewModel get() {
    // The providers are read in constructor order. Because all three types differ, a wrong order
    // would not compile.
    return newInstance(initializeCityUseCaseProvider.get(), importGpxUseCaseProvider.get(), dialogDelegateProvider.get());
  }

  // Unlike the dependency-free view-model factories, this one is not cached. Each call builds a
  // new factory around the given providers.
  public static SearchViewModel_Factory create(
      Provider<InitializeCityUseCase> initializeCityUseCaseProvider,
      Provider<ImportGpxUseCase> importGpxUseCaseProvider,
      Provider<DialogViewModelDelegate> dialogDelegateProvider) {
    return new SearchViewModel_Factory(initializeCityUseCaseProvider, importGpxUseCaseProvider, dialogDelegateProvider);
  }

  // Lets a caller that already holds the three dependencies build the view model without going
  // through providers.
  public static SearchViewModel newInstance(InitializeCityUseCase initializeCityUseCase,
      ImportGpxUseCase importGpxUseCase, DialogViewModelDelegate dialogDelegate) {
    return new SearchViewModel(initializeCityUseCase, importGpxUseCase, dialogDelegate);
  }
}
