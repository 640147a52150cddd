/*
 * Dagger factory for SaveSearchFormUseCase. Unlike most of its neighbours, it depends on a
 * SearchFormRepository rather than the config service. get takes a repository from the provider on
 * every call and hands it to the static provide method, which delegates to UserUseCaseModule's
 * INSTANCE. The factory caches nothing, and the component applies the singleton scope named in the
 * metadata. create builds the factory.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.SearchFormRepository;
import com.solvefen.android.domain.usecase.search_form.SaveSearchFormUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveSearchFormUseCaseFactory implements Factory<SaveSearchFormUseCase> {
  private final Provider<SearchFormRepository> searchFormRepositoryProvider;

  public UserUseCaseModule_ProvideSaveSearchFormUseCaseFactory(
      Provider<SearchFormRepository> searchFormRepositoryProvider) {
    this.searchFormRepositoryProvider = searchFormRepositoryProvider;
  }

  @Override
  public SaveSearchFormUseCase get() {
    return provideSaveSearchFormUseCase(searchFormRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvideSaveSearchFormUseCaseFactory create(
      Provider<SearchFormRepository> searchFormRepositoryProvider) {
    return new UserUseCaseModule_ProvideSaveSearchFormUseCaseFactory(searchFormRepositoryProvider);
  }

  public static SaveSearchFormUseCase provideSaveSearchFormUseCase(
      SearchFormRepository searchFormRepository) {
    // A null from the module method becomes an exception here and never reaches the caller.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveSearchFormUseCase(searchFormRepository));
  }
}
