/*
 * Supplies a GetSearchFormUseCase built from a SearchFormRepository. get() asks the provider for
 * the repository on each call and hands it to UserUseCaseModule through the static provide method,
 * so every call returns a new, null-checked use case.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.SearchFormRepository;
import com.solvefen.android.domain.usecase.search_form.GetSearchFormUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideGetSearchFormUseCaseFactory implements Factory<GetSearchFormUseCase> {
  private final Provider<SearchFormRepository> searchFormRepositoryProvider;

  public UserUseCaseModule_ProvideGetSearchFormUseCaseFactory(
      Provider<SearchFormRepository> searchFormRepositoryProvider) {
    // Only the provider is kept; this factory never holds the repository itself.
    this.searchFormRepositoryProvider = searchFormRepositoryProvider;
  }

  @Override
  public GetSearchFormUseCase get() {
    return provideGetSearchFormUseCase(searchFormRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvideGetSearchFormUseCaseFactory create(
      Provider<SearchFormRepository> searchFormRepositoryProvider) {
    return new UserUseCaseModule_ProvideGetSearchFormUseCaseFactory(searchFormRepositoryProvider);
  }

  public static GetSearchFormUseCase provideGetSearchFormUseCase(
      SearchFormRepository searchFormRepository) {
    // If the module returns null, checkNotNullFromProvides throws rather than letting null be
    // injected.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetSearchFormUseCase(searchFormRepository));
  }
}
